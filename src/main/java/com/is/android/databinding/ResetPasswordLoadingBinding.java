/*
 * Declares the data-binding holder for the reset_password_loading layout and exposes its
 * ProgressBar; it declares no variables. The inflate overloads route to
 * ViewDataBinding.inflateInternal with this layout id, and the bind overloads route to
 * ViewDataBinding.bind. DataBindingUtil.getDefaultComponent() is used when no component is passed.
 * ResetPasswordFragmentBindingImpl includes this layout and shows or hides its root according to
 * the loading state.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.is.android.R;

public abstract class ResetPasswordLoadingBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar progressBar;

  protected ResetPasswordLoadingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar progressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = progressBar;
  }

  @NonNull
  public static ResetPasswordLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates unattached, with a null parent and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ResetPasswordLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument overload, with the default component filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ResetPasswordLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ResetPasswordLoadingBinding>inflateInternal(inflater, R.layout.reset_password_loading, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ResetPasswordLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ResetPasswordLoadingBinding>inflateInternal(inflater, R.layout.reset_password_loading, null, false, component);
  }

  @NonNull
  public static ResetPasswordLoadingBinding bind(@NonNull View view) {
    // Binds an existing view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ResetPasswordLoadingBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind resolves the binding registered for reset_password_loading, and the result is
    // cast to this type.
    return (ResetPasswordLoadingBinding)bind(component, view, R.layout.reset_password_loading);
  }
}
