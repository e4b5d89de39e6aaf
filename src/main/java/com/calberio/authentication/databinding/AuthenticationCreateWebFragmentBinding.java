/*
 * Gives typed access to the progress bar and web view of one data-binding layout. The binding
 * comes from inflating the layout or from wrapping a view already inflated from it. Every factory
 * ends in the library's inflateInternal or bind with the same layout id, and the library picks the
 * concrete subclass from that id. The short overloads pass the default DataBindingComponent, the
 * source of any app-wide binding adapters.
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
 * Holds the views of authentication_create_web_fragment: the web page where the account is created and its loading progress.
 */
public abstract class AuthenticationCreateWebFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final WebView webView;

  /**
   * Only the concrete subclass calls this, passing the views mapBindings found; _localFieldCount
   * is how many observable fields it tracks.
   */
  protected AuthenticationCreateWebFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, ProgressBar progressBar, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = progressBar;
    this.webView = webView;
  }

  @NonNull
  public static AuthenticationCreateWebFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AuthenticationCreateWebFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Root supplies the layout params; attachToRoot decides whether the new view is also added to
    // it.
    return ViewDataBinding.<AuthenticationCreateWebFragmentBinding>inflateInternal(inflater, R.layout.authentication_create_web_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static AuthenticationCreateWebFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AuthenticationCreateWebFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AuthenticationCreateWebFragmentBinding>inflateInternal(inflater, R.layout.authentication_create_web_fragment, null, false, component);
  }

  public static AuthenticationCreateWebFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AuthenticationCreateWebFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The returned object is the one the library builds for this layout id, so the cast holds for
    // views inflated from it.
    return (AuthenticationCreateWebFragmentBinding)bind(component, view, R.layout.authentication_create_web_fragment);
  }
}
