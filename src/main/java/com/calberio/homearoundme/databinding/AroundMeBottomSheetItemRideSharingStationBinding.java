/*
 * Exposes the views of the ride-sharing station bottom-sheet item layout as final fields and holds
 * the RideSharingStation it shows. The static inflate and bind methods all reach ViewDataBinding's
 * inflateInternal or bind with around_me_bottom_sheet_item_ride_sharing_station, using
 * DataBindingUtil's default component when none is given. setData is abstract so the concrete
 * subclass records the station and schedules a binding pass, while getData simply returns the
 * stored value.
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
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.calberio.homearoundme.R;
import com.calberio.homearoundme.data.model.aroundme.list.proximity.RideSharingStation;

public abstract class AroundMeBottomSheetItemRideSharingStationBinding extends ViewDataBinding {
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

  /**
   * Only exposed here: the binding pass in the subclass does not touch this list, so the caller
   * must give it an adapter and items.
   */
  @NonNull
  public final RecyclerView linesRecycler;

  @NonNull
  public final TextView title;

  /**
   * The bound station, null until setData runs; getData can return null.
   */
  @Bindable
  protected RideSharingStation mData;

  /**
   * Stores views the subclass has already resolved from the layout; _localFieldCount is handed to
   * ViewDataBinding unchanged.
   */
  protected AroundMeBottomSheetItemRideSharingStationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialCardView cardView, TextView description, TextView distance,
      Barrier distanceBarrier, View divider, Barrier dividerBarrier, AppCompatImageView icon,
      RecyclerView linesRecycler, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.description = description;
    this.distance = distance;
    this.distanceBarrier = distanceBarrier;
    this.divider = divider;
    this.dividerBarrier = dividerBarrier;
    this.icon = icon;
    this.linesRecycler = linesRecycler;
    this.title = title;
  }

  /**
   * Implementations store the station and request a rebind; the views update only in the later
   * binding pass.
   */
  public abstract void setData(@Nullable RideSharingStation data);

  @Nullable
  public RideSharingStation getData() {
    return mData;
  }

  @NonNull
  public static AroundMeBottomSheetItemRideSharingStationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default component from DataBindingUtil and defers to the overload that
    // takes one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AroundMeBottomSheetItemRideSharingStationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // Inflates the station layout into root, attaching only if attachToRoot is true, and returns
    // the binding for its root view.
    return ViewDataBinding.<AroundMeBottomSheetItemRideSharingStationBinding>inflateInternal(inflater, R.layout.around_me_bottom_sheet_item_ride_sharing_station, root, attachToRoot, component);
  }

  @NonNull
  public static AroundMeBottomSheetItemRideSharingStationBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AroundMeBottomSheetItemRideSharingStationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is used, so parent layout params are not applied and the caller adds getRoot()
    // itself.
    return ViewDataBinding.<AroundMeBottomSheetItemRideSharingStationBinding>inflateInternal(inflater, R.layout.around_me_bottom_sheet_item_ride_sharing_station, null, false, component);
  }

  public static AroundMeBottomSheetItemRideSharingStationBinding bind(@NonNull View view) {
    // Binds to an already inflated root view of the station layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AroundMeBottomSheetItemRideSharingStationBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The superclass returns a ViewDataBinding, so the result is cast to this type; a view from
    // another layout fails the cast.
    return (AroundMeBottomSheetItemRideSharingStationBinding)bind(component, view, R.layout.around_me_bottom_sheet_item_ride_sharing_station);
  }
}
