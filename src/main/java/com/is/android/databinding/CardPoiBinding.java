/*
 * Binds the card_poi layout: a CardView root holding an ImageView and a TextView. The inflate
 * overloads create the tree and pass it to bind. bind casts the root, looks up the image and then
 * the name by id, and throws a NullPointerException naming the first one that is missing.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.is.android.R;

public final class CardPoiBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * The same object as rootView, since bind passes the cast root twice.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView imagePoi;

  @NonNull
  public final TextView namePoi;

  private CardPoiBinding(@NonNull CardView rootView, @NonNull CardView cardView,
      @NonNull ImageView imagePoi, @NonNull TextView namePoi) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.imagePoi = imagePoi;
    this.namePoi = namePoi;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardPoiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardPoiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so the parent gives only layout params; attaching is done below and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.card_poi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardPoiBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view is reported by its resource name.
    int id;
    missingId: {
      // A cast, so a root that is not a CardView throws ClassCastException before any lookup.
      CardView cardView = (CardView) rootView;

      id = R.id.image_poi;
      ImageView imagePoi = ViewBindings.findChildViewById(rootView, id);
      if (imagePoi == null) {
        break missingId;
      }

      id = R.id.name_poi;
      TextView namePoi = ViewBindings.findChildViewById(rootView, id);
      if (namePoi == null) {
        break missingId;
      }

      return new CardPoiBinding((CardView) rootView, cardView, imagePoi, namePoi);
    }
    // Reached only through a break, with id set to image_poi or name_poi, whichever was not found
    // first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
