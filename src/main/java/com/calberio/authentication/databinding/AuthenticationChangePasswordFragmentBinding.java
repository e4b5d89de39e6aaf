/*
 * Declares the abstract binding for the change-password layout: final references to its thirteen
 * views, handed in by a subclass constructor, plus bindable handler and view model fields. Static
 * inflate and bind methods create or attach an instance for
 * R.layout.authentication_change_password_fragment through ViewDataBinding, using the default
 * component unless one is passed. Setting the handler or view model is left abstract, while the
 * getters read the protected fields directly.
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
import com.calberio.authentication.ui.profile.password.ChangePasswordHandler;
import com.calberio.authentication.ui.profile.password.UpdatePasswordViewModel;

public abstract class AuthenticationChangePasswordFragmentBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnResetPasswordCancel;

  @NonNull
  public final MaterialButton btnResetPasswordConfirm;

  @NonNull
  public final TextInputEditText changePasswordConfirmation;

  @NonNull
  public final TextInputEditText changePasswordCurrent;

  @NonNull
  public final TextInputEditText changePasswordNew;

  @NonNull
  public final TextView formHeader;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final MaterialCardView mainForm;

  @NonNull
  public final TextInputLayout stifResetConfirmPassword;

  @NonNull
  public final TextInputLayout stifResetCurrentPassword;

  @NonNull
  public final TextInputLayout stifResetNewPassword;

  @NonNull
  public final AppCompatTextView tvError;

  /**
   * The Bindable mark makes this an observable property of the binding; getHandler returns it as
   * it stands, null until a value is stored.
   */
  @Bindable
  protected ChangePasswordHandler mHandler;

  @Bindable
  protected UpdatePasswordViewModel mViewModel;

  /**
   * _localFieldCount goes to ViewDataBinding as the number of observable slots the concrete
   * binding uses; the views are stored exactly as given, with no null checks.
   */
  protected AuthenticationChangePasswordFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialButton btnResetPasswordCancel,
      MaterialButton btnResetPasswordConfirm, TextInputEditText changePasswordConfirmation,
      TextInputEditText changePasswordCurrent, TextInputEditText changePasswordNew,
      TextView formHeader, Guideline guidelineEnd, Guideline guidelineStart,
      MaterialCardView mainForm, TextInputLayout stifResetConfirmPassword,
      TextInputLayout stifResetCurrentPassword, TextInputLayout stifResetNewPassword,
      AppCompatTextView tvError) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnResetPasswordCancel = btnResetPasswordCancel;
    this.btnResetPasswordConfirm = btnResetPasswordConfirm;
    this.changePasswordConfirmation = changePasswordConfirmation;
    this.changePasswordCurrent = changePasswordCurrent;
    this.changePasswordNew = changePasswordNew;
    this.formHeader = formHeader;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.mainForm = mainForm;
    this.stifResetConfirmPassword = stifResetConfirmPassword;
    this.stifResetCurrentPassword = stifResetCurrentPassword;
    this.stifResetNewPassword = stifResetNewPassword;
    this.tvError = tvError;
  }

  /**
   * Abstract, so how the handler reaches the views is up to the concrete binding.
   */
  public abstract void setHandler(@Nullable ChangePasswordHandler handler);

  @Nullable
  public ChangePasswordHandler getHandler() {
    return mHandler;
  }

  public abstract void setViewModel(@Nullable UpdatePasswordViewModel viewModel);

  @Nullable
  public UpdatePasswordViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default component; attachToRoot keeps its LayoutInflater meaning of adding the view
   * to root.
   */
  @NonNull
  public static AuthenticationChangePasswordFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AuthenticationChangePasswordFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id ties the inflated tree to this binding type.
    return ViewDataBinding.<AuthenticationChangePasswordFragmentBinding>inflateInternal(inflater, R.layout.authentication_change_password_fragment, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching.
   */
  @NonNull
  public static AuthenticationChangePasswordFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AuthenticationChangePasswordFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AuthenticationChangePasswordFragmentBinding>inflateInternal(inflater, R.layout.authentication_change_password_fragment, null, false, component);
  }

  /**
   * Attaches to a view already inflated from this layout, using the default component.
   */
  @NonNull
  public static AuthenticationChangePasswordFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AuthenticationChangePasswordFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view came from authentication_change_password_fragment.
    return (AuthenticationChangePasswordFragmentBinding)bind(component, view, R.layout.authentication_change_password_fragment);
  }
}
