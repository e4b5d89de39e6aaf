/*
 * Holds typed references to the journey-info layout: the departure and arrival rows and texts, the
 * total duration text, and the walking icon and walking duration text, all under a
 * ConstraintLayout root. Both inflate overloads end in bind. bind looks up each required child id
 * in a fixed order and builds the holder only if all seven are found. Otherwise it throws
 * NullPointerException naming the first id that is absent. getRoot returns that root so the caller
 * can place it on screen.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.is.android.R;

public final class RoadmapV2JourneyInfosViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout arrivalLayout;

  @NonNull
  public final TextView arrivalText;

  @NonNull
  public final LinearLayout departureLayout;

  @NonNull
  public final TextView departureText;

  @NonNull
  public final TextView durationText;

  @NonNull
  public final ImageView walkIcon;

  @NonNull
  public final TextView walkingDurationText;

  private RoadmapV2JourneyInfosViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout arrivalLayout, @NonNull TextView arrivalText,
      @NonNull LinearLayout departureLayout, @NonNull TextView departureText,
      @NonNull TextView durationText, @NonNull ImageView walkIcon,
      @NonNull TextView walkingDurationText) {
    this.rootView = rootView;
    this.arrivalLayout = arrivalLayout;
    this.arrivalText = arrivalText;
    this.departureLayout = departureLayout;
    this.departureText = departureText;
    this.durationText = durationText;
    this.walkIcon = walkIcon;
    this.walkingDurationText = walkingDurationText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoadmapV2JourneyInfosViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout parameters from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoadmapV2JourneyInfosViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root, not the parent, so bind
    // receives the right view; the parent only supplies layout parameters. When attachToParent is
    // true and parent is null, the addView call throws NullPointerException.
    View root = inflater.inflate(R.layout.roadmap_v2_journey_infos_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoadmapV2JourneyInfosViewBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so after a break it still names the view that was not found.
    // The labeled block lets every failed check jump to the single error path below.
    int id;
    missingId: {
      id = R.id.arrival_layout;
      LinearLayout arrivalLayout = ViewBindings.findChildViewById(rootView, id);
      if (arrivalLayout == null) {
        break missingId;
      }

      id = R.id.arrival_text;
      TextView arrivalText = ViewBindings.findChildViewById(rootView, id);
      if (arrivalText == null) {
        break missingId;
      }

      id = R.id.departure_layout;
      LinearLayout departureLayout = ViewBindings.findChildViewById(rootView, id);
      if (departureLayout == null) {
        break missingId;
      }

      id = R.id.departure_text;
      TextView departureText = ViewBindings.findChildViewById(rootView, id);
      if (departureText == null) {
        break missingId;
      }

      id = R.id.duration_text;
      TextView durationText = ViewBindings.findChildViewById(rootView, id);
      if (durationText == null) {
        break missingId;
      }

      id = R.id.walkIcon;
      ImageView walkIcon = ViewBindings.findChildViewById(rootView, id);
      if (walkIcon == null) {
        break missingId;
      }

      id = R.id.walking_duration_text;
      TextView walkingDurationText = ViewBindings.findChildViewById(rootView, id);
      if (walkingDurationText == null) {
        break missingId;
      }

      // The cast requires the bound view to be a ConstraintLayout; binding a view of another class
      // throws ClassCastException.
      return new RoadmapV2JourneyInfosViewBinding((ConstraintLayout) rootView, arrivalLayout,
          arrivalText, departureLayout, departureText, durationText, walkIcon, walkingDurationText);
    }
    // getResourceName turns the numeric id into its readable resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
