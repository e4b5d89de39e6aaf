/*
 * Declares the binding for kickscooter_station_detail_fragment, exposing its RecyclerView and
 * SwipeRefreshLayout; it has no bindable variables. Every factory funnels into ViewDataBinding.
 * The inflate overloads call inflateInternal with this layout id, and the bind overloads call the
 * base bind with it. The overloads without a component supply DataBindingUtil's default component,
 * and the object returned is the concrete subclass tied to this layout.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.is.android.R;

public abstract class KickscooterStationDetailFragmentBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * Only subclasses construct this, passing both views already resolved.
   */
  protected KickscooterStationDetailFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerView, SwipeRefreshLayout swipeRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @NonNull
  public static KickscooterStationDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static KickscooterStationDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<KickscooterStationDetailFragmentBinding>inflateInternal(inflater, R.layout.kickscooter_station_detail_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static KickscooterStationDetailFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static KickscooterStationDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Creates the tree with no parent and no attachment, so the root gets no parent layout params.
    return ViewDataBinding.<KickscooterStationDetailFragmentBinding>inflateInternal(inflater, R.layout.kickscooter_station_detail_fragment, null, false, component);
  }

  @NonNull
  public static KickscooterStationDetailFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static KickscooterStationDetailFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must come from this layout, since the binding type is chosen by the layout id
    // passed here.
    return (KickscooterStationDetailFragmentBinding)bind(component, view, R.layout.kickscooter_station_detail_fragment);
  }
}
