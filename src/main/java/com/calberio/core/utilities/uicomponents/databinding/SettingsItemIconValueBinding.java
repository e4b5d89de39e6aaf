/*
 * Binds the settings icon-value row layout to a SettingsItem.IconValue. It exposes six views of
 * the row: two TextViews, an ImageView and three plain Views. The concrete subclass stores the
 * value through setData and schedules the update. Every inflate and bind overload ends in a
 * ViewDataBinding helper with R.layout.settings_item_icon_value, and the overloads without a
 * component pass DataBindingUtil's default one.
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

public abstract class SettingsItemIconValueBinding extends ViewDataBinding {
  /**
   * The view fields are public and final, set once by the constructor from the views the subclass
   * has mapped, so callers can reach the row's views directly.
   */
  @NonNull
  public final View actionClick;

  @NonNull
  public final View divider;

  @NonNull
  public final View imageClick;

  @NonNull
  public final ImageView imageDescription;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView value;

  /**
   * The bound icon-value item, or null; getData returns it unchanged.
   */
  @Bindable
  protected SettingsItem.IconValue mData;

  /**
   * The argument order is the contract with the subclass, which passes each mapped slot into its
   * matching parameter.
   */
  protected SettingsItemIconValueBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View actionClick, View divider, View imageClick, ImageView imageDescription, TextView title,
      TextView value) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionClick = actionClick;
    this.divider = divider;
    this.imageClick = imageClick;
    this.imageDescription = imageDescription;
    this.title = title;
    this.value = value;
  }

  /**
   * The implementation stores the item, sets a dirty bit and requests a rebind; the title and
   * value views change on the next binding pass.
   */
  public abstract void setData(@Nullable SettingsItem.IconValue data);

  @Nullable
  public SettingsItem.IconValue getData() {
    return mData;
  }

  @NonNull
  public static SettingsItemIconValueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SettingsItemIconValueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the icon-value layout using root's layout params, and adds the row to root only
    // when attachToRoot is true.
    return ViewDataBinding.<SettingsItemIconValueBinding>inflateInternal(inflater, R.layout.settings_item_icon_value, root, attachToRoot, component);
  }

  @NonNull
  public static SettingsItemIconValueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SettingsItemIconValueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent, the row is inflated detached.
    return ViewDataBinding.<SettingsItemIconValueBinding>inflateInternal(inflater, R.layout.settings_item_icon_value, null, false, component);
  }

  public static SettingsItemIconValueBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SettingsItemIconValueBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view coming from the icon-value layout.
    return (SettingsItemIconValueBinding)bind(component, view, R.layout.settings_item_icon_value);
  }
}
