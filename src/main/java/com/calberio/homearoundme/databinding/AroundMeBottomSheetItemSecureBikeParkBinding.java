/*
 * Holds the views of the secure bike park item layout using plain view binding: there is no data
 * variable and no binding pass, so callers set texts and images themselves. inflate always
 * inflates without attaching, optionally adds the view to the parent, then calls bind. bind looks
 * up each required child by id in a fixed order and either builds the holder or throws a
 * NullPointerException that names the first id it could not find.
 */
package com.calberio.homearoundme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.calberio.homearoundme.R;

public final class AroundMeBottomSheetItemSecureBikeParkBinding implements ViewBinding {
  /**
   * The layout root; it is the same object as cardView, because bind uses the root card for both.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final TextView distance;

  @NonNull
  public final Barrier distanceBarrier;

  @NonNull
  public final View divider;

  @NonNull
  public final Barrier dividerBarrier;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final TextView secureBikeStands;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView type;

  private AroundMeBottomSheetItemSecureBikeParkBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView cardView, @NonNull TextView distance,
      @NonNull Barrier distanceBarrier, @NonNull View divider, @NonNull Barrier dividerBarrier,
      @NonNull AppCompatImageView icon, @NonNull TextView secureBikeStands,
      @NonNull TextView title, @NonNull TextView type) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.distance = distance;
    this.distanceBarrier = distanceBarrier;
    this.divider = divider;
    this.dividerBarrier = dividerBarrier;
    this.icon = icon;
    this.secureBikeStands = secureBikeStands;
    this.title = title;
    this.type = type;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AroundMeBottomSheetItemSecureBikeParkBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, no parent layout params are applied and the root is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AroundMeBottomSheetItemSecureBikeParkBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false makes the returned view the layout root itself, so bind receives
    // the card, and parent layout params are still applied; attaching is then done by hand.
    View root = inflater.inflate(R.layout.around_me_bottom_sheet_item_secure_bike_park, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AroundMeBottomSheetItemSecureBikeParkBinding bind(@NonNull View rootView) {
    // The layout root must be a MaterialCardView, or this cast throws ClassCastException before
    // any lookup.
    MaterialCardView cardView = (MaterialCardView) rootView;

    // Holds the id being looked up, so after a break it names exactly the missing view.
    int id;
    // Each failed lookup breaks out of this labelled block to the throw below; only a complete set
    // reaches the constructor.
    missingId: {
      id = R.id.distance;
      // Searches the root's descendants for the id and returns null when it is absent, which
      // triggers the break.
      TextView distance = ViewBindings.findChildViewById(rootView, id);
      if (distance == null) {
        break missingId;
      }

      id = R.id.distance_barrier;
      Barrier distanceBarrier = ViewBindings.findChildViewById(rootView, id);
      if (distanceBarrier == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.divider_barrier;
      Barrier dividerBarrier = ViewBindings.findChildViewById(rootView, id);
      if (dividerBarrier == null) {
        break missingId;
      }

      id = R.id.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.secureBikeStands;
      TextView secureBikeStands = ViewBindings.findChildViewById(rootView, id);
      if (secureBikeStands == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.type;
      TextView type = ViewBindings.findChildViewById(rootView, id);
      if (type == null) {
        break missingId;
      }

      // rootView and cardView are passed as the same card object, once as the root and once as a
      // named view.
      return new AroundMeBottomSheetItemSecureBikeParkBinding((MaterialCardView) rootView, cardView,
          distance, distanceBarrier, divider, dividerBarrier, icon, secureBikeStands, title, type);
    }
    // getResourceName gives the full package:type/entry name of the missing id for the error
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
