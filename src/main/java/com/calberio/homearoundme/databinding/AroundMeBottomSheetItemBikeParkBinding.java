/*
 * Abstract data-binding holder for the around_me_bottom_sheet_item_bike_park layout: it keeps nine
 * views (text fields, a card, an icon, a divider and two barriers) plus one bindable BikePark in
 * mData. Every inflate and bind overload ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with this layout id and a binding component, the default when none is
 * given. setData is abstract, so storing the park and refreshing the views is left to a subclass.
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
import com.calberio.homearoundme.data.model.aroundme.list.proximity.BikePark;

public abstract class AroundMeBottomSheetItemBikeParkBinding extends ViewDataBinding {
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
   * Read by getData; stays null until a subclass's setData stores a park.
   */
  @Bindable
  protected BikePark mData;

  /**
   * Views are matched by position, so a subclass must pass them in this exact order: capacity,
   * cardView, description, distance, distanceBarrier, divider, dividerBarrier, icon, title.
   */
  protected AroundMeBottomSheetItemBikeParkBinding(Object _bindingComponent, View _root,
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

  public abstract void setData(@Nullable BikePark dataItem);

  @Nullable
  public BikePark getData() {
    return mData;
  }

  @NonNull
  public static AroundMeBottomSheetItemBikeParkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil.getDefaultComponent() and delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AroundMeBottomSheetItemBikeParkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot is handed to inflateInternal unchanged, so with true the new view is added to
    // root.
    return ViewDataBinding.<AroundMeBottomSheetItemBikeParkBinding>inflateInternal(inflater, R.layout.around_me_bottom_sheet_item_bike_park, root, attachToRoot, component);
  }

  @NonNull
  public static AroundMeBottomSheetItemBikeParkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AroundMeBottomSheetItemBikeParkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null root and false give a view outside any parent, for the caller to place.
    return ViewDataBinding.<AroundMeBottomSheetItemBikeParkBinding>inflateInternal(inflater, R.layout.around_me_bottom_sheet_item_bike_park, null, false, component);
  }

  public static AroundMeBottomSheetItemBikeParkBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AroundMeBottomSheetItemBikeParkBinding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding.bind returns the base type, hence the cast; the layout id picks which
    // binding class it creates for the view.
    return (AroundMeBottomSheetItemBikeParkBinding)bind(component, view, R.layout.around_me_bottom_sheet_item_bike_park);
  }
}
