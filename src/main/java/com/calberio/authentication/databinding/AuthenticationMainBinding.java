/*
 * Gives the welcome screen layout, R.layout.authentication_main, typed access to its logo, three
 * buttons, labels, separator and guidelines. The class declares no variables, so it only holds
 * views. The static inflate and bind factories create instances through ViewDataBinding using that
 * layout id.
 */
package com.calberio.authentication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.calberio.authentication.R;

public abstract class AuthenticationMainBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView appLogo;

  @NonNull
  public final MaterialButton btnLogin;

  @NonNull
  public final MaterialButton btnRegister;

  @NonNull
  public final MaterialButton btnSkip;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final MaterialTextView labelAppName;

  @NonNull
  public final MaterialTextView labelOr;

  @NonNull
  public final MaterialTextView labelWelcome;

  @NonNull
  public final View separator;

  /**
   * The views arrive already resolved and are stored once in final fields; _localFieldCount is
   * passed through to ViewDataBinding untouched.
   */
  protected AuthenticationMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView appLogo, MaterialButton btnLogin, MaterialButton btnRegister,
      MaterialButton btnSkip, Guideline guidelineEnd, Guideline guidelineStart,
      MaterialTextView labelAppName, MaterialTextView labelOr, MaterialTextView labelWelcome,
      View separator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appLogo = appLogo;
    this.btnLogin = btnLogin;
    this.btnRegister = btnRegister;
    this.btnSkip = btnSkip;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.labelAppName = labelAppName;
    this.labelOr = labelOr;
    this.labelWelcome = labelWelcome;
    this.separator = separator;
  }

  @NonNull
  public static AuthenticationMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default DataBindingComponent, so custom adapters resolve the same way as
    // elsewhere in the app.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AuthenticationMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout params, and the views are added to it only when attachToRoot is true,
    // as with LayoutInflater.
    return ViewDataBinding.<AuthenticationMainBinding>inflateInternal(inflater, R.layout.authentication_main, root, attachToRoot, component);
  }

  @NonNull
  public static AuthenticationMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AuthenticationMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the views are not attached and get no parent layout params.
    return ViewDataBinding.<AuthenticationMainBinding>inflateInternal(inflater, R.layout.authentication_main, null, false, component);
  }

  public static AuthenticationMainBinding bind(@NonNull View view) {
    // Only for a view tree already inflated from authentication_main; the factory looks up the
    // binding by that layout id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AuthenticationMainBinding bind(@NonNull View view, @Nullable Object component) {
    return (AuthenticationMainBinding)bind(component, view, R.layout.authentication_main);
  }
}
