/*
 * Binds one park information entry: a RelativeLayout root with a title, a text, a booking button
 * and a horizontally scrolling LinearLayout of modes. inflate builds the root detached, adds it to
 * a parent when asked, and forwards it to bind. bind looks up the five children by ID in field
 * order and either returns the binding or throws naming the first ID not found.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.is.android.R;

/**
 * Caution: The ordering of parameters passed into the constructor of this class is brittle.
 *
 * This class is an implementation of {@link ViewBinding} for the {@code park_info_item} layout file.
 */
public final class ParkInfoItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button bookNow;

  @NonNull
  public final LinearLayout containerModes;

  @NonNull
  public final HorizontalScrollView scrollContainerModes;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView title;

  private ParkInfoItemBinding(@NonNull RelativeLayout rootView, @NonNull Button bookNow,
      @NonNull LinearLayout containerModes,
      @NonNull HorizontalScrollView scrollContainerModes, @NonNull TextView text,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.bookNow = bookNow;
    this.containerModes = containerModes;
    this.scrollContainerModes = scrollContainerModes;
    this.text = text;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the entry carries no parent-derived layout parameters until it is added
   * to a container.
   */
  @NonNull
  public static ParkInfoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ParkInfoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.park_info_item, parent, false);
    // Requires parent to be non-null when attachToParent is true, since addView is called on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ParkInfoItemBinding bind(@NonNull View rootView) {
    // Set before every lookup so the error path can name the view that broke the chain.
    int id;
    missingId: {
      id = R.id.book_now;
      Button bookNow = ViewBindings.findChildViewById(rootView, id);
      if (bookNow == null) {
        break missingId;
      }

      id = R.id.container_modes;
      LinearLayout containerModes = ViewBindings.findChildViewById(rootView, id);
      if (containerModes == null) {
        break missingId;
      }

      id = R.id.scroll_container_modes;
      // As with every lookup here, null means the ID does not occur under rootView and skips the
      // remaining lookups.
      HorizontalScrollView scrollContainerModes = ViewBindings.findChildViewById(rootView, id);
      if (scrollContainerModes == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ParkInfoItemBinding((RelativeLayout) rootView, bookNow, containerModes,
          scrollContainerModes, text, title);
    }
    // For example, a layout without book_now fails at the first check, so the message ends with
    // "id/book_now" and no later ID is looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
