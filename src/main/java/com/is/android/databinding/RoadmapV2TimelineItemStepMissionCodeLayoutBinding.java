/*
 * Binds the mission-code layout: three UpcomingMissionCodesView slots, the two views between them,
 * and the root LinearLayout. inflate inflates the layout and passes its root to bind. bind
 * resolves the children in the fixed order first, firstToSecond, second, secondToThird, third, and
 * throws on the first one it cannot find. The finished binding only hands out those references and
 * never changes them.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calberio.core.ui.transport.UpcomingMissionCodesView;
import com.is.android.R;

public final class RoadmapV2TimelineItemStepMissionCodeLayoutBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final UpcomingMissionCodesView first;

  /**
   * Plain View handle for what sits between the first and second slots, so no narrower type is
   * required of it.
   */
  public final View firstToSecond;

  /**
   * Same object as the root: bind assigns the cast root view here rather than a looked-up child.
   */
  public final LinearLayout nextDepartureLayout;

  public final UpcomingMissionCodesView second;

  public final View secondToThird;

  public final UpcomingMissionCodesView third;

  private RoadmapV2TimelineItemStepMissionCodeLayoutBinding(LinearLayout rootView,
      UpcomingMissionCodesView first, View firstToSecond, LinearLayout nextDepartureLayout,
      UpcomingMissionCodesView second, View secondToThird, UpcomingMissionCodesView third) {
    this.rootView = rootView;
    this.first = first;
    this.firstToSecond = firstToSecond;
    this.nextDepartureLayout = nextDepartureLayout;
    this.second = second;
    this.secondToThird = secondToThird;
    this.third = third;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static RoadmapV2TimelineItemStepMissionCodeLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static RoadmapV2TimelineItemStepMissionCodeLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView below rather than by the inflater, so attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.roadmap_v2_timeline_item_step_mission_code_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static RoadmapV2TimelineItemStepMissionCodeLayoutBinding bind(View rootView) {
    // On a missing child, `id` holds the id reported in the exception.
    int id;
    // Lookups run in declaration order, so when several children are missing the exception names
    // the earliest; with second and third both absent, the message names second.
    missingId: {
      id = R.id.first;
      UpcomingMissionCodesView first = ViewBindings.findChildViewById(rootView, id);
      if (first == null) {
        break missingId;
      }

      id = R.id.firstToSecond;
      View firstToSecond = ViewBindings.findChildViewById(rootView, id);
      if (firstToSecond == null) {
        break missingId;
      }

      final LinearLayout nextDepartureLayout = (LinearLayout) rootView;

      id = R.id.second;
      UpcomingMissionCodesView second = ViewBindings.findChildViewById(rootView, id);
      if (second == null) {
        break missingId;
      }

      id = R.id.secondToThird;
      View secondToThird = ViewBindings.findChildViewById(rootView, id);
      if (secondToThird == null) {
        break missingId;
      }

      id = R.id.third;
      UpcomingMissionCodesView third = ViewBindings.findChildViewById(rootView, id);
      if (third == null) {
        break missingId;
      }

      // The root is cast twice, here and into nextDepartureLayout, so both fields end up holding
      // the same view.
      return new RoadmapV2TimelineItemStepMissionCodeLayoutBinding((LinearLayout) rootView, first,
          firstToSecond, nextDepartureLayout, second, secondToThird, third);
    }
    // Reached only through a break, with id naming the child whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
