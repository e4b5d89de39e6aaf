/*
 * Declares the data binding for the profile layout. It exposes the error text, the cards
 * RecyclerView and the root ScrollView as final fields, and keeps the UserProfileViewModel in
 * mViewModel, which the concrete subclass writes through setViewModel. Each static inflate and
 * bind overload funnels into ViewDataBinding.inflateInternal or bind with the profile layout id.
 * When the caller passes no component, DataBindingUtil's default one is used.
 */
package com.calberio.authentication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.calberio.authentication.R;
import com.calberio.authentication.ui.profile.display.UserProfileViewModel;

public abstract class AuthenticationProfileFragmentBinding extends ViewDataBinding {
  /**
   * This stays null until setViewModel is called, and bindings treat a null model as having no
   * values.
   */
  @Nullable
  @Bindable
  protected UserProfileViewModel mViewModel;

  @NonNull
  public final TextView loginError;

  @NonNull
  public final RecyclerView profileCardsRecycler;

  @NonNull
  public final ScrollView rootScrollView;

  /**
   * _localFieldCount is the number of observable slots the subclass tracks, and the concrete
   * binding passes 3.
   */
  protected AuthenticationProfileFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView loginError, RecyclerView profileCardsRecycler,
      ScrollView rootScrollView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loginError = loginError;
    this.profileCardsRecycler = profileCardsRecycler;
    this.rootScrollView = rootScrollView;
  }

  public abstract void setViewModel(@Nullable UserProfileViewModel viewModel);

  @Nullable
  public UserProfileViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static AuthenticationProfileFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default binding component so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AuthenticationProfileFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id fixes which layout is inflated, and the result is returned already typed as
    // this binding.
    return ViewDataBinding.<AuthenticationProfileFragmentBinding>inflateInternal(inflater, R.layout.authentication_profile_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static AuthenticationProfileFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AuthenticationProfileFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent with attach set to false, so the caller must place the root view
    // itself.
    return ViewDataBinding.<AuthenticationProfileFragmentBinding>inflateInternal(inflater, R.layout.authentication_profile_fragment, null, false, component);
  }

  public static AuthenticationProfileFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AuthenticationProfileFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps a view that is already inflated. The view must come from the profile layout, since the
    // layout id given here selects the binding class.
    return (AuthenticationProfileFragmentBinding)bind(component, view, R.layout.authentication_profile_fragment);
  }
}
