/*
 * Binds a timeline item whose LinearLayout root holds a header TextView and an included
 * sub-layout, which is wrapped in its own RoadmapSharedItemFreeFloatingVehicleBinding. bind finds
 * the included view first, passes it to that binding's bind, and only then looks for the header
 * text. A missing view ends in a NullPointerException naming it, and the inflate methods reach
 * bind the same way as the other bindings.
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

public final class RoadmapV2TimelineItemFreeFloatingVehicleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding rather than a plain view, so the included layout's children are reached
   * through this field's own members.
   */
  @NonNull
  public final RoadmapSharedItemFreeFloatingVehicleBinding freeFloating;

  @NonNull
  public final TextView stepHeaderTitle;

  private RoadmapV2TimelineItemFreeFloatingVehicleBinding(@NonNull LinearLayout rootView,
      @NonNull RoadmapSharedItemFreeFloatingVehicleBinding freeFloating,
      @NonNull TextView stepHeaderTitle) {
    this.rootView = rootView;
    this.freeFloating = freeFloating;
    this.stepHeaderTitle = stepHeaderTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoadmapV2TimelineItemFreeFloatingVehicleBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoadmapV2TimelineItemFreeFloatingVehicleBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.roadmap_v2_timeline_item_free_floating_vehicle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoadmapV2TimelineItemFreeFloatingVehicleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.free_floating;
      // Looked up as a plain View, since only its presence is checked here; its children are typed
      // by the nested binding's bind.
      View freeFloating = ViewBindings.findChildViewById(rootView, id);
      if (freeFloating == null) {
        break missingId;
      }
      // The nested bind runs before the header lookup, so anything it reports comes ahead of a
      // missing step_header_title.
      RoadmapSharedItemFreeFloatingVehicleBinding binding_freeFloating = com.is.android.databinding.RoadmapSharedItemFreeFloatingVehicleBinding.bind(freeFloating);

      id = R.id.step_header_title;
      TextView stepHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (stepHeaderTitle == null) {
        break missingId;
      }

      // The root is cast only here, after both lookups, so a wrong root type is detected after any
      // missing view.
      return new RoadmapV2TimelineItemFreeFloatingVehicleBinding((LinearLayout) rootView,
          binding_freeFloating, stepHeaderTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
