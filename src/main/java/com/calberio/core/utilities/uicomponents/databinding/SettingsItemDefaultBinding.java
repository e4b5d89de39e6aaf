/*
 * Declares the data-binding view for settings_item_default, with its title and value text views
 * and a bindable SettingsItem.Default in mData that subclasses fill through setData. Every static
 * inflate and bind overload ends in the data binding library with layout id
 * R.layout.settings_item_default. The overloads without a component argument pass
 * DataBindingUtil's default component.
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

public abstract class SettingsItemDefaultBinding extends ViewDataBinding {
  @NonNull
  public final TextView title;

  @NonNull
  public final TextView value;

  /**
   * getData reads this back, and it stays null until setData runs.
   */
  @Bindable
  protected SettingsItem.Default mData;

  protected SettingsItemDefaultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView title, TextView value) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
    this.value = value;
  }

  public abstract void setData(@Nullable SettingsItem.Default data);

  @Nullable
  public SettingsItem.Default getData() {
    return mData;
  }

  @NonNull
  public static SettingsItemDefaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SettingsItemDefaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The deprecated overloads take an explicit component in place of the default one.
    return ViewDataBinding.<SettingsItemDefaultBinding>inflateInternal(inflater, R.layout.settings_item_default, root, attachToRoot, component);
  }

  @NonNull
  public static SettingsItemDefaultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SettingsItemDefaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SettingsItemDefaultBinding>inflateInternal(inflater, R.layout.settings_item_default, null, false, component);
  }

  public static SettingsItemDefaultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SettingsItemDefaultBinding bind(@NonNull View view, @Nullable Object component) {
    // The library's result is cast to this type, so a layout id that resolves to another binding
    // class throws ClassCastException.
    return (SettingsItemDefaultBinding)bind(component, view, R.layout.settings_item_default);
  }
}
