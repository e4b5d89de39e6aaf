/*
 * Binds the private-bike arrival row of the roadmap timeline. inflate builds the row from its
 * layout and passes it to bind, which resolves five required children by id. bind stops at the
 * first missing view and throws with its resource name; only when all five are found does it call
 * the private constructor. The resulting final fields, plus the LinearLayout from getRoot, are
 * what callers use to fill in the row.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.is.android.R;

public final class RoadmapV2TimelineItemPrivateBikeArrivalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bikeParkDetail;

  @NonNull
  public final TextView bikeParkInfo;

  @NonNull
  public final ConstraintLayout layoutArrivalBikeParks;

  @NonNull
  public final TextView stepHeaderArrivalLabel;

  @NonNull
  public final TextView stepHeaderTitle;

  /**
   * Private and called only from bind, so each argument has already been checked for null.
   */
  private RoadmapV2TimelineItemPrivateBikeArrivalBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bikeParkDetail, @NonNull TextView bikeParkInfo,
      @NonNull ConstraintLayout layoutArrivalBikeParks, @NonNull TextView stepHeaderArrivalLabel,
      @NonNull TextView stepHeaderTitle) {
    this.rootView = rootView;
    this.bikeParkDetail = bikeParkDetail;
    this.bikeParkInfo = bikeParkInfo;
    this.layoutArrivalBikeParks = layoutArrivalBikeParks;
    this.stepHeaderArrivalLabel = stepHeaderArrivalLabel;
    this.stepHeaderTitle = stepHeaderTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent and no attach: the row is returned detached, without container layout params.
   */
  @NonNull
  public static RoadmapV2TimelineItemPrivateBikeArrivalBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoadmapV2TimelineItemPrivateBikeArrivalBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the row, not the parent, and the parent is used
    // only for layout params; attaching below requires a non-null parent.
    View root = inflater.inflate(R.layout.roadmap_v2_timeline_item_private_bike_arrival, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // A missing view throws here even after the row has been added to the parent.
    return bind(root);
  }

  /**
   * The first missing id in the order below is the one reported: if both bikeParkInfo and
   * stepHeaderTitle are absent, the message names bikeParkInfo and the later lookups never run.
   */
  @NonNull
  public static RoadmapV2TimelineItemPrivateBikeArrivalBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.bikeParkDetail;
      LinearLayout bikeParkDetail = ViewBindings.findChildViewById(rootView, id);
      if (bikeParkDetail == null) {
        break missingId;
      }

      id = R.id.bike_park_info;
      TextView bikeParkInfo = ViewBindings.findChildViewById(rootView, id);
      if (bikeParkInfo == null) {
        break missingId;
      }

      id = R.id.layout_arrival_bike_parks;
      ConstraintLayout layoutArrivalBikeParks = ViewBindings.findChildViewById(rootView, id);
      if (layoutArrivalBikeParks == null) {
        break missingId;
      }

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

      // Only reached when every lookup succeeded; the cast throws ClassCastException if the root
      // is not a LinearLayout.
      return new RoadmapV2TimelineItemPrivateBikeArrivalBinding((LinearLayout) rootView,
          bikeParkDetail, bikeParkInfo, layoutArrivalBikeParks, stepHeaderArrivalLabel,
          stepHeaderTitle);
    }
    // id is the value assigned just before the failing lookup, so getResourceName names exactly
    // the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
