/*
 * Binds the bike-sharing station timeline item: a LinearLayout root with one required TextView
 * title. inflate creates the root and bind checks it. bind throws with the resource name when the
 * title is absent.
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

public final class RoadmapV2TimelineItemBikeSharingStationViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView stepHeaderTitle;

  private RoadmapV2TimelineItemBikeSharingStationViewBinding(@NonNull LinearLayout rootView,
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
  public static RoadmapV2TimelineItemBikeSharingStationViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, returning a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoadmapV2TimelineItemBikeSharingStationViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false applies its LayoutParams to the root without adding
    // it, so the next step decides attachment.
    View root = inflater.inflate(R.layout.roadmap_v2_timeline_item_bike_sharing_station_view, parent, false);
    // When true, parent must be non-null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoadmapV2TimelineItemBikeSharingStationViewBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id so it can be reported by name.
    int id;
    missingId: {
      id = R.id.step_header_title;
      TextView stepHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (stepHeaderTitle == null) {
        break missingId;
      }

      // The cast needs rootView to be a LinearLayout; the binding keeps that same object as its
      // root.
      return new RoadmapV2TimelineItemBikeSharingStationViewBinding((LinearLayout) rootView,
          stepHeaderTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
