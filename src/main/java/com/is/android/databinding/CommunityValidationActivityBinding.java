/*
 * Binds the community_validation_activity layout: a RelativeLayout root with a FrameLayout
 * container, an ignore button and an AppCompat Toolbar. inflate inflates without attaching, adds
 * the root to the parent only when asked, then calls bind. bind looks up frame_container,
 * ignoreButton and toolbar in that order. It throws NullPointerException naming the first one it
 * cannot find.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.is.android.R;

public final class CommunityValidationActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final Button ignoreButton;

  /**
   * This is the AndroidX AppCompat Toolbar, so the code that uses it must work with that type and
   * not the platform Toolbar.
   */
  @NonNull
  public final Toolbar toolbar;

  private CommunityValidationActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout frameContainer, @NonNull Button ignoreButton,
      @NonNull Toolbar toolbar) {
    // Every field is assigned once from views that bind has already checked for null.
    this.rootView = rootView;
    this.frameContainer = frameContainer;
    this.ignoreButton = ignoreButton;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommunityValidationActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root has no parent layout parameters until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommunityValidationActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns this layout's root, not the parent, which bind
    // expects. Attaching is done by hand below.
    View root = inflater.inflate(R.layout.community_validation_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommunityValidationActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Reaching the return means all three views exist. Any break carries the failed id to the
    // throw after the block.
    missingId: {
      // Checked first, so when several views are missing the message names frame_container.
      id = R.id.frame_container;
      FrameLayout frameContainer = ViewBindings.findChildViewById(rootView, id);
      if (frameContainer == null) {
        break missingId;
      }

      id = R.id.ignoreButton;
      Button ignoreButton = ViewBindings.findChildViewById(rootView, id);
      if (ignoreButton == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Casting the root to RelativeLayout throws ClassCastException if the layout's root is
      // another type.
      return new CommunityValidationActivityBinding((RelativeLayout) rootView, frameContainer,
          ignoreButton, toolbar);
    }
    // The numeric id is turned into its resource name for a readable error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
