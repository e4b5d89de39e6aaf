/*
 * Binds the general timeline step layout, exposing fourteen required parts as final fields under a
 * GuidingStepCardScrollView root. Most fields are views, but the exit-direction section is an
 * included layout. bind wraps that section in its own
 * RoadmapV2TimelineItemStepExitDirectionLayoutBinding, so its children are reached through that
 * nested object. Both inflate overloads funnel into bind. bind resolves ids in a fixed order and
 * throws a NullPointerException naming the first absent one, so a constructed binding never holds
 * a null field.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.is.android.R;
import com.is.android.views.guiding.steps.view.GuidingStepCardScrollView;
import com.is.android.views.roadmapv2.timeline.view.steps.base.stops.TimelineIntermediateStepsLayoutStops;
import com.is.android.views.roadmapv2.timeline.view.steps.extendedinfo.ExtendedInfoThermometer;

public final class GuidingRoadmapV2TimelineItemStepViewBinding implements ViewBinding {
  @NonNull
  private final GuidingStepCardScrollView rootView;

  /**
   * Holds a nested binding, not a View; the included layout's root is reached through
   * exitDirectionLayout.getRoot().
   */
  @NonNull
  public final RoadmapV2TimelineItemStepExitDirectionLayoutBinding exitDirectionLayout;

  @NonNull
  public final ConstraintLayout extendedInfo;

  @NonNull
  public final TextView extendedInfoPercent;

  @NonNull
  public final TextView extendedInfoText;

  /**
   * Custom views such as this thermometer are matched by id and returned as their declared type,
   * so the XML element must be that class or a subclass.
   */
  @NonNull
  public final ExtendedInfoThermometer extendedInfoThermo;

  @NonNull
  public final FrameLayout layoutTimelineStepItem;

  @NonNull
  public final ConstraintLayout layoutTimelineStepRoot;

  @NonNull
  public final TextView stepDuration;

  @NonNull
  public final TextView stepHeaderTitle;

  @NonNull
  public final TimelineIntermediateStepsLayoutStops stepIntermediateStepsLayout;

  @NonNull
  public final MaterialButton stepOverflow;

  @NonNull
  public final TextView stepSubtitle;

  @NonNull
  public final ImageView stepTitleIcon;

  @NonNull
  public final LinearLayout timelineStepStopsAndDurationLayout;

  /**
   * Private; instances are built only inside bind after every lookup has succeeded.
   */
  private GuidingRoadmapV2TimelineItemStepViewBinding(@NonNull GuidingStepCardScrollView rootView,
      @NonNull RoadmapV2TimelineItemStepExitDirectionLayoutBinding exitDirectionLayout,
      @NonNull ConstraintLayout extendedInfo, @NonNull TextView extendedInfoPercent,
      @NonNull TextView extendedInfoText, @NonNull ExtendedInfoThermometer extendedInfoThermo,
      @NonNull FrameLayout layoutTimelineStepItem, @NonNull ConstraintLayout layoutTimelineStepRoot,
      @NonNull TextView stepDuration, @NonNull TextView stepHeaderTitle,
      @NonNull TimelineIntermediateStepsLayoutStops stepIntermediateStepsLayout,
      @NonNull MaterialButton stepOverflow, @NonNull TextView stepSubtitle,
      @NonNull ImageView stepTitleIcon, @NonNull LinearLayout timelineStepStopsAndDurationLayout) {
    this.rootView = rootView;
    this.exitDirectionLayout = exitDirectionLayout;
    this.extendedInfo = extendedInfo;
    this.extendedInfoPercent = extendedInfoPercent;
    this.extendedInfoText = extendedInfoText;
    this.extendedInfoThermo = extendedInfoThermo;
    this.layoutTimelineStepItem = layoutTimelineStepItem;
    this.layoutTimelineStepRoot = layoutTimelineStepRoot;
    this.stepDuration = stepDuration;
    this.stepHeaderTitle = stepHeaderTitle;
    this.stepIntermediateStepsLayout = stepIntermediateStepsLayout;
    this.stepOverflow = stepOverflow;
    this.stepSubtitle = stepSubtitle;
    this.stepTitleIcon = stepTitleIcon;
    this.timelineStepStopsAndDurationLayout = timelineStepStopsAndDurationLayout;
  }

  @Override
  @NonNull
  public GuidingStepCardScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent; the root's layout_ attributes are dropped until a container assigns
   * params.
   */
  @NonNull
  public static GuidingRoadmapV2TimelineItemStepViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GuidingRoadmapV2TimelineItemStepViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies the type of layout params here; attaching is done below by addView,
    // so the returned root is always the inflated layout.
    View root = inflater.inflate(R.layout.guiding_roadmap_v2_timeline_item_step_view, parent, false);
    // A true attachToParent with a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be this layout's root: each id is searched beneath it, and it is cast to
   * GuidingStepCardScrollView when the result is built.
   */
  @NonNull
  public static GuidingRoadmapV2TimelineItemStepViewBinding bind(@NonNull View rootView) {
    // Each missing view leaves the block with its id set, for the error below.
    int id;
    // Ids are checked top to bottom, so the first missing one in this order is the one reported;
    // e.g. with step_subtitle and step_title_icon both absent, id is R.id.step_subtitle at the
    // break.
    missingId: {
      id = R.id.exit_direction_layout;
      // Found as a plain View because only the included layout's root is needed here; its own
      // children are bound in the next step.
      View exitDirectionLayout = ViewBindings.findChildViewById(rootView, id);
      if (exitDirectionLayout == null) {
        break missingId;
      }
      // Binding the included section happens before the remaining ids are checked, so it runs even
      // when a later lookup then fails and this object is discarded.
      RoadmapV2TimelineItemStepExitDirectionLayoutBinding binding_exitDirectionLayout = RoadmapV2TimelineItemStepExitDirectionLayoutBinding.bind(exitDirectionLayout);

      id = R.id.extendedInfo;
      ConstraintLayout extendedInfo = ViewBindings.findChildViewById(rootView, id);
      if (extendedInfo == null) {
        break missingId;
      }

      id = R.id.extendedInfoPercent;
      TextView extendedInfoPercent = ViewBindings.findChildViewById(rootView, id);
      if (extendedInfoPercent == null) {
        break missingId;
      }

      id = R.id.extendedInfoText;
      TextView extendedInfoText = ViewBindings.findChildViewById(rootView, id);
      if (extendedInfoText == null) {
        break missingId;
      }

      id = R.id.extendedInfoThermo;
      ExtendedInfoThermometer extendedInfoThermo = ViewBindings.findChildViewById(rootView, id);
      if (extendedInfoThermo == null) {
        break missingId;
      }

      id = R.id.layout_timeline_step_item;
      FrameLayout layoutTimelineStepItem = ViewBindings.findChildViewById(rootView, id);
      if (layoutTimelineStepItem == null) {
        break missingId;
      }

      id = R.id.layout_timeline_step_root;
      ConstraintLayout layoutTimelineStepRoot = ViewBindings.findChildViewById(rootView, id);
      if (layoutTimelineStepRoot == null) {
        break missingId;
      }

      id = R.id.step_duration;
      TextView stepDuration = ViewBindings.findChildViewById(rootView, id);
      if (stepDuration == null) {
        break missingId;
      }

      id = R.id.step_header_title;
      TextView stepHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (stepHeaderTitle == null) {
        break missingId;
      }

      id = R.id.step_intermediate_steps_layout;
      TimelineIntermediateStepsLayoutStops stepIntermediateStepsLayout = ViewBindings.findChildViewById(rootView, id);
      if (stepIntermediateStepsLayout == null) {
        break missingId;
      }

      id = R.id.step_overflow;
      MaterialButton stepOverflow = ViewBindings.findChildViewById(rootView, id);
      if (stepOverflow == null) {
        break missingId;
      }

      id = R.id.step_subtitle;
      TextView stepSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (stepSubtitle == null) {
        break missingId;
      }

      id = R.id.step_title_icon;
      ImageView stepTitleIcon = ViewBindings.findChildViewById(rootView, id);
      if (stepTitleIcon == null) {
        break missingId;
      }

      id = R.id.timelineStepStopsAndDurationLayout;
      LinearLayout timelineStepStopsAndDurationLayout = ViewBindings.findChildViewById(rootView, id);
      if (timelineStepStopsAndDurationLayout == null) {
        break missingId;
      }

      // Passes the nested binding, not the raw include view, so the exitDirectionLayout field
      // gives typed access to the section's children.
      return new GuidingRoadmapV2TimelineItemStepViewBinding((GuidingStepCardScrollView) rootView,
          binding_exitDirectionLayout, extendedInfo, extendedInfoPercent, extendedInfoText,
          extendedInfoThermo, layoutTimelineStepItem, layoutTimelineStepRoot, stepDuration,
          stepHeaderTitle, stepIntermediateStepsLayout, stepOverflow, stepSubtitle, stepTitleIcon,
          timelineStepStopsAndDurationLayout);
    }
    // getResourceName yields a name such as package:id/step_subtitle, making the failure message
    // name the layout id rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
