/*
 * Wraps the free-floating vehicle card, a MaterialCardView holding a battery group, texts,
 * barriers and icons, as a plain view binding with no bindable data. inflate never attaches during
 * inflation and adds the card to the parent itself when asked. bind then looks up ten children by
 * id in a fixed order and throws at the first one missing, naming its resource. Callers fill every
 * view, the battery views included, themselves.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.calberio.homearoundme.R;

/**
 * Holds eleven views: the root card, which is stored twice, and ten children found by id.
 */
public final class AroundMeBottomSheetItemFreeFloatingBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView autonomy;

  /**
   * A ConstraintLayout Group applies its visibility to the views it references, so the battery
   * views can be shown or hidden together.
   */
  @NonNull
  public final Group batteryGroup;

  @NonNull
  public final AppCompatImageView batteryIcon;

  /**
   * The same object as rootView, exposed under the name the layout uses for the card.
   */
  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView distance;

  /**
   * Barriers only position other views and are never drawn, but bind still requires them to exist.
   */
  @NonNull
  public final Barrier distanceBarrier;

  @NonNull
  public final View divider;

  @NonNull
  public final Barrier dividerBarrier;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final TextView title;

  private AroundMeBottomSheetItemFreeFloatingBinding(@NonNull MaterialCardView rootView,
      @NonNull TextView autonomy, @NonNull Group batteryGroup,
      @NonNull AppCompatImageView batteryIcon, @NonNull MaterialCardView cardView,
      @NonNull TextView description, @NonNull TextView distance,
      @NonNull Barrier distanceBarrier, @NonNull View divider,
      @NonNull Barrier dividerBarrier, @NonNull AppCompatImageView icon, @NonNull TextView title) {
    this.rootView = rootView;
    this.autonomy = autonomy;
    this.batteryGroup = batteryGroup;
    this.batteryIcon = batteryIcon;
    this.cardView = cardView;
    this.description = description;
    this.distance = distance;
    this.distanceBarrier = distanceBarrier;
    this.divider = divider;
    this.dividerBarrier = dividerBarrier;
    this.icon = icon;
    this.title = title;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AroundMeBottomSheetItemFreeFloatingBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Equivalent to inflate with a null parent and no attach; the caller adds the card later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AroundMeBottomSheetItemFreeFloatingBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent must be non-null when attachToParent is true, because addView is then called on it.
    View root = inflater.inflate(R.layout.around_me_bottom_sheet_item_free_floating, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AroundMeBottomSheetItemFreeFloatingBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      // Lookups run in declaration order, so the error names the first missing view; for example,
      // with autonomy and title both missing it reports autonomy.
      id = R.id.autonomy;
      TextView autonomy = ViewBindings.findChildViewById(rootView, id);
      if (autonomy == null) {
        break missingId;
      }

      id = R.id.batteryGroup;
      Group batteryGroup = ViewBindings.findChildViewById(rootView, id);
      if (batteryGroup == null) {
        break missingId;
      }

      id = R.id.batteryIcon;
      AppCompatImageView batteryIcon = ViewBindings.findChildViewById(rootView, id);
      if (batteryIcon == null) {
        break missingId;
      }

      // The root card is cast rather than looked up, so a root of another type throws
      // ClassCastException.
      MaterialCardView cardView = (MaterialCardView) rootView;

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.distance;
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

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is passed as both rootView and cardView, so the two fields always hold the same
      // view.
      return new AroundMeBottomSheetItemFreeFloatingBinding((MaterialCardView) rootView, autonomy,
          batteryGroup, batteryIcon, cardView, description, distance, distanceBarrier, divider,
          dividerBarrier, icon, title);
    }
    // Reached only through a break, with id holding the view that was not found; the message ends
    // with its package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
