/*
 * Binds the step disruption view, a LinearLayout holding an icon, a text and a title, to typed
 * fields. inflate builds the tree and passes its root to bind, which finds the three children and
 * throws with the first missing id's name if any is absent.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.is.android.R;

public final class RoadmapV2TimelineItemStepDisruptionViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView stepDisruptionIcon;

  @NonNull
  public final TextView stepDisruptionText;

  @NonNull
  public final TextView stepDisruptionTitle;

  /**
   * Private; bind calls it only after all three lookups return views, so none of the fields is
   * null.
   */
  private RoadmapV2TimelineItemStepDisruptionViewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView stepDisruptionIcon, @NonNull TextView stepDisruptionText,
      @NonNull TextView stepDisruptionTitle) {
    this.rootView = rootView;
    this.stepDisruptionIcon = stepDisruptionIcon;
    this.stepDisruptionText = stepDisruptionText;
    this.stepDisruptionTitle = stepDisruptionTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoadmapV2TimelineItemStepDisruptionViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoadmapV2TimelineItemStepDisruptionViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that bind receives the disruption view's own root; the parent,
    // if given, only shapes its LayoutParams, and attachToParent with a null parent throws on
    // addView.
    View root = inflater.inflate(R.layout.roadmap_v2_timeline_item_step_disruption_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoadmapV2TimelineItemStepDisruptionViewBinding bind(@NonNull View rootView) {
    // Looks up each child view in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      // Checked in the order icon, text, title; if the icon and title are both missing, only
      // step_disruption_icon is reported.
      id = R.id.step_disruption_icon;
      ImageView stepDisruptionIcon = ViewBindings.findChildViewById(rootView, id);
      if (stepDisruptionIcon == null) {
        break missingId;
      }

      id = R.id.step_disruption_text;
      TextView stepDisruptionText = ViewBindings.findChildViewById(rootView, id);
      if (stepDisruptionText == null) {
        break missingId;
      }

      id = R.id.step_disruption_title;
      TextView stepDisruptionTitle = ViewBindings.findChildViewById(rootView, id);
      if (stepDisruptionTitle == null) {
        break missingId;
      }

      // The root is cast last, so a root of another type fails with ClassCastException only after
      // every child is found.
      return new RoadmapV2TimelineItemStepDisruptionViewBinding((LinearLayout) rootView,
          stepDisruptionIcon, stepDisruptionText, stepDisruptionTitle);
    }
    // The numeric id becomes its full resource name, so the message ends in, for example,
    // "id/step_disruption_text".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
