/*
 * Exposes the web view and progress bar of the login layout as typed fields. inflate builds new
 * views from the layout, and bind wraps a view tree already inflated from it. The overloads
 * without a component fall through to the deprecated ones with DataBindingUtil's default
 * component. Those all hand the same layout id to ViewDataBinding, which returns the matching
 * concrete subclass.
 */
package com.calberio.authentication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.calberio.authentication.R;

/**
 * Holds the views of authentication_openid_login_fragment: the web view that shows the provider's login page and its progress.
 */
public abstract class AuthenticationOpenidLoginFragmentBinding extends ViewDataBinding {
  @NonNull
  public final WebView webView;

  @NonNull
  public final ProgressBar progress;

  /**
   * Field order here is webView then progress, and the concrete subclass must pass its views in
   * that order.
   */
  protected AuthenticationOpenidLoginFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, WebView webView, ProgressBar progress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.webView = webView;
    this.progress = progress;
  }

  @NonNull
  public static AuthenticationOpenidLoginFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Shorthand for the four-argument form with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AuthenticationOpenidLoginFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AuthenticationOpenidLoginFragmentBinding>inflateInternal(inflater, R.layout.authentication_openid_login_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static AuthenticationOpenidLoginFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AuthenticationOpenidLoginFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the root gets no layout params from a parent at inflation
    // and the caller must add it to a container.
    return ViewDataBinding.<AuthenticationOpenidLoginFragmentBinding>inflateInternal(inflater, R.layout.authentication_openid_login_fragment, null, false, component);
  }

  public static AuthenticationOpenidLoginFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AuthenticationOpenidLoginFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (AuthenticationOpenidLoginFragmentBinding)bind(component, view, R.layout.authentication_openid_login_fragment);
  }
}
