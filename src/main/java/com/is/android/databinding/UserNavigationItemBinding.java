/*
 * Gives typed access to the views of the user_navigation_item layout, whose root is a
 * RelativeLayout. Both inflate overloads inflate the layout and hand the root to bind. bind looks
 * up each required child by ID in a fixed order and builds the instance only when all eight are
 * found. The public view fields are final and are set once by the private constructor, so a
 * binding always refers to one inflated tree.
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

public final class UserNavigationItemBinding implements ViewBinding {
  /**
   * Private, and exposed through getRoot, which narrows the ViewBinding return type to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout areaForZoom;

  @NonNull
  public final LinearLayout contactButton;

  @NonNull
  public final LinearLayout rideInButton;

  @NonNull
  public final ImageView rideInIcon;

  @NonNull
  public final TextView rideInText;

  @NonNull
  public final TextView userNom;

  @NonNull
  public final ImageView userPhoto;

  @NonNull
  public final TextView userState;

  /**
   * Private, so bind is the only place that creates an instance, and only after every lookup has
   * succeeded.
   */
  private UserNavigationItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout areaForZoom, @NonNull LinearLayout contactButton,
      @NonNull LinearLayout rideInButton, @NonNull ImageView rideInIcon,
      @NonNull TextView rideInText, @NonNull TextView userNom, @NonNull ImageView userPhoto,
      @NonNull TextView userState) {
    this.rootView = rootView;
    this.areaForZoom = areaForZoom;
    this.contactButton = contactButton;
    this.rideInButton = rideInButton;
    this.rideInIcon = rideInIcon;
    this.rideInText = rideInText;
    this.userNom = userNom;
    this.userPhoto = userPhoto;
    this.userState = userState;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserNavigationItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserNavigationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from parent
    // without adding the view. Attaching is done by the addView call below, so parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.user_navigation_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserNavigationItemBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block to the throw below, with id still holding the ID
    // that was not found, so the error names the first missing view in lookup order. For example,
    // if contactButton is absent after areaForZoom matched, the message ends with
    // id/contactButton.
    missingId: {
      id = R.id.areaForZoom;
      RelativeLayout areaForZoom = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (areaForZoom == null) {
        break missingId;
      }

      id = R.id.contactButton;
      LinearLayout contactButton = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (contactButton == null) {
        break missingId;
      }

      id = R.id.rideInButton;
      LinearLayout rideInButton = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (rideInButton == null) {
        break missingId;
      }

      id = R.id.rideInIcon;
      ImageView rideInIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (rideInIcon == null) {
        break missingId;
      }

      id = R.id.rideInText;
      TextView rideInText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (rideInText == null) {
        break missingId;
      }

      id = R.id.user_nom;
      TextView userNom = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (userNom == null) {
        break missingId;
      }

      id = R.id.user_photo;
      ImageView userPhoto = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (userPhoto == null) {
        break missingId;
      }

      id = R.id.user_state;
      TextView userState = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (userState == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout; any other root type fails here with
      // a ClassCastException.
      return new UserNavigationItemBinding((RelativeLayout) rootView, areaForZoom, contactButton,
          rideInButton, rideInIcon, rideInText, userNom, userPhoto, userState);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
