/*
 * Declares the view fields and model slot for the bike sharing station card, which has separate
 * bikes and stands text views, and offers inflate and bind factories. Every factory targets the
 * sharing station layout, and the shorter forms delegate with the default component. The
 * constructor assigns the final view fields once, and a subclass implements setData.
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
import com.calberio.homearoundme.data.model.aroundme.list.proximity.BikeSharingStation;

public abstract class AroundMeBottomSheetItemBikeSharingStationBinding extends ViewDataBinding {
  @NonNull
  public final TextView bikes;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView distance;

  @NonNull
  public final Barrier distanceBarrier;

  @NonNull
  public final View divider;

  @NonNull
  public final Barrier dividerBarrier;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final TextView stands;

  @NonNull
  public final TextView title;

  /**
   * Holds the station model. getData returns it directly, so it is null before any setData call.
   */
  @Bindable
  protected BikeSharingStation mData;

  /**
   * Compared with the rental agency card this takes two more text views, bikes and stands, each
   * stored in its own final field.
   */
  protected AroundMeBottomSheetItemBikeSharingStationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView bikes, MaterialCardView cardView, TextView description,
      TextView distance, Barrier distanceBarrier, View divider, Barrier dividerBarrier,
      AppCompatImageView icon, TextView stands, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bikes = bikes;
    this.cardView = cardView;
    this.description = description;
    this.distance = distance;
    this.distanceBarrier = distanceBarrier;
    this.divider = divider;
    this.dividerBarrier = dividerBarrier;
    this.icon = icon;
    this.stands = stands;
    this.title = title;
  }

  /**
   * The implementation in this package stores the station, flags the change and asks for a rebind.
   */
  public abstract void setData(@Nullable BikeSharingStation data);

  @Nullable
  public BikeSharingStation getData() {
    return mData;
  }

  @NonNull
  public static AroundMeBottomSheetItemBikeSharingStationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Keeps the caller's parent and attach choice, and fills in only the binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AroundMeBottomSheetItemBikeSharingStationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // Inflates the sharing station layout through ViewDataBinding and returns its binding.
    return ViewDataBinding.<AroundMeBottomSheetItemBikeSharingStationBinding>inflateInternal(inflater, R.layout.around_me_bottom_sheet_item_bike_sharing_station, root, attachToRoot, component);
  }

  @NonNull
  public static AroundMeBottomSheetItemBikeSharingStationBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflating without a parent leaves the caller to attach the root view later.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AroundMeBottomSheetItemBikeSharingStationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and a false attach flag yield a detached root.
    return ViewDataBinding.<AroundMeBottomSheetItemBikeSharingStationBinding>inflateInternal(inflater, R.layout.around_me_bottom_sheet_item_bike_sharing_station, null, false, component);
  }

  public static AroundMeBottomSheetItemBikeSharingStationBinding bind(@NonNull View view) {
    // For views already inflated from the sharing station layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AroundMeBottomSheetItemBikeSharingStationBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Expects a view inflated from the sharing station layout, and casts the result to this
    // binding type.
    return (AroundMeBottomSheetItemBikeSharingStationBinding) bind(component, view, R.layout.around_me_bottom_sheet_item_bike_sharing_station);
  }
}
