/*
 * Wraps the submit_button layout, whose root is itself the button. bind does no child lookups, so
 * both fields refer to that same root.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.is.android.R;
import com.is.android.components.view.BorderedButtonView;

/**
 * An immutable {@link ViewBinding} that provides automated assignment of Views to fields based
 * on the XML file.
 */
public final class SubmitButtonBinding implements ViewBinding {
  @NonNull
  private final BorderedButtonView rootView;

  /**
   * The same object as rootView, because the layout's root is the button.
   */
  @NonNull
  public final BorderedButtonView ButtonSubmit;

  private SubmitButtonBinding(@NonNull BorderedButtonView rootView,
      @NonNull BorderedButtonView ButtonSubmit) {
    this.rootView = rootView;
    this.ButtonSubmit = ButtonSubmit;
  }

  @Override
  @NonNull
  public BorderedButtonView getRoot() {
    return rootView;
  }

  @NonNull
  public static SubmitButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubmitButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.submit_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubmitButtonBinding bind(@NonNull View rootView) {
    // Unlike the lookup-based bindings, this check is the only failure besides the cast: a null
    // view gives a NullPointerException with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of another type throws ClassCastException here, before any binding is built.
    BorderedButtonView ButtonSubmit = (BorderedButtonView) rootView;
    return new SubmitButtonBinding((BorderedButtonView) rootView, ButtonSubmit);
  }
}
