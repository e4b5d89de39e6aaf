/*
 * Binds activity_walk_through to typed fields. inflate builds the views and passes the root to
 * bind. bind checks for the feature_preview image and returns a binding whose root and container
 * are the same FrameLayout.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.is.android.R;

public final class ActivityWalkThroughBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final AppCompatImageView featurePreview;

  private ActivityWalkThroughBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout container, @NonNull AppCompatImageView featurePreview) {
    this.rootView = rootView;
    this.container = container;
    this.featurePreview = featurePreview;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWalkThroughBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWalkThroughBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; when attachToParent is true the root is added by hand, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_walk_through, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWalkThroughBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // container is the root itself, so it needs no lookup and only feature_preview can be
      // missing; a root that is not a FrameLayout fails this cast with ClassCastException.
      FrameLayout container = (FrameLayout) rootView;

      id = R.id.feature_preview;
      AppCompatImageView featurePreview = ViewBindings.findChildViewById(rootView, id);
      if (featurePreview == null) {
        break missingId;
      }

      return new ActivityWalkThroughBinding((FrameLayout) rootView, container, featurePreview);
    }
    // Reached only when feature_preview is absent; the ID is converted to its resource name for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
