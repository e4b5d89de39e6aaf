/*
 * Declares the data-binding class for the bike_station_available_item layout: it exposes the row's
 * views as fields and holds the BikeStationItem.Available they display. Every inflate and bind
 * overload funnels into ViewDataBinding, which inflates or maps the layout and returns a concrete
 * subclass. setData is left abstract, so that subclass decides how a new item is pushed into the
 * views.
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

import com.calberio.model.core.data.serveractionsviews.bikestationdetail.BikeStationItem;
import com.is.android.R;

public abstract class BikeStationAvailableItemBinding extends ViewDataBinding {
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
   * The item currently bound, which may be null; it is written by the subclass's setData and read
   * back through getData.
   */
  @Bindable
  protected BikeStationItem.Available mData;

  protected BikeStationAvailableItemBinding(Object _bindingComponent, View _root,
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

  public abstract void setData(@Nullable BikeStationItem.Available data);

  @Nullable
  public BikeStationItem.Available getData() {
    return mData;
  }

  @NonNull
  public static BikeStationAvailableItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default binding component, so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BikeStationAvailableItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout with the given root and attach flag and returns the
    // binding created for it.
    return ViewDataBinding.<BikeStationAvailableItemBinding>inflateInternal(inflater, R.layout.bike_station_available_item, root, attachToRoot, component);
  }

  @NonNull
  public static BikeStationAvailableItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BikeStationAvailableItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // itself.
    return ViewDataBinding.<BikeStationAvailableItemBinding>inflateInternal(inflater, R.layout.bike_station_available_item, null, false, component);
  }

  public static BikeStationAvailableItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BikeStationAvailableItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Maps an already inflated view of this layout to its binding; the cast relies on the view
    // coming from bike_station_available_item.
    return (BikeStationAvailableItemBinding)bind(component, view, R.layout.bike_station_available_item);
  }
}
