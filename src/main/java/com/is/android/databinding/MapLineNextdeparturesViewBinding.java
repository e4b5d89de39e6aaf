/*
 * Binds the views of the map_line_nextdepartures_view layout to typed fields, so callers can reach
 * them without repeated lookups. Either inflate overload creates the layout and hands its root to
 * bind. bind looks up twelve child views by ID and builds the instance only when every one is
 * found. The first lookup that fails stops bind with a NullPointerException naming that ID, so the
 * private constructor only ever receives a complete set of views.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.is.android.R;
import com.is.android.components.drawable.line.LineIconView;

/**
 * Holds one inflated tree. The root is private and reached through getRoot, while each child is a
 * public final field set once by the private constructor.
 */
public final class MapLineNextdeparturesViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView busNow;

  @NonNull
  public final RelativeLayout containerDeparture1;

  @NonNull
  public final RelativeLayout containerDeparture2;

  @NonNull
  public final RelativeLayout containerDepartureNow;

  @NonNull
  public final LinearLayout containerInfo;

  @NonNull
  public final LinearLayout containerModes;

  @NonNull
  public final ImageView diversion;

  @NonNull
  public final LineIconView lineIconView;

  @NonNull
  public final TextView name;

  @NonNull
  public final ImageView nextButtonImage;

  @NonNull
  public final RelativeLayout noNextDeparturesLayout;

  @NonNull
  public final RelativeLayout spinner;

  private MapLineNextdeparturesViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView busNow,
      @NonNull RelativeLayout containerDeparture1, @NonNull RelativeLayout containerDeparture2,
      @NonNull RelativeLayout containerDepartureNow, @NonNull LinearLayout containerInfo,
      @NonNull LinearLayout containerModes, @NonNull ImageView diversion,
      @NonNull LineIconView lineIconView, @NonNull TextView name, @NonNull ImageView nextButtonImage,
      @NonNull RelativeLayout noNextDeparturesLayout, @NonNull RelativeLayout spinner) {
    this.rootView = rootView;
    this.busNow = busNow;
    this.containerDeparture1 = containerDeparture1;
    this.containerDeparture2 = containerDeparture2;
    this.containerDepartureNow = containerDepartureNow;
    this.containerInfo = containerInfo;
    this.containerModes = containerModes;
    this.diversion = diversion;
    this.lineIconView = lineIconView;
    this.name = name;
    this.nextButtonImage = nextButtonImage;
    this.noNextDeparturesLayout = noNextDeparturesLayout;
    this.spinner = spinner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MapLineNextdeparturesViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapLineNextdeparturesViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, so the parent only supplies layout params and the returned
    // view is the layout root rather than the parent. Attachment happens below through addView,
    // which keeps bind working on the inflated root.
    View root = inflater.inflate(R.layout.map_line_nextdepartures_view, parent, false);
    // When attachToParent is true the caller must pass a parent, and the root is added to it as
    // its last child.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapLineNextdeparturesViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    // Each lookup first stores its ID in id, so a break leaves the ID of the view that was not
    // found. For example, if bus_now and container_departure1 exist but container_departure2 does
    // not, id holds R.id.container_departure2 and the remaining nine lookups never run.
    missingId: {
      id = R.id.bus_now;
      ImageView busNow = ViewBindings.findChildViewById(rootView, id);
      if (busNow == null) {
        break missingId;
      }

      id = R.id.container_departure1;
      RelativeLayout containerDeparture1 = ViewBindings.findChildViewById(rootView, id);
      if (containerDeparture1 == null) {
        break missingId;
      }

      id = R.id.container_departure2;
      RelativeLayout containerDeparture2 = ViewBindings.findChildViewById(rootView, id);
      if (containerDeparture2 == null) {
        break missingId;
      }

      id = R.id.container_departure_now;
      RelativeLayout containerDepartureNow = ViewBindings.findChildViewById(rootView, id);
      if (containerDepartureNow == null) {
        break missingId;
      }

      id = R.id.container_info;
      LinearLayout containerInfo = ViewBindings.findChildViewById(rootView, id);
      if (containerInfo == null) {
        break missingId;
      }

      id = R.id.container_modes;
      LinearLayout containerModes = ViewBindings.findChildViewById(rootView, id);
      if (containerModes == null) {
        break missingId;
      }

      id = R.id.diversion;
      ImageView diversion = ViewBindings.findChildViewById(rootView, id);
      if (diversion == null) {
        break missingId;
      }

      id = R.id.line_icon_view;
      LineIconView lineIconView = ViewBindings.findChildViewById(rootView, id);
      if (lineIconView == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.nextButtonImage;
      ImageView nextButtonImage = ViewBindings.findChildViewById(rootView, id);
      if (nextButtonImage == null) {
        break missingId;
      }

      id = R.id.no_next_departures_layout;
      RelativeLayout noNextDeparturesLayout = ViewBindings.findChildViewById(rootView, id);
      if (noNextDeparturesLayout == null) {
        break missingId;
      }

      id = R.id.spinner;
      RelativeLayout spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded. The cast requires the layout root to be a
      // LinearLayout and throws ClassCastException otherwise.
      return new MapLineNextdeparturesViewBinding((LinearLayout) rootView, busNow,
          containerDeparture1, containerDeparture2, containerDepartureNow, containerInfo,
          containerModes, diversion, lineIconView, name, nextButtonImage, noNextDeparturesLayout,
          spinner);
    }
    // Turns the numeric ID into its resource name, so the exception message reads as a layout ID
    // rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
