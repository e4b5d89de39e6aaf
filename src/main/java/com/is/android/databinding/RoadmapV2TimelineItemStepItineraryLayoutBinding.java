/*
 * Holds typed references to the itinerary step layout's views so callers can reach the
 * intermediate-steps label's arrow, text and container without looking them up by id. Either
 * inflate overload inflates the layout and passes the root to bind. bind looks up each required
 * child, throws if one is absent, and otherwise builds a binding whose getRoot returns the
 * inflated LinearLayout.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.is.android.R;

public final class RoadmapV2TimelineItemStepItineraryLayoutBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ImageView stepIntermediateStepsLabelArrow;

  /**
   * Not a separate child: bind assigns the root LinearLayout here, so this field and getRoot refer
   * to the same view.
   */
  public final LinearLayout stepIntermediateStepsLabelLayout;

  public final TextView stepIntermediateStepsLabelText;

  private RoadmapV2TimelineItemStepItineraryLayoutBinding(LinearLayout rootView,
      ImageView stepIntermediateStepsLabelArrow, LinearLayout stepIntermediateStepsLabelLayout,
      TextView stepIntermediateStepsLabelText) {
    this.rootView = rootView;
    this.stepIntermediateStepsLabelArrow = stepIntermediateStepsLabelArrow;
    this.stepIntermediateStepsLabelLayout = stepIntermediateStepsLabelLayout;
    this.stepIntermediateStepsLabelText = stepIntermediateStepsLabelText;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static RoadmapV2TimelineItemStepItineraryLayoutBinding inflate(LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the XML root's layout parameters are not
    // resolved against any parent.
    return inflate(inflater, null, false);
  }

  public static RoadmapV2TimelineItemStepItineraryLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; passing parent only supplies layout params, and the view is
    // added by hand below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.roadmap_v2_timeline_item_step_itinerary_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static RoadmapV2TimelineItemStepItineraryLayoutBinding bind(View rootView) {
    // On a missing child, `id` holds the id reported in the exception.
    int id;
    // Labeled block: a missing child breaks out to the throw below with id still naming that
    // child, while reaching the end returns the finished binding.
    missingId: {
      id = R.id.step_intermediate_steps_label_arrow;
      ImageView stepIntermediateStepsLabelArrow = ViewBindings.findChildViewById(rootView, id);
      if (stepIntermediateStepsLabelArrow == null) {
        break missingId;
      }

      // The root itself is the label layout; the cast requires the inflated root to be a
      // LinearLayout, otherwise it throws ClassCastException.
      final LinearLayout stepIntermediateStepsLabelLayout = (LinearLayout) rootView;

      id = R.id.step_intermediate_steps_label_text;
      TextView stepIntermediateStepsLabelText = ViewBindings.findChildViewById(rootView, id);
      if (stepIntermediateStepsLabelText == null) {
        break missingId;
      }

      return new RoadmapV2TimelineItemStepItineraryLayoutBinding((LinearLayout) rootView, stepIntermediateStepsLabelArrow, stepIntermediateStepsLabelLayout, stepIntermediateStepsLabelText);
    }
    // getResourceName turns the int id into its package:type/entry form for the message, so a
    // missing text view yields a message ending in step_intermediate_steps_label_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
