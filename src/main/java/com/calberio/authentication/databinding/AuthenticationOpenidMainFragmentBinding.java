/*
 * Typed holder for the login button and register hint of the SSO start layout. It is created
 * either by inflating the layout afresh or by binding an existing view tree from it. Each short
 * overload adds DataBindingUtil's default component and defers to a deprecated one. Those pass the
 * layout id to ViewDataBinding, whose inflateInternal or bind builds the concrete subclass that
 * fills these fields.
 */
package com.calberio.authentication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.calberio.authentication.R;
import com.google.android.material.button.MaterialButton;

/**
 * Holds the views of authentication_openid_main_fragment: the button that starts the SSO login and the hint with the register link.
 */
public abstract class AuthenticationOpenidMainFragmentBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnLogin;

  @NonNull
  public final TextView ssoRegisterHint;

  /**
   * Invoked only by the concrete subclass with views already found in the layout; the base class
   * receives the component, root and observed-field count.
   */
  protected AuthenticationOpenidMainFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, MaterialButton btnLogin, TextView ssoRegisterHint) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLogin = btnLogin;
    this.ssoRegisterHint = ssoRegisterHint;
  }

  @NonNull
  public static AuthenticationOpenidMainFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AuthenticationOpenidMainFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A null root means no layout params for the new view, and attachToRoot is then ignored.
    return ViewDataBinding.<AuthenticationOpenidMainFragmentBinding>inflateInternal(inflater, R.layout.authentication_openid_main_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static AuthenticationOpenidMainFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AuthenticationOpenidMainFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AuthenticationOpenidMainFragmentBinding>inflateInternal(inflater, R.layout.authentication_openid_main_fragment, null, false, component);
  }

  public static AuthenticationOpenidMainFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AuthenticationOpenidMainFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Hands back the binding the library makes for this layout id and casts it to this type.
    return (AuthenticationOpenidMainFragmentBinding)bind(component, view, R.layout.authentication_openid_main_fragment);
  }
}
