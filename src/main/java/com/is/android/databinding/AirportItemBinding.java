/*
 * Binds airport_item. Its root ConstraintLayout serves both as the binding root and as the public
 * rootView field, and its one looked-up child is the name TextView.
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

import com.is.android.R;

public final class AirportItemBinding implements ViewBinding {
  /**
   * Named rootLayout because rootView is taken by the public field below; both reference the same
   * ConstraintLayout, and getRoot returns this one.
   */
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final TextView name;

  @NonNull
  public final ConstraintLayout rootView;

  private AirportItemBinding(@NonNull ConstraintLayout rootLayout, @NonNull TextView name,
      @NonNull ConstraintLayout rootView) {
    this.rootLayout = rootLayout;
    this.name = name;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static AirportItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AirportItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; with attachToParent true the root is added by hand, so parent must then
    // be non-null.
    View root = inflater.inflate(R.layout.airport_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AirportItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // The root is reused for the rootView field instead of being looked up, so only name can be
      // missing.
      ConstraintLayout rootView_ = (ConstraintLayout) rootView;
      return new AirportItemBinding((ConstraintLayout) rootView, name, rootView_);
    }
    // Reached only when name is absent; the ID becomes its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
