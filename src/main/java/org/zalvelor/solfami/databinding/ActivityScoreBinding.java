/*
 * Wraps the activity_score layout, whose root is a CoordinatorLayout, and exposes the app's
 * GraphView and a TextView. bind looks both up below the root and either constructs the binding or
 * throws naming the missing id.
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

import org.zalvelor.solfami.GraphView;
import org.zalvelor.solfami.R;

@SuppressWarnings("deprecation")
public final class ActivityScoreBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final GraphView graphView;

  @NonNull
  public final TextView tvRecord;

  private ActivityScoreBinding(@NonNull CoordinatorLayout rootView, @NonNull GraphView graphView,
      @NonNull TextView tvRecord) {
    this.rootView = rootView;
    this.graphView = graphView;
    this.tvRecord = tvRecord;
  }

  @NonNull
  @Override
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the root's layout parameters; attaching is left to the
    // flag.
    View root = inflater.inflate(R.layout.activity_score, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScoreBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its resource name can be reported.
    int id;
    missingId: {
      // Resource ids here are snake_case while the fields are camelCase: graph_view fills
      // graphView and tv_record fills tvRecord.
      id = R.id.graph_view;
      GraphView graphView = ViewBindings.findChildViewById(rootView, id);
      if (graphView == null) {
        break missingId;
      }

      // Reached only after graph_view was found; if tv_record is then absent, id holds tv_record
      // for the message.
      id = R.id.tv_record;
      TextView tvRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvRecord == null) {
        break missingId;
      }

      // The root must be a CoordinatorLayout for this cast to succeed.
      return new ActivityScoreBinding((CoordinatorLayout) rootView, graphView, tvRecord);
    }
    // Turns the stored id into its resource name, for example package:id/tv_record, for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
