/*
 * Declares the data-binding contract for one next-departure row: the realtime icon and text views
 * plus a bindable schedule variable. The static inflate and bind helpers route through
 * ViewDataBinding with this row's layout id and return the concrete binding for it. setSchedule is
 * left to that subclass, which stores the value in mSchedule, the field getSchedule reads.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.is.android.R;
import com.is.android.views.roadmapv2.timeline.view.steps.publictransport.ScheduleModelView;

public abstract class RoadmapV2TimelineItemStepNextDepartureItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView nextDepartureItemRealtimeIcon;

  @NonNull
  public final TextView nextDepartureItemText;

  /**
   * Written only through setSchedule; getSchedule returns whatever was last stored, which is null
   * before the first call.
   */
  @Bindable
  protected ScheduleModelView mSchedule;

  /**
   * _localFieldCount tells the base class how many observable fields to track; the concrete
   * subclass passes 0.
   */
  protected RoadmapV2TimelineItemStepNextDepartureItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView nextDepartureItemRealtimeIcon, TextView nextDepartureItemText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nextDepartureItemRealtimeIcon = nextDepartureItemRealtimeIcon;
    this.nextDepartureItemText = nextDepartureItemText;
  }

  public abstract void setSchedule(@Nullable ScheduleModelView schedule);

  @Nullable
  public ScheduleModelView getSchedule() {
    return mSchedule;
  }

  @NonNull
  public static RoadmapV2TimelineItemStepNextDepartureItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component, so the deprecated overload below does the actual inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RoadmapV2TimelineItemStepNextDepartureItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // inflateInternal inflates this row's layout with the given parent and attach flag and returns
    // the binding created for it.
    return ViewDataBinding.<RoadmapV2TimelineItemStepNextDepartureItemBinding>inflateInternal(inflater, R.layout.roadmap_v2_timeline_item_step_next_departure_item, root, attachToRoot, component);
  }

  @NonNull
  public static RoadmapV2TimelineItemStepNextDepartureItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RoadmapV2TimelineItemStepNextDepartureItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Never attaches: the parent is null and attachToRoot is false.
    return ViewDataBinding.<RoadmapV2TimelineItemStepNextDepartureItemBinding>inflateInternal(inflater, R.layout.roadmap_v2_timeline_item_step_next_departure_item, null, false, component);
  }

  public static RoadmapV2TimelineItemStepNextDepartureItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RoadmapV2TimelineItemStepNextDepartureItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind looks up the binding for this layout id on the given view, and the cast
    // narrows its ViewDataBinding result to this type.
    return (RoadmapV2TimelineItemStepNextDepartureItemBinding)bind(component, view, R.layout.roadmap_v2_timeline_item_step_next_departure_item);
  }
}
