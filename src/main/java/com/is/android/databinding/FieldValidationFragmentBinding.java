/*
 * Wraps the field validation layout, a RelativeLayout holding a check button, a title, help and
 * error texts, and an EditText inside a TextInputLayout, with typed references to those views.
 * Both inflate overloads create the layout and pass its root to bind. bind looks up every child by
 * id and either builds the binding or throws, naming the first id it could not find. The view
 * fields are final and set once in the private constructor.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.is.android.R;

public final class FieldValidationFragmentBinding implements ViewBinding {
  /**
   * Private and returned through getRoot, typed as the layout's root RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button checkButton;

  @NonNull
  public final TextView errorTextMessage;

  @NonNull
  public final TextInputLayout fieldWrapper;

  @NonNull
  public final TextView registerFormConfirmCodeHelpText;

  @NonNull
  public final TextView title;

  @NonNull
  public final EditText validateField;

  private FieldValidationFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull Button checkButton, @NonNull TextView errorTextMessage,
      @NonNull TextInputLayout fieldWrapper, @NonNull TextView registerFormConfirmCodeHelpText,
      @NonNull TextView title, @NonNull EditText validateField) {
    this.rootView = rootView;
    this.checkButton = checkButton;
    this.errorTextMessage = errorTextMessage;
    this.fieldWrapper = fieldWrapper;
    this.registerFormConfirmCodeHelpText = registerFormConfirmCodeHelpText;
    this.title = title;
    this.validateField = validateField;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FieldValidationFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent, so the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FieldValidationFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false even when attaching, because inflate with true would return
    // parent instead of the layout root that bind needs; parent still supplies layout params.
    View root = inflater.inflate(R.layout.field_validation_fragment, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call fails.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FieldValidationFragmentBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing
    int id;
    // Each lookup assigns id before searching, so a break leaves id naming exactly the missing
    // view; reaching the return means all six views were found.
    missingId: {
      id = R.id.check_button;
      // findChildViewById returns null when no view with this id is found, which triggers the
      // break below.
      Button checkButton = ViewBindings.findChildViewById(rootView, id);
      if (checkButton == null) {
        break missingId;
      }

      id = R.id.errorTextMessage;
      TextView errorTextMessage = ViewBindings.findChildViewById(rootView, id);
      if (errorTextMessage == null) {
        break missingId;
      }

      id = R.id.fieldWrapper;
      TextInputLayout fieldWrapper = ViewBindings.findChildViewById(rootView, id);
      if (fieldWrapper == null) {
        break missingId;
      }

      id = R.id.register_form_confirm_code_help_text;
      TextView registerFormConfirmCodeHelpText = ViewBindings.findChildViewById(rootView, id);
      if (registerFormConfirmCodeHelpText == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.validateField;
      EditText validateField = ViewBindings.findChildViewById(rootView, id);
      if (validateField == null) {
        break missingId;
      }

      // The cast requires rootView to be a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new FieldValidationFragmentBinding((RelativeLayout) rootView, checkButton,
          errorTextMessage, fieldWrapper, registerFormConfirmCodeHelpText, title, validateField);
    }
    // getResourceName turns the numeric id into its full resource name, so the message names the
    // view instead of showing a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Fails at bind time, so a layout missing a required view is caught before any field could be
    // read as null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
