/*
 * Declares the data binding for the reset-password layout. It exposes ten views as final fields
 * and keeps a ResetPasswordViewModel in mViewModel, which only the concrete subclass writes
 * through setViewModel. Each static inflate and bind overload reaches
 * ViewDataBinding.inflateInternal or bind with the reset-password layout id. When no component is
 * given, DataBindingUtil's default component fills in.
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
import com.calberio.authentication.ui.password.ResetPasswordViewModel;

public abstract class AuthenticationResetPasswordFragmentBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnResetSubmit;

  @NonNull
  public final TextView formHeader;

  /**
   * Both guidelines are ConstraintLayout Guideline helpers that position other views but draw
   * nothing.
   */
  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final MaterialCardView mainForm;

  @NonNull
  public final TextView passwordError;

  @NonNull
  public final TextInputEditText passwordInput;

  @NonNull
  public final TextInputLayout passwordInputLayout;

  @NonNull
  public final TextView resetHelp;

  @NonNull
  public final ScrollView rootScrollView;

  /**
   * Holds the model written by setViewModel. It stays null until that call, and getViewModel
   * returns it unchanged.
   */
  @Bindable
  protected ResetPasswordViewModel mViewModel;

  /**
   * The view parameters must arrive in this order, since the concrete binding passes them
   * positionally from its mapped array.
   */
  protected AuthenticationResetPasswordFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialButton btnResetSubmit, TextView formHeader, Guideline guidelineEnd,
      Guideline guidelineStart, MaterialCardView mainForm, TextView passwordError,
      TextInputEditText passwordInput, TextInputLayout passwordInputLayout, TextView resetHelp,
      ScrollView rootScrollView) {
    // The superclass keeps _localFieldCount observable slots for the LiveData the subclass
    // watches.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnResetSubmit = btnResetSubmit;
    this.formHeader = formHeader;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.mainForm = mainForm;
    this.passwordError = passwordError;
    this.passwordInput = passwordInput;
    this.passwordInputLayout = passwordInputLayout;
    this.resetHelp = resetHelp;
    this.rootScrollView = rootScrollView;
  }

  /**
   * Abstract, so the concrete binding decides how a new model is stored and when views refresh.
   */
  public abstract void setViewModel(@Nullable ResetPasswordViewModel viewModel);

  @Nullable
  public ResetPasswordViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static AuthenticationResetPasswordFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AuthenticationResetPasswordFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the reset-password layout under root, attaching it only if attachToRoot is true,
    // and returns the typed binding.
    return ViewDataBinding.<AuthenticationResetPasswordFragmentBinding>inflateInternal(inflater, R.layout.authentication_reset_password_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static AuthenticationResetPasswordFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the returned root is not attached anywhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AuthenticationResetPasswordFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means layout parameters come from the layout alone and the caller must add the
    // view.
    return ViewDataBinding.<AuthenticationResetPasswordFragmentBinding>inflateInternal(inflater, R.layout.authentication_reset_password_fragment, null, false, component);
  }

  public static AuthenticationResetPasswordFragmentBinding bind(@NonNull View view) {
    // Wraps an inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AuthenticationResetPasswordFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast succeeds only when the view was inflated from the reset-password layout that this
    // id names.
    return (AuthenticationResetPasswordFragmentBinding)bind(component, view, R.layout.authentication_reset_password_fragment);
  }
}
