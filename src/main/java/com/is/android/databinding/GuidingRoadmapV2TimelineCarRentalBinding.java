/*
 * Binds the guiding_roadmap_v2_timeline_car_rental layout to typed fields; the top view is a
 * GuidingStepCardScrollView. bind first finds the view with id car_rental_root and wraps it in
 * RoadmapSharedItemCarRentalBinding. It then fetches the frame, header title and icon. Because the
 * nested binding comes first, a problem inside it is reported before any of the plain lookups. Any
 * absent child makes bind throw with that child's resource name, so a returned binding has no null
 * fields.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.is.android.R;
import com.is.android.views.guiding.steps.view.GuidingStepCardScrollView;

public final class GuidingRoadmapV2TimelineCarRentalBinding implements ViewBinding {
  @NonNull
  private final GuidingStepCardScrollView rootView;

  @NonNull
  public final RoadmapSharedItemCarRentalBinding carRentalRoot;

  @NonNull
  public final FrameLayout layoutTimelineStepItem;

  @NonNull
  public final TextView stepHeaderTitle;

  @NonNull
  public final ImageView stepTitleIcon;

  private GuidingRoadmapV2TimelineCarRentalBinding(@NonNull GuidingStepCardScrollView rootView,
      @NonNull RoadmapSharedItemCarRentalBinding carRentalRoot,
      @NonNull FrameLayout layoutTimelineStepItem, @NonNull TextView stepHeaderTitle,
      @NonNull ImageView stepTitleIcon) {
    this.rootView = rootView;
    this.carRentalRoot = carRentalRoot;
    this.layoutTimelineStepItem = layoutTimelineStepItem;
    this.stepHeaderTitle = stepHeaderTitle;
    this.stepTitleIcon = stepTitleIcon;
  }

  @Override
  @NonNull
  public GuidingStepCardScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static GuidingRoadmapV2TimelineCarRentalBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving the tree detached with its root layout params unresolved.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GuidingRoadmapV2TimelineCarRentalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the returned view as the layout's own top view for bind; when attachToParent is
    // set, the caller's parent receives it in the next step.
    View root = inflater.inflate(R.layout.guiding_roadmap_v2_timeline_car_rental, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GuidingRoadmapV2TimelineCarRentalBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.car_rental_root;
      // Checked as a plain View first; only after it is found is it handed to the nested bind.
      View carRentalRoot = ViewBindings.findChildViewById(rootView, id);
      if (carRentalRoot == null) {
        break missingId;
      }
      // Runs before the frame, title and icon lookups, so those views are not checked if this step
      // throws.
      RoadmapSharedItemCarRentalBinding binding_carRentalRoot = RoadmapSharedItemCarRentalBinding.bind(carRentalRoot);

      id = R.id.layout_timeline_step_item;
      FrameLayout layoutTimelineStepItem = ViewBindings.findChildViewById(rootView, id);
      if (layoutTimelineStepItem == null) {
        break missingId;
      }

      id = R.id.step_header_title;
      TextView stepHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (stepHeaderTitle == null) {
        break missingId;
      }

      id = R.id.step_title_icon;
      ImageView stepTitleIcon = ViewBindings.findChildViewById(rootView, id);
      if (stepTitleIcon == null) {
        break missingId;
      }

      return new GuidingRoadmapV2TimelineCarRentalBinding((GuidingStepCardScrollView) rootView,
          binding_carRentalRoot, layoutTimelineStepItem, stepHeaderTitle, stepTitleIcon);
    }
    // For example, a missing step_header_title leaves id at that value, and its resource name ends
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
