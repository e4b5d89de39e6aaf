/*
 * Declares the typed fields of the user_preferences_view data-binding layout: an edit icon, a
 * title and three UserPreferencesSwitchView rows. The class is abstract; its instances come from
 * ViewDataBinding.inflateInternal and the base bind method, which look up the binding for the
 * layout ID through DataBindingUtil. The overloads without a component argument forward to the
 * deprecated ones with DataBindingUtil.getDefaultComponent(), so both paths end in the same call.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.is.android.R;
import com.is.android.views.user.profile.UserPreferencesSwitchView;

public abstract class UserPreferencesViewBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivPreferencesEdit;

  @NonNull
  public final TextView titlePreferences;

  @NonNull
  public final UserPreferencesSwitchView userPreferenceEmail;

  @NonNull
  public final UserPreferencesSwitchView userPreferenceSmoking;

  @NonNull
  public final UserPreferencesSwitchView userPreferenceSms;

  /**
   * Passes the binding component, the root and the count of observed local fields to
   * ViewDataBinding, then stores the child views it was given.
   */
  protected UserPreferencesViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivPreferencesEdit, TextView titlePreferences,
      UserPreferencesSwitchView userPreferenceEmail,
      UserPreferencesSwitchView userPreferenceSmoking, UserPreferencesSwitchView userPreferenceSms) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivPreferencesEdit = ivPreferencesEdit;
    this.titlePreferences = titlePreferences;
    this.userPreferenceEmail = userPreferenceEmail;
    this.userPreferenceSmoking = userPreferenceSmoking;
    this.userPreferenceSms = userPreferenceSms;
  }

  @NonNull
  public static UserPreferencesViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserPreferencesViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Unlike the other binding classes here, attaching to root is left to inflateInternal through
    // attachToRoot rather than done with addView.
    return ViewDataBinding.<UserPreferencesViewBinding>inflateInternal(inflater, R.layout.user_preferences_view, root, attachToRoot, component);
  }

  @NonNull
  public static UserPreferencesViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserPreferencesViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the returned binding's root is detached.
    return ViewDataBinding.<UserPreferencesViewBinding>inflateInternal(inflater, R.layout.user_preferences_view, null, false, component);
  }

  public static UserPreferencesViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UserPreferencesViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a general ViewDataBinding; the cast narrows it to this type for the
    // user_preferences_view layout.
    return (UserPreferencesViewBinding)bind(component, view, R.layout.user_preferences_view);
  }
}
