/*
 * Gives typed access to the views of the authentication_edit_profile layout and holds two bindable
 * variables, an EditHandler and an EditUserProfileViewModel. Instances come from the static
 * inflate and bind factories, which pass the layout id to ViewDataBinding. The data binding
 * library then builds the concrete subclass for that layout, which hands the located views to the
 * protected constructor to be kept in final fields. The variable setters are abstract, so storing
 * a variable and rebinding the views fall to that subclass, while the getters here only read the
 * protected fields. Factories without a component argument supply
 * DataBindingUtil.getDefaultComponent().
 */
package com.calberio.authentication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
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
import com.calberio.authentication.ui.profile.edit.EditHandler;
import com.calberio.authentication.ui.profile.edit.EditUserProfileViewModel;

/**
 * Abstract, so it is never built directly, and all behaviour beyond holding fields comes from the
 * subclass the factories return.
 */
public abstract class AuthenticationEditProfileBinding extends ViewDataBinding {
  @NonNull
  public final TextInputLayout birthdateInputText;

  @NonNull
  public final TextInputEditText birthdateText;

  @NonNull
  public final MaterialButton btnEditAccountSave;

  @NonNull
  public final TextInputEditText etEditInfoAddress;

  @NonNull
  public final TextInputEditText etEditInfoEmail;

  @NonNull
  public final TextInputEditText etEditInfoFirstname;

  @NonNull
  public final TextInputEditText etEditInfoLastname;

  @NonNull
  public final TextInputEditText etEditInfoPassword;

  @NonNull
  public final TextInputEditText etEditInfoPhone;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final AppCompatImageView icoEditPicture;

  @NonNull
  public final AppCompatImageView ivEditInfoPicture;

  @NonNull
  public final FrameLayout layoutEditInfoPicture;

  @NonNull
  public final MaterialCardView loginForm;

  @NonNull
  public final ScrollView rootScrollView;

  @NonNull
  public final TextInputLayout tilEditInfoAddress;

  @NonNull
  public final TextInputLayout tilEditInfoEmail;

  @NonNull
  public final TextInputLayout tilEditInfoFirstname;

  @NonNull
  public final TextInputLayout tilEditInfoLastname;

  @NonNull
  public final TextInputLayout tilEditInfoPassword;

  @NonNull
  public final TextInputLayout tilEditInfoPhone;

  @NonNull
  public final AppCompatTextView tvEditInfoBirthdateWarning;

  /**
   * Holds the handler last given to the subclass's setHandler; it is null until one is set, and
   * getHandler returns it as is.
   */
  @Bindable
  protected EditHandler mHandler;

  /**
   * Same arrangement as mHandler, for the view model the layout expressions read.
   */
  @Bindable
  protected EditUserProfileViewModel mViewModel;

  /**
   * Receives views already located in the inflated hierarchy; _localFieldCount goes to
   * ViewDataBinding as the number of observable fields the concrete binding can watch.
   */
  protected AuthenticationEditProfileBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextInputLayout birthdateInputText, TextInputEditText birthdateText,
      MaterialButton btnEditAccountSave, TextInputEditText etEditInfoAddress,
      TextInputEditText etEditInfoEmail, TextInputEditText etEditInfoFirstname,
      TextInputEditText etEditInfoLastname, TextInputEditText etEditInfoPassword,
      TextInputEditText etEditInfoPhone, Guideline guidelineEnd, Guideline guidelineStart,
      AppCompatImageView icoEditPicture, AppCompatImageView ivEditInfoPicture,
      FrameLayout layoutEditInfoPicture, MaterialCardView loginForm, ScrollView rootScrollView,
      TextInputLayout tilEditInfoAddress, TextInputLayout tilEditInfoEmail,
      TextInputLayout tilEditInfoFirstname, TextInputLayout tilEditInfoLastname,
      TextInputLayout tilEditInfoPassword, TextInputLayout tilEditInfoPhone,
      AppCompatTextView tvEditInfoBirthdateWarning) {
    super(_bindingComponent, _root, _localFieldCount);
    this.birthdateInputText = birthdateInputText;
    this.birthdateText = birthdateText;
    this.btnEditAccountSave = btnEditAccountSave;
    this.etEditInfoAddress = etEditInfoAddress;
    this.etEditInfoEmail = etEditInfoEmail;
    this.etEditInfoFirstname = etEditInfoFirstname;
    this.etEditInfoLastname = etEditInfoLastname;
    this.etEditInfoPassword = etEditInfoPassword;
    this.etEditInfoPhone = etEditInfoPhone;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.icoEditPicture = icoEditPicture;
    this.ivEditInfoPicture = ivEditInfoPicture;
    this.layoutEditInfoPicture = layoutEditInfoPicture;
    this.loginForm = loginForm;
    this.rootScrollView = rootScrollView;
    this.tilEditInfoAddress = tilEditInfoAddress;
    this.tilEditInfoEmail = tilEditInfoEmail;
    this.tilEditInfoFirstname = tilEditInfoFirstname;
    this.tilEditInfoLastname = tilEditInfoLastname;
    this.tilEditInfoPassword = tilEditInfoPassword;
    this.tilEditInfoPhone = tilEditInfoPhone;
    this.tvEditInfoBirthdateWarning = tvEditInfoBirthdateWarning;
  }

  public abstract void setHandler(@Nullable EditHandler handler);

  @Nullable
  public EditHandler getHandler() {
    return mHandler;
  }

  public abstract void setViewModel(@Nullable EditUserProfileViewModel viewModel);

  @Nullable
  public EditUserProfileViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * root and attachToRoot act as in LayoutInflater.inflate: with a non-null root and attachToRoot
   * false, root only supplies layout parameters and the returned root stays detached.
   */
  @NonNull
  public static AuthenticationEditProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Does the inflation for the three-argument form, with the layout id fixed to
   * authentication_edit_profile.
   */
  @NonNull
  @Deprecated
  public static AuthenticationEditProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (AuthenticationEditProfileBinding)ViewDataBinding.<AuthenticationEditProfileBinding>inflateInternal(inflater, R.layout.authentication_edit_profile, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the returned root gets no container layout parameters and is not
   * attached anywhere.
   */
  @NonNull
  public static AuthenticationEditProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AuthenticationEditProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (AuthenticationEditProfileBinding)ViewDataBinding.<AuthenticationEditProfileBinding>inflateInternal(inflater, R.layout.authentication_edit_profile, null, false, component);
  }

  /**
   * Binds a view that was already inflated; it must be the root of authentication_edit_profile,
   * since the lookup goes by that layout id.
   */
  @NonNull
  public static AuthenticationEditProfileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AuthenticationEditProfileBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves to ViewDataBinding's protected static bind, which takes the component first, then
    // the view and layout id.
    return (AuthenticationEditProfileBinding)bind(component, view, R.layout.authentication_edit_profile);
  }
}
