/*
 * Holds the views of one charging station card and the ChargingStation shown in it, for a bottom
 * sheet list. Nine child views are exposed as final fields, among them two barriers and the
 * nbStation text. Every inflate and bind factory goes through ViewDataBinding with
 * R.layout.around_me_bottom_sheet_item_charging_station. The subclass in this package implements
 * setData, which stores the station and schedules a rebind, so the views change only when the
 * pending binding pass runs.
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
import com.calberio.homearoundme.data.model.aroundme.list.proximity.ChargingStation;

public abstract class AroundMeBottomSheetItemChargingStationBinding extends ViewDataBinding {
  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView distance;

  /**
   * A ConstraintLayout Barrier is a layout helper that positions other views and is never drawn
   * itself.
   */
  @NonNull
  public final Barrier distanceBarrier;

  @NonNull
  public final View divider;

  @NonNull
  public final Barrier dividerBarrier;

  @NonNull
  public final AppCompatImageView icon;

  /**
   * Not bound to any station value by the subclass, so the caller must set its text.
   */
  @NonNull
  public final TextView nbStation;

  @NonNull
  public final TextView title;

  @Bindable
  protected ChargingStation mData;

  /**
   * _localFieldCount goes to ViewDataBinding; the subclass passes 0 and observes no fields.
   */
  protected AroundMeBottomSheetItemChargingStationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialCardView cardView, TextView description, TextView distance,
      Barrier distanceBarrier, View divider, Barrier dividerBarrier, AppCompatImageView icon,
      TextView nbStation, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.description = description;
    this.distance = distance;
    this.distanceBarrier = distanceBarrier;
    this.divider = divider;
    this.dividerBarrier = dividerBarrier;
    this.icon = icon;
    this.nbStation = nbStation;
    this.title = title;
  }

  /**
   * Null is accepted. The subclass then binds a null name and brand, zero icon and colour ids, and
   * zero distance.
   */
  public abstract void setData(@Nullable ChargingStation data);

  @Nullable
  public ChargingStation getData() {
    return mData;
  }

  /**
   * When attachToRoot is true the card is added to root, so root must then be non-null; the
   * default binding component is used.
   */
  @NonNull
  public static AroundMeBottomSheetItemChargingStationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AroundMeBottomSheetItemChargingStationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // Both inflate variants pass this layout id, so the object returned always binds the charging
    // station card.
    return ViewDataBinding.<AroundMeBottomSheetItemChargingStationBinding>inflateInternal(inflater, R.layout.around_me_bottom_sheet_item_charging_station, root, attachToRoot, component);
  }

  @NonNull
  public static AroundMeBottomSheetItemChargingStationBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AroundMeBottomSheetItemChargingStationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and no attach, so the card's layout params stay unresolved until the caller adds
    // it.
    return ViewDataBinding.<AroundMeBottomSheetItemChargingStationBinding>inflateInternal(inflater, R.layout.around_me_bottom_sheet_item_charging_station, null, false, component);
  }

  /**
   * For a view already inflated from the charging station layout, such as a recycled list row.
   */
  @NonNull
  public static AroundMeBottomSheetItemChargingStationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AroundMeBottomSheetItemChargingStationBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds because the layout id given decides which binding type is returned.
    return (AroundMeBottomSheetItemChargingStationBinding)bind(component, view, R.layout.around_me_bottom_sheet_item_charging_station);
  }
}
