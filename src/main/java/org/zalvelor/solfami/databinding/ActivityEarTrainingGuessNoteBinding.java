/*
 * Binds the ear-training note-guessing screen. Its ConstraintLayout root holds a scores button,
 * mute and play buttons, two fragment containers, two guidelines, a progress bar and three text
 * views. inflate reads the activity_ear_training_guess_note layout and passes the result to bind.
 * bind finds the eleven child views by id in a fixed order and returns only when every one is
 * present. Otherwise it throws for the first id it could not find.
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

public final class ActivityEarTrainingGuessNoteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView; bind takes it from the root itself, not by an id lookup.
   */
  @NonNull
  public final ConstraintLayout EarTrainingGuessNoteLayout;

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
  public final TextView textView;

  @NonNull
  public final TextView tvNote;

  @NonNull
  public final TextView tvScore;

  /**
   * Private, so instances come only from bind, after each looked-up argument has been checked for
   * null. The root is passed twice, once as rootView and once as EarTrainingGuessNoteLayout.
   */
  private ActivityEarTrainingGuessNoteBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout EarTrainingGuessNoteLayout, @NonNull ImageButton btnScores,
      @NonNull FloatingActionButton fabmute, @NonNull FloatingActionButton fabplay,
      @NonNull FragmentContainerView fragmentContainerInstrumentView,
      @NonNull FragmentContainerView fragmentContainerPentagrammaView,
      @NonNull Guideline guidelinecenter, @NonNull Guideline guidelinetop,
      @NonNull ProgressBar solfegeprogressbar, @NonNull TextView textView,
      @NonNull TextView tvNote, @NonNull TextView tvScore) {
    this.rootView = rootView;
    this.EarTrainingGuessNoteLayout = EarTrainingGuessNoteLayout;
    this.btnScores = btnScores;
    this.fabmute = fabmute;
    this.fabplay = fabplay;
    this.fragmentContainerInstrumentView = fragmentContainerInstrumentView;
    this.fragmentContainerPentagrammaView = fragmentContainerPentagrammaView;
    this.guidelinecenter = guidelinecenter;
    this.guidelinetop = guidelinetop;
    this.solfegeprogressbar = solfegeprogressbar;
    this.textView = textView;
    this.tvNote = tvNote;
    this.tvScore = tvScore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEarTrainingGuessNoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEarTrainingGuessNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view here; the next lines add the root by hand, so a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_ear_training_guess_note, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEarTrainingGuessNoteBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    missingId: {
      // Casting first means a root of the wrong type fails with ClassCastException before any
      // child lookup. This value needs no null check because the root itself is the non-null
      // argument.
      ConstraintLayout EarTrainingGuessNoteLayout = (ConstraintLayout) rootView;

      // Every id is written before its search, and a break leaves id on the missing view. For
      // example, if btnScores is found but fabmute is not, id holds R.id.fabmute and the nine
      // later lookups never run.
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

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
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

      // Reached only when all eleven lookups returned non-null, so no field of the new instance is
      // null.
      return new ActivityEarTrainingGuessNoteBinding((ConstraintLayout) rootView,
          EarTrainingGuessNoteLayout, btnScores, fabmute, fabplay,
          fragmentContainerInstrumentView, fragmentContainerPentagrammaView, guidelinecenter,
          guidelinetop, solfegeprogressbar, textView, tvNote, tvScore);
    }
    // The message carries the full resource name of the one missing id, as package, type and
    // entry, and not a list of every missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
