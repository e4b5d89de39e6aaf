/*
 * Gives typed public access to the views of the phone-validation layout and holds an
 * UpdatePhoneViewModel, the same model type used by AuthenticationChangePhoneFragmentBinding.
 * Callers get an instance through the static inflate or bind methods, which pass
 * authentication_change_phone_validation_fragment to ViewDataBinding and DataBindingUtil. A
 * subclass must supply setViewModel and the work of moving model values into these views.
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
import com.calberio.authentication.ui.profile.phone.UpdatePhoneViewModel;

public abstract class AuthenticationChangePhoneValidationFragmentBinding extends ViewDataBinding {
  /**
   * The layout has both a resend button and a submit button; each field is expected to be non-null
   * once the binding exists.
   */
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

  /**
   * The whole form sits in a scrolling root, so callers can scroll it, for example to bring an
   * error into view.
   */
  @NonNull
  public final ScrollView rootScrollView;

  @NonNull
  public final TextView txtHint;

  /**
   * Exposed through getViewModel and changed only through the subclass setViewModel. It is null
   * until a model is supplied.
   */
  @Bindable
  protected UpdatePhoneViewModel mViewModel;

  /**
   * Receives each view already found and cast by the subclass. _localFieldCount sets the number of
   * observer slots for the observables the subclass watches.
   */
  protected AuthenticationChangePhoneValidationFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialButton btnResendSubmit, MaterialButton btnResetSubmit,
      TextInputEditText emailInput, TextInputLayout emailInputLayout, TextView formHeader,
      Guideline guidelineEnd, Guideline guidelineStart, TextView loginError, MaterialCardView mainForm,
      ScrollView rootScrollView, TextView txtHint) {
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
    this.rootScrollView = rootScrollView;
    this.txtHint = txtHint;
  }

  /**
   * An implementation must store the model in mViewModel and schedule a rebind, or the views keep
   * showing the old model's values.
   */
  public abstract void setViewModel(@Nullable UpdatePhoneViewModel viewModel);

  @Nullable
  public UpdatePhoneViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static AuthenticationChangePhoneValidationFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default binding component from DataBindingUtil to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AuthenticationChangePhoneValidationFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // Inflates the validation layout. As with LayoutInflater, root supplies the layout parameters,
    // and the new view is added to root only when attachToRoot is true.
    return ViewDataBinding.<AuthenticationChangePhoneValidationFragmentBinding>inflateInternal(inflater, R.layout.authentication_change_phone_validation_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static AuthenticationChangePhoneValidationFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AuthenticationChangePhoneValidationFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent, the root view's layout parameters are not resolved against a container,
    // and the caller attaches the returned root itself.
    return ViewDataBinding.<AuthenticationChangePhoneValidationFragmentBinding>inflateInternal(inflater, R.layout.authentication_change_phone_validation_fragment, null, false, component);
  }

  public static AuthenticationChangePhoneValidationFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AuthenticationChangePhoneValidationFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps a view that is already inflated; the cast assumes the view came from
    // authentication_change_phone_validation_fragment.
    return (AuthenticationChangePhoneValidationFragmentBinding)bind(component, view, R.layout.authentication_change_phone_validation_fragment);
  }
}
