/*
 * Binds the rocket_clickable_header_item layout, whose root is a ConstraintLayout, to typed fields
 * for a description, an info icon, a click zone and a title. inflate creates the views and calls
 * bind, which looks up the four children in order and throws at the first missing one. rootView_
 * and rootView both hold the root layout.
 */
package com.calberio.instantbase.rocket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calberio.instantbase.rocket.R;

public final class RocketClickableHeaderItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView_;

  @NonNull
  public final TextView description;

  @NonNull
  public final AppCompatImageView iconInfo;

  /**
   * Typed as plain View, so whatever view carries this id is accepted.
   */
  @NonNull
  public final View moreInfoClickZone;

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView title;

  private RocketClickableHeaderItemBinding(@NonNull ConstraintLayout rootView_,
      @NonNull TextView description, @NonNull AppCompatImageView iconInfo,
      @NonNull View moreInfoClickZone, @NonNull ConstraintLayout rootView, @NonNull TextView title) {
    this.rootView_ = rootView_;
    this.description = description;
    this.iconInfo = iconInfo;
    this.moreInfoClickZone = moreInfoClickZone;
    this.rootView = rootView;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static RocketClickableHeaderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RocketClickableHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false and then adds the view by hand, so a null parent is allowed only when
    // attachToParent is false.
    View root = inflater.inflate(R.layout.rocket_clickable_header_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RocketClickableHeaderItemBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup so a failed one can be named in the exception.
    int id;
    // A break skips the return and reaches the throw; all four children must be found to build the
    // binding.
    missingId: {
      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.iconInfo;
      AppCompatImageView iconInfo = ViewBindings.findChildViewById(rootView, id);
      if (iconInfo == null) {
        break missingId;
      }

      id = R.id.moreInfoClickZone;
      View moreInfoClickZone = ViewBindings.findChildViewById(rootView, id);
      if (moreInfoClickZone == null) {
        break missingId;
      }

      // Throws ClassCastException when the root is not a ConstraintLayout, before the title is
      // checked.
      ConstraintLayout rootView_ = (ConstraintLayout) rootView;

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new RocketClickableHeaderItemBinding((ConstraintLayout) rootView, description,
          iconInfo, moreInfoClickZone, rootView_, title);
    }
    // The resource name, such as package:id/iconInfo, makes the message say which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
