/*
 * Declares the view fields and model slot for the bike rental agency card, along with the factory
 * methods that create a binding for it. Each inflate or bind variant resolves to the same layout
 * resource, and the shorter forms fall back to the default component. A subclass supplies setData.
 * The fields are final and are set once by the constructor from views the subclass has mapped.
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
import com.calberio.homearoundme.data.model.aroundme.list.proximity.BikeRentalAgency;

public abstract class AroundMeBottomSheetItemBikeRentalAgencyBinding extends ViewDataBinding {
  @NonNull
  public final TextView capacity;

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
  public final TextView title;

  /**
   * Set by the subclass's setData and returned as-is by getData, which yields null until data is
   * set or after null is passed in.
   */
  @Bindable
  protected BikeRentalAgency mData;

  /**
   * Stores each view in the field for its role, and passes the local field count straight to
   * ViewDataBinding.
   */
  protected AroundMeBottomSheetItemBikeRentalAgencyBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView capacity, MaterialCardView cardView, TextView description,
      TextView distance, Barrier distanceBarrier, View divider, Barrier dividerBarrier,
      AppCompatImageView icon, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.capacity = capacity;
    this.cardView = cardView;
    this.description = description;
    this.distance = distance;
    this.distanceBarrier = distanceBarrier;
    this.divider = divider;
    this.dividerBarrier = dividerBarrier;
    this.icon = icon;
    this.title = title;
  }

  /**
   * The implementation in this package stores the model and schedules a rebind so the views catch
   * up.
   */
  public abstract void setData(@Nullable BikeRentalAgency data);

  @Nullable
  public BikeRentalAgency getData() {
    return mData;
  }

  @NonNull
  public static AroundMeBottomSheetItemBikeRentalAgencyBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil, which is null unless the app has set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AroundMeBottomSheetItemBikeRentalAgencyBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // Inflates the rental agency layout and returns its binding. With attachToRoot false, the
    // parent only supplies layout parameters.
    return ViewDataBinding.<AroundMeBottomSheetItemBikeRentalAgencyBinding>inflateInternal(inflater, R.layout.around_me_bottom_sheet_item_bike_rental_agency, root, attachToRoot, component);
  }

  @NonNull
  public static AroundMeBottomSheetItemBikeRentalAgencyBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AroundMeBottomSheetItemBikeRentalAgencyBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes no parent and attachToRoot false, so the returned root view has no parent and no
    // layout parameters from one.
    return ViewDataBinding.<AroundMeBottomSheetItemBikeRentalAgencyBinding>inflateInternal(inflater, R.layout.around_me_bottom_sheet_item_bike_rental_agency, null, false, component);
  }

  public static AroundMeBottomSheetItemBikeRentalAgencyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AroundMeBottomSheetItemBikeRentalAgencyBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds a view that is already inflated. The cast assumes the view came from this same layout.
    return (AroundMeBottomSheetItemBikeRentalAgencyBinding) bind(component, view, R.layout.around_me_bottom_sheet_item_bike_rental_agency);
  }
}
