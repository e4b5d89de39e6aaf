/*
 * Declares the data-binding view for settings_item_divider, exposing its single divider view and
 * no bindable variables. Every inflate and bind overload resolves through the library with layout
 * id R.layout.settings_item_divider. The overloads without a component argument take
 * DataBindingUtil's default component.
 */
package com.calberio.core.utilities.uicomponents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calberio.core.utilities.uicomponents.R;

public abstract class SettingsItemDividerBinding extends ViewDataBinding {
  @NonNull
  public final View divider;

  protected SettingsItemDividerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
  }

  @NonNull
  public static SettingsItemDividerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SettingsItemDividerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The deprecated overloads take an explicit component in place of the default one.
    return ViewDataBinding.<SettingsItemDividerBinding>inflateInternal(inflater, R.layout.settings_item_divider, root, attachToRoot, component);
  }

  @NonNull
  public static SettingsItemDividerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SettingsItemDividerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SettingsItemDividerBinding>inflateInternal(inflater, R.layout.settings_item_divider, null, false, component);
  }

  public static SettingsItemDividerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SettingsItemDividerBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this class, so the layout id must resolve to a divider binding or a
    // ClassCastException follows.
    return (SettingsItemDividerBinding)bind(component, view, R.layout.settings_item_divider);
  }
}
