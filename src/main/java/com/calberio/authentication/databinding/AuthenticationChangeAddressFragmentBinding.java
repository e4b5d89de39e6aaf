/*
 * Abstract data-binding base for the change-address layout. It exposes that layout's views as
 * final fields and keeps a bindable ChangeAddressViewModel slot. A subclass supplies setViewModel,
 * and getViewModel reads the protected field directly. The inflate and bind overloads pass the
 * layout ID to ViewDataBinding.inflateInternal or bind. The overloads without a component use
 * DataBindingUtil.getDefaultComponent(), which returns null when no default has been set.
 */
package com.calberio.authentication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
import com.calberio.authentication.ui.profile.address.ChangeAddressViewModel;

public abstract class AuthenticationChangeAddressFragmentBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnCancel;

  @NonNull
  public final MaterialButton btnConfirm;

  @NonNull
  public final TextInputEditText changePasswordConfirmation;

  @NonNull
  public final TextView formHeader;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final TextInputEditText inputAddress;

  @NonNull
  public final TextInputLayout inputLayoutAddress;

  @NonNull
  public final TextInputLayout inputLayoutPostalCode;

  @NonNull
  public final MaterialCardView mainForm;

  @NonNull
  public final TextInputEditText postalCode;

  @NonNull
  public final TextInputLayout stifResetConfirmPassword;

  @NonNull
  public final AppCompatTextView tvError;

  /**
   * Stays null until something assigns it, and getViewModel returns it unchanged, so callers must
   * handle a null model.
   */
  @Bindable
  protected ChangeAddressViewModel mViewModel;

  /**
   * Protected, so instances are built by a subclass. _localFieldCount is passed up to
   * ViewDataBinding, which sizes its tracking of observed local fields from it.
   */
  protected AuthenticationChangeAddressFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialButton btnCancel, MaterialButton btnConfirm,
      TextInputEditText changePasswordConfirmation, TextView formHeader, Guideline guidelineEnd,
      Guideline guidelineStart, TextInputEditText inputAddress, TextInputLayout inputLayoutAddress,
      TextInputLayout inputLayoutPostalCode, MaterialCardView mainForm,
      TextInputEditText postalCode, TextInputLayout stifResetConfirmPassword,
      AppCompatTextView tvError) {
    // Java requires the superclass constructor to run before any field assignment, so the root and
    // component are registered before the views are stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.changePasswordConfirmation = changePasswordConfirmation;
    this.formHeader = formHeader;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.inputAddress = inputAddress;
    this.inputLayoutAddress = inputLayoutAddress;
    this.inputLayoutPostalCode = inputLayoutPostalCode;
    this.mainForm = mainForm;
    this.postalCode = postalCode;
    this.stifResetConfirmPassword = stifResetConfirmPassword;
    this.tvError = tvError;
  }

  /**
   * Abstract, so each subclass decides how storing a new model triggers a rebind of the views.
   */
  public abstract void setViewModel(@Nullable ChangeAddressViewModel viewModel);

  @Nullable
  public ChangeAddressViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static AuthenticationChangeAddressFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Non-deprecated entry point that fills in the default component, so callers need not pass
    // one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static AuthenticationChangeAddressFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // inflateInternal inflates the change-address layout and returns the binding typed as this
    // class. With attachToRoot true, root must be non-null for the views to be added.
    return ViewDataBinding.<AuthenticationChangeAddressFragmentBinding>inflateInternal(inflater, R.layout.authentication_change_address_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static AuthenticationChangeAddressFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates to the detached overload with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static AuthenticationChangeAddressFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with attachment off leaves the returned binding's root unattached.
    return ViewDataBinding.<AuthenticationChangeAddressFragmentBinding>inflateInternal(inflater, R.layout.authentication_change_address_fragment, null, false, component);
  }

  @NonNull
  public static AuthenticationChangeAddressFragmentBinding bind(@NonNull View view) {
    // Uses the default component for a view that has already been inflated.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static AuthenticationChangeAddressFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout ID lets ViewDataBinding choose the binding for this layout. The result is then
    // cast to this class.
    return (AuthenticationChangeAddressFragmentBinding)bind(component, view, R.layout.authentication_change_address_fragment);
  }
}
