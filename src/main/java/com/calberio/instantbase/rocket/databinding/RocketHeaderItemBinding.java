/*
 * Binds the rocket_header_item layout, a ConstraintLayout root with a description and a title, to
 * typed fields. inflate creates the views and calls bind, which needs both children and throws
 * naming the first missing one. rootView_ and rootView hold the same root.
 */
package com.calberio.instantbase.rocket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calberio.instantbase.rocket.R;

public final class RocketHeaderItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView_;

  @NonNull
  public final TextView description;

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView title;

  private RocketHeaderItemBinding(@NonNull ConstraintLayout rootView_,
      @NonNull TextView description, @NonNull ConstraintLayout rootView, @NonNull TextView title) {
    this.rootView_ = rootView_;
    this.description = description;
    this.rootView = rootView;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static RocketHeaderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RocketHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching by hand after inflating with false keeps the parent's layout params; with
    // attachToParent true the parent must be non-null.
    View root = inflater.inflate(R.layout.rocket_header_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RocketHeaderItemBinding bind(@NonNull View rootView) {
    // Last id tried, kept so a failed lookup can be reported by name.
    int id;
    // Any break jumps to the throw; description and title must both exist for the return to run.
    missingId: {
      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout rootView_ = (ConstraintLayout) rootView;

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new RocketHeaderItemBinding((ConstraintLayout) rootView, description, rootView_,
          title);
    }
    // Converts the id to a name such as package:id/description for the NullPointerException
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
