/*
 * Binds the avoid_item_line layout: it keeps the root ConstraintLayout and three ImageViews that
 * are found by id. inflate always inflates with attachToParent false and then adds the root to the
 * parent itself when asked. bind looks up each required child in order and fails with the resource
 * name of the first id it cannot find.
 */
package com.calberio.route.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calberio.route.R;

public final class AvoidItemLineBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView clearIcon;

  @NonNull
  public final ImageView lineIcon;

  @NonNull
  public final ImageView modeIcon;

  /**
   * The same object as rootView, cast to ConstraintLayout, exposed publicly under the layout's own
   * root id.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  private AvoidItemLineBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView clearIcon,
      @NonNull ImageView lineIcon, @NonNull ImageView modeIcon,
      @NonNull ConstraintLayout rootLayout) {
    this.rootView = rootView;
    this.clearIcon = clearIcon;
    this.lineIcon = lineIcon;
    this.modeIcon = modeIcon;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AvoidItemLineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvoidItemLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false gives the root the parent's layout params without attaching it
    // yet.
    View root = inflater.inflate(R.layout.avoid_item_line, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvoidItemLineBinding bind(@NonNull View rootView) {
    // Holds the id last looked up, so the error path can name the view that was missing.
    int id;
    missingId: {
      id = R.id.clearIcon;
      ImageView clearIcon = ViewBindings.findChildViewById(rootView, id);
      if (clearIcon == null) {
        // Leaves the labelled block and falls through to the exception below.
        break missingId;
      }

      id = R.id.lineIcon;
      ImageView lineIcon = ViewBindings.findChildViewById(rootView, id);
      if (lineIcon == null) {
        break missingId;
      }

      id = R.id.modeIcon;
      ImageView modeIcon = ViewBindings.findChildViewById(rootView, id);
      if (modeIcon == null) {
        break missingId;
      }

      // Throws ClassCastException if the root of the view is not a ConstraintLayout.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      return new AvoidItemLineBinding((ConstraintLayout) rootView, clearIcon, lineIcon, modeIcon,
          rootLayout);
    }
    // getResourceName returns the full package:type/name form, which goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
