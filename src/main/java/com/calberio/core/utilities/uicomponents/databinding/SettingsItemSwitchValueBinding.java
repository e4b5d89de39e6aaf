/*
 * Declares the typed binding for the switch-value settings row: the six views it exposes and the
 * bindable SwitchValue item. The static methods create a binding either by inflating
 * R.layout.settings_item_switch_value or by binding an existing root of that layout. The overloads
 * without a component pass DataBindingUtil's default component on to the deprecated ones. setData
 * is abstract; the subclass stores the item and schedules a rebind, and getData returns the stored
 * item, or null before one is set.
 */
package com.calberio.core.utilities.uicomponents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calberio.core.utilities.uicomponents.R;
import com.calberio.core.utilities.uicomponents.data.SettingsItem;
import com.google.android.material.switchmaterial.SwitchMaterial;

/**
 * Data binding for settings_item_switch_value: a settings row opening its detail on one side and
 * holding its switch on the other.
 */
public abstract class SettingsItemSwitchValueBinding extends ViewDataBinding {
  @NonNull
  public final View actionClick;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final View switchClick;

  @NonNull
  public final SwitchMaterial switchValue;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView value;

  /**
   * Written by the subclass's setData and read by getData and by the subclass's binding pass; it
   * stays null until an item is set.
   */
  @Bindable
  protected SettingsItem.SwitchValue mData;

  /**
   * Receives views the subclass has already looked up. _localFieldCount is handed to
   * ViewDataBinding, and the subclass passes 0 because it observes no fields.
   */
  protected SettingsItemSwitchValueBinding(Object _bindingComponent, View _root, int _localFieldCount, View actionClick, ImageView icon, View switchClick, SwitchMaterial switchValue, TextView title, TextView value) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionClick = actionClick;
    this.icon = icon;
    this.switchClick = switchClick;
    this.switchValue = switchValue;
    this.title = title;
    this.value = value;
  }

  public abstract void setData(@Nullable SettingsItem.SwitchValue data);

  @Nullable
  public SettingsItem.SwitchValue getData() {
    return mData;
  }

  @NonNull
  public static SettingsItemSwitchValueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default component, so both paths end in the
    // same inflateInternal call.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SettingsItemSwitchValueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SettingsItemSwitchValueBinding>inflateInternal(inflater, R.layout.settings_item_switch_value, root, attachToRoot, component);
  }

  @NonNull
  public static SettingsItemSwitchValueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SettingsItemSwitchValueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root to a
    // container itself.
    return ViewDataBinding.<SettingsItemSwitchValueBinding>inflateInternal(inflater, R.layout.settings_item_switch_value, null, false, component);
  }

  @NonNull
  public static SettingsItemSwitchValueBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SettingsItemSwitchValueBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects view to be the root of settings_item_switch_value.
    return (SettingsItemSwitchValueBinding)bind(component, view, R.layout.settings_item_switch_value);
  }
}
