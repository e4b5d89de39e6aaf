/*
 * Declares the data-binding class for the bike_station_detail_fragment layout, which exposes one
 * RecyclerView and has no bound variables. Its overloads without a component use DataBindingUtil's
 * default component and delegate to the component-taking versions. Those versions pass this
 * layout's resource ID to ViewDataBinding.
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

public abstract class BikeStationDetailFragmentBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  protected BikeStationDetailFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static BikeStationDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BikeStationDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout params for the inflated view and, when attachToRoot is true, receives
    // it as a child.
    return ViewDataBinding.<BikeStationDetailFragmentBinding>inflateInternal(inflater, R.layout.bike_station_detail_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static BikeStationDetailFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BikeStationDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is used, so the returned binding's root is detached and the caller must add it to
    // a view hierarchy.
    return ViewDataBinding.<BikeStationDetailFragmentBinding>inflateInternal(inflater, R.layout.bike_station_detail_fragment, null, false, component);
  }

  public static BikeStationDetailFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BikeStationDetailFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from bike_station_detail_fragment.
    return (BikeStationDetailFragmentBinding)bind(component, view, R.layout.bike_station_detail_fragment);
  }
}
