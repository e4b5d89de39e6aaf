/*
 * Binds the two children of journeytimetable_map_line_header_item, a layout rooted at a
 * RelativeLayout: a container found by container_departure_now and an ImageView found by mode.
 * inflate builds the view and calls bind, which resolves both ids in that order and throws a
 * NullPointerException naming the first one absent.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.is.android.R;

public final class JourneytimetableMapLineHeaderItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout containerDepartureNow;

  @NonNull
  public final ImageView mode;

  private JourneytimetableMapLineHeaderItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout containerDepartureNow, @NonNull ImageView mode) {
    this.rootView = rootView;
    this.containerDepartureNow = containerDepartureNow;
    this.mode = mode;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JourneytimetableMapLineHeaderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JourneytimetableMapLineHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against the parent for layout params but attached only by the addView below, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.journeytimetable_map_line_header_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JourneytimetableMapLineHeaderItemBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup so the exception below can name it if the block is left by
    // break.
    missingId: {
      id = R.id.container_departure_now;
      RelativeLayout containerDepartureNow = ViewBindings.findChildViewById(rootView, id);
      if (containerDepartureNow == null) {
        break missingId;
      }

      id = R.id.mode;
      ImageView mode = ViewBindings.findChildViewById(rootView, id);
      if (mode == null) {
        break missingId;
      }

      // Both children were found; the root itself is cast, not looked up.
      return new JourneytimetableMapLineHeaderItemBinding((RelativeLayout) rootView,
          containerDepartureNow, mode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
