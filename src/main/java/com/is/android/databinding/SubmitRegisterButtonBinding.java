/*
 * Gives typed access to the button inside the submit_register_button layout, whose root is a
 * RelativeLayout. The button is looked up below the root by id, so unlike a layout where the
 * button is the root, the root and the button are two separate views. A missing button makes bind
 * throw a NullPointerException that names its id.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.is.android.R;
import com.is.android.components.view.BorderedButtonView;

/**
 * An immutable {@link ViewBinding} that provides automated assignment of Views to fields based
 * on the XML file.
 */
public final class SubmitRegisterButtonBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A descendant of rootView, found by id; it is not the root itself.
   */
  @NonNull
  public final BorderedButtonView ButtonSubmit;

  private SubmitRegisterButtonBinding(@NonNull RelativeLayout rootView,
      @NonNull BorderedButtonView ButtonSubmit) {
    this.rootView = rootView;
    this.ButtonSubmit = ButtonSubmit;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubmitRegisterButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubmitRegisterButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.submit_register_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubmitRegisterButtonBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // With a single lookup, the only id that can reach the error path is ButtonSubmit.
    missingId: {
      id = R.id.ButtonSubmit;
      BorderedButtonView ButtonSubmit = ViewBindings.findChildViewById(rootView, id);
      if (ButtonSubmit == null) {
        break missingId;
      }

      // The root must be a RelativeLayout or the cast throws ClassCastException.
      return new SubmitRegisterButtonBinding((RelativeLayout) rootView, ButtonSubmit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
