/*
 * Holds typed references to the eight TextViews of the about screen, all under a CoordinatorLayout
 * root. Either inflate overload builds the view tree and passes it to bind. bind looks up each
 * required view by id, then either returns an instance with every field set or throws, naming the
 * first view it could not find. getRoot hands back the root so a caller can show it.
 */
package org.zalvelor.solfami.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.zalvelor.solfami.R;

public final class ActivityAboutBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView tvCredits;

  @NonNull
  public final TextView tvDisclaimer;

  @NonNull
  public final TextView tvGclef;

  @NonNull
  public final TextView tvMainDeveloper;

  @NonNull
  public final TextView tvMainDeveloperName;

  @NonNull
  public final TextView tvNames;

  @NonNull
  public final TextView tvVersion;

  @NonNull
  public final TextView tvVote;

  /**
   * Only bind calls this constructor, so each field is set once from a view that bind has already
   * checked for null.
   */
  private ActivityAboutBinding(@NonNull CoordinatorLayout rootView, @NonNull TextView tvCredits,
      @NonNull TextView tvDisclaimer, @NonNull TextView tvGclef, @NonNull TextView tvMainDeveloper,
      @NonNull TextView tvMainDeveloperName, @NonNull TextView tvNames,
      @NonNull TextView tvVersion, @NonNull TextView tvVote) {
    this.rootView = rootView;
    this.tvCredits = tvCredits;
    this.tvDisclaimer = tvDisclaimer;
    this.tvGclef = tvGclef;
    this.tvMainDeveloper = tvMainDeveloper;
    this.tvMainDeveloperName = tvMainDeveloperName;
    this.tvNames = tvNames;
    this.tvVersion = tvVersion;
    this.tvVote = tvVote;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can work out layout parameters; attaching is
    // always false here and done by hand below. A true attachToParent therefore needs a non-null
    // parent, or addView fails.
    View root = inflater.inflate(R.layout.activity_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Each lookup stores its id before searching, so a break out of this labeled block leaves id
    // on the view that was missing, and the lookups after it are skipped.
    missingId: {
      id = R.id.tv_credits;
      TextView tvCredits = ViewBindings.findChildViewById(rootView, id);
      if (tvCredits == null) {
        break missingId;
      }

      id = R.id.tv_disclaimer;
      TextView tvDisclaimer = ViewBindings.findChildViewById(rootView, id);
      if (tvDisclaimer == null) {
        break missingId;
      }

      id = R.id.tv_gclef;
      TextView tvGclef = ViewBindings.findChildViewById(rootView, id);
      if (tvGclef == null) {
        break missingId;
      }

      id = R.id.tv_main_developer;
      TextView tvMainDeveloper = ViewBindings.findChildViewById(rootView, id);
      if (tvMainDeveloper == null) {
        break missingId;
      }

      id = R.id.tv_main_developer_name;
      TextView tvMainDeveloperName = ViewBindings.findChildViewById(rootView, id);
      if (tvMainDeveloperName == null) {
        break missingId;
      }

      id = R.id.tv_names;
      TextView tvNames = ViewBindings.findChildViewById(rootView, id);
      if (tvNames == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      id = R.id.tv_vote;
      TextView tvVote = ViewBindings.findChildViewById(rootView, id);
      if (tvVote == null) {
        break missingId;
      }

      // The cast to CoordinatorLayout runs only after all eight views are found, so a root of
      // another type fails here with a ClassCastException instead of the missing-view error.
      return new ActivityAboutBinding((CoordinatorLayout) rootView, tvCredits, tvDisclaimer,
          tvGclef, tvMainDeveloper, tvMainDeveloperName, tvNames, tvVersion, tvVote);
    }
    // For example, if tv_disclaimer is absent, id still holds R.id.tv_disclaimer, and the message
    // ends with its full resource name in package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
