/*
 * Holds typed references to a roadalert message row: an icon image and a message text under a
 * LinearLayout root. The inflate methods pass the new layout to bind, which finds both children
 * and throws, naming the first one that is absent.
 */
package com.calberio.feature.transport.databinding;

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

import com.calberio.feature.transport.R;

public final class RoadalertItemMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView message;

  private RoadalertItemMessageBinding(@NonNull LinearLayout rootView, @NonNull ImageView icon,
      @NonNull TextView message) {
    this.rootView = rootView;
    this.icon = icon;
    this.message = message;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoadalertItemMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no container supplying layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoadalertItemMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so root is the row's own LinearLayout rather than the parent. When
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.roadalert_item_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoadalertItemMessageBinding bind(@NonNull View rootView) {
    int id;
    // icon is looked up before message. A missing icon stops the search there, so the error names
    // icon even if message is also absent.
    missingId: {
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new RoadalertItemMessageBinding((LinearLayout) rootView, icon, message);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
