/*
 * Binds the features settings layout to a ViewDataBinding whose only exposed view is a
 * RecyclerView. Every inflate and bind overload ends in ViewDataBinding.inflateInternal or the
 * static ViewDataBinding.bind, always with the features_settings_fragment layout id. When the
 * caller passes no component, DataBindingUtil's default component is used.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.is.android.R;

/**
 * Abstract, so inflate and bind return whatever concrete subclass ViewDataBinding produces for
 * this layout, typed as this class.
 */
public abstract class FeaturesSettingsFragmentBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * _localFieldCount is passed through to ViewDataBinding, which uses it to size its tracking of
   * observable fields.
   */
  protected FeaturesSettingsFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static FeaturesSettingsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component, so both overloads inflate the same
    // layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FeaturesSettingsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id fixes which views this binding covers; when attachToRoot is true the inflated
    // layout is added to root.
    return ViewDataBinding.<FeaturesSettingsFragmentBinding>inflateInternal(inflater, R.layout.features_settings_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static FeaturesSettingsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FeaturesSettingsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and no attach give a detached view with no layout params from a parent.
    return ViewDataBinding.<FeaturesSettingsFragmentBinding>inflateInternal(inflater, R.layout.features_settings_fragment, null, false, component);
  }

  public static FeaturesSettingsFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FeaturesSettingsFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when view is the root of a features_settings_fragment layout.
    return (FeaturesSettingsFragmentBinding)bind(component, view, R.layout.features_settings_fragment);
  }
}
