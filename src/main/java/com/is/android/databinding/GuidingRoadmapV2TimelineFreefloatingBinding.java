/*
 * Binds the guiding_roadmap_v2_timeline_freefloating layout, topped by a
 * GuidingStepCardScrollView, to typed fields. inflate builds the tree and calls bind. bind wraps
 * the view with id free_floating in RoadmapSharedItemFreeFloatingVehicleBinding, then fetches a
 * MaterialButton, a frame, a header title and an icon, in that order. The first child not found
 * stops bind with a NullPointerException naming its resource. A returned binding therefore holds
 * all six references, and they stay fixed for its lifetime.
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

import com.google.android.material.button.MaterialButton;
import com.is.android.R;
import com.is.android.views.guiding.steps.view.GuidingStepCardScrollView;

public final class GuidingRoadmapV2TimelineFreefloatingBinding implements ViewBinding {
  @NonNull
  private final GuidingStepCardScrollView rootView;

  @NonNull
  public final RoadmapSharedItemFreeFloatingVehicleBinding freeFloating;

  @NonNull
  public final MaterialButton guidingItineraryButton;

  @NonNull
  public final FrameLayout layoutTimelineStepItem;

  @NonNull
  public final TextView stepHeaderTitle;

  @NonNull
  public final ImageView stepTitleIcon;

  private GuidingRoadmapV2TimelineFreefloatingBinding(@NonNull GuidingStepCardScrollView rootView,
      @NonNull RoadmapSharedItemFreeFloatingVehicleBinding freeFloating,
      @NonNull MaterialButton guidingItineraryButton, @NonNull FrameLayout layoutTimelineStepItem,
      @NonNull TextView stepHeaderTitle, @NonNull ImageView stepTitleIcon) {
    this.rootView = rootView;
    this.freeFloating = freeFloating;
    this.guidingItineraryButton = guidingItineraryButton;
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
  public static GuidingRoadmapV2TimelineFreefloatingBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Without a parent, nothing is attached and the root's layout params from the XML are not
    // resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GuidingRoadmapV2TimelineFreefloatingBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // False makes the inflater return the layout's top view, which bind requires; attaching to
    // parent, if asked, is done by hand afterwards.
    View root = inflater.inflate(R.layout.guiding_roadmap_v2_timeline_freefloating, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GuidingRoadmapV2TimelineFreefloatingBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.free_floating;
      // Looked up as a plain View; typed access to its contents is given by the nested binding
      // created next.
      View freeFloating = ViewBindings.findChildViewById(rootView, id);
      if (freeFloating == null) {
        break missingId;
      }
      // The nested bind runs first among the typed steps, so anything it throws comes before the
      // button, frame, title and icon are checked.
      RoadmapSharedItemFreeFloatingVehicleBinding binding_freeFloating = RoadmapSharedItemFreeFloatingVehicleBinding.bind(freeFloating);

      id = R.id.guiding_itinerary_button;
      // Fails this lookup, and the whole bind, if the view with this id is absent.
      MaterialButton guidingItineraryButton = ViewBindings.findChildViewById(rootView, id);
      if (guidingItineraryButton == null) {
        break missingId;
      }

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

      return new GuidingRoadmapV2TimelineFreefloatingBinding((GuidingStepCardScrollView) rootView,
          binding_freeFloating, guidingItineraryButton, layoutTimelineStepItem, stepHeaderTitle,
          stepTitleIcon);
    }
    // The id left by the break, for example guiding_itinerary_button, is turned into its resource
    // name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
