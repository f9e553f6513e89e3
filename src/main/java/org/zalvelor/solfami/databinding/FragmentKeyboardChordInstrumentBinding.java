/*
 * Wraps the fragment_keyboard_chord_instrument layout, rooted in a FrameLayout, and exposes a
 * HorizontalScrollView and a RelativeLayout. It has the same fields and lookup steps as
 * FragmentKeyboardInstrumentBinding and differs only in the layout resource inflated. bind finds
 * both views below the root, scroll view first, and returns the binding or throws naming the first
 * missing id.
 */
package org.zalvelor.solfami.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.zalvelor.solfami.R;

@SuppressWarnings("deprecation")
public final class FragmentKeyboardChordInstrumentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final HorizontalScrollView InstrumentKeyboardView;

  @NonNull
  public final RelativeLayout InstrumentRelativeLayout;

  /**
   * Private, so bind is the only path to an instance, and it supplies views it has already checked
   * for null.
   */
  private FragmentKeyboardChordInstrumentBinding(@NonNull FrameLayout rootView,
      @NonNull HorizontalScrollView InstrumentKeyboardView,
      @NonNull RelativeLayout InstrumentRelativeLayout) {
    this.rootView = rootView;
    this.InstrumentKeyboardView = InstrumentKeyboardView;
    this.InstrumentRelativeLayout = InstrumentRelativeLayout;
  }

  @NonNull
  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentKeyboardChordInstrumentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentKeyboardChordInstrumentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for the root's layout parameters. Adding the root to the parent is
    // left to attachToParent, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_keyboard_chord_instrument, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentKeyboardChordInstrumentBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its resource name can be reported.
    int id;
    missingId: {
      id = R.id.InstrumentKeyboardView;
      HorizontalScrollView InstrumentKeyboardView = ViewBindings.findChildViewById(rootView, id);
      if (InstrumentKeyboardView == null) {
        break missingId;
      }

      // If InstrumentKeyboardView was found but this view is not, id holds
      // InstrumentRelativeLayout for the error message.
      id = R.id.InstrumentRelativeLayout;
      RelativeLayout InstrumentRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (InstrumentRelativeLayout == null) {
        break missingId;
      }

      // The cast needs a FrameLayout root.
      return new FragmentKeyboardChordInstrumentBinding((FrameLayout) rootView,
          InstrumentKeyboardView, InstrumentRelativeLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
