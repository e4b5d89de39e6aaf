/*
 * Declares the data-binding contract for kickscooter_station_available_item: typed view fields, a
 * bindable Available item in mData, and static factories. The inflate and bind overloads that take
 * no component pass DataBindingUtil's default component to the deprecated overloads. Those go
 * through ViewDataBinding to inflate or bind the layout and return the concrete subclass
 * registered for it. setData is abstract, so storing the item and refreshing the views from it is
 * left to that subclass.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calberio.model.core.data.serveractionsviews.kickscooterstationdetail.KickScooterStationItem;
import com.is.android.R;

public abstract class KickscooterStationAvailableItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView actionArrow;

  @NonNull
  public final ImageView batteryIcon;

  @NonNull
  public final TextView batteryValue;

  @NonNull
  public final TextView description;

  @NonNull
  public final Barrier endBarrier;

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView title;

  /**
   * Read by getData and by the subclass when bindings run; null is allowed and leaves the views
   * with empty text and a zero battery value.
   */
  @Bindable
  protected KickScooterStationItem.Available mData;

  /**
   * Called by the concrete subclass with views it already resolved; _localFieldCount, the number
   * of observable fields tracked, is passed on unchanged.
   */
  protected KickscooterStationAvailableItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView actionArrow, ImageView batteryIcon, TextView batteryValue,
      TextView description, Barrier endBarrier, ConstraintLayout root, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionArrow = actionArrow;
    this.batteryIcon = batteryIcon;
    this.batteryValue = batteryValue;
    this.description = description;
    this.endBarrier = endBarrier;
    this.root = root;
    this.title = title;
  }

  public abstract void setData(@Nullable KickScooterStationItem.Available data);

  @Nullable
  public KickScooterStationItem.Available getData() {
    return mData;
  }

  @NonNull
  public static KickscooterStationAvailableItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default component held by DataBindingUtil, which is null when none was
    // set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static KickscooterStationAvailableItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<KickscooterStationAvailableItemBinding>inflateInternal(inflater, R.layout.kickscooter_station_available_item, root, attachToRoot, component);
  }

  @NonNull
  public static KickscooterStationAvailableItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static KickscooterStationAvailableItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<KickscooterStationAvailableItemBinding>inflateInternal(inflater, R.layout.kickscooter_station_available_item, null, false, component);
  }

  public static KickscooterStationAvailableItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static KickscooterStationAvailableItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The binding type is chosen from the layout id passed here, so the view must come from this
    // layout for the cast to hold.
    return (KickscooterStationAvailableItemBinding)bind(component, view, R.layout.kickscooter_station_available_item);
  }
}
