/*
 * Declares the login button and message text of password_changed_fragment together with the
 * PasswordChangedViewModel variable, leaving setViewModel to PasswordChangedFragmentBindingImpl.
 * The static inflate and bind methods all route to ViewDataBinding with the
 * password_changed_fragment layout id. The short overloads use
 * DataBindingUtil.getDefaultComponent(), while the deprecated ones take a component directly.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.is.android.R;
import com.is.android.views.passwordreset.passwordchanged.PasswordChangedViewModel;

/**
 * Holds the views of password_changed_fragment, shown once a password reset succeeded, and the
 * PasswordChangedViewModel its login button calls.
 */
public abstract class PasswordChangedFragmentBinding extends ViewDataBinding {
  @NonNull
  public final Button login;

  @NonNull
  public final TextView tvPasswordChangedMessage;

  /**
   * Read when the login button is clicked, so replacing it changes which view model gets the next
   * click without the listener being set again.
   */
  @Bindable
  protected PasswordChangedViewModel mViewModel;

  protected PasswordChangedFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button login, TextView tvPasswordChangedMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.login = login;
    this.tvPasswordChangedMessage = tvPasswordChangedMessage;
  }

  /**
   * The implementation stores the model, sets dirty bit 0x1, notifies BR.viewModel and queues a
   * rebind.
   */
  public abstract void setViewModel(@Nullable PasswordChangedViewModel viewModel);

  @Nullable
  public PasswordChangedViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static PasswordChangedFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated tree is added to root; otherwise root may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PasswordChangedFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PasswordChangedFragmentBinding>inflateInternal(inflater, R.layout.password_changed_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static PasswordChangedFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PasswordChangedFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PasswordChangedFragmentBinding>inflateInternal(inflater, R.layout.password_changed_fragment, null, false, component);
  }

  public static PasswordChangedFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PasswordChangedFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding found or made for view; view must be the root of this layout for the cast
    // to hold.
    return (PasswordChangedFragmentBinding)bind(component, view, R.layout.password_changed_fragment);
  }
}
