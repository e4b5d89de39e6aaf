/*
 * Holds the views of a favourite place row, whose root is itself the card. inflate builds the row
 * and passes it to bind. bind casts the root, then looks up the image, menu, name and subtitle in
 * that order, stopping at the first absent one and throwing with its resource name.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.is.android.R;

/**
 * View binding for R.layout.favorite_item, a favourite place row. Every field is set once by
 * bind() and is never null, because bind() throws before building an instance with a missing view.
 */
public final class FavoriteItemBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * The same object as rootView: bind fills both from the one root view.
   */
  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final ImageView imageFav;

  @NonNull
  public final ImageView menu;

  @NonNull
  public final TextView nameFav;

  @NonNull
  public final TextView subtitleText;

  private FavoriteItemBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView cardView, @NonNull ImageView imageFav, @NonNull ImageView menu,
      @NonNull TextView nameFav, @NonNull TextView subtitleText) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.imageFav = imageFav;
    this.menu = menu;
    this.nameFav = nameFav;
    this.subtitleText = subtitleText;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FavoriteItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FavoriteItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the row takes its layout params from parent. attachToParent
    // then adds it, and with a null parent that addView throws.
    View root = inflater.inflate(R.layout.favorite_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FavoriteItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root itself is the card, so it isn't searched for; a root of another type fails with
      // ClassCastException before any lookup.
      MaterialCardView cardView = (MaterialCardView) rootView;

      // id is set before each lookup so that, after a break, it names the view that was missing.
      id = R.id.image_fav;
      ImageView imageFav = ViewBindings.findChildViewById(rootView, id);
      if (imageFav == null) {
        break missingId;
      }

      id = R.id.menu;
      ImageView menu = ViewBindings.findChildViewById(rootView, id);
      if (menu == null) {
        break missingId;
      }

      id = R.id.name_fav;
      TextView nameFav = ViewBindings.findChildViewById(rootView, id);
      if (nameFav == null) {
        break missingId;
      }

      id = R.id.subtitle_text;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      return new FavoriteItemBinding((MaterialCardView) rootView, cardView, imageFav, menu, nameFav,
          subtitleText);
    }
    // Turns the missing id into its full resource name for the message, for example the name_fav
    // entry when the name text is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
