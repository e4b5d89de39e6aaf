/*
 * Binds the registration_item layout into a parent that the caller must supply, and exposes its
 * EditText, label TextView and TextInputLayout as fields. inflate adds the layout's views straight
 * into that parent and then binds on the parent itself, so getRoot returns the parent rather than
 * a view of its own. bind searches the given view for the three ids and throws if any of them is
 * absent.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.is.android.R;

import java.util.Objects;

public final class RegistrationItemBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final EditText editText;

  @NonNull
  public final TextView label;

  @NonNull
  public final TextInputLayout layout;

  private RegistrationItemBinding(@NonNull View rootView, @NonNull EditText editText,
      @NonNull TextView label, @NonNull TextInputLayout layout) {
    this.rootView = rootView;
    this.editText = editText;
    this.label = label;
    this.layout = layout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static RegistrationItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent throws NullPointerException with the message parent before any inflation,
    // since the layout is only ever inflated into a container.
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches the inflated views to parent, so its return value is not
    // kept, and the bind below looks up the children inside parent.
    inflater.inflate(R.layout.registration_item, parent);
    return bind(parent);
  }

  @NonNull
  public static RegistrationItemBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing id is reported after the block.
    int id;
    missingId: {
      // Ids are checked in the order editText, label, layout. If several are missing, only the
      // first is named in the exception.
      id = R.id.editText;
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.layout;
      TextInputLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      return new RegistrationItemBinding(rootView, editText, label, layout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
