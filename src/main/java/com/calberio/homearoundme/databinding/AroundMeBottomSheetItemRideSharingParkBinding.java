/*
 * Exposes the views of the ride-sharing park bottom-sheet item layout as final fields and holds
 * the RideSharingPark shown in it. Every static inflate and bind method ends in ViewDataBinding's
 * inflateInternal or bind with the layout around_me_bottom_sheet_item_ride_sharing_park. Each of
 * them uses DataBindingUtil's default component unless a component is passed in. setData is left
 * abstract so the concrete subclass can store the value and schedule a binding pass, while getData
 * only reads the field.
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
import com.calberio.homearoundme.data.model.aroundme.list.proximity.RideSharingPark;

public abstract class AroundMeBottomSheetItemRideSharingParkBinding extends ViewDataBinding {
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
   * The bound park, null until setData runs and null again if null is passed, so readers of
   * getData must allow for null.
   */
  @Bindable
  protected RideSharingPark mData;

  /**
   * Receives views the subclass has already located and only stores them; _localFieldCount goes
   * straight to ViewDataBinding, and the subclass passes 0 because it watches no observable
   * fields.
   */
  protected AroundMeBottomSheetItemRideSharingParkBinding(Object _bindingComponent, View _root,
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

  /**
   * The subclass stores the value and marks the binding dirty; views change only when the binding
   * pass later runs, not inside this call.
   */
  public abstract void setData(@Nullable RideSharingPark data);

  @Nullable
  public RideSharingPark getData() {
    return mData;
  }

  @NonNull
  public static AroundMeBottomSheetItemRideSharingParkBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the process-wide default component, so callers
    // that never configured one get the plain behaviour.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AroundMeBottomSheetItemRideSharingParkBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // inflateInternal inflates the layout into root, attaching only when attachToRoot is true, and
    // returns the binding tied to the inflated root view.
    return ViewDataBinding.<AroundMeBottomSheetItemRideSharingParkBinding>inflateInternal(inflater, R.layout.around_me_bottom_sheet_item_ride_sharing_park, root, attachToRoot, component);
  }

  @NonNull
  public static AroundMeBottomSheetItemRideSharingParkBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AroundMeBottomSheetItemRideSharingParkBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and false, no parent layout params are applied and the caller must add
    // getRoot() to a container itself.
    return ViewDataBinding.<AroundMeBottomSheetItemRideSharingParkBinding>inflateInternal(inflater, R.layout.around_me_bottom_sheet_item_ride_sharing_park, null, false, component);
  }

  public static AroundMeBottomSheetItemRideSharingParkBinding bind(@NonNull View view) {
    // Attaches a binding to a view already inflated from this layout; the view must be that
    // layout's root.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AroundMeBottomSheetItemRideSharingParkBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The superclass lookup returns a ViewDataBinding, so the result is cast; a view from a
    // different layout yields a binding of another type and the cast fails.
    return (AroundMeBottomSheetItemRideSharingParkBinding)bind(component, view, R.layout.around_me_bottom_sheet_item_ride_sharing_park);
  }
}
