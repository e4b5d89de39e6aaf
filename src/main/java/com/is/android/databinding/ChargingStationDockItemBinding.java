/*
 * Declares the data-binding class for charging_station_dock_item: a ConstraintLayout with title,
 * status and capability texts and a sockets container, driven by one DockItem variable. Callers
 * pass the item to setData. The concrete subclass stores the item in mData and schedules a rebind,
 * and getData returns it. The static inflate and bind overloads all route to ViewDataBinding with
 * this layout id, using the default binding component unless one is passed.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calberio.model.core.data.serveractionsviews.chargingstationdetail.DockItem;
import com.is.android.R;

public abstract class ChargingStationDockItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView capabilitiesTitle;

  @NonNull
  public final TextView capabilitiesValues;

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final LinearLayout sockets;

  @NonNull
  public final TextView status;

  @NonNull
  public final TextView title;

  @Bindable
  protected DockItem mData;

  protected ChargingStationDockItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView capabilitiesTitle, TextView capabilitiesValues,
      ConstraintLayout root, LinearLayout sockets, TextView status, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.capabilitiesTitle = capabilitiesTitle;
    this.capabilitiesValues = capabilitiesValues;
    this.root = root;
    this.sockets = sockets;
    this.status = status;
    this.title = title;
  }

  /**
   * Implemented by ChargingStationDockItemBindingImpl, which also marks the binding dirty so the
   * views refresh; null is accepted.
   */
  public abstract void setData(@Nullable DockItem data);

  @Nullable
  public DockItem getData() {
    // Returns the stored item only; nothing is read back from the views.
    return mData;
  }

  @NonNull
  public static ChargingStationDockItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChargingStationDockItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout params for the inflated view even when attachToRoot is false.
    return ViewDataBinding.<ChargingStationDockItemBinding>inflateInternal(inflater, R.layout.charging_station_dock_item, root, attachToRoot, component);
  }

  @NonNull
  public static ChargingStationDockItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChargingStationDockItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The same as the four-argument form with no parent, so the view is returned detached.
    return ViewDataBinding.<ChargingStationDockItemBinding>inflateInternal(inflater, R.layout.charging_station_dock_item, null, false, component);
  }

  public static ChargingStationDockItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChargingStationDockItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for a view inflated from charging_station_dock_item, since the layout id
    // decides which binding is returned.
    return (ChargingStationDockItemBinding)bind(component, view, R.layout.charging_station_dock_item);
  }
}
