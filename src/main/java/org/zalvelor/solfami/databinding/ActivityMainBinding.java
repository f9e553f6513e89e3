/*
 * Wraps the activity_main layout, rooted in a ScrollView, and exposes five Buttons as public
 * fields. inflate produces the tree and forwards the root to bind. bind searches below the root
 * for each button by id, in field order, and returns a binding only if all five exist; otherwise
 * it throws naming the first missing id.
 */
package org.zalvelor.solfami.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.zalvelor.solfami.R;

@SuppressWarnings("deprecation")
public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btAbout;

  @NonNull
  public final Button btChords;

  @NonNull
  public final Button btEarTraining;

  @NonNull
  public final Button btSettings;

  @NonNull
  public final Button btSolfege;

  private ActivityMainBinding(@NonNull ScrollView rootView, @NonNull Button btAbout,
      @NonNull Button btChords, @NonNull Button btEarTraining, @NonNull Button btSettings,
      @NonNull Button btSolfege) {
    this.rootView = rootView;
    this.btAbout = btAbout;
    this.btChords = btChords;
    this.btEarTraining = btEarTraining;
    this.btSettings = btSettings;
    this.btSolfege = btSolfege;
  }

  @NonNull
  @Override
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root layout parameters suited to
    // that parent, while leaving the add step to the flag below.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      // Calls addView on the parent directly, so true with a null parent ends in
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its resource name can be reported.
    int id;
    missingId: {
      // Reassigning id before each lookup is what lets the code after the block report exactly
      // which button was missing. For example, it reports btSettings if the first three are found
      // and btSettings is not.
      id = R.id.btAbout;
      Button btAbout = ViewBindings.findChildViewById(rootView, id);
      if (btAbout == null) {
        break missingId;
      }

      id = R.id.btChords;
      Button btChords = ViewBindings.findChildViewById(rootView, id);
      if (btChords == null) {
        break missingId;
      }

      id = R.id.btEarTraining;
      Button btEarTraining = ViewBindings.findChildViewById(rootView, id);
      if (btEarTraining == null) {
        break missingId;
      }

      id = R.id.btSettings;
      Button btSettings = ViewBindings.findChildViewById(rootView, id);
      if (btSettings == null) {
        break missingId;
      }

      id = R.id.btSolfege;
      Button btSolfege = ViewBindings.findChildViewById(rootView, id);
      if (btSolfege == null) {
        break missingId;
      }

      // The cast requires a ScrollView root.
      return new ActivityMainBinding((ScrollView) rootView, btAbout, btChords, btEarTraining,
          btSettings, btSolfege);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
