/*
 * Declares the views of a dynamic ridesharing ad row (driverName, icon and realtime) and its one
 * bindable DynamicAd. Setting the data and the binding work are left to the concrete subclass.
 * Every static factory routes to ViewDataBinding.inflateInternal or bind with
 * R.layout.result_item_ridesharing_ad_dynamic. The overloads without a component use
 * DataBindingUtil's default one.
 */
package com.calberio.route.databinding;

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

import com.calberio.route.R;
import com.calberio.route.data.journey.model.JourneyItem;

/**
 * Binding for R.layout.result_item_ridesharing_ad_dynamic: a dynamic ridesharing ad of a result, with its driver and its realtime marker.
 */
public abstract class ResultItemRidesharingAdDynamicBinding extends ViewDataBinding {
  @NonNull
  public final TextView driverName;

  @NonNull
  public final ImageView icon;

  /**
   * No binding in this layout writes to realtime; callers reach it through this field.
   */
  @NonNull
  public final ImageView realtime;

  /**
   * Written by setData in the subclass; getData returns null before the first setData.
   */
  @Bindable
  protected JourneyItem.Result.Route.Step.DynamicAd mData;

  /**
   * _localFieldCount tells the base class how many observable fields the subclass watches.
   */
  protected ResultItemRidesharingAdDynamicBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView driverName, ImageView icon, ImageView realtime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.driverName = driverName;
    this.icon = icon;
    this.realtime = realtime;
  }

  public abstract void setData(@Nullable JourneyItem.Result.Route.Step.DynamicAd data);

  @Nullable
  public JourneyItem.Result.Route.Step.DynamicAd getData() {
    return mData;
  }

  @NonNull
  public static ResultItemRidesharingAdDynamicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ResultItemRidesharingAdDynamicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing root with attachToRoot false lets the parent supply layout params without adding the
    // view to it.
    return ViewDataBinding.<ResultItemRidesharingAdDynamicBinding>inflateInternal(inflater, R.layout.result_item_ridesharing_ad_dynamic, root, attachToRoot, component);
  }

  @NonNull
  public static ResultItemRidesharingAdDynamicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ResultItemRidesharingAdDynamicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root is neither attached nor given a container's layout params.
    return ViewDataBinding.<ResultItemRidesharingAdDynamicBinding>inflateInternal(inflater, R.layout.result_item_ridesharing_ad_dynamic, null, false, component);
  }

  public static ResultItemRidesharingAdDynamicBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ResultItemRidesharingAdDynamicBinding bind(@NonNull View view, @Nullable Object component) {
    // Finds the binding for the view under this layout id and narrows it to this type.
    return (ResultItemRidesharingAdDynamicBinding)bind(component, view, R.layout.result_item_ridesharing_ad_dynamic);
  }
}
