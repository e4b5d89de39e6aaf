/*
 * Gives typed access to the views of the available-taxi screen: a results group, a title, a top
 * divider, the trip RecyclerView and a no-taxi text. No variables are declared, so the binding
 * serves only for view lookup. The inflate overloads load R.layout.available_taxi_fragment through
 * inflateInternal, and bind wraps an existing view. Overloads without a component argument use
 * DataBindingUtil.getDefaultComponent().
 */
package com.calberio.route.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.calberio.route.R;

public abstract class AvailableTaxiFragmentBinding extends ViewDataBinding {
  @NonNull
  public final View dividerTop;

  @NonNull
  public final Group groupResults;

  @NonNull
  public final TextView noTaxi;

  @NonNull
  public final TextView taxiTripTitle;

  @NonNull
  public final RecyclerView taxiTripsList;

  /**
   * The views arrive already located by the subclass, and the local field count is passed
   * unchanged to the base class.
   */
  protected AvailableTaxiFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View dividerTop, Group groupResults, TextView noTaxi, TextView taxiTripTitle,
      RecyclerView taxiTripsList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dividerTop = dividerTop;
    this.groupResults = groupResults;
    this.noTaxi = noTaxi;
    this.taxiTripTitle = taxiTripTitle;
    this.taxiTripsList = taxiTripsList;
  }

  @NonNull
  public static AvailableTaxiFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component and forwards the parent and attach flag unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AvailableTaxiFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The generic call casts the inflated binding to this type for the available_taxi_fragment
    // layout.
    return ViewDataBinding.<AvailableTaxiFragmentBinding>inflateInternal(inflater, R.layout.available_taxi_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static AvailableTaxiFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AvailableTaxiFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the root view itself.
    return ViewDataBinding.<AvailableTaxiFragmentBinding>inflateInternal(inflater, R.layout.available_taxi_fragment, null, false, component);
  }

  public static AvailableTaxiFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AvailableTaxiFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from available_taxi_fragment for the cast to match.
    return (AvailableTaxiFragmentBinding)bind(component, view, R.layout.available_taxi_fragment);
  }
}
