/*
 * Binds the user_view layout: inflate builds the tree, and bind collects its gradient container,
 * name text and photo image by ID into a new instance. bind fails with NullPointerException on the
 * first of those three it cannot find, so a returned binding never has a null field.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.is.android.R;

public final class UserViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout gradient;

  @NonNull
  public final TextView userNom;

  @NonNull
  public final ImageView userPhoto;

  private UserViewBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout gradient,
      @NonNull TextView userNom, @NonNull ImageView userPhoto) {
    this.rootView = rootView;
    this.gradient = gradient;
    this.userNom = userNom;
    this.userPhoto = userPhoto;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToParent is applied below by addView rather than by the inflater, so parent is
    // dereferenced when it is true and must then be non-null.
    View root = inflater.inflate(R.layout.user_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The labeled block lets all three failed lookups share the single throw after it, with id
    // holding whichever lookup failed.
    missingId: {
      id = R.id.gradient;
      LinearLayout gradient = ViewBindings.findChildViewById(rootView, id);
      if (gradient == null) {
        break missingId;
      }

      id = R.id.user_nom;
      TextView userNom = ViewBindings.findChildViewById(rootView, id);
      if (userNom == null) {
        break missingId;
      }

      id = R.id.user_photo;
      ImageView userPhoto = ViewBindings.findChildViewById(rootView, id);
      if (userPhoto == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root that is not a RelativeLayout fails here
      // with ClassCastException.
      return new UserViewBinding((RelativeLayout) rootView, gradient, userNom, userPhoto);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
