/*
 * Declares the typed view fields, the view-model slot and the static factories for the
 * create-profile layout, while a concrete subclass supplies setViewModel and the binding logic.
 * Views are handed in once through the constructor and kept in final fields, so each field points
 * to the same view for the binding's whole life. Every inflate overload ends in inflateInternal
 * with this layout's id. The bind overloads wrap a view already inflated from this layout.
 */
package com.calberio.authentication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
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
 * Holds the views of authentication_create_profile_fragment, the last registration step (names,
 * e-mail, birthdate and the terms to accept), and the RegistrationViewModel they are bound to.
 */
public abstract class AuthenticationCreateProfileFragmentBinding extends ViewDataBinding {
  /**
   * Each view field is filled once from the constructor and marked NonNull, matching one view with
   * an id in the layout.
   */
  @NonNull
  public final SwitchCompat ageVerificationCheck;

  @NonNull
  public final TextView ageVerificationText;

  @NonNull
  public final TextInputLayout birthdateInputText;

  @NonNull
  public final TextInputEditText birthdateText;

  @NonNull
  public final MaterialButton btnLoginSubmit;

  @NonNull
  public final SwitchCompat cguCheck;

  @NonNull
  public final TextView cguText;

  @NonNull
  public final TextInputEditText emailInput;

  @NonNull
  public final TextInputLayout emailInputLayout;

  @NonNull
  public final TextInputEditText firstnameInput;

  @NonNull
  public final TextInputLayout firstnameInputLayout;

  @NonNull
  public final TextView formHeader;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final TextInputEditText lastnameInput;

  @NonNull
  public final TextInputLayout lastnameInputLayout;

  @NonNull
  public final TextView loginError;

  @NonNull
  public final MaterialCardView mainForm;

  @NonNull
  public final TextView mentionsLegales;

  @NonNull
  public final MaterialCardView privacyCardView;

  @NonNull
  public final SwitchCompat privacyCheck;

  @NonNull
  public final TextView privacyText;

  /**
   * Bindable, so changes can be announced under BR.viewModel. The subclass's setViewModel writes
   * it, and this class reads it in getViewModel.
   */
  @Bindable
  protected RegistrationViewModel mViewModel;

  /**
   * _localFieldCount is the number of observer slots the subclass reserves. This class passes it
   * straight to ViewDataBinding.
   */
  protected AuthenticationCreateProfileFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SwitchCompat ageVerificationCheck, TextView ageVerificationText,
      TextInputLayout birthdateInputText, TextInputEditText birthdateText,
      MaterialButton btnLoginSubmit, SwitchCompat cguCheck, TextView cguText,
      TextInputEditText emailInput, TextInputLayout emailInputLayout,
      TextInputEditText firstnameInput, TextInputLayout firstnameInputLayout, TextView formHeader,
      Guideline guidelineEnd, Guideline guidelineStart, TextInputEditText lastnameInput,
      TextInputLayout lastnameInputLayout, TextView loginError, MaterialCardView mainForm,
      TextView mentionsLegales, MaterialCardView privacyCardView, SwitchCompat privacyCheck,
      TextView privacyText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ageVerificationCheck = ageVerificationCheck;
    this.ageVerificationText = ageVerificationText;
    this.birthdateInputText = birthdateInputText;
    this.birthdateText = birthdateText;
    this.btnLoginSubmit = btnLoginSubmit;
    this.cguCheck = cguCheck;
    this.cguText = cguText;
    this.emailInput = emailInput;
    this.emailInputLayout = emailInputLayout;
    this.firstnameInput = firstnameInput;
    this.firstnameInputLayout = firstnameInputLayout;
    this.formHeader = formHeader;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.lastnameInput = lastnameInput;
    this.lastnameInputLayout = lastnameInputLayout;
    this.loginError = loginError;
    this.mainForm = mainForm;
    this.mentionsLegales = mentionsLegales;
    this.privacyCardView = privacyCardView;
    this.privacyCheck = privacyCheck;
    this.privacyText = privacyText;
  }

  /**
   * Abstract here. The concrete subclass decides how a new model triggers a rebind.
   */
  public abstract void setViewModel(@Nullable RegistrationViewModel viewModel);

  @Nullable
  public RegistrationViewModel getViewModel() {
    // Returns null until a model has been set.
    return mViewModel;
  }

  /**
   * Uses the component registered through DataBindingUtil as the default.
   */
  @NonNull
  public static AuthenticationCreateProfileFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * inflateInternal inflates the layout under root and attaches it only when attachToRoot is true.
   */
  @NonNull
  @Deprecated
  public static AuthenticationCreateProfileFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AuthenticationCreateProfileFragmentBinding>inflateInternal(inflater, R.layout.authentication_create_profile_fragment, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view is neither attached nor given layout parameters from
   * a parent.
   */
  @NonNull
  public static AuthenticationCreateProfileFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AuthenticationCreateProfileFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AuthenticationCreateProfileFragmentBinding>inflateInternal(inflater, R.layout.authentication_create_profile_fragment, null, false, component);
  }

  /**
   * Binds a view that is already inflated instead of inflating a new one.
   */
  public static AuthenticationCreateProfileFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AuthenticationCreateProfileFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the binder which binding to build, and the result is cast to this type.
    return (AuthenticationCreateProfileFragmentBinding)bind(component, view, R.layout.authentication_create_profile_fragment);
  }
}
