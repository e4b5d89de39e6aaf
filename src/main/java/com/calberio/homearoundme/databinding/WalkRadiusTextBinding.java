/*
 * Binds the walk-radius card layout: inflate expands it and optionally adds it to a parent, and
 * bind requires the one text child, throwing with that child's resource name when it is missing.
 */
package com.calberio.homearoundme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.calberio.homearoundme.R;

public final class WalkRadiusTextBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialCardView container;

  @NonNull
  public final TextView walkText;

  private WalkRadiusTextBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView container, @NonNull TextView walkText) {
    this.rootView = rootView;
    this.container = container;
    this.walkText = walkText;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static WalkRadiusTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WalkRadiusTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached here, so the parent only supplies layout params; attachToParent set to true
    // requires a non-null parent, since addView is called on it.
    View root = inflater.inflate(R.layout.walk_radius_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WalkRadiusTextBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // The cast comes first, so a root that is not a MaterialCardView throws ClassCastException
      // before walk_text is searched.
      MaterialCardView container = (MaterialCardView) rootView;

      id = R.id.walk_text;
      TextView walkText = ViewBindings.findChildViewById(rootView, id);
      if (walkText == null) {
        break missingId;
      }

      return new WalkRadiusTextBinding((MaterialCardView) rootView, container, walkText);
    }
    // Reached only when walk_text was not found, so id here always holds R.id.walk_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
