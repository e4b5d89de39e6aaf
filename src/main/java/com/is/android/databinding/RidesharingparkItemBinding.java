/*
 * Binds the park list item layout, whose ConstraintLayout root holds a name, a picture and a place
 * line. inflate creates the view, may add it to a parent, and delegates to bind. bind checks for
 * the three children in a fixed order and either returns a fully populated binding or throws,
 * naming the first id it could not find.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.is.android.R;

/**
 * The three public views and the root are final and non-null once bind succeeds.
 */
public final class RidesharingparkItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView parkName;

  @NonNull
  public final ImageView parkPicture;

  @NonNull
  public final TextView parkPlace;

  private RidesharingparkItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView parkName, @NonNull ImageView parkPicture, @NonNull TextView parkPlace) {
    this.rootView = rootView;
    this.parkName = parkName;
    this.parkPicture = parkPicture;
    this.parkPlace = parkPlace;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RidesharingparkItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RidesharingparkItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent for its layout params but never attaches here, so the explicit
    // addView below is the only attach.
    View root = inflater.inflate(R.layout.ridesharingpark_item, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent set to true throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RidesharingparkItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.park_name;
      // The lookups run name, then picture, then place. id is updated before each one, so the
      // error path reports whichever failed first.
      TextView parkName = ViewBindings.findChildViewById(rootView, id);
      if (parkName == null) {
        break missingId;
      }

      id = R.id.park_picture;
      ImageView parkPicture = ViewBindings.findChildViewById(rootView, id);
      if (parkPicture == null) {
        break missingId;
      }

      id = R.id.park_place;
      TextView parkPlace = ViewBindings.findChildViewById(rootView, id);
      if (parkPlace == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout.
      return new RidesharingparkItemBinding((ConstraintLayout) rootView, parkName, parkPicture,
          parkPlace);
    }
    // Converts the failing id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
