/*
 * Binds the guiding_roadmap_v2_timeline_bikepark layout to typed fields; its top view is a
 * GuidingStepCardScrollView. bind checks each child id in turn. The child with id rootInclude is
 * not kept as a plain view: it is wrapped by RoadmapSharedItemBikeParkViewBinding.bind, so its
 * inner views are reached through that nested binding. If any required child is absent, bind
 * throws a NullPointerException naming the first missing id, so a returned binding has every field
 * set.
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

public final class GuidingRoadmapV2TimelineBikeparkBinding implements ViewBinding {
  @NonNull
  private final GuidingStepCardScrollView rootView;

  @NonNull
  public final FrameLayout layoutTimelineStepItem;

  /**
   * Nested binding built over the view with id rootInclude; its fields belong to
   * RoadmapSharedItemBikeParkViewBinding, not to this class.
   */
  @NonNull
  public final RoadmapSharedItemBikeParkViewBinding rootInclude;

  @NonNull
  public final TextView stepHeaderTitle;

  @NonNull
  public final ImageView stepTitleIcon;

  private GuidingRoadmapV2TimelineBikeparkBinding(@NonNull GuidingStepCardScrollView rootView,
      @NonNull FrameLayout layoutTimelineStepItem,
      @NonNull RoadmapSharedItemBikeParkViewBinding rootInclude,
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
  public static GuidingRoadmapV2TimelineBikeparkBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: without a parent, the root's XML layout params are not applied to any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GuidingRoadmapV2TimelineBikeparkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the layout's own top view because false is passed; attaching, when
    // requested, is done separately so bind always receives that view.
    View root = inflater.inflate(R.layout.guiding_roadmap_v2_timeline_bikepark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GuidingRoadmapV2TimelineBikeparkBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.layout_timeline_step_item;
      FrameLayout layoutTimelineStepItem = ViewBindings.findChildViewById(rootView, id);
      if (layoutTimelineStepItem == null) {
        break missingId;
      }

      id = R.id.rootInclude;
      // Fetched as a plain View; typed access to its contents goes through the nested binding
      // created on the next line.
      View rootInclude = ViewBindings.findChildViewById(rootView, id);
      if (rootInclude == null) {
        break missingId;
      }
      // The nested bind runs before the header title and icon are checked, so anything it throws
      // surfaces ahead of a missing step_header_title or step_title_icon.
      RoadmapSharedItemBikeParkViewBinding binding_rootInclude = RoadmapSharedItemBikeParkViewBinding.bind(rootInclude);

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

      return new GuidingRoadmapV2TimelineBikeparkBinding((GuidingStepCardScrollView) rootView,
          layoutTimelineStepItem, binding_rootInclude, stepHeaderTitle, stepTitleIcon);
    }
    // Resolves the id left by the break, for example step_title_icon, into its resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
