/*
 * Holds the nine child views of the bottom_sheet_detail_line_info layout: the line and disruption
 * icons, the direction and hint texts, a barrier, a space, two UpcomingDepartureView instances and
 * a ViewStub for attendance. Callers get a binding from inflate, which inflates the layout and
 * optionally attaches it to a parent, or from bind on an already inflated root. bind looks up each
 * child by id and builds the binding only if every one is found, so every public field is
 * non-null.
 */
package com.calberio.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calberio.core.R;
import com.calberio.core.ui.transport.UpcomingDepartureView;

public final class BottomSheetDetailLineInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This refers to the ViewStub itself. Once the stub is inflated it leaves the hierarchy, so this
   * reference does not give the inflated attendance views.
   */
  @NonNull
  public final ViewStub attendanceLayout;

  @NonNull
  public final ImageView disruptionIcon;

  @NonNull
  public final TextView lineDirection;

  @NonNull
  public final ImageView lineIcon;

  @NonNull
  public final Barrier schedulesBarrier;

  @NonNull
  public final TextView seeSchedulesHint;

  @NonNull
  public final Space space;

  @NonNull
  public final UpcomingDepartureView upcomingFirst;

  @NonNull
  public final UpcomingDepartureView upcomingSecond;

  /**
   * The constructor is private, so bind is the only way to build an instance and its checks always
   * run first.
   */
  private BottomSheetDetailLineInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewStub attendanceLayout, @NonNull ImageView disruptionIcon,
      @NonNull TextView lineDirection, @NonNull ImageView lineIcon,
      @NonNull Barrier schedulesBarrier, @NonNull TextView seeSchedulesHint,
      @NonNull Space space, @NonNull UpcomingDepartureView upcomingFirst,
      @NonNull UpcomingDepartureView upcomingSecond) {
    this.rootView = rootView;
    this.attendanceLayout = attendanceLayout;
    this.disruptionIcon = disruptionIcon;
    this.lineDirection = lineDirection;
    this.lineIcon = lineIcon;
    this.schedulesBarrier = schedulesBarrier;
    this.seeSchedulesHint = seeSchedulesHint;
    this.space = space;
    this.upcomingFirst = upcomingFirst;
    this.upcomingSecond = upcomingSecond;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetDetailLineInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetDetailLineInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the result the layout root itself, so bind searches the
    // right tree even when a parent is given.
    View root = inflater.inflate(R.layout.bottom_sheet_detail_line_info, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent set to true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetDetailLineInfoBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    // The lookups run in a fixed order, and the first one that is absent ends the search. For
    // example, if both lineDirection and lineIcon are absent, id still holds R.id.lineDirection
    // when the block breaks, so only that id is named in the error.
    missingId: {
      id = R.id.attendance_layout;
      ViewStub attendanceLayout = ViewBindings.findChildViewById(rootView, id);
      if (attendanceLayout == null) {
        break missingId;
      }

      id = R.id.disruptionIcon;
      ImageView disruptionIcon = ViewBindings.findChildViewById(rootView, id);
      if (disruptionIcon == null) {
        break missingId;
      }

      id = R.id.lineDirection;
      TextView lineDirection = ViewBindings.findChildViewById(rootView, id);
      if (lineDirection == null) {
        break missingId;
      }

      id = R.id.lineIcon;
      ImageView lineIcon = ViewBindings.findChildViewById(rootView, id);
      if (lineIcon == null) {
        break missingId;
      }

      id = R.id.schedulesBarrier;
      Barrier schedulesBarrier = ViewBindings.findChildViewById(rootView, id);
      if (schedulesBarrier == null) {
        break missingId;
      }

      id = R.id.seeSchedulesHint;
      TextView seeSchedulesHint = ViewBindings.findChildViewById(rootView, id);
      if (seeSchedulesHint == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.upcomingFirst;
      UpcomingDepartureView upcomingFirst = ViewBindings.findChildViewById(rootView, id);
      if (upcomingFirst == null) {
        break missingId;
      }

      id = R.id.upcomingSecond;
      UpcomingDepartureView upcomingSecond = ViewBindings.findChildViewById(rootView, id);
      if (upcomingSecond == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the view passed in is not a ConstraintLayout.
      return new BottomSheetDetailLineInfoBinding((ConstraintLayout) rootView, attendanceLayout,
          disruptionIcon, lineDirection, lineIcon, schedulesBarrier, seeSchedulesHint, space,
          upcomingFirst, upcomingSecond);
    }
    // getResourceName turns the numeric id into its package:type/name form for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
