/*
 * Gives typed access to the views of the multivia_step_item layout. The inflate overloads create
 * the layout, optionally add it to a parent, and pass the new root to bind. bind looks up each
 * required child by id and builds the binding from them. If any child is absent, bind throws a
 * NullPointerException naming that id. The root ConstraintLayout is held twice, as rootView and as
 * viaButton.
 */
package com.calberio.route.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calberio.route.R;

public final class MultiviaStepItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView: bind casts the root view into this field instead of searching for a
   * child.
   */
  @NonNull
  public final ConstraintLayout viaButton;

  @NonNull
  public final TextView viaDuration;

  @NonNull
  public final TextView viaLabel;

  @NonNull
  public final ImageButton viaRemove;

  @NonNull
  public final TextView viaTitle;

  private MultiviaStepItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout viaButton, @NonNull TextView viaDuration,
      @NonNull TextView viaLabel, @NonNull ImageButton viaRemove, @NonNull TextView viaTitle) {
    this.rootView = rootView;
    this.viaButton = viaButton;
    this.viaDuration = viaDuration;
    this.viaLabel = viaLabel;
    this.viaRemove = viaRemove;
    this.viaTitle = viaTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MultiviaStepItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MultiviaStepItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets its layout params. Attach stays false so the
    // inflater returns the layout root itself, not the parent, and that root is what bind needs.
    View root = inflater.inflate(R.layout.multivia_step_item, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MultiviaStepItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast requires the layout root to be a ConstraintLayout; any other root fails here with
      // ClassCastException before any child is searched.
      ConstraintLayout viaButton = (ConstraintLayout) rootView;

      id = R.id.viaDuration;
      TextView viaDuration = ViewBindings.findChildViewById(rootView, id);
      if (viaDuration == null) {
        break missingId;
      }

      id = R.id.viaLabel;
      TextView viaLabel = ViewBindings.findChildViewById(rootView, id);
      if (viaLabel == null) {
        break missingId;
      }

      id = R.id.viaRemove;
      ImageButton viaRemove = ViewBindings.findChildViewById(rootView, id);
      if (viaRemove == null) {
        break missingId;
      }

      id = R.id.viaTitle;
      TextView viaTitle = ViewBindings.findChildViewById(rootView, id);
      if (viaTitle == null) {
        break missingId;
      }

      return new MultiviaStepItemBinding((ConstraintLayout) rootView, viaButton, viaDuration,
          viaLabel, viaRemove, viaTitle);
    }
    // id still holds the lookup that failed. For example, if viaDuration was found but viaLabel
    // was not, viaRemove and viaTitle are never searched and the message names viaLabel's
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
