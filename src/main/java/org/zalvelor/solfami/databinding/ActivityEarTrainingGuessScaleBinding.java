/*
 * Binds the scale-guessing screen: four buttons, a guideline, an indicator image and two nested
 * ConstraintLayout blocks under a ConstraintLayout root. inflate builds the tree from
 * activity_ear_training_guess_scale, and bind checks the eight child views by id in order. bind
 * returns an instance only when all of them are present and otherwise throws for the first missing
 * one.
 */
package org.zalvelor.solfami.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.zalvelor.solfami.R;

public final class ActivityEarTrainingGuessScaleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button button1;

  @NonNull
  public final Button button2;

  @NonNull
  public final Button button3;

  @NonNull
  public final Button button4;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView ledIndicator;

  /**
   * Unlike the root, leftBlock and rightBlock are separate ConstraintLayouts found by id inside
   * it.
   */
  @NonNull
  public final ConstraintLayout leftBlock;

  @NonNull
  public final ConstraintLayout rightBlock;

  private ActivityEarTrainingGuessScaleBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button button1, @NonNull Button button2, @NonNull Button button3,
      @NonNull Button button4, @NonNull Guideline guideline, @NonNull ImageView ledIndicator,
      @NonNull ConstraintLayout leftBlock, @NonNull ConstraintLayout rightBlock) {
    this.rootView = rootView;
    this.button1 = button1;
    this.button2 = button2;
    this.button3 = button3;
    this.button4 = button4;
    this.guideline = guideline;
    this.ledIndicator = ledIndicator;
    this.leftBlock = leftBlock;
    this.rightBlock = rightBlock;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEarTrainingGuessScaleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEarTrainingGuessScaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always done by hand below, so a true attachToParent needs a non-null parent, or
    // addView fails.
    View root = inflater.inflate(R.layout.activity_ear_training_guess_scale, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEarTrainingGuessScaleBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // id is set before every search, so breaking out leaves it on the view that was not found. For
    // example, a layout lacking button3 reports R.id.button3, and button4 onward are never
    // searched.
    missingId: {
      id = R.id.button1;
      Button button1 = ViewBindings.findChildViewById(rootView, id);
      if (button1 == null) {
        break missingId;
      }

      id = R.id.button2;
      Button button2 = ViewBindings.findChildViewById(rootView, id);
      if (button2 == null) {
        break missingId;
      }

      id = R.id.button3;
      Button button3 = ViewBindings.findChildViewById(rootView, id);
      if (button3 == null) {
        break missingId;
      }

      id = R.id.button4;
      Button button4 = ViewBindings.findChildViewById(rootView, id);
      if (button4 == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.ledIndicator;
      ImageView ledIndicator = ViewBindings.findChildViewById(rootView, id);
      if (ledIndicator == null) {
        break missingId;
      }

      id = R.id.left_block;
      // The found view is cast to the declared type on assignment, so a view with this id that is
      // not a ConstraintLayout raises ClassCastException here instead of the missing-view error.
      ConstraintLayout leftBlock = ViewBindings.findChildViewById(rootView, id);
      if (leftBlock == null) {
        break missingId;
      }

      id = R.id.right_block;
      ConstraintLayout rightBlock = ViewBindings.findChildViewById(rootView, id);
      if (rightBlock == null) {
        break missingId;
      }

      // The root is cast only after every lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException here even when all children exist.
      return new ActivityEarTrainingGuessScaleBinding((ConstraintLayout) rootView, button1, button2,
          button3, button4, guideline, ledIndicator, leftBlock, rightBlock);
    }
    // Resolves the stored id to its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
