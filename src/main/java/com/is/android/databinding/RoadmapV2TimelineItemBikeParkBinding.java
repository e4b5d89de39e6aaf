/*
 * Binds the bike park timeline item, whose LinearLayout root holds one required TextView title.
 * inflate creates the root and optionally attaches it. bind finds the title or throws naming its
 * id.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.is.android.R;

public final class RoadmapV2TimelineItemBikeParkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView stepHeaderTitle;

  private RoadmapV2TimelineItemBikeParkBinding(@NonNull LinearLayout rootView,
      @NonNull TextView stepHeaderTitle) {
    this.rootView = rootView;
    this.stepHeaderTitle = stepHeaderTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoadmapV2TimelineItemBikeParkBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attachment, so the returned root
    // has no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoadmapV2TimelineItemBikeParkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies LayoutParams here; attaching happens below and needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.roadmap_v2_timeline_item_bike_park, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoadmapV2TimelineItemBikeParkBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id so it can be reported by name.
    int id;
    // The lookup searches rootView's descendants for step_header_title. When none matches, control
    // leaves the block and the error below is thrown.
    missingId: {
      id = R.id.step_header_title;
      TextView stepHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (stepHeaderTitle == null) {
        break missingId;
      }

      // Requires rootView to be a LinearLayout; otherwise ClassCastException is thrown.
      return new RoadmapV2TimelineItemBikeParkBinding((LinearLayout) rootView, stepHeaderTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
