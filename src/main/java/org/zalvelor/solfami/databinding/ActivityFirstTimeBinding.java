/*
 * Wraps the activity_first_time layout, whose root is a ScrollView, in nine public view fields:
 * one Button, one ImageView, two Spinners and five TextViews. Either inflate overload builds the
 * tree and hands the root to bind. bind looks up each view by id below the root in a fixed order
 * and constructs the binding only when all nine are found. The first lookup that comes back null
 * stops the search and becomes an exception naming that view's resource id.
 */
package org.zalvelor.solfami.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.zalvelor.solfami.R;

@SuppressWarnings("deprecation")
public final class ActivityFirstTimeBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btWelcomeAccept;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final Spinner spInstrument;

  @NonNull
  public final Spinner spNotation;

  @NonNull
  public final TextView tvDisclaimer;

  @NonNull
  public final TextView tvWelcome;

  @NonNull
  public final TextView tvWelcomeChoseInstrument;

  @NonNull
  public final TextView tvWelcomeChoseNotation;

  @NonNull
  public final TextView tvWelcomeMoreOptions;

  /**
   * Private, so instances come only from bind, which has checked every view for null before
   * calling it.
   */
  private ActivityFirstTimeBinding(@NonNull ScrollView rootView,
      @NonNull Button btWelcomeAccept,
      @NonNull ImageView imageView,
      @NonNull Spinner spInstrument,
      @NonNull Spinner spNotation,
      @NonNull TextView tvDisclaimer,
      @NonNull TextView tvWelcome,
      @NonNull TextView tvWelcomeChoseInstrument,
      @NonNull TextView tvWelcomeChoseNotation,
      @NonNull TextView tvWelcomeMoreOptions) {
    this.rootView = rootView;
    this.btWelcomeAccept = btWelcomeAccept;
    this.imageView = imageView;
    this.spInstrument = spInstrument;
    this.spNotation = spNotation;
    this.tvDisclaimer = tvDisclaimer;
    this.tvWelcome = tvWelcome;
    this.tvWelcomeChoseInstrument = tvWelcomeChoseInstrument;
    this.tvWelcomeChoseNotation = tvWelcomeChoseNotation;
    this.tvWelcomeMoreOptions = tvWelcomeMoreOptions;
  }

  @NonNull
  @Override
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFirstTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a parent, so the root takes no layout parameters from a
    // container and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFirstTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, is used only to build the root's layout parameters; attaching is
    // done separately below.
    View root = inflater.inflate(R.layout.activity_first_time, parent, false);
    // Requires a non-null parent when true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFirstTimeBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its resource name can be reported.
    int id;
    missingId: {
      // Lookups run in declaration order and id is reassigned before each one, so after a break it
      // still holds the id of the first view that was not found.
      id = R.id.btWelcomeAccept;
      Button btWelcomeAccept = ViewBindings.findChildViewById(rootView, id);
      if (btWelcomeAccept == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.spInstrument;
      Spinner spInstrument = ViewBindings.findChildViewById(rootView, id);
      if (spInstrument == null) {
        break missingId;
      }

      id = R.id.spNotation;
      Spinner spNotation = ViewBindings.findChildViewById(rootView, id);
      if (spNotation == null) {
        break missingId;
      }

      id = R.id.tvDisclaimer;
      TextView tvDisclaimer = ViewBindings.findChildViewById(rootView, id);
      if (tvDisclaimer == null) {
        break missingId;
      }

      id = R.id.tvWelcome;
      TextView tvWelcome = ViewBindings.findChildViewById(rootView, id);
      if (tvWelcome == null) {
        break missingId;
      }

      id = R.id.tvWelcomeChoseInstrument;
      TextView tvWelcomeChoseInstrument = ViewBindings.findChildViewById(rootView, id);
      if (tvWelcomeChoseInstrument == null) {
        break missingId;
      }

      id = R.id.tvWelcomeChoseNotation;
      TextView tvWelcomeChoseNotation = ViewBindings.findChildViewById(rootView, id);
      if (tvWelcomeChoseNotation == null) {
        break missingId;
      }

      id = R.id.tvWelcomeMoreOptions;
      TextView tvWelcomeMoreOptions = ViewBindings.findChildViewById(rootView, id);
      if (tvWelcomeMoreOptions == null) {
        break missingId;
      }

      return new ActivityFirstTimeBinding((ScrollView) rootView, btWelcomeAccept, imageView,
          spInstrument, spNotation, tvDisclaimer, tvWelcome, tvWelcomeChoseInstrument,
          tvWelcomeChoseNotation, tvWelcomeMoreOptions);
    }
    // getResourceName yields a name such as package:id/spNotation, giving a message like "Missing
    // required view with ID: package:id/spNotation". An id that is not a known resource makes this
    // call throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
