/*
 * Binds the settings seek-bar row layout to a SettingsItem.SeekBar. It exposes the row's distance
 * text, the SeekBar and the title. The subclass implements setData to store the item and schedule
 * the update. Every inflate and bind overload uses R.layout.settings_item_seek_bar through the
 * ViewDataBinding helpers, and the shorter overloads supply DataBindingUtil's default component.
 */
package com.calberio.core.utilities.uicomponents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calberio.core.utilities.uicomponents.R;
import com.calberio.core.utilities.uicomponents.data.SettingsItem;

public abstract class SettingsItemSeekBarBinding extends ViewDataBinding {
  /**
   * Set once by the constructor; callers use these fields to reach the row's views, for example to
   * read or change the SeekBar.
   */
  @NonNull
  public final TextView distance;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TextView title;

  /**
   * The bound seek-bar item, or null; getData returns it as stored.
   */
  @Bindable
  protected SettingsItem.SeekBar mData;

  protected SettingsItemSeekBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView distance, SeekBar seekBar, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.distance = distance;
    this.seekBar = seekBar;
    this.title = title;
  }

  /**
   * The implementation stores the item, sets a dirty bit and requests a rebind, so the progress
   * and title change on the next pass.
   */
  public abstract void setData(@Nullable SettingsItem.SeekBar data);

  @Nullable
  public SettingsItem.SeekBar getData() {
    return mData;
  }

  @NonNull
  public static SettingsItemSeekBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SettingsItemSeekBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the seek-bar layout using root's layout params, and adds the row to root only when
    // attachToRoot is true.
    return ViewDataBinding.<SettingsItemSeekBarBinding>inflateInternal(inflater, R.layout.settings_item_seek_bar, root, attachToRoot, component);
  }

  @NonNull
  public static SettingsItemSeekBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SettingsItemSeekBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent, the row is inflated detached.
    return ViewDataBinding.<SettingsItemSeekBarBinding>inflateInternal(inflater, R.layout.settings_item_seek_bar, null, false, component);
  }

  public static SettingsItemSeekBarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SettingsItemSeekBarBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view coming from the seek-bar layout.
    return (SettingsItemSeekBarBinding)bind(component, view, R.layout.settings_item_seek_bar);
  }
}
