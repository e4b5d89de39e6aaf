/*
 * Gives typed access to a decoration view, a header made of a FrameLayout, an arrow image and a
 * label, and a StopsExpandableLayout, all found below one root. inflate puts the layout's views
 * directly into the given parent and binds against that parent. bind can also be called on any
 * existing view tree that contains the five ids. A binding is returned only once all five lookups
 * succeed; otherwise bind throws, naming the first missing id.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.is.android.R;
import com.is.android.views.roadmapv2.timeline.view.steps.base.stops.StopsExpandableLayout;

import java.util.Objects;

public final class RoadmapV2TimelineDisruptionsLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * Looked up as a plain View, so any widget carrying this id satisfies the lookup.
   */
  @NonNull
  public final View decoration;

  @NonNull
  public final FrameLayout stepAlertTrafficHeader;

  @NonNull
  public final ImageView stepAlertTrafficHeaderArrow;

  @NonNull
  public final TextView stepAlertTrafficHeaderLabel;

  @NonNull
  public final StopsExpandableLayout stepDisruptionsExpandable;

  private RoadmapV2TimelineDisruptionsLayoutBinding(@NonNull View rootView,
      @NonNull View decoration, @NonNull FrameLayout stepAlertTrafficHeader,
      @NonNull ImageView stepAlertTrafficHeaderArrow,
      @NonNull TextView stepAlertTrafficHeaderLabel,
      @NonNull StopsExpandableLayout stepDisruptionsExpandable) {
    this.rootView = rootView;
    this.decoration = decoration;
    this.stepAlertTrafficHeader = stepAlertTrafficHeader;
    this.stepAlertTrafficHeaderArrow = stepAlertTrafficHeaderArrow;
    this.stepAlertTrafficHeaderLabel = stepAlertTrafficHeaderLabel;
    this.stepDisruptionsExpandable = stepDisruptionsExpandable;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static RoadmapV2TimelineDisruptionsLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // Rejects a null parent before inflating, since the views are attached straight into it.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.roadmap_v2_timeline_disruptions_layout, parent);
    // Binds against the parent, so getRoot returns the caller's container rather than a new view.
    return bind(parent);
  }

  @NonNull
  public static RoadmapV2TimelineDisruptionsLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    // Any null lookup breaks out here and falls through to the throw below, with id naming the
    // missing view.
    missingId: {
      id = R.id.decoration;
      View decoration = ViewBindings.findChildViewById(rootView, id);
      if (decoration == null) {
        break missingId;
      }

      id = R.id.step_alert_traffic_header;
      FrameLayout stepAlertTrafficHeader = ViewBindings.findChildViewById(rootView, id);
      if (stepAlertTrafficHeader == null) {
        break missingId;
      }

      id = R.id.step_alert_traffic_header_arrow;
      ImageView stepAlertTrafficHeaderArrow = ViewBindings.findChildViewById(rootView, id);
      if (stepAlertTrafficHeaderArrow == null) {
        break missingId;
      }

      id = R.id.step_alert_traffic_header_label;
      TextView stepAlertTrafficHeaderLabel = ViewBindings.findChildViewById(rootView, id);
      if (stepAlertTrafficHeaderLabel == null) {
        break missingId;
      }

      id = R.id.step_disruptions_expandable;
      // The view with this id must be a StopsExpandableLayout. A view of another type fails the
      // generic cast at this assignment with a ClassCastException.
      StopsExpandableLayout stepDisruptionsExpandable = ViewBindings.findChildViewById(rootView, id);
      if (stepDisruptionsExpandable == null) {
        break missingId;
      }

      // Only reached after all five views were found.
      return new RoadmapV2TimelineDisruptionsLayoutBinding(rootView, decoration,
          stepAlertTrafficHeader, stepAlertTrafficHeaderArrow, stepAlertTrafficHeaderLabel,
          stepDisruptionsExpandable);
    }
    // id still holds the id of the lookup that failed. For example, it is
    // R.id.step_alert_traffic_header_arrow if the first two views were found, and its resource
    // name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
