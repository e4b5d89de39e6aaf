/*
 * Holds the five views of the roadwork zone row, each found once by id, so callers set them
 * directly. There is no data variable and no rebinding. inflate always creates the layout detached
 * and, when asked, adds it to the parent itself. bind looks up each required view in a fixed order
 * and throws on the first missing one, naming its resource.
 */
package com.calberio.homearoundme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.calberio.homearoundme.R;
import com.google.android.material.card.MaterialCardView;

/**
 * Roadwork zone row of around me.
 */
public final class AroundMeBottomSheetItemZoneDisruptionBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView distance;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final TextView title;

  private AroundMeBottomSheetItemZoneDisruptionBinding(@NonNull MaterialCardView rootView, @NonNull MaterialCardView cardView, @NonNull TextView description, @NonNull TextView distance, @NonNull AppCompatImageView icon, @NonNull TextView title) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.description = description;
    this.distance = distance;
    this.icon = icon;
    this.title = title;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    // The card passed to the constructor, which is the view bind was given.
    return rootView;
  }

  @NonNull
  public static AroundMeBottomSheetItemZoneDisruptionBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the caller adds the row itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AroundMeBottomSheetItemZoneDisruptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with false and attached below, so bind gets the row's own root and not the
    // parent.
    View root = inflater.inflate(R.layout.around_me_bottom_sheet_item_zone_disruption, parent, false);
    if (attachToParent) {
      // A parent must be given when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AroundMeBottomSheetItemZoneDisruptionBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it names the view that was missing.
    int id;
    // Every found view continues; the first null breaks out to the error below, skipping the
    // constructor.
    missingId: {
      id = R.id.card_view;
      MaterialCardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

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

      // The root itself must be a MaterialCardView, or this cast throws.
      return new AroundMeBottomSheetItemZoneDisruptionBinding((MaterialCardView) rootView, cardView, description, distance, icon, title);
    }
    // Example: with no description view, id still holds R.id.description, and the message ends
    // with that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
