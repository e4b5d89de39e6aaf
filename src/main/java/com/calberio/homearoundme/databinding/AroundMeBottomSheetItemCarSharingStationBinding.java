/*
 * Holds the views of one car-sharing station card and the CarSharingStation shown in it, for a
 * bottom sheet list. Callers get an instance by inflating the car-sharing station layout or by
 * binding a view already inflated from it. Every factory ends in a ViewDataBinding call with
 * R.layout.around_me_bottom_sheet_item_car_sharing_station. The subclass in this package
 * implements setData, which stores the station and schedules a rebind, so the views change only
 * when the pending binding pass runs.
 */
package com.calberio.homearoundme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.calberio.homearoundme.R;
import com.calberio.homearoundme.data.model.aroundme.list.proximity.CarSharingStation;

public abstract class AroundMeBottomSheetItemCarSharingStationBinding extends ViewDataBinding {
  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView distance;

  @NonNull
  public final View divider;

  @NonNull
  public final Barrier dividerBarrier;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView vehicleCount;

  @Bindable
  protected CarSharingStation mData;

  /**
   * _localFieldCount goes to ViewDataBinding; the subclass passes 0 and its onFieldChange always
   * returns false.
   */
  protected AroundMeBottomSheetItemCarSharingStationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialCardView cardView, TextView description, TextView distance,
      View divider, Barrier dividerBarrier, AppCompatImageView icon, TextView title,
      TextView vehicleCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.description = description;
    this.distance = distance;
    this.divider = divider;
    this.dividerBarrier = dividerBarrier;
    this.icon = icon;
    this.title = title;
    this.vehicleCount = vehicleCount;
  }

  /**
   * Null is accepted. The subclass then binds default values: a null name and brand, zero icon and
   * colour ids, and zero distance.
   */
  public abstract void setData(@Nullable CarSharingStation data);

  @Nullable
  public CarSharingStation getData() {
    return mData;
  }

  /**
   * When attachToRoot is true the inflated card is added to root, so root must then be non-null;
   * the default binding component is used.
   */
  @NonNull
  public static AroundMeBottomSheetItemCarSharingStationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AroundMeBottomSheetItemCarSharingStationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // Both inflate variants pass this one layout id, so the object returned is always a binding
    // for the car-sharing station card.
    return ViewDataBinding.<AroundMeBottomSheetItemCarSharingStationBinding>inflateInternal(inflater, R.layout.around_me_bottom_sheet_item_car_sharing_station, root, attachToRoot, component);
  }

  @NonNull
  public static AroundMeBottomSheetItemCarSharingStationBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AroundMeBottomSheetItemCarSharingStationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with attach false means the card's layout params are not resolved against any
    // parent until the caller adds it.
    return ViewDataBinding.<AroundMeBottomSheetItemCarSharingStationBinding>inflateInternal(inflater, R.layout.around_me_bottom_sheet_item_car_sharing_station, null, false, component);
  }

  /**
   * For a view already inflated from the car-sharing station layout, for example a recycled list
   * row.
   */
  @NonNull
  public static AroundMeBottomSheetItemCarSharingStationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AroundMeBottomSheetItemCarSharingStationBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (AroundMeBottomSheetItemCarSharingStationBinding)bind(component, view, R.layout.around_me_bottom_sheet_item_car_sharing_station);
  }
}
