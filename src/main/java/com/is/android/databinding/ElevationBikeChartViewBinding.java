/*
 * Binds the bike elevation chart view: a LinearLayout root holding an MPAndroidChart LineChart, a
 * positive elevation TextView, a recap LinearLayout and two axis legend TextViews. bind resolves
 * the five children in a fixed order and stops at the first missing one, throwing with its
 * resource name. Otherwise all five are handed to the private constructor together with the root.
 * Both inflate overloads inflate without attaching and then call bind.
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

import com.github.mikephil.charting.charts.LineChart;
import com.is.android.R;

public final class ElevationBikeChartViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found under R.id.lineChart; bind fails if the layout has no such descendant.
   */
  @NonNull
  public final LineChart lineChart;

  @NonNull
  public final TextView positiveElevation;

  @NonNull
  public final LinearLayout recapDelta;

  @NonNull
  public final TextView xAxisLegend;

  @NonNull
  public final TextView yAxisLegend;

  private ElevationBikeChartViewBinding(@NonNull LinearLayout rootView,
      @NonNull LineChart lineChart, @NonNull TextView positiveElevation,
      @NonNull LinearLayout recapDelta, @NonNull TextView xAxisLegend,
      @NonNull TextView yAxisLegend) {
    this.rootView = rootView;
    this.lineChart = lineChart;
    this.positiveElevation = positiveElevation;
    this.recapDelta = recapDelta;
    this.xAxisLegend = xAxisLegend;
    this.yAxisLegend = yAxisLegend;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ElevationBikeChartViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ElevationBikeChartViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater returns the inflated root itself instead of the
    // parent, which bind needs in order to cast it to LinearLayout.
    View root = inflater.inflate(R.layout.elevation_bike_chart_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ElevationBikeChartViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Each step sets id first, so a break carries the failing id out of the block. With the
      // chart present but recapDelta absent, id is R.id.recapDelta at the throw.
      id = R.id.lineChart;
      LineChart lineChart = ViewBindings.findChildViewById(rootView, id);
      if (lineChart == null) {
        break missingId;
      }

      id = R.id.positiveElevation;
      TextView positiveElevation = ViewBindings.findChildViewById(rootView, id);
      if (positiveElevation == null) {
        break missingId;
      }

      id = R.id.recapDelta;
      LinearLayout recapDelta = ViewBindings.findChildViewById(rootView, id);
      if (recapDelta == null) {
        break missingId;
      }

      id = R.id.xAxisLegend;
      TextView xAxisLegend = ViewBindings.findChildViewById(rootView, id);
      if (xAxisLegend == null) {
        break missingId;
      }

      id = R.id.yAxisLegend;
      TextView yAxisLegend = ViewBindings.findChildViewById(rootView, id);
      if (yAxisLegend == null) {
        break missingId;
      }

      // Casting fails with ClassCastException if the layout root is not a LinearLayout.
      return new ElevationBikeChartViewBinding((LinearLayout) rootView, lineChart,
          positiveElevation, recapDelta, xAxisLegend, yAxisLegend);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
