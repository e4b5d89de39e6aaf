/*
 * Binds a timeline arrival item with a LinearLayout root and two required TextViews, a label and a
 * title. inflate builds the root, attaches it to parent only on request, and passes it to bind.
 * bind fails with the missing view's resource name if either TextView is absent.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.is.android.R;

public final class RoadmapV2TimelineItemArrivalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView stepHeaderArrivalLabel;

  @NonNull
  public final TextView stepHeaderTitle;

  private RoadmapV2TimelineItemArrivalBinding(@NonNull LinearLayout rootView,
      @NonNull TextView stepHeaderArrivalLabel, @NonNull TextView stepHeaderTitle) {
    this.rootView = rootView;
    this.stepHeaderArrivalLabel = stepHeaderArrivalLabel;
    this.stepHeaderTitle = stepHeaderTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoadmapV2TimelineItemArrivalBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to the three-argument form with a null parent and attachToParent false, so the
    // returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoadmapV2TimelineItemArrivalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.roadmap_v2_timeline_item_arrival, parent, false);
    // If attachToParent is true and parent is null, addView throws NullPointerException, so a
    // parent is required in that case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoadmapV2TimelineItemArrivalBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id so it can be reported by name.
    int id;
    // step_header_arrival_label is checked before step_header_title, so when both are missing the
    // message names the label.
    missingId: {
      id = R.id.step_header_arrival_label;
      TextView stepHeaderArrivalLabel = ViewBindings.findChildViewById(rootView, id);
      if (stepHeaderArrivalLabel == null) {
        break missingId;
      }

      id = R.id.step_header_title;
      TextView stepHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (stepHeaderTitle == null) {
        break missingId;
      }

      // rootView must be a LinearLayout for this cast to succeed; otherwise ClassCastException is
      // thrown.
      return new RoadmapV2TimelineItemArrivalBinding((LinearLayout) rootView,
          stepHeaderArrivalLabel, stepHeaderTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
