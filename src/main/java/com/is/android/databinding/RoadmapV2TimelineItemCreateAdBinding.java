/*
 * Binds the create-ad timeline item: a LinearLayout root with two required AppCompatButtons, go
 * and later. inflate creates the root and attaches it on request. bind finds both buttons in that
 * order and throws naming the first one missing.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.is.android.R;

public final class RoadmapV2TimelineItemCreateAdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton goButton;

  @NonNull
  public final AppCompatButton laterButton;

  private RoadmapV2TimelineItemCreateAdBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton goButton, @NonNull AppCompatButton laterButton) {
    this.rootView = rootView;
    this.goButton = goButton;
    this.laterButton = laterButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoadmapV2TimelineItemCreateAdBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root inflated without a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoadmapV2TimelineItemCreateAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used for LayoutParams only. Attaching is done below by addView, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.roadmap_v2_timeline_item_create_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoadmapV2TimelineItemCreateAdBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id so it can be reported by name.
    int id;
    // go_button is searched before later_button, so if both are missing the error names go_button
    // and later_button is never searched.
    missingId: {
      id = R.id.go_button;
      AppCompatButton goButton = ViewBindings.findChildViewById(rootView, id);
      if (goButton == null) {
        break missingId;
      }

      id = R.id.later_button;
      AppCompatButton laterButton = ViewBindings.findChildViewById(rootView, id);
      if (laterButton == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a LinearLayout, even when both buttons were
      // found.
      return new RoadmapV2TimelineItemCreateAdBinding((LinearLayout) rootView, goButton,
          laterButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
