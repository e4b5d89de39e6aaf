/*
 * Binds the stand marker layout rooted at a RelativeLayout, exposing its img, step marker image
 * and text views. inflate inflates the layout, attaches the root to the parent when asked, and
 * then calls bind. bind finds all three children by id and throws if any is missing.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.is.android.R;

public final class RoadmapV2TimelineItemStepStandMarkerBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final ImageView img;

  public final AppCompatImageView stepMarkerImg;

  public final AppCompatTextView text;

  /**
   * Private, so instances come only from bind after every child has been found.
   */
  private RoadmapV2TimelineItemStepStandMarkerBinding(RelativeLayout rootView, ImageView img,
      AppCompatImageView stepMarkerImg, AppCompatTextView text) {
    this.rootView = rootView;
    this.img = img;
    this.stepMarkerImg = stepMarkerImg;
    this.text = text;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static RoadmapV2TimelineItemStepStandMarkerBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static RoadmapV2TimelineItemStepStandMarkerBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attaching happens through addView below, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.roadmap_v2_timeline_item_step_stand_marker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static RoadmapV2TimelineItemStepStandMarkerBinding bind(View rootView) {
    // On a missing child, `id` holds the id reported in the exception.
    int id;
    // Unlike some other layouts here, no field is the root itself; all three come from
    // findChildViewById.
    missingId: {
      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.step_marker_img;
      AppCompatImageView stepMarkerImg = ViewBindings.findChildViewById(rootView, id);
      if (stepMarkerImg == null) {
        break missingId;
      }

      id = R.id.text;
      // The lookup's generic return type is inferred as AppCompatTextView, so a view of another
      // type under this id fails with ClassCastException.
      AppCompatTextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      return new RoadmapV2TimelineItemStepStandMarkerBinding((RelativeLayout) rootView, img,
          stepMarkerImg, text);
    }
    // Reached only through a break, with id naming the first child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
