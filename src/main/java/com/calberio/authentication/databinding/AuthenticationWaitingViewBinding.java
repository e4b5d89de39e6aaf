/*
 * Holds typed references to the authentication_waiting_view layout: a text view and a progress bar
 * as final fields, plus an Integer text value that an implementing class pushes into the text
 * view. Callers get an instance from inflate, which builds the layout from its resource id, or
 * from bind, which wraps a view that is already inflated. The overloads without a component
 * argument pass DataBindingUtil's default component. The value changes only through the abstract
 * setText, so the implementing class decides when the screen refreshes.
 */
package com.calberio.authentication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calberio.authentication.R;

public abstract class AuthenticationWaitingViewBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView appCompatTextView;

  @NonNull
  public final ProgressBar progress;

  /**
   * Last value passed to setText, returned as is by getText; it may be null.
   */
  @Bindable
  protected Integer mText;

  protected AuthenticationWaitingViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView appCompatTextView, ProgressBar progress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appCompatTextView = appCompatTextView;
    this.progress = progress;
  }

  /**
   * Implementations store the value in mText and schedule a rebind rather than touching the view
   * directly.
   */
  public abstract void setText(@Nullable Integer text);

  @Nullable
  public Integer getText() {
    return mText;
  }

  @NonNull
  public static AuthenticationWaitingViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AuthenticationWaitingViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id, parent, attach flag and component are all handed to inflateInternal, which
    // returns the typed binding.
    return ViewDataBinding.<AuthenticationWaitingViewBinding>inflateInternal(inflater, R.layout.authentication_waiting_view, root, attachToRoot, component);
  }

  @NonNull
  public static AuthenticationWaitingViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AuthenticationWaitingViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // to a container itself.
    return ViewDataBinding.<AuthenticationWaitingViewBinding>inflateInternal(inflater, R.layout.authentication_waiting_view, null, false, component);
  }

  public static AuthenticationWaitingViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AuthenticationWaitingViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from authentication_waiting_view, the layout id
    // passed here.
    return (AuthenticationWaitingViewBinding)bind(component, view, R.layout.authentication_waiting_view);
  }
}
