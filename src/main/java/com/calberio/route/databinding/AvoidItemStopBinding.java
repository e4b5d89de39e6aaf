/*
 * Binds the avoid_item_stop layout: it keeps the root ConstraintLayout, two ImageViews and the
 * stop name TextView. inflate inflates without attaching and then adds the root to the parent when
 * attachToParent is true. bind checks the children in a fixed order and throws
 * NullPointerException naming the first id that is missing.
 */
package com.calberio.route.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calberio.route.R;

public final class AvoidItemStopBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView clearIcon;

  @NonNull
  public final ImageView modeIcon;

  /**
   * The same object as rootView, exposed publicly under the layout's root id.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView stopName;

  private AvoidItemStopBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView clearIcon,
      @NonNull ImageView modeIcon, @NonNull ConstraintLayout rootLayout,
      @NonNull TextView stopName) {
    this.rootView = rootView;
    this.clearIcon = clearIcon;
    this.modeIcon = modeIcon;
    this.rootLayout = rootLayout;
    this.stopName = stopName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AvoidItemStopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvoidItemStopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params here, while attachment is done separately below.
    View root = inflater.inflate(R.layout.avoid_item_stop, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvoidItemStopBinding bind(@NonNull View rootView) {
    // Tracks the most recent id tried, so the error message can report it.
    int id;
    missingId: {
      id = R.id.clearIcon;
      ImageView clearIcon = ViewBindings.findChildViewById(rootView, id);
      if (clearIcon == null) {
        break missingId;
      }

      id = R.id.modeIcon;
      ImageView modeIcon = ViewBindings.findChildViewById(rootView, id);
      if (modeIcon == null) {
        break missingId;
      }

      // The root cast sits between the lookups, so a root that is not a ConstraintLayout throws
      // ClassCastException before stopName is checked.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.stopName;
      TextView stopName = ViewBindings.findChildViewById(rootView, id);
      // A missing stopName reports R.id.stopName, because id was updated just before the lookup.
      if (stopName == null) {
        break missingId;
      }

      return new AvoidItemStopBinding((ConstraintLayout) rootView, clearIcon, modeIcon, rootLayout,
          stopName);
    }
    // Turns the numeric id into its package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
