/*
 * Binds the departure timeline item: a LinearLayout root with one required TextView, stored as
 * stepHeaderArrivalLabel. inflate creates the root and optionally attaches it. bind finds the
 * label or throws naming its id.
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

public final class RoadmapV2TimelineItemDepartureBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView stepHeaderArrivalLabel;

  private RoadmapV2TimelineItemDepartureBinding(@NonNull LinearLayout rootView,
      @NonNull TextView stepHeaderArrivalLabel) {
    this.rootView = rootView;
    this.stepHeaderArrivalLabel = stepHeaderArrivalLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoadmapV2TimelineItemDepartureBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoadmapV2TimelineItemDepartureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends LayoutParams without attaching; attachToParent true then requires a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.roadmap_v2_timeline_item_departure, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoadmapV2TimelineItemDepartureBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id so it can be reported by name.
    int id;
    missingId: {
      // Looks up step_header_arrival_label, the same id the arrival item uses for its label,
      // searching only rootView's descendants.
      id = R.id.step_header_arrival_label;
      TextView stepHeaderArrivalLabel = ViewBindings.findChildViewById(rootView, id);
      if (stepHeaderArrivalLabel == null) {
        break missingId;
      }

      return new RoadmapV2TimelineItemDepartureBinding((LinearLayout) rootView,
          stepHeaderArrivalLabel);
    }
    // Resources.getResourceName converts the int id to its "package:type/entry" form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
