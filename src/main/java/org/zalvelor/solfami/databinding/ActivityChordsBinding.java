/*
 * Binds the chords screen: a ConstraintLayout root holding a play button, two fragment containers
 * and two guidelines. inflate builds the tree from the activity_chords layout and hands it to
 * bind. bind finds each child view by id in a fixed order, then either returns an instance with
 * every field set or throws for the first id it could not find.
 */
package org.zalvelor.solfami.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import org.zalvelor.solfami.R;

public final class ActivityChordsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same object as rootView; bind takes it from the root itself rather than by an id
   * lookup.
   */
  @NonNull
  public final ConstraintLayout ChordsLayout;

  @NonNull
  public final FloatingActionButton fabplay;

  @NonNull
  public final FragmentContainerView fragmentContainerPentagrammaChordsView;

  @NonNull
  public final FragmentContainerView fragmentContainerPianokeyboardChordsView;

  @NonNull
  public final Guideline guidelinecenter;

  @NonNull
  public final Guideline guidelinetop;

  /**
   * Private, so instances come only from bind, after each looked-up argument has been checked for
   * null.
   */
  private ActivityChordsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout ChordsLayout, @NonNull FloatingActionButton fabplay,
      @NonNull FragmentContainerView fragmentContainerPentagrammaChordsView,
      @NonNull FragmentContainerView fragmentContainerPianokeyboardChordsView,
      @NonNull Guideline guidelinecenter, @NonNull Guideline guidelinetop) {
    this.rootView = rootView;
    this.ChordsLayout = ChordsLayout;
    this.fabplay = fabplay;
    this.fragmentContainerPentagrammaChordsView = fragmentContainerPentagrammaChordsView;
    this.fragmentContainerPianokeyboardChordsView = fragmentContainerPianokeyboardChordsView;
    this.guidelinecenter = guidelinecenter;
    this.guidelinetop = guidelinetop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChordsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the next lines, so attachToParent set to true with a null parent makes
    // addView fail.
    View root = inflater.inflate(R.layout.activity_chords, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChordsBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    missingId: {
      // The root doubles as ChordsLayout, so this cast runs before any lookup. A root that is not
      // a ConstraintLayout throws ClassCastException at once, and no id is checked.
      ConstraintLayout ChordsLayout = (ConstraintLayout) rootView;

      // Each id is stored before its lookup so that, after a break, id names the view that was not
      // found; the two guidelines are checked last.
      id = R.id.fabplay;
      FloatingActionButton fabplay = ViewBindings.findChildViewById(rootView, id);
      if (fabplay == null) {
        break missingId;
      }

      id = R.id.fragment_container_pentagramma_chords_view;
      FragmentContainerView fragmentContainerPentagrammaChordsView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainerPentagrammaChordsView == null) {
        break missingId;
      }

      id = R.id.fragment_container_pianokeyboard_chords_view;
      FragmentContainerView fragmentContainerPianokeyboardChordsView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainerPianokeyboardChordsView == null) {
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

      // Reached only when all five lookups returned non-null; rootView and ChordsLayout are passed
      // as the same object.
      return new ActivityChordsBinding((ConstraintLayout) rootView, ChordsLayout, fabplay,
          fragmentContainerPentagrammaChordsView, fragmentContainerPianokeyboardChordsView,
          guidelinecenter, guidelinetop);
    }
    // getResourceName turns the id into its package, type and entry, so a missing fabplay gives a
    // message ending in "org.zalvelor.solfami:id/fabplay".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
