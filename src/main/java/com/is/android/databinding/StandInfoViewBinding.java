/*
 * Gives typed access to twenty required views of the stand_info_view layout. Unlike layouts
 * inflated into a fresh root, inflate adds this layout's content directly into a caller-supplied
 * parent and then binds on that parent, so the parent becomes the binding's root. bind looks up
 * every view by id in one fixed order. It either returns a fully populated, unchanging holder or
 * throws, naming the first id it could not find.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.is.android.R;

/**
 * Root is typed as View because it is whatever parent was passed to inflate, or any view given to
 * bind; no cast to a specific layout class is made.
 */
public final class StandInfoViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * Fields follow the alphabetical order of their ids, the same order in which the constructor
   * takes them and bind looks them up, so a new view belongs at its alphabetical place in all
   * three.
   */
  @NonNull
  public final RelativeLayout bikeAvailableContainer;

  @NonNull
  public final Button bookNow;

  @NonNull
  public final LinearLayout contentContainer;

  @NonNull
  public final ImageView imageStandMode;

  @NonNull
  public final LinearLayout layoutAvailabilityContainer;

  @NonNull
  public final RelativeLayout layoutCapacityContainer;

  @NonNull
  public final LinearLayout nameContainer;

  @NonNull
  public final LinearLayout nowSeparatorContainer;

  @NonNull
  public final RelativeLayout standAvailableContainer;

  /**
   * The eleven TextView fields from here on are matched only by id. Nothing beyond the declared
   * type tells them apart, so the id-to-field pairing in bind is what decides which view each
   * field holds.
   */
  @NonNull
  public final TextView textBikeAvailable;

  @NonNull
  public final TextView textBikeAvailableDescription;

  @NonNull
  public final TextView textCapacity;

  @NonNull
  public final TextView textCapacityDescription;

  @NonNull
  public final TextView textCapacityLabel;

  @NonNull
  public final TextView textNow;

  @NonNull
  public final TextView textStandAvailable;

  @NonNull
  public final TextView textStandAvailableDescription;

  @NonNull
  public final TextView textStandDistanceFromTo;

  @NonNull
  public final TextView textStandName;

  @NonNull
  public final TextView textStandPrice;

  /**
   * Arguments are positional, and many share the TextView type, so swapping two of them in the
   * call from bind would still compile but bind the wrong views. Keep the order in both places
   * identical.
   */
  private StandInfoViewBinding(@NonNull View rootView,
      @NonNull RelativeLayout bikeAvailableContainer, @NonNull Button bookNow,
      @NonNull LinearLayout contentContainer, @NonNull ImageView imageStandMode,
      @NonNull LinearLayout layoutAvailabilityContainer,
      @NonNull RelativeLayout layoutCapacityContainer, @NonNull LinearLayout nameContainer,
      @NonNull LinearLayout nowSeparatorContainer,
      @NonNull RelativeLayout standAvailableContainer, @NonNull TextView textBikeAvailable,
      @NonNull TextView textBikeAvailableDescription, @NonNull TextView textCapacity,
      @NonNull TextView textCapacityDescription, @NonNull TextView textCapacityLabel,
      @NonNull TextView textNow, @NonNull TextView textStandAvailable,
      @NonNull TextView textStandAvailableDescription, @NonNull TextView textStandDistanceFromTo,
      @NonNull TextView textStandName, @NonNull TextView textStandPrice) {
    this.rootView = rootView;
    this.bikeAvailableContainer = bikeAvailableContainer;
    this.bookNow = bookNow;
    this.contentContainer = contentContainer;
    this.imageStandMode = imageStandMode;
    this.layoutAvailabilityContainer = layoutAvailabilityContainer;
    this.layoutCapacityContainer = layoutCapacityContainer;
    this.nameContainer = nameContainer;
    this.nowSeparatorContainer = nowSeparatorContainer;
    this.standAvailableContainer = standAvailableContainer;
    this.textBikeAvailable = textBikeAvailable;
    this.textBikeAvailableDescription = textBikeAvailableDescription;
    this.textCapacity = textCapacity;
    this.textCapacityDescription = textCapacityDescription;
    this.textCapacityLabel = textCapacityLabel;
    this.textNow = textNow;
    this.textStandAvailable = textStandAvailable;
    this.textStandAvailableDescription = textStandAvailableDescription;
    this.textStandDistanceFromTo = textStandDistanceFromTo;
    this.textStandName = textStandName;
    this.textStandPrice = textStandPrice;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the parent given to inflate. That parent may hold other children besides this
    // layout's views.
    return rootView;
  }

  /**
   * This is the only inflate overload, and parent is required, because the layout's content is
   * always inflated straight into it; there is no option to inflate detached.
   */
  @NonNull
  public static StandInfoViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Explicit check because both the inflation into parent and the later bind on it depend on a
    // real container.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated content to parent, since a non-null root
    // means attachToRoot is true. The returned view is not needed because binding happens on
    // parent.
    inflater.inflate(R.layout.stand_info_view, parent);
    // Lookups search everything under parent, so another child of parent that carries one of these
    // ids could be matched instead of the newly inflated view.
    return bind(parent);
  }

  @NonNull
  public static StandInfoViewBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Same labeled-block scheme as the other bindings, over twenty lookups. For example, if
    // text_capacity is absent, the eleven lookups before it succeed, the block is left, and id
    // still holds R.id.text_capacity for the message.
    missingId: {
      id = R.id.bike_available_container;
      // findChildViewById is generic, so the cast to the declared type happens at this assignment.
      // An id that resolves to a different widget class throws ClassCastException here rather than
      // taking the missing-view path.
      RelativeLayout bikeAvailableContainer = ViewBindings.findChildViewById(rootView, id);
      if (bikeAvailableContainer == null) {
        break missingId;
      }

      id = R.id.book_now;
      Button bookNow = ViewBindings.findChildViewById(rootView, id);
      if (bookNow == null) {
        break missingId;
      }

      id = R.id.content_container;
      LinearLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.image_stand_mode;
      ImageView imageStandMode = ViewBindings.findChildViewById(rootView, id);
      if (imageStandMode == null) {
        break missingId;
      }

      id = R.id.layout_availability_container;
      LinearLayout layoutAvailabilityContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutAvailabilityContainer == null) {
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

      id = R.id.now_separator_container;
      LinearLayout nowSeparatorContainer = ViewBindings.findChildViewById(rootView, id);
      if (nowSeparatorContainer == null) {
        break missingId;
      }

      id = R.id.stand_available_container;
      RelativeLayout standAvailableContainer = ViewBindings.findChildViewById(rootView, id);
      if (standAvailableContainer == null) {
        break missingId;
      }

      // From here the lookups fill the TextView fields, each with the same break on a null result.
      id = R.id.text_bike_available;
      TextView textBikeAvailable = ViewBindings.findChildViewById(rootView, id);
      if (textBikeAvailable == null) {
        break missingId;
      }

      id = R.id.text_bike_available_description;
      TextView textBikeAvailableDescription = ViewBindings.findChildViewById(rootView, id);
      if (textBikeAvailableDescription == null) {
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

      id = R.id.text_now;
      TextView textNow = ViewBindings.findChildViewById(rootView, id);
      if (textNow == null) {
        break missingId;
      }

      id = R.id.text_stand_available;
      TextView textStandAvailable = ViewBindings.findChildViewById(rootView, id);
      if (textStandAvailable == null) {
        break missingId;
      }

      id = R.id.text_stand_available_description;
      TextView textStandAvailableDescription = ViewBindings.findChildViewById(rootView, id);
      if (textStandAvailableDescription == null) {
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

      id = R.id.text_stand_price;
      TextView textStandPrice = ViewBindings.findChildViewById(rootView, id);
      if (textStandPrice == null) {
        break missingId;
      }

      // No cast is applied to rootView, unlike the other bindings, so any View works as the root
      // as long as all twenty ids resolve beneath it.
      return new StandInfoViewBinding(rootView, bikeAvailableContainer, bookNow, contentContainer,
          imageStandMode, layoutAvailabilityContainer, layoutCapacityContainer, nameContainer,
          nowSeparatorContainer, standAvailableContainer, textBikeAvailable,
          textBikeAvailableDescription, textCapacity, textCapacityDescription, textCapacityLabel,
          textNow, textStandAvailable, textStandAvailableDescription, textStandDistanceFromTo,
          textStandName, textStandPrice);
    }
    // Reached only through a break, so id names exactly the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
