/*
 * Binds the views of journeytimetable_item_view, rooted at a RelativeLayout, into typed fields.
 * inflate creates the layout and delegates to bind, which resolves ten children by id in
 * declaration order. It then hands them, with the cast root, to the private constructor. The first
 * id that has no matching child ends the lookup and is reported in a NullPointerException, so
 * every field is non-null on any instance that exists.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.is.android.R;
import com.is.android.components.view.timeline.ThermometerView;

public final class JourneytimetableItemViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView busNow;

  @NonNull
  public final RelativeLayout containerDeparture;

  @NonNull
  public final RelativeLayout containerDepartureNow;

  @NonNull
  public final TextView departureTimeText;

  @NonNull
  public final TextView departureUnit;

  @NonNull
  public final ImageView diversion;

  @NonNull
  public final RelativeLayout messageView;

  @NonNull
  public final TextView name;

  @NonNull
  public final ImageView realtime;

  @NonNull
  public final ThermometerView thermometerview;

  /**
   * Private so that instances come only from bind, after all ten children have been found.
   */
  private JourneytimetableItemViewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView busNow, @NonNull RelativeLayout containerDeparture,
      @NonNull RelativeLayout containerDepartureNow, @NonNull TextView departureTimeText,
      @NonNull TextView departureUnit, @NonNull ImageView diversion,
      @NonNull RelativeLayout messageView, @NonNull TextView name, @NonNull ImageView realtime,
      @NonNull ThermometerView thermometerview) {
    this.rootView = rootView;
    this.busNow = busNow;
    this.containerDeparture = containerDeparture;
    this.containerDepartureNow = containerDepartureNow;
    this.departureTimeText = departureTimeText;
    this.departureUnit = departureUnit;
    this.diversion = diversion;
    this.messageView = messageView;
    this.name = name;
    this.realtime = realtime;
    this.thermometerview = thermometerview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the cast root view that bind received; adding this view to a container is the
    // caller's job unless inflate attached it.
    return rootView;
  }

  @NonNull
  public static JourneytimetableItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attachment; the root is created without parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JourneytimetableItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; when attachToParent is true it must be
    // non-null, since addView is then called on it directly.
    View root = inflater.inflate(R.layout.journeytimetable_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JourneytimetableItemViewBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup assigns id first, so on any break id names the missing view; for example, if
    // container_departure_now is absent, the lookups for bus_now and container_departure succeed
    // and the error names container_departure_now.
    missingId: {
      id = R.id.bus_now;
      ImageView busNow = ViewBindings.findChildViewById(rootView, id);
      if (busNow == null) {
        break missingId;
      }

      id = R.id.container_departure;
      RelativeLayout containerDeparture = ViewBindings.findChildViewById(rootView, id);
      if (containerDeparture == null) {
        break missingId;
      }

      id = R.id.container_departure_now;
      RelativeLayout containerDepartureNow = ViewBindings.findChildViewById(rootView, id);
      if (containerDepartureNow == null) {
        break missingId;
      }

      id = R.id.departure_time_text;
      TextView departureTimeText = ViewBindings.findChildViewById(rootView, id);
      if (departureTimeText == null) {
        break missingId;
      }

      id = R.id.departure_unit;
      TextView departureUnit = ViewBindings.findChildViewById(rootView, id);
      if (departureUnit == null) {
        break missingId;
      }

      id = R.id.diversion;
      ImageView diversion = ViewBindings.findChildViewById(rootView, id);
      if (diversion == null) {
        break missingId;
      }

      id = R.id.message_view;
      RelativeLayout messageView = ViewBindings.findChildViewById(rootView, id);
      if (messageView == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.realtime;
      ImageView realtime = ViewBindings.findChildViewById(rootView, id);
      if (realtime == null) {
        break missingId;
      }

      id = R.id.thermometerview;
      ThermometerView thermometerview = ViewBindings.findChildViewById(rootView, id);
      if (thermometerview == null) {
        break missingId;
      }

      // The root is cast without a check; binding a view whose root is not a RelativeLayout throws
      // ClassCastException after all children were found.
      return new JourneytimetableItemViewBinding((RelativeLayout) rootView, busNow, containerDeparture,
          containerDepartureNow, departureTimeText, departureUnit, diversion, messageView, name,
          realtime, thermometerview);
    }
    // Only reached when a lookup failed; the message carries the resource name of that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
