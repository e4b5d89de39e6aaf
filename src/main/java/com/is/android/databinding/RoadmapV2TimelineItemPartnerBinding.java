/*
 * Binds the partner row of the roadmap timeline: inflate creates the row and bind checks its
 * single required child, partnersLayout, before building the binding.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.is.android.R;

public final class RoadmapV2TimelineItemPartnerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout partnersLayout;

  private RoadmapV2TimelineItemPartnerBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout partnersLayout) {
    this.rootView = rootView;
    this.partnersLayout = partnersLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoadmapV2TimelineItemPartnerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller still has to add the row to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoadmapV2TimelineItemPartnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the row itself is returned; the parent only supplies layout params,
    // and attaching happens below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.roadmap_v2_timeline_item_partner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoadmapV2TimelineItemPartnerBinding bind(@NonNull View rootView) {
    // With a single lookup, a plain if replaces the labeled block used when several ids are
    // checked.
    int id = R.id.partners_layout;
    LinearLayout partnersLayout = ViewBindings.findChildViewById(rootView, id);
    if (partnersLayout == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast requires the inflated root to be a LinearLayout and throws ClassCastException
    // otherwise.
    return new RoadmapV2TimelineItemPartnerBinding((LinearLayout) rootView, partnersLayout);
  }
}
