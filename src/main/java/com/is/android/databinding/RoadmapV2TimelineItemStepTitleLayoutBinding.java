/*
 * Wraps the inflated step-title layout, a LinearLayout holding two TextViews, so callers reach
 * those views through typed fields instead of repeated id lookups. Both inflate overloads end in
 * bind, which resolves each child by id and either builds the binding or throws naming the first
 * absent id; getRoot returns the same LinearLayout that bind received.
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

public final class RoadmapV2TimelineItemStepTitleLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView stepMobilityFacilities;

  @NonNull
  public final TextView stepTitle;

  private RoadmapV2TimelineItemStepTitleLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView stepMobilityFacilities, @NonNull TextView stepTitle) {
    this.rootView = rootView;
    this.stepMobilityFacilities = stepMobilityFacilities;
    this.stepTitle = stepTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoadmapV2TimelineItemStepTitleLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params for the root, so they
    // stay unset until the view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoadmapV2TimelineItemStepTitleLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater derive layout params without adding the
    // view; attaching is done by hand below, so parent must be non-null whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.roadmap_v2_timeline_item_step_title_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoadmapV2TimelineItemStepTitleLayoutBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.step_mobility_facilities;
      TextView stepMobilityFacilities = ViewBindings.findChildViewById(rootView, id);
      if (stepMobilityFacilities == null) {
        break missingId;
      }

      id = R.id.step_title;
      TextView stepTitle = ViewBindings.findChildViewById(rootView, id);
      if (stepTitle == null) {
        break missingId;
      }

      return new RoadmapV2TimelineItemStepTitleLayoutBinding((LinearLayout) rootView,
          stepMobilityFacilities, stepTitle);
    }
    // Reached only through a break, so id holds the id of the first view not found, e.g.
    // step_title when only that one is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
