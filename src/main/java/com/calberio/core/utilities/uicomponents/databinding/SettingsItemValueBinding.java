/*
 * Declares the typed binding for the value settings row: arrow and icon images, title and value
 * texts, and a bindable SettingsItem.Value of any type argument. Bindings come from inflating
 * R.layout.settings_item_value or from binding an existing root of that layout. Overloads without
 * a component use DataBindingUtil's default component. The subclass implements setData to store
 * the item and request a rebind, and getData returns the stored item or null.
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

/**
 * Data binding for settings_item_value: a settings row with its title and its value, an icon and
 * an arrow.
 */
public abstract class SettingsItemValueBinding extends ViewDataBinding {
  @NonNull
  public final ImageView settingsArrow;

  @NonNull
  public final ImageView settingsIcon;

  @NonNull
  public final TextView settingsTitle;

  @NonNull
  public final TextView settingsValue;

  /**
   * The wildcard lets one binding class show items whose value has any type, because the subclass
   * only needs the value as text.
   */
  @Bindable
  protected SettingsItem.Value<?> mData;

  /**
   * Keeps views the subclass has already looked up in public final fields so callers can reach
   * them directly.
   */
  protected SettingsItemValueBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView settingsArrow, ImageView settingsIcon, TextView settingsTitle, TextView settingsValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.settingsArrow = settingsArrow;
    this.settingsIcon = settingsIcon;
    this.settingsTitle = settingsTitle;
    this.settingsValue = settingsValue;
  }

  public abstract void setData(@Nullable SettingsItem.Value<?> data);

  @Nullable
  public SettingsItem.Value<?> getData() {
    return mData;
  }

  @NonNull
  public static SettingsItemValueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SettingsItemValueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and builds its binding through the given component; root
    // is used with attachToRoot as passed.
    return ViewDataBinding.<SettingsItemValueBinding>inflateInternal(inflater, R.layout.settings_item_value, root, attachToRoot, component);
  }

  @NonNull
  public static SettingsItemValueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SettingsItemValueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, so the caller adds the returned root to a container itself.
    return ViewDataBinding.<SettingsItemValueBinding>inflateInternal(inflater, R.layout.settings_item_value, null, false, component);
  }

  @NonNull
  public static SettingsItemValueBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SettingsItemValueBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects view to be the root of settings_item_value.
    return (SettingsItemValueBinding)bind(component, view, R.layout.settings_item_value);
  }
}
