/*
 * Binds the layout shown when there are no notifications: a RelativeLayout root holding an image
 * and a summary text. inflate creates the root detached, adds it to parent on request, and passes
 * it to bind, which finds both children by ID and throws naming whichever is missing first.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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
 * This class is an implementation of {@link ViewBinding} for the {@code
 * notification_nonotifications_layout} layout file.
 */
public final class NotificationNonotificationsLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView img;

  @NonNull
  public final TextView summaryText;

  private NotificationNonotificationsLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView img, @NonNull TextView summaryText) {
    this.rootView = rootView;
    this.img = img;
    this.summaryText = summaryText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationNonotificationsLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationNonotificationsLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always false here so the inflater returns the layout root itself, which bind needs;
    // attaching is done separately below.
    View root = inflater.inflate(R.layout.notification_nonotifications_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationNonotificationsLayoutBinding bind(@NonNull View rootView) {
    // Keeps the ID last searched; if img is found but summaryText is not, it still holds
    // R.id.summaryText when the block is left.
    int id;
    missingId: {
      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.summaryText;
      TextView summaryText = ViewBindings.findChildViewById(rootView, id);
      if (summaryText == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after both views are found, so a wrong root type
      // surfaces as ClassCastException, not as a missing-view error.
      return new NotificationNonotificationsLayoutBinding((RelativeLayout) rootView, img,
          summaryText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
