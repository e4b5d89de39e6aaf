/*
 * Gives typed public access to the views of the change-phone layout and holds the
 * UpdatePhoneViewModel that the layout reads. Callers get an instance through the static inflate
 * or bind methods, which pass the layout resource to ViewDataBinding and DataBindingUtil. The
 * subclass AuthenticationChangePhoneFragmentBindingImpl provides setViewModel and the binding pass
 * that copies view-model values into these views.
 */
package com.calberio.authentication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.calberio.authentication.R;
import com.calberio.authentication.ui.profile.phone.UpdatePhoneViewModel;

public abstract class AuthenticationChangePhoneFragmentBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnResetSubmit;

  @NonNull
  public final TextInputEditText countryCodeInput;

  @NonNull
  public final TextInputLayout countryCodeInputLayout;

  @NonNull
  public final TextView formHeader;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final TextView loginError;

  @NonNull
  public final MaterialCardView mainForm;

  @NonNull
  public final TextInputEditText phoneInput;

  @NonNull
  public final TextInputLayout phoneInputLayout;

  /**
   * Read by getViewModel and written only through setViewModel in the subclass, which also
   * schedules a rebind. It stays null until a model is supplied, and the subclass skips every
   * view-model read while it is null.
   */
  @Bindable
  protected UpdatePhoneViewModel mViewModel;

  /**
   * Each view arrives already found and cast by the subclass from its mapped bindings array.
   * _localFieldCount sets the number of observer slots;
   * AuthenticationChangePhoneFragmentBindingImpl passes 6, one for each observable it watches.
   */
  protected AuthenticationChangePhoneFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialButton btnResetSubmit, TextInputEditText countryCodeInput,
      TextInputLayout countryCodeInputLayout, TextView formHeader, Guideline guidelineEnd,
      Guideline guidelineStart, TextView loginError, MaterialCardView mainForm,
      TextInputEditText phoneInput, TextInputLayout phoneInputLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnResetSubmit = btnResetSubmit;
    this.countryCodeInput = countryCodeInput;
    this.countryCodeInputLayout = countryCodeInputLayout;
    this.formHeader = formHeader;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.loginError = loginError;
    this.mainForm = mainForm;
    this.phoneInput = phoneInput;
    this.phoneInputLayout = phoneInputLayout;
  }

  /**
   * An implementation must store the value in mViewModel and request a rebind, or the views keep
   * showing the previous model's data.
   */
  public abstract void setViewModel(@Nullable UpdatePhoneViewModel viewModel);

  @Nullable
  public UpdatePhoneViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static AuthenticationChangePhoneFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default binding component from DataBindingUtil to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AuthenticationChangePhoneFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates authentication_change_phone_fragment. As with LayoutInflater, root supplies the
    // layout parameters, and the new view is added to root only when attachToRoot is true.
    return ViewDataBinding.<AuthenticationChangePhoneFragmentBinding>inflateInternal(inflater, R.layout.authentication_change_phone_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static AuthenticationChangePhoneFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form but with no parent, so the returned root view is not
    // attached to anything.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AuthenticationChangePhoneFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, the root view's layout parameters are not resolved against any
    // container, and the caller must attach the returned root itself.
    return ViewDataBinding.<AuthenticationChangePhoneFragmentBinding>inflateInternal(inflater, R.layout.authentication_change_phone_fragment, null, false, component);
  }

  public static AuthenticationChangePhoneFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AuthenticationChangePhoneFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps a view that is already inflated; the cast assumes the view came from
    // authentication_change_phone_fragment.
    return (AuthenticationChangePhoneFragmentBinding)bind(component, view, R.layout.authentication_change_phone_fragment);
  }
}
