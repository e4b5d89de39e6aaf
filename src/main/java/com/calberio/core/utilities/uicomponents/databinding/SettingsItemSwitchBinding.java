/*
 * Binds the settings switch row layout to a SettingsItem.Switch. It exposes the divider, the icon,
 * the SwitchMaterial and two TextViews. The subclass implements setData to store the item and
 * schedule the update. Every inflate and bind overload ends in a ViewDataBinding helper with
 * R.layout.settings_item_switch, and the overloads without a component pass DataBindingUtil's
 * default one.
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

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.calberio.core.utilities.uicomponents.R;
import com.calberio.core.utilities.uicomponents.data.SettingsItem;

public abstract class SettingsItemSwitchBinding extends ViewDataBinding {
  /**
   * Set once by the constructor from the mapped views; callers use these fields for direct access,
   * such as reacting to the switch.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final SwitchMaterial switchValue;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView value;

  /**
   * The bound switch item, or null; getData hands it back unchanged.
   */
  @Bindable
  protected SettingsItem.Switch mData;

  /**
   * The argument order is the contract with the subclass, which passes each mapped slot into its
   * matching parameter.
   */
  protected SettingsItemSwitchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View divider, ImageView icon, SwitchMaterial switchValue, TextView title, TextView value) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.icon = icon;
    this.switchValue = switchValue;
    this.title = title;
    this.value = value;
  }

  /**
   * The implementation stores the item, sets a dirty bit and requests a rebind; the switch state,
   * the texts and the row height change on the next pass.
   */
  public abstract void setData(@Nullable SettingsItem.Switch data);

  @Nullable
  public SettingsItem.Switch getData() {
    return mData;
  }

  @NonNull
  public static SettingsItemSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SettingsItemSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the switch layout using root's layout params, and adds the row to root only when
    // attachToRoot is true.
    return ViewDataBinding.<SettingsItemSwitchBinding>inflateInternal(inflater, R.layout.settings_item_switch, root, attachToRoot, component);
  }

  @NonNull
  public static SettingsItemSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SettingsItemSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent, the row is inflated detached.
    return ViewDataBinding.<SettingsItemSwitchBinding>inflateInternal(inflater, R.layout.settings_item_switch, null, false, component);
  }

  public static SettingsItemSwitchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SettingsItemSwitchBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view coming from the switch layout.
    return (SettingsItemSwitchBinding)bind(component, view, R.layout.settings_item_switch);
  }
}
