/*
 * Binds a LinearLayout-rooted layout containing an ElevationBikeChartLayout and a title text view.
 * The inflate overloads create a detached root, optionally add it to a parent, and pass it to
 * bind. bind looks up the chart and then the title, and throws if either is absent.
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
import com.is.android.components.layouts.ElevationBikeChartLayout;

public final class RoadmapV2TimelineFooterItemBikeChartBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ElevationBikeChartLayout chart;

  @NonNull
  public final TextView title;

  private RoadmapV2TimelineFooterItemBikeChartBinding(@NonNull LinearLayout rootView,
      @NonNull ElevationBikeChartLayout chart, @NonNull TextView title) {
    this.rootView = rootView;
    this.chart = chart;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoadmapV2TimelineFooterItemBikeChartBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoadmapV2TimelineFooterItemBikeChartBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build the root's layout params for
    // that parent without adding it. Adding happens only in the branch below.
    View root = inflater.inflate(R.layout.roadmap_v2_timeline_footer_item_bike_chart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoadmapV2TimelineFooterItemBikeChartBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    missingId: {
      // The chart is looked up first, so when both views are missing the error names the chart.
      id = R.id.chart;
      ElevationBikeChartLayout chart = ViewBindings.findChildViewById(rootView, id);
      if (chart == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Requires rootView to be a LinearLayout; otherwise the cast throws ClassCastException.
      return new RoadmapV2TimelineFooterItemBikeChartBinding((LinearLayout) rootView, chart, title);
    }
    // Reached only through the break, with id naming the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
