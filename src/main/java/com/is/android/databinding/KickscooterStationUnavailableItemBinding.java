/*
 * Declares the binding for kickscooter_station_unavailable_item: three TextViews for description,
 * error and title, and a bindable Unavailable item held in mData. getData returns whatever the
 * concrete subclass stored through setData, and null before that. Factories without a component
 * forward DataBindingUtil's default component to deprecated overloads. Those inflate or bind the
 * layout through ViewDataBinding using this layout id.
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

import com.calberio.model.core.data.serveractionsviews.kickscooterstationdetail.KickScooterStationItem;
import com.is.android.R;

public abstract class KickscooterStationUnavailableItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView description;

  @NonNull
  public final TextView error;

  @NonNull
  public final TextView title;

  /**
   * Written by the subclass's setData; the Bindable annotation makes it a data-binding property
   * that getData exposes.
   */
  @Bindable
  protected KickScooterStationItem.Unavailable mData;

  protected KickscooterStationUnavailableItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView description, TextView error, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.description = description;
    this.error = error;
    this.title = title;
  }

  public abstract void setData(@Nullable KickScooterStationItem.Unavailable data);

  @Nullable
  public KickScooterStationItem.Unavailable getData() {
    return mData;
  }

  @NonNull
  public static KickscooterStationUnavailableItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static KickscooterStationUnavailableItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated view is added to root, so root must then be non-null.
    return ViewDataBinding.<KickscooterStationUnavailableItemBinding>inflateInternal(inflater, R.layout.kickscooter_station_unavailable_item, root, attachToRoot, component);
  }

  @NonNull
  public static KickscooterStationUnavailableItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static KickscooterStationUnavailableItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<KickscooterStationUnavailableItemBinding>inflateInternal(inflater, R.layout.kickscooter_station_unavailable_item, null, false, component);
  }

  @NonNull
  public static KickscooterStationUnavailableItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static KickscooterStationUnavailableItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the binding created for this layout id is this type or a subclass of it.
    return (KickscooterStationUnavailableItemBinding)bind(component, view, R.layout.kickscooter_station_unavailable_item);
  }
}
