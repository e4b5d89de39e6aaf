/*
 * Binds an operator list row: a LinearLayout root with an image and a name text, exposed as final
 * fields. inflate produces the root detached, optionally adds it to a parent, and bind resolves
 * both children by ID or throws naming the missing one.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.is.android.R;

/**
 * Caution: The ordering of parameters passed into the constructor of this class is brittle.
 *
 * This class is an implementation of {@link ViewBinding} for the {@code operator_item} layout file.
 */
public final class OperatorItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView img;

  @NonNull
  public final TextView name;

  private OperatorItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView img,
      @NonNull TextView name) {
    this.rootView = rootView;
    this.img = img;
    this.name = name;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OperatorItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OperatorItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives parent only for layout parameters; false keeps the return value the
    // row root so bind can search beneath it.
    View root = inflater.inflate(R.layout.operator_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OperatorItemBinding bind(@NonNull View rootView) {
    // Records which lookup is current; if the name view is missing it holds R.id.name when the
    // error message is built.
    int id;
    missingId: {
      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // Casting to LinearLayout happens last, after both children are confirmed present.
      return new OperatorItemBinding((LinearLayout) rootView, img, name);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
