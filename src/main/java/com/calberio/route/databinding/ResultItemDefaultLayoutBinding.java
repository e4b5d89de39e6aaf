/*
 * Gives typed access to the three views of the result_item_default_layout: a criterion text, a
 * mode icon and a mode name. inflate creates the layout and passes its root to bind. bind finds
 * each child by id in order and builds the binding, or throws a NullPointerException naming the
 * first id it could not find.
 */
package com.calberio.route.databinding;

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

import com.calberio.route.R;

public final class ResultItemDefaultLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView criterion;

  @NonNull
  public final AppCompatImageView modeIcon;

  @NonNull
  public final TextView modeName;

  private ResultItemDefaultLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView criterion, @NonNull AppCompatImageView modeIcon,
      @NonNull TextView modeName) {
    this.rootView = rootView;
    this.criterion = criterion;
    this.modeIcon = modeIcon;
    this.modeName = modeName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ResultItemDefaultLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ResultItemDefaultLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the returned View is the layout root; the parent still supplies layout
    // params.
    View root = inflater.inflate(R.layout.result_item_default_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResultItemDefaultLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each break leaves id at the lookup that failed and skips the return. For example, if
    // modeIcon is absent, modeName is never searched and the message names modeIcon.
    missingId: {
      id = R.id.criterion;
      TextView criterion = ViewBindings.findChildViewById(rootView, id);
      if (criterion == null) {
        break missingId;
      }

      id = R.id.modeIcon;
      AppCompatImageView modeIcon = ViewBindings.findChildViewById(rootView, id);
      if (modeIcon == null) {
        break missingId;
      }

      id = R.id.modeName;
      TextView modeName = ViewBindings.findChildViewById(rootView, id);
      if (modeName == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout, even though all three
      // children were found.
      return new ResultItemDefaultLayoutBinding((ConstraintLayout) rootView, criterion, modeIcon,
          modeName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
