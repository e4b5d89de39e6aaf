/*
 * Holds final references to the fourteen views of the bike-sharing station roadmap layout, plus
 * one bindable DetailViewInfo value. Its static factories either inflate
 * R.layout.roadmap_v2_bike_sharing_station_view or attach to a view already inflated from it.
 * Every factory ends in a ViewDataBinding call that builds the binding for that layout id, and the
 * shorter overloads fill in DataBindingUtil's default component. Callers hand over data through
 * setData, whose body lives in the subclass, and read it back with getData.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.calberio.core.ui.DetailViewInfo;
import com.is.android.R;

import org.apmem.tools.layouts.FlowLayout;

public abstract class RoadmapV2BikeSharingStationViewBinding extends ViewDataBinding {
  @NonNull
  public final View divider;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final FlowLayout flowLayoutBlocks;

  @NonNull
  public final ImageView imageOperator;

  @NonNull
  public final ConstraintLayout layoutBikeSharingStation;

  @NonNull
  public final ImageView moreInfoButton;

  @NonNull
  public final View moreInfoClickZone;

  @NonNull
  public final Barrier operatorBarrier;

  @NonNull
  public final MaterialButton primaryButton;

  @NonNull
  public final ImageView searchView;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final TextView stepHeaderTitle;

  @NonNull
  public final TextView textMode;

  @NonNull
  public final TextView textOperator;

  @Bindable
  protected DetailViewInfo mData;

  /**
   * _localFieldCount tells the base class how many observable fields the subclass watches. Each
   * view argument is stored as given, so the caller's argument order alone decides which view each
   * field refers to.
   */
  protected RoadmapV2BikeSharingStationViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View divider, Guideline endGuideline, FlowLayout flowLayoutBlocks,
      ImageView imageOperator, ConstraintLayout layoutBikeSharingStation, ImageView moreInfoButton,
      View moreInfoClickZone, Barrier operatorBarrier, MaterialButton primaryButton,
      ImageView searchView, Guideline startGuideline, TextView stepHeaderTitle, TextView textMode,
      TextView textOperator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.endGuideline = endGuideline;
    this.flowLayoutBlocks = flowLayoutBlocks;
    this.imageOperator = imageOperator;
    this.layoutBikeSharingStation = layoutBikeSharingStation;
    this.moreInfoButton = moreInfoButton;
    this.moreInfoClickZone = moreInfoClickZone;
    this.operatorBarrier = operatorBarrier;
    this.primaryButton = primaryButton;
    this.searchView = searchView;
    this.startGuideline = startGuideline;
    this.stepHeaderTitle = stepHeaderTitle;
    this.textMode = textMode;
    this.textOperator = textOperator;
  }

  /**
   * Left to the subclass, which decides whether storing a new value also schedules a rebind.
   */
  public abstract void setData(@Nullable DetailViewInfo data);

  @Nullable
  public DetailViewInfo getData() {
    return mData;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and the returned binding's root
   * has no parent yet.
   */
  @NonNull
  public static RoadmapV2BikeSharingStationViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RoadmapV2BikeSharingStationViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and maps its views into a binding; the component is
    // passed through for binding adapters and may be null.
    return ViewDataBinding.<RoadmapV2BikeSharingStationViewBinding>inflateInternal(inflater, R.layout.roadmap_v2_bike_sharing_station_view, root, attachToRoot, component);
  }

  @NonNull
  public static RoadmapV2BikeSharingStationViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RoadmapV2BikeSharingStationViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given and nothing is attached, so the inflated root gets no layout parameters
    // from a container.
    return ViewDataBinding.<RoadmapV2BikeSharingStationViewBinding>inflateInternal(inflater, R.layout.roadmap_v2_bike_sharing_station_view, null, false, component);
  }

  /**
   * Use this for a view already inflated from this layout, for example one recycled by a list
   * adapter.
   */
  public static RoadmapV2BikeSharingStationViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RoadmapV2BikeSharingStationViewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast is needed because the base bind returns a plain ViewDataBinding; the layout id
    // tells the framework which binding to build for the view.
    return (RoadmapV2BikeSharingStationViewBinding)bind(component, view, R.layout.roadmap_v2_bike_sharing_station_view);
  }
}
