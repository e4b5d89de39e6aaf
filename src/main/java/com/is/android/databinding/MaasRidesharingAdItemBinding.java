/*
 * Declares the views of one ride sharing ad row and the RidesharingAdItem they show, leaving
 * setData to MaasRidesharingAdItemBindingImpl. Every inflate and bind factory ends in
 * ViewDataBinding.inflateInternal or bind with the maas_ridesharing_ad_item layout. The overloads
 * without a component pass DataBindingUtil.getDefaultComponent(), while the overloads taking a
 * component are deprecated.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calberio.model.core.data.serveractionsviews.ridesharingaddetail.RidesharingAdItem;
import com.is.android.R;

/**
 * ViewDataBinding for maas_ridesharing_ad_item: one ride sharing ad, with its operator logo, the
 * ride's name, mode, places, times and price bound from the item, and its distance set by code.
 */
public abstract class MaasRidesharingAdItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView arrivalDate;

  @NonNull
  public final ImageView brandIcon;

  @NonNull
  public final TextView departureDate;

  @NonNull
  public final TextView distance;

  @NonNull
  public final TextView from;

  @NonNull
  public final TextView mode;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView price;

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView to;

  /**
   * Written by setData in the subclass, which also marks the binding dirty; getData just returns
   * it, so it is null until an item is given.
   */
  @Bindable
  protected RidesharingAdItem mData;

  protected MaasRidesharingAdItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView arrivalDate, ImageView brandIcon, TextView departureDate,
      TextView distance, TextView from, TextView mode, TextView name, TextView price,
      ConstraintLayout rootView, TextView to) {
    // The views arrive already found by the subclass from the mapped bindings array; this
    // constructor only stores them, so each must match the type the layout declares.
    super(_bindingComponent, _root, _localFieldCount);
    this.arrivalDate = arrivalDate;
    this.brandIcon = brandIcon;
    this.departureDate = departureDate;
    this.distance = distance;
    this.from = from;
    this.mode = mode;
    this.name = name;
    this.price = price;
    this.rootView = rootView;
    this.to = to;
  }

  /**
   * The implementation stores the item, sets a dirty bit and requests a rebind, so the views
   * change on the next executeBindings pass, not during this call.
   */
  public abstract void setData(@Nullable RidesharingAdItem data);

  @Nullable
  public RidesharingAdItem getData() {
    return mData;
  }

  @NonNull
  public static MaasRidesharingAdItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; with attachToRoot true the inflated row is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MaasRidesharingAdItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MaasRidesharingAdItemBinding>inflateInternal(inflater, R.layout.maas_ridesharing_ad_item, root, attachToRoot, component);
  }

  @NonNull
  public static MaasRidesharingAdItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MaasRidesharingAdItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MaasRidesharingAdItemBinding>inflateInternal(inflater, R.layout.maas_ridesharing_ad_item, null, false, component);
  }

  public static MaasRidesharingAdItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MaasRidesharingAdItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when view is the root of a maas_ridesharing_ad_item layout.
    return (MaasRidesharingAdItemBinding)bind(component, view, R.layout.maas_ridesharing_ad_item);
  }
}
