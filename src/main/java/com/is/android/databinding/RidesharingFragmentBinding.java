/*
 * Data-binding entry point for the rideshare fragment layout, which exposes one linear container.
 * The inflate and bind overloads all end up in the ViewDataBinding helpers with this layout's id.
 * The overloads without a component fill in DataBindingUtil's default component. The concrete
 * subclass that is returned is chosen by the data-binding mapper for that layout id.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.is.android.R;

/**
 * Abstract, so callers receive a subclass instance from inflateInternal or bind and use only this
 * field and the inherited binding methods.
 */
public abstract class RidesharingFragmentBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout containerRidesharingSection;

  /**
   * _localFieldCount tells ViewDataBinding how many observable slots to track for this layout.
   */
  protected RidesharingFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout containerRidesharingSection) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerRidesharingSection = containerRidesharingSection;
  }

  @NonNull
  public static RidesharingFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Substitutes the process-wide default component, which may be null when none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RidesharingFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and attaches it only when attachToRoot is true. It
    // returns the binding built for that layout id, typed by the explicit type argument.
    return ViewDataBinding.<RidesharingFragmentBinding>inflateInternal(inflater, R.layout.ridesharing_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static RidesharingFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RidesharingFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the returned root is detached.
    return ViewDataBinding.<RidesharingFragmentBinding>inflateInternal(inflater, R.layout.ridesharing_fragment, null, false, component);
  }

  public static RidesharingFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RidesharingFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds as long as the mapper returns a subclass of this type for this layout id.
    return (RidesharingFragmentBinding)bind(component, view, R.layout.ridesharing_fragment);
  }
}
