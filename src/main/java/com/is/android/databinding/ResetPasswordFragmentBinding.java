/*
 * Declares the data-binding holder for the reset_password_fragment layout: nine view fields, plus
 * a PasswordResetViewModel variable that a concrete subclass pushes into the views. Every inflate
 * overload funnels into ViewDataBinding.inflateInternal with this layout id, and both bind
 * overloads go through ViewDataBinding.bind, so the data-binding runtime picks the concrete class
 * for the layout. Overloads without a component argument use
 * DataBindingUtil.getDefaultComponent().
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.is.android.R;
import com.is.android.views.passwordreset.PasswordResetViewModel;

public abstract class ResetPasswordFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clUpdatePasswordInput;

  @NonNull
  public final EditText etUpdatePasswordField;

  @NonNull
  public final ImageView ivUpdatePasswordVisibility;

  @NonNull
  public final Button tvUpdatePasswordContactUs;

  @NonNull
  public final TextView tvUpdatePasswordIssueDesc;

  @NonNull
  public final TextView tvUpdatePasswordLengthAlert;

  @NonNull
  public final TextView tvUpdatePasswordTitle;

  @NonNull
  public final Button tvUpdatePasswordValidate;

  @NonNull
  public final TextView tvUpdatePasswordWriteDesc;

  /**
   * Holds the current view model. Only setViewModel in the subclass writes it, and getViewModel
   * returns it unchanged, so it stays null until a model is set.
   */
  @Bindable
  protected PasswordResetViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable slots the base class tracks for change listeners;
   * ResetPasswordFragmentBindingImpl passes 3.
   */
  protected ResetPasswordFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clUpdatePasswordInput, EditText etUpdatePasswordField,
      ImageView ivUpdatePasswordVisibility, Button tvUpdatePasswordContactUs,
      TextView tvUpdatePasswordIssueDesc, TextView tvUpdatePasswordLengthAlert,
      TextView tvUpdatePasswordTitle, Button tvUpdatePasswordValidate,
      TextView tvUpdatePasswordWriteDesc) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clUpdatePasswordInput = clUpdatePasswordInput;
    this.etUpdatePasswordField = etUpdatePasswordField;
    this.ivUpdatePasswordVisibility = ivUpdatePasswordVisibility;
    this.tvUpdatePasswordContactUs = tvUpdatePasswordContactUs;
    this.tvUpdatePasswordIssueDesc = tvUpdatePasswordIssueDesc;
    this.tvUpdatePasswordLengthAlert = tvUpdatePasswordLengthAlert;
    this.tvUpdatePasswordTitle = tvUpdatePasswordTitle;
    this.tvUpdatePasswordValidate = tvUpdatePasswordValidate;
    this.tvUpdatePasswordWriteDesc = tvUpdatePasswordWriteDesc;
  }

  /**
   * ResetPasswordFragmentBindingImpl stores the model, marks it dirty and requests a rebind. With
   * null, clicks are ignored and password edits are not written back.
   */
  public abstract void setViewModel(@Nullable PasswordResetViewModel viewModel);

  @Nullable
  public PasswordResetViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ResetPasswordFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates unattached, with no parent, using the default binding component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ResetPasswordFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ResetPasswordFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id decides which binding class the runtime builds; the result is typed as this
    // abstract class.
    return ViewDataBinding.<ResetPasswordFragmentBinding>inflateInternal(inflater, R.layout.reset_password_fragment, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ResetPasswordFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ResetPasswordFragmentBinding>inflateInternal(inflater, R.layout.reset_password_fragment, null, false, component);
  }

  @NonNull
  public static ResetPasswordFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ResetPasswordFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind resolves the binding registered for reset_password_fragment, and the result is
    // cast to this type.
    return (ResetPasswordFragmentBinding)bind(component, view, R.layout.reset_password_fragment);
  }
}
