/*
 * Binds the bikesharingstation_item layout, whose root is a LinearLayout, to ten required child
 * text views and the layouts that hold them. inflate always inflates detached and only then, if
 * asked, adds the root to the parent, so bind sees the same view either way. bind looks the
 * children up by ID in a fixed order and throws on the first one that is missing.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.is.android.R;

public final class BikesharingstationItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView address;

  @NonNull
  public final TextView bikesTxt;

  @NonNull
  public final RelativeLayout containerBikeAvailable;

  @NonNull
  public final LinearLayout containerInfo;

  @NonNull
  public final LinearLayout containerItem;

  @NonNull
  public final RelativeLayout containerPlacesAvailable;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView placesAvailable;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView text2;

  private BikesharingstationItemBinding(@NonNull LinearLayout rootView, @NonNull TextView address,
      @NonNull TextView bikesTxt, @NonNull RelativeLayout containerBikeAvailable,
      @NonNull LinearLayout containerInfo, @NonNull LinearLayout containerItem,
      @NonNull RelativeLayout containerPlacesAvailable, @NonNull TextView name,
      @NonNull TextView placesAvailable, @NonNull TextView text, @NonNull TextView text2) {
    this.rootView = rootView;
    this.address = address;
    this.bikesTxt = bikesTxt;
    this.containerBikeAvailable = containerBikeAvailable;
    this.containerInfo = containerInfo;
    this.containerItem = containerItem;
    this.containerPlacesAvailable = containerPlacesAvailable;
    this.name = name;
    this.placesAvailable = placesAvailable;
    this.text = text;
    this.text2 = text2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BikesharingstationItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BikesharingstationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attachToParent is true. Attaching with addView afterwards
    // keeps the returned view as the item root rather than the parent, which bind needs.
    View root = inflater.inflate(R.layout.bikesharingstation_item, parent, false);
    // Calling with attachToParent true and a null parent fails here with NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BikesharingstationItemBinding bind(@NonNull View rootView) {
    // Tracks the ID under lookup, so the exception below can name the view that was missing.
    int id;
    // The lookups run in field order and stop at the first null. If address and bikes_txt are
    // found but container_bike_available is not, id is R.id.container_bike_available and the later
    // seven are never searched.
    missingId: {
      id = R.id.address;
      TextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.bikes_txt;
      TextView bikesTxt = ViewBindings.findChildViewById(rootView, id);
      if (bikesTxt == null) {
        break missingId;
      }

      id = R.id.container_bike_available;
      RelativeLayout containerBikeAvailable = ViewBindings.findChildViewById(rootView, id);
      if (containerBikeAvailable == null) {
        break missingId;
      }

      id = R.id.container_info;
      LinearLayout containerInfo = ViewBindings.findChildViewById(rootView, id);
      if (containerInfo == null) {
        break missingId;
      }

      id = R.id.container_item;
      LinearLayout containerItem = ViewBindings.findChildViewById(rootView, id);
      if (containerItem == null) {
        break missingId;
      }

      id = R.id.container_places_available;
      RelativeLayout containerPlacesAvailable = ViewBindings.findChildViewById(rootView, id);
      if (containerPlacesAvailable == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.places_available;
      TextView placesAvailable = ViewBindings.findChildViewById(rootView, id);
      if (placesAvailable == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.text2;
      TextView text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; otherwise ClassCastException is thrown
      // after all ten lookups succeed.
      return new BikesharingstationItemBinding((LinearLayout) rootView, address, bikesTxt,
          containerBikeAvailable, containerInfo, containerItem, containerPlacesAvailable, name,
          placesAvailable, text, text2);
    }
    // Converts the numeric ID to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
