/*
 * Gives typed access to the views of the authentication_forget_password_fragment layout and holds
 * one bindable variable, a ResetPasswordLinkViewModel. The static inflate and bind factories pass
 * that layout id to ViewDataBinding, which returns the concrete binding.
 * AuthenticationForgetPasswordFragmentBindingImpl below is such a subclass: it supplies the views
 * to the protected constructor and implements setViewModel by marking itself dirty and scheduling
 * a rebind.
 */
package com.calberio.authentication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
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
import com.calberio.authentication.ui.password.linkreset.ResetPasswordLinkViewModel;

public abstract class AuthenticationForgetPasswordFragmentBinding extends ViewDataBinding {
  /**
   * Only these views get public fields; views used solely by the binding logic, such as the
   * loading group, stay private to the subclass.
   */
  @NonNull
  public final MaterialButton btnResetSubmit;

  @NonNull
  public final TextInputEditText emailInput;

  @NonNull
  public final TextInputLayout emailInputLayout;

  @NonNull
  public final TextView formHeader;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final TextView loginError;

  @NonNull
  public final MaterialCardView mainForm;

  @NonNull
  public final TextView resetHelp;

  @NonNull
  public final ScrollView rootScrollView;

  /**
   * Written by setViewModel in the concrete binding, which also flags it dirty; the click callback
   * and the inverse text listener read it from here when they fire.
   */
  @Bindable
  protected ResetPasswordLinkViewModel mViewModel;

  /**
   * The views arrive in the order the subclass takes them from its bindings array, for example
   * btnResetSubmit from slot 6 and emailInput from slot 4.
   */
  protected AuthenticationForgetPasswordFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialButton btnResetSubmit, TextInputEditText emailInput,
      TextInputLayout emailInputLayout, TextView formHeader, Guideline guidelineEnd,
      Guideline guidelineStart, TextView loginError, MaterialCardView mainForm, TextView resetHelp,
      ScrollView rootScrollView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnResetSubmit = btnResetSubmit;
    this.emailInput = emailInput;
    this.emailInputLayout = emailInputLayout;
    this.formHeader = formHeader;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.loginError = loginError;
    this.mainForm = mainForm;
    this.resetHelp = resetHelp;
    this.rootScrollView = rootScrollView;
  }

  public abstract void setViewModel(@Nullable ResetPasswordLinkViewModel viewModel);

  @Nullable
  public ResetPasswordLinkViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default binding component; root and attachToRoot behave as for
   * LayoutInflater.inflate.
   */
  @NonNull
  public static AuthenticationForgetPasswordFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AuthenticationForgetPasswordFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return (AuthenticationForgetPasswordFragmentBinding)ViewDataBinding.<AuthenticationForgetPasswordFragmentBinding>inflateInternal(inflater, R.layout.authentication_forget_password_fragment, root, attachToRoot, component);
  }

  /**
   * Inflates detached from any parent, passing null and false to inflateInternal.
   */
  @NonNull
  public static AuthenticationForgetPasswordFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AuthenticationForgetPasswordFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return (AuthenticationForgetPasswordFragmentBinding)ViewDataBinding.<AuthenticationForgetPasswordFragmentBinding>inflateInternal(inflater, R.layout.authentication_forget_password_fragment, null, false, component);
  }

  /**
   * Binds an existing root view; it must come from authentication_forget_password_fragment, since
   * the lookup goes by this layout id.
   */
  @NonNull
  public static AuthenticationForgetPasswordFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AuthenticationForgetPasswordFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (AuthenticationForgetPasswordFragmentBinding)bind(component, view, R.layout.authentication_forget_password_fragment);
  }
}
