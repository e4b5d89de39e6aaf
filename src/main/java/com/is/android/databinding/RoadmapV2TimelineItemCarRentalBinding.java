/*
 * Binds the car rental timeline item: a LinearLayout root holding a title TextView and a nested
 * child layout bound through RoadmapSharedItemCarRentalBinding. bind first finds the nested view
 * and hands it to that binding's bind. It then looks up the title and keeps both. A missing view
 * at either step ends in a NullPointerException naming its id.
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

public final class RoadmapV2TimelineItemCarRentalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A binding object for the car_rental_root subtree, not a View itself.
   */
  @NonNull
  public final RoadmapSharedItemCarRentalBinding carRentalRoot;

  @NonNull
  public final TextView stepHeaderTitle;

  private RoadmapV2TimelineItemCarRentalBinding(@NonNull LinearLayout rootView,
      @NonNull RoadmapSharedItemCarRentalBinding carRentalRoot,
      @NonNull TextView stepHeaderTitle) {
    this.rootView = rootView;
    this.carRentalRoot = carRentalRoot;
    this.stepHeaderTitle = stepHeaderTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoadmapV2TimelineItemCarRentalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoadmapV2TimelineItemCarRentalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.roadmap_v2_timeline_item_car_rental, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoadmapV2TimelineItemCarRentalBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id so it can be reported by name.
    int id;
    missingId: {
      id = R.id.car_rental_root;
      // Found as a plain View because it is only passed on to
      // RoadmapSharedItemCarRentalBinding.bind; its own type is not checked here.
      View carRentalRoot = ViewBindings.findChildViewById(rootView, id);
      if (carRentalRoot == null) {
        break missingId;
      }
      // Runs before step_header_title is looked up. Any exception thrown by this nested bind
      // propagates out unchanged, and the title lookup is skipped.
      RoadmapSharedItemCarRentalBinding binding_carRentalRoot = RoadmapSharedItemCarRentalBinding.bind(carRentalRoot);

      id = R.id.step_header_title;
      TextView stepHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (stepHeaderTitle == null) {
        break missingId;
      }

      // rootView must be a LinearLayout for this cast, or ClassCastException is thrown.
      return new RoadmapV2TimelineItemCarRentalBinding((LinearLayout) rootView, binding_carRentalRoot,
          stepHeaderTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
