/*
 * Gives the login form layout typed access to its views and holds the LoginViewModel it shows. The
 * static inflate and bind factories build an instance from R.layout.authentication_login_fragment
 * through ViewDataBinding. The concrete binding does the real work: it implements setViewModel,
 * stores the model in mViewModel and copies model state into these views. Callers inflate or bind
 * first, then hand over a model; until a model is set, the views show only their layout defaults.
 */
package com.calberio.authentication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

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
import com.calberio.authentication.ui.login.LoginViewModel;

public abstract class AuthenticationLoginFragmentBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnLoginSubmit;

  @NonNull
  public final MaterialButton btnResetPassword;

  @NonNull
  public final TextInputEditText emailInput;

  @NonNull
  public final TextInputLayout emailInputLayout;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final AppCompatTextView loginError;

  @NonNull
  public final MaterialCardView mainForm;

  @NonNull
  public final TextInputEditText passwordInput;

  @NonNull
  public final TextInputLayout passwordInputLayout;

  @NonNull
  public final ScrollView rootScrollView;

  /**
   * Written only by setViewModel in the concrete binding, and stays null until then. Text
   * listeners, the click callback and executeBindings read it at the moment they run, so swapping
   * the model redirects all of them.
   */
  @Bindable
  protected LoginViewModel mViewModel;

  /**
   * Receives the views already cast out of the array that the concrete binding's mapBindings call
   * fills. _localFieldCount is the number of observable slots the binding tracks; the login
   * binding passes 7.
   */
  protected AuthenticationLoginFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialButton btnLoginSubmit, MaterialButton btnResetPassword,
      TextInputEditText emailInput, TextInputLayout emailInputLayout, Guideline guidelineEnd,
      Guideline guidelineStart, AppCompatTextView loginError, MaterialCardView mainForm,
      TextInputEditText passwordInput, TextInputLayout passwordInputLayout, ScrollView rootScrollView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLoginSubmit = btnLoginSubmit;
    this.btnResetPassword = btnResetPassword;
    this.emailInput = emailInput;
    this.emailInputLayout = emailInputLayout;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.loginError = loginError;
    this.mainForm = mainForm;
    this.passwordInput = passwordInput;
    this.passwordInputLayout = passwordInputLayout;
    this.rootScrollView = rootScrollView;
  }

  /**
   * Implementations store the model, mark it dirty and schedule a rebind; passing null makes later
   * bindings fall back to empty or zero values.
   */
  public abstract void setViewModel(@Nullable LoginViewModel viewModel);

  @Nullable
  public LoginViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static AuthenticationLoginFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default DataBindingComponent, so custom binding adapters resolve the same
    // way as with DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AuthenticationLoginFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot follow LayoutInflater rules: root supplies layout params, and the
    // views are added to it only when attachToRoot is true.
    return ViewDataBinding.<AuthenticationLoginFragmentBinding>inflateInternal(inflater, R.layout.authentication_login_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static AuthenticationLoginFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AuthenticationLoginFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and no attaching, the returned views have no parent layout params until
    // someone adds them to a container.
    return ViewDataBinding.<AuthenticationLoginFragmentBinding>inflateInternal(inflater, R.layout.authentication_login_fragment, null, false, component);
  }

  public static AuthenticationLoginFragmentBinding bind(@NonNull View view) {
    // For a view tree already inflated from this layout; the factory is looked up by the layout
    // id, so any other layout is not accepted.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AuthenticationLoginFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (AuthenticationLoginFragmentBinding)bind(component, view, R.layout.authentication_login_fragment);
  }
}
