/*
 * Binds the settings header row layout to a SettingsItem.Header value. It exposes the row's title
 * TextView and holds the bound value in mData. A subclass implements setData to store the value
 * and schedule a view update. Every inflate and bind overload ends in a ViewDataBinding helper
 * with R.layout.settings_item_header, and the shorter overloads fill in DataBindingUtil's default
 * component.
 */
package com.calberio.core.utilities.uicomponents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calberio.core.utilities.uicomponents.R;
import com.calberio.core.utilities.uicomponents.data.SettingsItem;

public abstract class SettingsItemHeaderBinding extends ViewDataBinding {
  @NonNull
  public final TextView title;

  /**
   * The current bound header, which may be null; only setData writes it, and getData reads it
   * back.
   */
  @Bindable
  protected SettingsItem.Header mData;

  /**
   * Only called from the concrete binding, after it has mapped the layout's views;
   * _localFieldCount is the number of observable fields the subclass watches.
   */
  protected SettingsItemHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
  }

  /**
   * The implementation in this package stores the value, sets a dirty bit and requests a rebind,
   * so the views change on the next binding pass, not inside this call.
   */
  public abstract void setData(@Nullable SettingsItem.Header data);

  @Nullable
  public SettingsItem.Header getData() {
    return mData;
  }

  @NonNull
  public static SettingsItemHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SettingsItemHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the header layout using root's layout params, and adds the row to root only when
    // attachToRoot is true.
    return ViewDataBinding.<SettingsItemHeaderBinding>inflateInternal(inflater, R.layout.settings_item_header, root, attachToRoot, component);
  }

  @NonNull
  public static SettingsItemHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SettingsItemHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the layout is inflated detached and gets no parent layout params.
    return ViewDataBinding.<SettingsItemHeaderBinding>inflateInternal(inflater, R.layout.settings_item_header, null, false, component);
  }

  public static SettingsItemHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SettingsItemHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from the header layout.
    return (SettingsItemHeaderBinding)bind(component, view, R.layout.settings_item_header);
  }
}
