/*
 * Declares the data-binding class for the bike_station_unavailable_item layout, exposing its
 * title, description and error texts and holding the BikeStationItem.Unavailable they show.
 * setData is abstract, so the implementing subclass handles pushing a new item into the views. The
 * static inflate and bind overloads all route through ViewDataBinding with this layout's resource
 * ID.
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

import com.calberio.model.core.data.serveractionsviews.bikestationdetail.BikeStationItem;
import com.is.android.R;

public abstract class BikeStationUnavailableItemBinding extends ViewDataBinding {
  /**
   * The bound item, written by the subclass's setData and returned unchanged by getData.
   */
  @NonNull
  @Bindable
  protected BikeStationItem.Unavailable mData;

  @NonNull
  public final TextView description;
  @NonNull
  public final TextView error;
  @NonNull
  public final TextView title;

  protected BikeStationUnavailableItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, @NonNull TextView description, @NonNull TextView error,
      @NonNull TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.description = description;
    this.error = error;
    this.title = title;
  }

  public abstract void setData(@Nullable BikeStationItem.Unavailable data);

  @Nullable
  public BikeStationItem.Unavailable getData() {
    return mData;
  }

  @NonNull
  public static BikeStationUnavailableItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to DataBindingUtil's default component, so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BikeStationUnavailableItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BikeStationUnavailableItemBinding>inflateInternal(inflater, R.layout.bike_station_unavailable_item, root, attachToRoot, component);
  }

  @NonNull
  public static BikeStationUnavailableItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BikeStationUnavailableItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached with no parent, so the caller attaches the root.
    return ViewDataBinding.<BikeStationUnavailableItemBinding>inflateInternal(inflater, R.layout.bike_station_unavailable_item, null, false, component);
  }

  public static BikeStationUnavailableItemBinding bind(@NonNull View view) {
    // Binds an existing view of this layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BikeStationUnavailableItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for views inflated from bike_station_unavailable_item.
    return (BikeStationUnavailableItemBinding)bind(component, view, R.layout.bike_station_unavailable_item);
  }
}
