/*
 * Gives the binding of loading_layout a parent type that stores no views, leaving the lookup of
 * its root to LoadingLayoutBindingImpl.
 */
package com.is.android.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Abstract base for loading_layout, a plain full-screen container with no views of its own.
 */
public abstract class LoadingLayoutBinding extends ViewDataBinding {

  protected LoadingLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
