/*
 * Binds the guiding_roadmap_v2_timeline_bikesharing layout, whose top view is a
 * GuidingStepCardScrollView, to typed fields. inflate creates the tree and delegates to bind. bind
 * fetches a frame, an included sub-layout, a header title and an icon. The included view is
 * wrapped in RoadmapSharedItemBikeSharingStationViewBinding, so its children are read through
 * rootInclude rather than from this class. A missing child aborts bind with a NullPointerException
 * carrying that child's resource name.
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

public final class GuidingRoadmapV2TimelineBikesharingBinding implements ViewBinding {
  @NonNull
  private final GuidingStepCardScrollView rootView;

  @NonNull
  public final FrameLayout layoutTimelineStepItem;

  /**
   * Nested binding over the included station sub-layout; callers reach its views as rootInclude's
   * own fields.
   */
  @NonNull
  public final RoadmapSharedItemBikeSharingStationViewBinding rootInclude;

  @NonNull
  public final TextView stepHeaderTitle;

  @NonNull
  public final ImageView stepTitleIcon;

  private GuidingRoadmapV2TimelineBikesharingBinding(@NonNull GuidingStepCardScrollView rootView,
      @NonNull FrameLayout layoutTimelineStepItem,
      @NonNull RoadmapSharedItemBikeSharingStationViewBinding rootInclude,
      @NonNull TextView stepHeaderTitle, @NonNull ImageView stepTitleIcon) {
    this.rootView = rootView;
    this.layoutTimelineStepItem = layoutTimelineStepItem;
    this.rootInclude = rootInclude;
    this.stepHeaderTitle = stepHeaderTitle;
    this.stepTitleIcon = stepTitleIcon;
  }

  @Override
  @NonNull
  public GuidingStepCardScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static GuidingRoadmapV2TimelineBikesharingBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is supplied, so nothing is attached and the root's layout params are not resolved
    // against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GuidingRoadmapV2TimelineBikesharingBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed so that the inflater returns the layout's top view itself; bind depends on
    // receiving that view, and attaching is handled just below.
    View root = inflater.inflate(R.layout.guiding_roadmap_v2_timeline_bikesharing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GuidingRoadmapV2TimelineBikesharingBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.layout_timeline_step_item;
      FrameLayout layoutTimelineStepItem = ViewBindings.findChildViewById(rootView, id);
      if (layoutTimelineStepItem == null) {
        break missingId;
      }

      id = R.id.rootInclude;
      // Only its existence is checked here; the typed lookups for its contents belong to the
      // nested binding built next.
      View rootInclude = ViewBindings.findChildViewById(rootView, id);
      if (rootInclude == null) {
        break missingId;
      }
      // Runs before the title and icon lookups, so an exception from the nested bind is raised
      // before those two views are ever checked.
      RoadmapSharedItemBikeSharingStationViewBinding binding_rootInclude = RoadmapSharedItemBikeSharingStationViewBinding.bind(rootInclude);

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

      // Reached only when all four lookups found a view; the top view is cast to
      // GuidingStepCardScrollView.
      return new GuidingRoadmapV2TimelineBikesharingBinding((GuidingStepCardScrollView) rootView,
          layoutTimelineStepItem, binding_rootInclude, stepHeaderTitle, stepTitleIcon);
    }
    // The id kept from the failed step, such as layout_timeline_step_item, becomes its resource
    // name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
