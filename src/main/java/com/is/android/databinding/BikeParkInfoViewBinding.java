/*
 * Binds the bike_park_info_view layout, which is inflated straight into a caller-supplied parent,
 * so that parent becomes the binding's root. bind looks up nine required child views by ID in a
 * fixed order. It builds the binding only when all of them are found, and otherwise reports the
 * first missing ID. The public fields give callers direct access to the looked-up text views, the
 * image and their containers.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.is.android.R;

import java.util.Objects;

public final class BikeParkInfoViewBinding implements ViewBinding {
  /**
   * Holds the parent passed to inflate, or whatever view was given to bind; it is not one of the
   * looked-up children.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final RelativeLayout contentContainer;

  @NonNull
  public final AppCompatImageView imageStandMode;

  @NonNull
  public final RelativeLayout layoutCapacityContainer;

  @NonNull
  public final LinearLayout nameContainer;

  @NonNull
  public final TextView textCapacity;

  @NonNull
  public final TextView textCapacityDescription;

  @NonNull
  public final TextView textCapacityLabel;

  @NonNull
  public final TextView textStandDistanceFromTo;

  @NonNull
  public final TextView textStandName;

  private BikeParkInfoViewBinding(@NonNull View rootView,
      @NonNull RelativeLayout contentContainer, @NonNull AppCompatImageView imageStandMode,
      @NonNull RelativeLayout layoutCapacityContainer, @NonNull LinearLayout nameContainer,
      @NonNull TextView textCapacity, @NonNull TextView textCapacityDescription,
      @NonNull TextView textCapacityLabel, @NonNull TextView textStandDistanceFromTo,
      @NonNull TextView textStandName) {
    this.rootView = rootView;
    this.contentContainer = contentContainer;
    this.imageStandMode = imageStandMode;
    this.layoutCapacityContainer = layoutCapacityContainer;
    this.nameContainer = nameContainer;
    this.textCapacity = textCapacity;
    this.textCapacityDescription = textCapacityDescription;
    this.textCapacityLabel = textCapacityLabel;
    this.textStandDistanceFromTo = textStandDistanceFromTo;
    this.textStandName = textStandName;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static BikeParkInfoViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is mandatory here because the layout's views are added to it rather than to a new
    // root; a null parent fails at once with a NullPointerException naming it.
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches the inflated views to parent, so its return value is not
    // kept; bind then searches parent for the children.
    inflater.inflate(R.layout.bike_park_info_view, parent);
    return bind(parent);
  }

  @NonNull
  public static BikeParkInfoViewBinding bind(@NonNull View rootView) {
    // Holds the ID currently being looked up, so that after a break it still names the view that
    // was not found.
    int id;
    // Each failed lookup breaks out of this labelled block, which skips the remaining lookups and
    // the constructor. For example, if content_container is present but image_stand_mode is not,
    // id is left at R.id.image_stand_mode.
    missingId: {
      id = R.id.content_container;
      RelativeLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.image_stand_mode;
      AppCompatImageView imageStandMode = ViewBindings.findChildViewById(rootView, id);
      if (imageStandMode == null) {
        break missingId;
      }

      id = R.id.layout_capacity_container;
      RelativeLayout layoutCapacityContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutCapacityContainer == null) {
        break missingId;
      }

      id = R.id.name_container;
      LinearLayout nameContainer = ViewBindings.findChildViewById(rootView, id);
      if (nameContainer == null) {
        break missingId;
      }

      id = R.id.text_capacity;
      TextView textCapacity = ViewBindings.findChildViewById(rootView, id);
      if (textCapacity == null) {
        break missingId;
      }

      id = R.id.text_capacity_description;
      TextView textCapacityDescription = ViewBindings.findChildViewById(rootView, id);
      if (textCapacityDescription == null) {
        break missingId;
      }

      id = R.id.text_capacity_label;
      TextView textCapacityLabel = ViewBindings.findChildViewById(rootView, id);
      if (textCapacityLabel == null) {
        break missingId;
      }

      id = R.id.text_stand_distance_from_to;
      TextView textStandDistanceFromTo = ViewBindings.findChildViewById(rootView, id);
      if (textStandDistanceFromTo == null) {
        break missingId;
      }

      id = R.id.text_stand_name;
      TextView textStandName = ViewBindings.findChildViewById(rootView, id);
      if (textStandName == null) {
        break missingId;
      }

      return new BikeParkInfoViewBinding(rootView, contentContainer, imageStandMode,
          layoutCapacityContainer, nameContainer, textCapacity, textCapacityDescription,
          textCapacityLabel, textStandDistanceFromTo, textStandName);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, so the exception
    // message says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
