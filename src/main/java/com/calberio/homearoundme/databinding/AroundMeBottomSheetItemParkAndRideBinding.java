/*
 * Declares the typed view holder for the park-and-ride list card. It has fields for the card,
 * icon, title, description, distance, places text, a divider and two constraint barriers, and
 * keeps the ParkAndRide being shown in mData. Every inflate and bind overload ends in the data
 * binding library with this one layout resource. The library returns the concrete subclass, which
 * fills the fields and implements setData. Callers inflate or bind, then call setData, and the
 * views take the values at the next rebind rather than inside setData.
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
import com.calberio.homearoundme.data.model.aroundme.list.proximity.ParkAndRide;

public abstract class AroundMeBottomSheetItemParkAndRideBinding extends ViewDataBinding {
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
  public final TextView places;

  @NonNull
  public final TextView title;

  /**
   * Current item, set only through setData; when it is null the subclass still binds, passing
   * default values.
   */
  @Bindable
  protected ParkAndRide mData;

  /**
   * Views arrive already resolved from the inflated tree, in exactly this parameter order, which
   * the subclass's super call must match.
   */
  protected AroundMeBottomSheetItemParkAndRideBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialCardView cardView, TextView description, TextView distance,
      Barrier distanceBarrier, View divider, Barrier dividerBarrier, AppCompatImageView icon,
      TextView places, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.description = description;
    this.distance = distance;
    this.distanceBarrier = distanceBarrier;
    this.divider = divider;
    this.dividerBarrier = dividerBarrier;
    this.icon = icon;
    this.places = places;
    this.title = title;
  }

  public abstract void setData(@Nullable ParkAndRide data);

  @Nullable
  public ParkAndRide getData() {
    return mData;
  }

  /**
   * Uses the default binding component; with attachToRoot false, root only lends layout parameters
   * to the card.
   */
  @NonNull
  public static AroundMeBottomSheetItemParkAndRideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AroundMeBottomSheetItemParkAndRideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AroundMeBottomSheetItemParkAndRideBinding>inflateInternal(inflater, R.layout.around_me_bottom_sheet_item_park_and_ride, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the card's own layout attributes are not resolved against any
   * container.
   */
  @NonNull
  public static AroundMeBottomSheetItemParkAndRideBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AroundMeBottomSheetItemParkAndRideBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<AroundMeBottomSheetItemParkAndRideBinding>inflateInternal(inflater, R.layout.around_me_bottom_sheet_item_park_and_ride, null, false, component);
  }

  /**
   * Binds a view already inflated from this layout using the default component; the deprecated
   * form lets the caller supply its own component.
   */
  public static AroundMeBottomSheetItemParkAndRideBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AroundMeBottomSheetItemParkAndRideBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (AroundMeBottomSheetItemParkAndRideBinding)bind(component, view, R.layout.around_me_bottom_sheet_item_park_and_ride);
  }
}
