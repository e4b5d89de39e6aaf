/*
 * Declares typed fields for the validation code layout's views and a bindable
 * `RegistrationViewModel`. The static factories hand inflation and binding to the data binding
 * library, which returns the subclass registered for this layout. The abstract `setViewModel`
 * leaves storing the model and scheduling updates to that subclass, while `getViewModel` only
 * reads the stored value.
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
 * Abstract because the subclass registered for this layout supplies the binding logic, the change
 * tracking and `setViewModel`.
 */
public abstract class AuthenticationValidationCodeFragmentBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnResendSubmit;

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
  public final TextView txtHint;

  @Bindable
  protected RegistrationViewModel mViewModel;

  /**
   * `_localFieldCount` is the number of observable slots the subclass will track; the view
   * arguments come from the subclass's mapped view array.
   */
  protected AuthenticationValidationCodeFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialButton btnResendSubmit, MaterialButton btnResetSubmit,
      TextInputEditText emailInput, TextInputLayout emailInputLayout, TextView formHeader,
      Guideline guidelineEnd, Guideline guidelineStart, TextView loginError,
      MaterialCardView mainForm, TextView txtHint) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnResendSubmit = btnResendSubmit;
    this.btnResetSubmit = btnResetSubmit;
    this.emailInput = emailInput;
    this.emailInputLayout = emailInputLayout;
    this.formHeader = formHeader;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.loginError = loginError;
    this.mainForm = mainForm;
    this.txtHint = txtHint;
  }

  /**
   * Implementations store the model and are expected to cause the views to rebind from it.
   */
  public abstract void setViewModel(@Nullable RegistrationViewModel viewModel);

  /**
   * Returns null when no model has been set, or after a null was passed to `setViewModel`.
   */
  @Nullable
  public RegistrationViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static AuthenticationValidationCodeFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default binding component, so custom adapters come from whatever
    // `DataBindingUtil` has been given.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AuthenticationValidationCodeFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // `inflateInternal` inflates this layout and returns the binding created for it;
    // `attachToRoot` true needs a non-null `root`.
    return ViewDataBinding.<AuthenticationValidationCodeFragmentBinding>inflateInternal(inflater, R.layout.authentication_validation_code_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static AuthenticationValidationCodeFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Same as the four-argument form with no parent and no attach, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AuthenticationValidationCodeFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent, so the root is not attached anywhere and must be added by the
    // caller.
    return ViewDataBinding.<AuthenticationValidationCodeFragmentBinding>inflateInternal(inflater, R.layout.authentication_validation_code_fragment, null, false, component);
  }

  public static AuthenticationValidationCodeFragmentBinding bind(@NonNull View view) {
    // Binds an already inflated view of this layout using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AuthenticationValidationCodeFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // `bind` returns the binding created for this layout id; the cast works only if `view` was
    // inflated from this layout.
    return (AuthenticationValidationCodeFragmentBinding)bind(component, view, R.layout.authentication_validation_code_fragment);
  }
}
