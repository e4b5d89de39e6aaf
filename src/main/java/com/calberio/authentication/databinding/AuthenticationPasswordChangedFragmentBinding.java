/*
 * Gives typed access to the check image, login button and message of the password-changed layout.
 * The binding is made either by inflating the layout or by binding a view tree already inflated
 * from it. The plain overloads add DataBindingUtil's default component and defer to deprecated
 * ones that pass the layout id to ViewDataBinding. It returns the concrete subclass, which fills
 * these three fields through the protected constructor.
 */
package com.calberio.authentication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.calberio.authentication.R;
import com.google.android.material.button.MaterialButton;

/**
 * Holds the views of authentication_password_changed_fragment: the check mark, the message and the button back to the login.
 */
public abstract class AuthenticationPasswordChangedFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivPasswordChangedCheck;

  @NonNull
  public final MaterialButton login;

  @NonNull
  public final TextView tvPasswordChangedMessage;

  /**
   * Arguments come in the order check image, button, message; the subclass must pass its mapped
   * views the same way.
   */
  protected AuthenticationPasswordChangedFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivPasswordChangedCheck, MaterialButton login, TextView tvPasswordChangedMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivPasswordChangedCheck = ivPasswordChangedCheck;
    this.login = login;
    this.tvPasswordChangedMessage = tvPasswordChangedMessage;
  }

  @NonNull
  public static AuthenticationPasswordChangedFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AuthenticationPasswordChangedFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Root only supplies layout params unless attachToRoot is true, in which case the new view is
    // also added to it.
    return ViewDataBinding.<AuthenticationPasswordChangedFragmentBinding>inflateInternal(inflater, R.layout.authentication_password_changed_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static AuthenticationPasswordChangedFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AuthenticationPasswordChangedFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the caller adds the returned root to a container.
    return ViewDataBinding.<AuthenticationPasswordChangedFragmentBinding>inflateInternal(inflater, R.layout.authentication_password_changed_fragment, null, false, component);
  }

  public static AuthenticationPasswordChangedFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AuthenticationPasswordChangedFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast matches because the library builds the binding class from this layout id.
    return (AuthenticationPasswordChangedFragmentBinding)bind(component, view, R.layout.authentication_password_changed_fragment);
  }
}
