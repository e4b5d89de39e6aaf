/*
 * Declares the data-binding class for charging_station_detail_fragment, which exposes one
 * RecyclerView and has no bindable variables. Every inflate and bind overload resolves to
 * ViewDataBinding.inflateInternal or bind with this layout id. The result is a concrete subclass
 * of this abstract type. Overloads without a component argument use the default one from
 * DataBindingUtil.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.is.android.R;

public abstract class ChargingStationDetailFragmentBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * _localFieldCount is the number of observable fields the concrete subclass tracks, passed
   * straight to ViewDataBinding.
   */
  protected ChargingStationDetailFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static ChargingStationDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses whatever DataBindingUtil.setDefaultComponent last installed, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChargingStationDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id selects the binding class to create; the type argument only types the result.
    return ViewDataBinding.<ChargingStationDetailFragmentBinding>inflateInternal(inflater, R.layout.charging_station_detail_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static ChargingStationDetailFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChargingStationDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The same as the four-argument form with no parent and no attaching, so the view comes back
    // detached.
    return ViewDataBinding.<ChargingStationDetailFragmentBinding>inflateInternal(inflater, R.layout.charging_station_detail_fragment, null, false, component);
  }

  public static ChargingStationDetailFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChargingStationDetailFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The binding returned is the one registered for this layout id, so the cast holds only for a
    // view inflated from charging_station_detail_fragment.
    return (ChargingStationDetailFragmentBinding)bind(component, view, R.layout.charging_station_detail_fragment);
  }
}
