/*
 * Holds typed references to a dialog layout with a title, a message and left and right buttons
 * under a ConstraintLayout root. inflate builds R.layout.fragment_generic_dialog and passes the
 * result to bind. bind looks up each child by id and throws on the first one it cannot find.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.is.android.R;

public final class FragmentGenericDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton leftButton;

  @NonNull
  public final TextView message;

  @NonNull
  public final MaterialButton rightButton;

  @NonNull
  public final TextView title;

  private FragmentGenericDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton leftButton, @NonNull TextView message,
      @NonNull MaterialButton rightButton, @NonNull TextView title) {
    this.rootView = rootView;
    this.leftButton = leftButton;
    this.message = message;
    this.rightButton = rightButton;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGenericDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGenericDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the returned view is the layout's own root and not the
    // parent; with attachToParent true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.fragment_generic_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGenericDialogBinding bind(@NonNull View rootView) {
    // Holds the id of the latest lookup so the error after the block can name the view that was
    // missing.
    int id;
    // Any break skips the return and falls to the error path; for example, if only message is
    // absent, id is still R.id.message when the exception is built.
    missingId: {
      id = R.id.leftButton;
      MaterialButton leftButton = ViewBindings.findChildViewById(rootView, id);
      if (leftButton == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.rightButton;
      MaterialButton rightButton = ViewBindings.findChildViewById(rootView, id);
      if (rightButton == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Casting the root assumes the layout's top element is a ConstraintLayout; any other type
      // throws ClassCastException.
      return new FragmentGenericDialogBinding((ConstraintLayout) rootView, leftButton, message,
          rightButton, title);
    }
    // getResourceName gives the full package:type/name form of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
