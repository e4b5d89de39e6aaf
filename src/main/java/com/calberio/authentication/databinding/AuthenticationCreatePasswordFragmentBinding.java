/*
 * Base binding for the create-password layout: it holds typed references to the layout's views
 * (submit button, two password inputs with their layouts, header, guidelines, form card) and the
 * view model variable. Static inflate and bind methods build it from the layout resource through
 * ViewDataBinding, and a concrete subclass supplies setViewModel and the actual expression
 * binding.
 */
package com.calberio.authentication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.calberio.authentication.R;
import com.calberio.authentication.ui.register.RegistrationViewModel;

/**
 * View fields are final and assigned once in the constructor from views found in the layout.
 */
public abstract class AuthenticationCreatePasswordFragmentBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnLoginSubmit;

  @NonNull
  public final TextInputEditText changePasswordConfirmation;

  @NonNull
  public final TextInputLayout confirmPasswordInputLayout;

  @NonNull
  public final TextView formHeader;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final MaterialCardView mainForm;

  @NonNull
  public final TextInputEditText passwordInput;

  @NonNull
  public final TextInputLayout passwordInputLayout;

  @Bindable
  protected RegistrationViewModel mViewModel;

  /**
   * _localFieldCount tells the superclass how many observable fields the subclass will register.
   */
  protected AuthenticationCreatePasswordFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialButton btnLoginSubmit,
      TextInputEditText changePasswordConfirmation, TextInputLayout confirmPasswordInputLayout,
      TextView formHeader, Guideline guidelineEnd, Guideline guidelineStart, MaterialCardView mainForm,
      TextInputEditText passwordInput, TextInputLayout passwordInputLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLoginSubmit = btnLoginSubmit;
    this.changePasswordConfirmation = changePasswordConfirmation;
    this.confirmPasswordInputLayout = confirmPasswordInputLayout;
    this.formHeader = formHeader;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.mainForm = mainForm;
    this.passwordInput = passwordInput;
    this.passwordInputLayout = passwordInputLayout;
  }

  /**
   * Implementations store the model and schedule a rebind so that the views show its values.
   */
  public abstract void setViewModel(@Nullable RegistrationViewModel viewModel);

  @Nullable
  public RegistrationViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static AuthenticationCreatePasswordFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component set through DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AuthenticationCreatePasswordFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout resource and returns its binding. attachToRoot decides whether the view
    // is added to root.
    return ViewDataBinding.<AuthenticationCreatePasswordFragmentBinding>inflateInternal(inflater, R.layout.authentication_create_password_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static AuthenticationCreatePasswordFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AuthenticationCreatePasswordFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // itself.
    return ViewDataBinding.<AuthenticationCreatePasswordFragmentBinding>inflateInternal(inflater, R.layout.authentication_create_password_fragment, null, false, component);
  }

  public static AuthenticationCreatePasswordFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AuthenticationCreatePasswordFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds an existing view that was inflated from this layout and casts the result to this type.
    return (AuthenticationCreatePasswordFragmentBinding)bind(component, view, R.layout.authentication_create_password_fragment);
  }
}
