/*
 * Gives typed access to the next_departures_favorite_selection_item layout: a LinearLayout root
 * holding destination text, a favorite ImageView and a LineIconViewV2. Both inflate overloads
 * create the tree and end in bind. bind resolves the three children in declaration order and
 * either returns the holder or throws a NullPointerException naming the first missing child.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.is.android.R;
import com.is.android.components.drawable.line.LineIconViewV2;

public final class NextDeparturesFavoriteSelectionItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView destinationText;

  @NonNull
  public final ImageView favoriteImage;

  @NonNull
  public final LineIconViewV2 lineIconView;

  private NextDeparturesFavoriteSelectionItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView destinationText, @NonNull ImageView favoriteImage,
      @NonNull LineIconViewV2 lineIconView) {
    this.rootView = rootView;
    this.destinationText = destinationText;
    this.favoriteImage = favoriteImage;
    this.lineIconView = lineIconView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflate(inflater, null, false): no parent params, not attached.
   */
  @NonNull
  public static NextDeparturesFavoriteSelectionItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NextDeparturesFavoriteSelectionItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is added to parent by hand below rather than through the inflater, so bind always
    // receives the layout root. Attaching requires a non-null parent.
    View root = inflater.inflate(R.layout.next_departures_favorite_selection_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NextDeparturesFavoriteSelectionItemBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.destination_text;
      TextView destinationText = ViewBindings.findChildViewById(rootView, id);
      if (destinationText == null) {
        break missingId;
      }

      // Reached only once destination_text is found; each later lookup depends on every earlier
      // one succeeding.
      id = R.id.favorite_image;
      ImageView favoriteImage = ViewBindings.findChildViewById(rootView, id);
      if (favoriteImage == null) {
        break missingId;
      }

      id = R.id.line_icon_view;
      LineIconViewV2 lineIconView = ViewBindings.findChildViewById(rootView, id);
      if (lineIconView == null) {
        break missingId;
      }

      // The LinearLayout cast happens last, after all three children are found.
      return new NextDeparturesFavoriteSelectionItemBinding((LinearLayout) rootView,
          destinationText, favoriteImage, lineIconView);
    }
    // For example, when favorite_image is absent, id still equals R.id.favorite_image and the
    // message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
