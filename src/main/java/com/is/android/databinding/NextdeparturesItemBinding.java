/*
 * Wraps one inflated next-departures row layout whose root is a ConstraintLayout, giving typed
 * access to fifteen of its views. Both inflate overloads lead to bind, which resolves each child
 * by id and throws on the first one missing, so a constructed binding has every public field
 * filled. One field, nextDeparturesItemContainer, is the root itself rather than a looked-up
 * child. It therefore always refers to the same object that getRoot returns.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.is.android.R;
import com.is.android.components.drawable.line.LineIconView;

public final class NextdeparturesItemBinding implements ViewBinding {
  /**
   * Private root, returned by getRoot typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView accessibilityInfo;

  @NonNull
  public final ImageView busNow;

  @NonNull
  public final FrameLayout containerDeparture1;

  @NonNull
  public final FrameLayout containerDeparture2;

  @NonNull
  public final RelativeLayout containerDepartureNow;

  @NonNull
  public final LinearLayout containerInfo;

  @NonNull
  public final ImageView diversion;

  @NonNull
  public final LineIconView lineIconView;

  @NonNull
  public final TextView name;

  @NonNull
  public final ImageView nextButtonImage;

  @NonNull
  public final LinearLayout nextDepartureText;

  /**
   * Same object as rootView. It gives the root a public field alongside the child views.
   */
  @NonNull
  public final ConstraintLayout nextDeparturesItemContainer;

  @NonNull
  public final RelativeLayout noNextDeparturesLayout;

  @NonNull
  public final RelativeLayout spinner;

  @NonNull
  public final TextView subnetwork;

  /**
   * Reachable only from bind, once every required child has been found and the root has been cast.
   */
  private NextdeparturesItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView accessibilityInfo, @NonNull ImageView busNow,
      @NonNull FrameLayout containerDeparture1, @NonNull FrameLayout containerDeparture2,
      @NonNull RelativeLayout containerDepartureNow, @NonNull LinearLayout containerInfo,
      @NonNull ImageView diversion, @NonNull LineIconView lineIconView, @NonNull TextView name,
      @NonNull ImageView nextButtonImage, @NonNull LinearLayout nextDepartureText,
      @NonNull ConstraintLayout nextDeparturesItemContainer,
      @NonNull RelativeLayout noNextDeparturesLayout, @NonNull RelativeLayout spinner,
      @NonNull TextView subnetwork) {
    this.rootView = rootView;
    this.accessibilityInfo = accessibilityInfo;
    this.busNow = busNow;
    this.containerDeparture1 = containerDeparture1;
    this.containerDeparture2 = containerDeparture2;
    this.containerDepartureNow = containerDepartureNow;
    this.containerInfo = containerInfo;
    this.diversion = diversion;
    this.lineIconView = lineIconView;
    this.name = name;
    this.nextButtonImage = nextButtonImage;
    this.nextDepartureText = nextDepartureText;
    this.nextDeparturesItemContainer = nextDeparturesItemContainer;
    this.noNextDeparturesLayout = noNextDeparturesLayout;
    this.spinner = spinner;
    this.subnetwork = subnetwork;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NextdeparturesItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the row's root gets no LayoutParams from its layout attributes. Use the
    // three-argument overload with the target container when those attributes must take effect.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NextdeparturesItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only so the inflater can build matching LayoutParams. Adding the view is
    // left to the check below, not to the inflater.
    View root = inflater.inflate(R.layout.nextdepartures_item, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order, except for the root entry, which needs no lookup. The first absent
   * id stops the search.
   */
  @NonNull
  public static NextdeparturesItemBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported in the exception below.
    int id;
    missingId: {
      id = R.id.accessibility_info;
      ImageView accessibilityInfo = ViewBindings.findChildViewById(rootView, id);
      if (accessibilityInfo == null) {
        break missingId;
      }

      id = R.id.bus_now;
      ImageView busNow = ViewBindings.findChildViewById(rootView, id);
      if (busNow == null) {
        break missingId;
      }

      id = R.id.container_departure1;
      FrameLayout containerDeparture1 = ViewBindings.findChildViewById(rootView, id);
      if (containerDeparture1 == null) {
        break missingId;
      }

      id = R.id.container_departure2;
      FrameLayout containerDeparture2 = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.next_departure_text;
      LinearLayout nextDepartureText = ViewBindings.findChildViewById(rootView, id);
      if (nextDepartureText == null) {
        break missingId;
      }

      // findChildViewById searches only beneath rootView, so the root cannot be found by its own
      // id and is cast directly instead. id is not updated here because this step cannot break
      // out. A root that is not a ConstraintLayout throws ClassCastException here, before the last
      // three lookups run.
      ConstraintLayout nextDeparturesItemContainer = (ConstraintLayout) rootView;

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

      id = R.id.subnetwork;
      TextView subnetwork = ViewBindings.findChildViewById(rootView, id);
      if (subnetwork == null) {
        break missingId;
      }

      return new NextdeparturesItemBinding((ConstraintLayout) rootView, accessibilityInfo, busNow,
          containerDeparture1, containerDeparture2, containerDepartureNow, containerInfo, diversion,
          lineIconView, name, nextButtonImage, nextDepartureText, nextDeparturesItemContainer,
          noNextDeparturesLayout, spinner, subnetwork);
    }
    // id is the last value assigned before the break. It is never the root's id, because the root
    // step assigns none.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
