/*
 * Creates or attaches the binding of core_fragment. Each overload without a component passes the
 * default component to its deprecated twin, which asks ViewDataBinding to inflate or bind this
 * layout id; the data-binding runtime picks the concrete binding class for that id.
 */
package com.calberio.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calberio.core.R;

/**
 * Data binding for core_fragment, the empty container of a core screen.
 */
public abstract class CoreFragmentBinding extends ViewDataBinding {
  protected CoreFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static CoreFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, the root only supplies layout parameters to the new view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CoreFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CoreFragmentBinding>inflateInternal(inflater, R.layout.core_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static CoreFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CoreFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the view is not attached and the inflater drops the layout parameters
    // of its root.
    return ViewDataBinding.<CoreFragmentBinding>inflateInternal(inflater, R.layout.core_fragment, null, false, component);
  }

  @NonNull
  public static CoreFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CoreFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (CoreFragmentBinding)bind(component, view, R.layout.core_fragment);
  }
}
