/*
 * Gives typed access to a linear layout containing an image, a refresh button and a text view,
 * either by inflating that layout or by binding an existing tree. Both inflate overloads finish in
 * bind, which looks up the three children by ID in a fixed order.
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

import com.google.android.material.button.MaterialButton;
import com.is.android.R;

public final class RecyclerViewFullScreenItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final MaterialButton refreshButton;

  @NonNull
  public final TextView text;

  private RecyclerViewFullScreenItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView image, @NonNull MaterialButton refreshButton, @NonNull TextView text) {
    this.rootView = rootView;
    this.image = image;
    this.refreshButton = refreshButton;
    this.text = text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerViewFullScreenItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerViewFullScreenItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the inflated layout itself; attaching is done
    // afterwards, and a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.recycler_view_full_screen_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerViewFullScreenItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID before searching, so breaking out reports the first missing view
    // in the order image, refreshButton, text; for example a tree lacking both image and text
    // names only image.
    missingId: {
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.refreshButton;
      MaterialButton refreshButton = ViewBindings.findChildViewById(rootView, id);
      if (refreshButton == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException.
      return new RecyclerViewFullScreenItemBinding((LinearLayout) rootView, image, refreshButton,
          text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
