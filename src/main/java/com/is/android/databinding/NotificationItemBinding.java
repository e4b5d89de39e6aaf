/*
 * Wraps the notification list item layout, whose root is a RelativeLayout, and exposes its nine
 * named child views as final fields. Both inflate overloads inflate without attaching, optionally
 * add the root to a parent, and hand the root to bind. bind looks up each child by ID in a fixed
 * order, casts the root only after all of them are found, and throws a NullPointerException naming
 * the first missing ID.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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
 * This class is an implementation of {@link ViewBinding} for the {@code
 * notification_item} layout file.
 */
public final class NotificationItemBinding implements ViewBinding {
  /**
   * Set only through the constructor, so it is the exact view passed to bind, typed as
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final RelativeLayout content;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView from;

  @NonNull
  public final LinearLayout fromto;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView to;

  @NonNull
  public final ImageView trash;

  @NonNull
  public final ImageView userPhoto;

  private NotificationItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView arrow,
      @NonNull RelativeLayout content, @NonNull TextView date, @NonNull TextView from,
      @NonNull LinearLayout fromto, @NonNull TextView textView, @NonNull TextView to,
      @NonNull ImageView trash, @NonNull ImageView userPhoto) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.content = content;
    this.date = date;
    this.from = from;
    this.fromto = fromto;
    this.textView = textView;
    this.to = to;
    this.trash = trash;
    this.userPhoto = userPhoto;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater has no container to build layout parameters from, so the
   * root's own layout attributes are not applied until it is added somewhere.
   */
  @NonNull
  public static NotificationItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent but false lets the inflater build layout parameters suited to parent while
    // leaving the add to the check below, so the returned view is the layout root rather than the
    // parent.
    View root = inflater.inflate(R.layout.notification_item, parent, false);
    // Setting attachToParent to true requires a non-null parent, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationItemBinding bind(@NonNull View rootView) {
    // Tracks the ID being searched so the error path after the labeled block can report it.
    int id;
    missingId: {
      id = R.id.arrow;
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.content;
      RelativeLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.from;
      TextView from = ViewBindings.findChildViewById(rootView, id);
      if (from == null) {
        break missingId;
      }

      id = R.id.fromto;
      LinearLayout fromto = ViewBindings.findChildViewById(rootView, id);
      if (fromto == null) {
        break missingId;
      }

      id = R.id.text_view;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.to;
      TextView to = ViewBindings.findChildViewById(rootView, id);
      if (to == null) {
        break missingId;
      }

      id = R.id.trash;
      ImageView trash = ViewBindings.findChildViewById(rootView, id);
      if (trash == null) {
        break missingId;
      }

      id = R.id.user_photo;
      ImageView userPhoto = ViewBindings.findChildViewById(rootView, id);
      if (userPhoto == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a RelativeLayout; it is reached only
      // after every lookup succeeded.
      return new NotificationItemBinding((RelativeLayout) rootView, arrow, content, date, from,
          fromto, textView, to, trash, userPhoto);
    }
    // For example, if the layout lacks user_photo, the first eight checks pass, id still holds
    // R.id.user_photo, and the message ends with "id/user_photo".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
