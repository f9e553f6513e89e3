/*
 * Wraps the activity_solfege layout and exposes ten views besides the root: an ImageButton, two
 * FloatingActionButtons, two FragmentContainerViews, two Guidelines, a ProgressBar and two
 * TextViews. The root ConstraintLayout also backs the SolfegeLayout field. inflate builds the tree
 * and passes the root to bind. bind takes SolfegeLayout from the root itself, then looks up the
 * remaining views below the root one by one. It builds the binding only when none is null, and
 * otherwise throws with the resource name of the first missing id.
 */
package org.zalvelor.solfami.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import org.zalvelor.solfami.R;

@SuppressWarnings("deprecation")
public final class ActivitySolfegeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as rootView, since bind casts the root into this field instead of searching
   * for it.
   */
  @NonNull
  public final ConstraintLayout SolfegeLayout;

  @NonNull
  public final ImageButton btnScores;

  @NonNull
  public final FloatingActionButton fabmute;

  @NonNull
  public final FloatingActionButton fabplay;

  @NonNull
  public final FragmentContainerView fragmentContainerInstrumentView;

  @NonNull
  public final FragmentContainerView fragmentContainerPentagrammaView;

  @NonNull
  public final Guideline guidelinecenter;

  @NonNull
  public final Guideline guidelinetop;

  @NonNull
  public final ProgressBar solfegeprogressbar;

  @NonNull
  public final TextView tvNote;

  @NonNull
  public final TextView tvScore;

  /**
   * Receives the root twice, once as rootView and once as SolfegeLayout, so both refer to the same
   * view.
   */
  private ActivitySolfegeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout SolfegeLayout, @NonNull ImageButton btnScores,
      @NonNull FloatingActionButton fabmute, @NonNull FloatingActionButton fabplay,
      @NonNull FragmentContainerView fragmentContainerInstrumentView,
      @NonNull FragmentContainerView fragmentContainerPentagrammaView,
      @NonNull Guideline guidelinecenter, @NonNull Guideline guidelinetop,
      @NonNull ProgressBar solfegeprogressbar, @NonNull TextView tvNote, @NonNull TextView tvScore) {
    this.rootView = rootView;
    this.SolfegeLayout = SolfegeLayout;
    this.btnScores = btnScores;
    this.fabmute = fabmute;
    this.fabplay = fabplay;
    this.fragmentContainerInstrumentView = fragmentContainerInstrumentView;
    this.fragmentContainerPentagrammaView = fragmentContainerPentagrammaView;
    this.guidelinecenter = guidelinecenter;
    this.guidelinetop = guidelinetop;
    this.solfegeprogressbar = solfegeprogressbar;
    this.tvNote = tvNote;
    this.tvScore = tvScore;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySolfegeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySolfegeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent while passing false keeps the parent's layout parameters for the root but
    // defers adding it to the check below.
    View root = inflater.inflate(R.layout.activity_solfege, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySolfegeBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its resource name can be reported.
    int id;
    missingId: {
      // The root itself is SolfegeLayout, so it is cast rather than searched for among the
      // descendants. A root that is not a ConstraintLayout throws ClassCastException here, before
      // any lookup.
      ConstraintLayout SolfegeLayout = (ConstraintLayout) rootView;

      // The id is set before every lookup so that a break leaves it on the view that was not
      // found. The order here also fixes which missing view gets reported when several are absent.
      id = R.id.btnScores;
      ImageButton btnScores = ViewBindings.findChildViewById(rootView, id);
      if (btnScores == null) {
        break missingId;
      }

      id = R.id.fabmute;
      FloatingActionButton fabmute = ViewBindings.findChildViewById(rootView, id);
      if (fabmute == null) {
        break missingId;
      }

      id = R.id.fabplay;
      FloatingActionButton fabplay = ViewBindings.findChildViewById(rootView, id);
      if (fabplay == null) {
        break missingId;
      }

      id = R.id.fragment_container_instrument_view;
      FragmentContainerView fragmentContainerInstrumentView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainerInstrumentView == null) {
        break missingId;
      }

      id = R.id.fragment_container_pentagramma_view;
      FragmentContainerView fragmentContainerPentagrammaView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainerPentagrammaView == null) {
        break missingId;
      }

      // Guidelines are looked up and checked for null the same way as visible widgets, so they are
      // required too.
      id = R.id.guidelinecenter;
      Guideline guidelinecenter = ViewBindings.findChildViewById(rootView, id);
      if (guidelinecenter == null) {
        break missingId;
      }

      id = R.id.guidelinetop;
      Guideline guidelinetop = ViewBindings.findChildViewById(rootView, id);
      if (guidelinetop == null) {
        break missingId;
      }

      id = R.id.solfegeprogressbar;
      ProgressBar solfegeprogressbar = ViewBindings.findChildViewById(rootView, id);
      if (solfegeprogressbar == null) {
        break missingId;
      }

      id = R.id.tv_note;
      TextView tvNote = ViewBindings.findChildViewById(rootView, id);
      if (tvNote == null) {
        break missingId;
      }

      id = R.id.tv_score;
      TextView tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      // Casting rootView again yields the same ConstraintLayout already held in SolfegeLayout.
      return new ActivitySolfegeBinding((ConstraintLayout) rootView, SolfegeLayout, btnScores,
          fabmute, fabplay, fragmentContainerInstrumentView, fragmentContainerPentagrammaView,
          guidelinecenter, guidelinetop, solfegeprogressbar, tvNote, tvScore);
    }
    // For example, if only tv_score is absent, id is R.id.tv_score and the message reads "Missing
    // required view with ID: " followed by a name of the form package:id/tv_score.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
