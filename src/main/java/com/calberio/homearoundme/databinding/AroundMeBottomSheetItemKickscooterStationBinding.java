/*
 * Declares the typed holder for the kick-scooter station card: one final field per view in that
 * layout, plus the bound KickScooterStation kept in mData. The static inflate and bind factories
 * resolve the card's layout resource and hand the work to ViewDataBinding. ViewDataBinding returns
 * the concrete subclass, which fills these fields and implements setData. Callers inflate or bind
 * first, then call setData; getData reads back the last value set, which is null before that.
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
import com.calberio.homearoundme.data.model.aroundme.list.proximity.KickScooterStation;

public abstract class AroundMeBottomSheetItemKickscooterStationBinding extends ViewDataBinding {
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
  public final TextView kickscooters;

  @NonNull
  public final TextView stands;

  @NonNull
  public final TextView title;

  @Bindable
  protected KickScooterStation mData;

  /**
   * Only the concrete binding calls this, passing the views it located in parameter order.
   * _localFieldCount is the number of observed fields that binding tracks.
   */
  protected AroundMeBottomSheetItemKickscooterStationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialCardView cardView, TextView description, TextView distance,
      Barrier distanceBarrier, View divider, Barrier dividerBarrier, AppCompatImageView icon,
      TextView kickscooters, TextView stands, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.description = description;
    this.distance = distance;
    this.distanceBarrier = distanceBarrier;
    this.divider = divider;
    this.dividerBarrier = dividerBarrier;
    this.icon = icon;
    this.kickscooters = kickscooters;
    this.stands = stands;
    this.title = title;
  }

  public abstract void setData(@Nullable KickScooterStation data);

  @Nullable
  public KickScooterStation getData() {
    return mData;
  }

  /**
   * Passes the app's default binding component to the four-argument overload.
   */
  @NonNull
  public static AroundMeBottomSheetItemKickscooterStationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AroundMeBottomSheetItemKickscooterStationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<AroundMeBottomSheetItemKickscooterStationBinding>inflateInternal(inflater, R.layout.around_me_bottom_sheet_item_kickscooter_station, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the inflater does not apply layout parameters from a parent to the
   * card's root.
   */
  @NonNull
  public static AroundMeBottomSheetItemKickscooterStationBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AroundMeBottomSheetItemKickscooterStationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<AroundMeBottomSheetItemKickscooterStationBinding>inflateInternal(inflater, R.layout.around_me_bottom_sheet_item_kickscooter_station, null, false, component);
  }

  public static AroundMeBottomSheetItemKickscooterStationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of the kick-scooter station layout for the cast to this type to
   * hold.
   */
  @Deprecated
  public static AroundMeBottomSheetItemKickscooterStationBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (AroundMeBottomSheetItemKickscooterStationBinding)bind(component, view, R.layout.around_me_bottom_sheet_item_kickscooter_station);
  }
}
