/*
 * Declares the data-binding class for airports_fragment, exposing the empty-state text, the
 * recycler, the swipe-refresh layout and a bindable AirportsViewModel. Every inflate and bind
 * overload ends in ViewDataBinding's internal inflate or bind with this layout ID. They use the
 * default binding component unless one is passed. setViewModel is left to the concrete subclass.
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

import com.is.android.R;
import com.is.android.views.schedules.airports.AirportsViewModel;

public abstract class AirportsFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TextView emptyView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  /**
   * Holds the model stored by the subclass's setViewModel; getViewModel returns it, and it is null
   * until set.
   */
  @Bindable
  protected AirportsViewModel mViewModel;

  protected AirportsFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView emptyView, RecyclerView recyclerView, SwipeRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyView = emptyView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  public abstract void setViewModel(@Nullable AirportsViewModel viewModel);

  @Nullable
  public AirportsViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Unlike the view-binding classes, attachToRoot is forwarded to inflateInternal instead of being
   * handled here with addView.
   */
  @NonNull
  public static AirportsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AirportsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AirportsFragmentBinding>inflateInternal(inflater, R.layout.airports_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static AirportsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the inflated root is not attached and gets no parent layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AirportsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AirportsFragmentBinding>inflateInternal(inflater, R.layout.airports_fragment, null, false, component);
  }

  public static AirportsFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AirportsFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind resolves the binding for the given layout ID and the result is cast to
    // this type, so the view must come from airports_fragment.
    return (AirportsFragmentBinding)bind(component, view, R.layout.airports_fragment);
  }
}
