/*
 * Binds the next_departures_timesboard_item_v2 layout, a ConstraintLayout whose children show
 * boarding point, station, train, start and delay texts, a line icon, a real-time icon, a delay
 * group and an upcoming-departure view. inflate creates the tree and passes its root to bind,
 * which looks up nine children one after another and stops at the first absent one. The root is
 * also exposed as containerItem, so that field and getRoot refer to one view. All fields are
 * final, so a new view tree needs a new binding.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calberio.core.ui.transport.UpcomingDepartureView;
import com.is.android.R;
import com.is.android.components.drawable.line.LineIconViewV2;

public final class NextDeparturesTimesboardItemV2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView boardingPoint;

  /**
   * Not a separate child: bind stores the root view here.
   */
  @NonNull
  public final ConstraintLayout containerItem;

  /**
   * A ConstraintLayout Group, which applies its visibility to the views it references; bind still
   * requires it to be present like any other child.
   */
  @NonNull
  public final Group delayGroup;

  @NonNull
  public final TextView delayTimeValue;

  @NonNull
  public final LineIconViewV2 livIconTrain;

  @NonNull
  public final ImageView realTimeIcon;

  @NonNull
  public final TextView startText;

  @NonNull
  public final TextView tvNomStation;

  @NonNull
  public final TextView tvNumTrain;

  @NonNull
  public final UpcomingDepartureView upcomingDeparture;

  private NextDeparturesTimesboardItemV2Binding(@NonNull ConstraintLayout rootView,
      @NonNull TextView boardingPoint, @NonNull ConstraintLayout containerItem,
      @NonNull Group delayGroup, @NonNull TextView delayTimeValue,
      @NonNull LineIconViewV2 livIconTrain, @NonNull ImageView realTimeIcon,
      @NonNull TextView startText, @NonNull TextView tvNomStation, @NonNull TextView tvNumTrain,
      @NonNull UpcomingDepartureView upcomingDeparture) {
    this.rootView = rootView;
    this.boardingPoint = boardingPoint;
    this.containerItem = containerItem;
    this.delayGroup = delayGroup;
    this.delayTimeValue = delayTimeValue;
    this.livIconTrain = livIconTrain;
    this.realTimeIcon = realTimeIcon;
    this.startText = startText;
    this.tvNomStation = tvNomStation;
    this.tvNumTrain = tvNumTrain;
    this.upcomingDeparture = upcomingDeparture;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience overload that inflates without parent layout params and leaves the root detached.
   */
  @NonNull
  public static NextDeparturesTimesboardItemV2Binding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NextDeparturesTimesboardItemV2Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params. With attachToParent true, the root is added below,
    // so parent must then be non-null.
    View root = inflater.inflate(R.layout.next_departures_timesboard_item_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NextDeparturesTimesboardItemV2Binding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Nine lookups share this block; reaching the return means every one found its view.
    missingId: {
      id = R.id.boardingPoint;
      TextView boardingPoint = ViewBindings.findChildViewById(rootView, id);
      if (boardingPoint == null) {
        break missingId;
      }

      // The cast happens after boardingPoint is found but before the other lookups, so a root of
      // another type fails with ClassCastException instead of a missing-view error.
      ConstraintLayout containerItem = (ConstraintLayout) rootView;

      id = R.id.delayGroup;
      Group delayGroup = ViewBindings.findChildViewById(rootView, id);
      if (delayGroup == null) {
        break missingId;
      }

      id = R.id.delayTimeValue;
      TextView delayTimeValue = ViewBindings.findChildViewById(rootView, id);
      if (delayTimeValue == null) {
        break missingId;
      }

      id = R.id.livIconTrain;
      LineIconViewV2 livIconTrain = ViewBindings.findChildViewById(rootView, id);
      if (livIconTrain == null) {
        break missingId;
      }

      id = R.id.realTimeIcon;
      ImageView realTimeIcon = ViewBindings.findChildViewById(rootView, id);
      if (realTimeIcon == null) {
        break missingId;
      }

      id = R.id.startText;
      TextView startText = ViewBindings.findChildViewById(rootView, id);
      if (startText == null) {
        break missingId;
      }

      id = R.id.tvNomStation;
      TextView tvNomStation = ViewBindings.findChildViewById(rootView, id);
      if (tvNomStation == null) {
        break missingId;
      }

      id = R.id.tvNumTrain;
      TextView tvNumTrain = ViewBindings.findChildViewById(rootView, id);
      if (tvNumTrain == null) {
        break missingId;
      }

      // Last lookup. If only upcomingDeparture is absent, the eight earlier views are found and
      // then discarded before the throw.
      id = R.id.upcomingDeparture;
      UpcomingDepartureView upcomingDeparture = ViewBindings.findChildViewById(rootView, id);
      if (upcomingDeparture == null) {
        break missingId;
      }

      return new NextDeparturesTimesboardItemV2Binding((ConstraintLayout) rootView, boardingPoint,
          containerItem, delayGroup, delayTimeValue, livIconTrain, realTimeIcon, startText,
          tvNomStation, tvNumTrain, upcomingDeparture);
    }
    // For example, with delayTimeValue missing, the break leaves id at R.id.delayTimeValue. The
    // message is the fixed prefix followed by that resource name, in the package:id/entry form
    // that getResourceName returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
