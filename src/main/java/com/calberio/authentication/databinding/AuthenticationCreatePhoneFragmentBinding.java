/*
 * Declares the abstract binding for the create-phone fragment layout, exposing its views as public
 * final fields and holding the bindable RegistrationViewModel. Each static inflate and bind method
 * resolves to the authentication_create_phone_fragment layout, and the forms without a component
 * argument fill in DataBindingUtil's default component. setViewModel is abstract, so assigning
 * mViewModel and scheduling updates is left to a subclass.
 */
package com.calberio.authentication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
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

public abstract class AuthenticationCreatePhoneFragmentBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnResetSubmit;

  @NonNull
  public final TextInputEditText countryCodeInput;

  @NonNull
  public final TextInputLayout countryCodeInputLayout;

  @NonNull
  public final AppCompatTextView formHeader;

  @NonNull
  public final AppCompatTextView formHeaderHint;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final TextView loginError;

  @NonNull
  public final MaterialCardView mainForm;

  @NonNull
  public final TextInputEditText phoneInput;

  @NonNull
  public final TextInputLayout phoneInputLayout;

  /**
   * Protected so a subclass's setViewModel can assign it; getViewModel returns it and stays null
   * until a model is set.
   */
  @Bindable
  protected RegistrationViewModel mViewModel;

  /**
   * _localFieldCount is passed to the base class to size the slots for observed values; the views
   * are stored exactly as given.
   */
  protected AuthenticationCreatePhoneFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialButton btnResetSubmit, TextInputEditText countryCodeInput,
      TextInputLayout countryCodeInputLayout, AppCompatTextView formHeader,
      AppCompatTextView formHeaderHint, Guideline guidelineEnd, Guideline guidelineStart,
      TextView loginError, MaterialCardView mainForm, TextInputEditText phoneInput,
      TextInputLayout phoneInputLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnResetSubmit = btnResetSubmit;
    this.countryCodeInput = countryCodeInput;
    this.countryCodeInputLayout = countryCodeInputLayout;
    this.formHeader = formHeader;
    this.formHeaderHint = formHeaderHint;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.loginError = loginError;
    this.mainForm = mainForm;
    this.phoneInput = phoneInput;
    this.phoneInputLayout = phoneInputLayout;
  }

  public abstract void setViewModel(@Nullable RegistrationViewModel viewModel);

  @Nullable
  public RegistrationViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static AuthenticationCreatePhoneFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AuthenticationCreatePhoneFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching, so no parent-specific layout parameters are
    // applied to the root.
    return ViewDataBinding.<AuthenticationCreatePhoneFragmentBinding>inflateInternal(inflater, R.layout.authentication_create_phone_fragment, null, false, component);
  }

  @NonNull
  public static AuthenticationCreatePhoneFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AuthenticationCreatePhoneFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // The parent is used for layout parameters and is attached to only when attachToRoot is true.
    return ViewDataBinding.<AuthenticationCreatePhoneFragmentBinding>inflateInternal(inflater, R.layout.authentication_create_phone_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static AuthenticationCreatePhoneFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AuthenticationCreatePhoneFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds a view that already exists instead of inflating one, checked against this fragment's
    // layout id.
    return (AuthenticationCreatePhoneFragmentBinding)bind(component, view, R.layout.authentication_create_phone_fragment);
  }
}
