/*
 * Binds the flights-detail layout: it holds typed references to the departure and arrival buttons,
 * the toggle group around them, an empty-state text, the list and its pull-to-refresh container,
 * plus a bindable view model. The static inflate and bind entry points all end in
 * ViewDataBinding's inflateInternal or bind, using R.layout.flights_detail_fragment. When no
 * binding component is given, they use DataBindingUtil.getDefaultComponent(). A concrete subclass
 * supplies setViewModel and locates the views it passes to the constructor.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.is.android.R;
import com.is.android.views.schedules.airports.flights.FlightsDetailViewModel;

public abstract class FlightsDetailFragmentBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton arrival;

  @NonNull
  public final MaterialButtonToggleGroup arrivalDepartureButtonGroup;

  @NonNull
  public final MaterialButton departure;

  @NonNull
  public final TextView emptyView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @Bindable
  protected FlightsDetailViewModel mViewModel;

  /**
   * Takes views that have already been located; _localFieldCount is the number of observed fields
   * the superclass tracks for change notifications.
   */
  protected FlightsDetailFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton arrival, MaterialButtonToggleGroup arrivalDepartureButtonGroup,
      MaterialButton departure, TextView emptyView, RecyclerView recyclerView,
      SwipeRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.arrival = arrival;
    this.arrivalDepartureButtonGroup = arrivalDepartureButtonGroup;
    this.departure = departure;
    this.emptyView = emptyView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  /**
   * Implementations must store the model in mViewModel so getViewModel returns it; null is
   * accepted and clears the model.
   */
  public abstract void setViewModel(@Nullable FlightsDetailViewModel viewModel);

  @Nullable
  public FlightsDetailViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FlightsDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FlightsDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the new view stays
    // detached.
    return ViewDataBinding.<FlightsDetailFragmentBinding>inflateInternal(inflater, R.layout.flights_detail_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static FlightsDetailFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FlightsDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses no parent and no attach, so the caller must add the returned root view to a hierarchy
    // itself.
    return ViewDataBinding.<FlightsDetailFragmentBinding>inflateInternal(inflater, R.layout.flights_detail_fragment, null, false, component);
  }

  public static FlightsDetailFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FlightsDetailFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from flights_detail_fragment; a view from another
    // layout fails here.
    return (FlightsDetailFragmentBinding)bind(component, view, R.layout.flights_detail_fragment);
  }
}
