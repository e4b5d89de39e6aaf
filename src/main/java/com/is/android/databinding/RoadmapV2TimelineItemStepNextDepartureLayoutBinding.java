/*
 * Gives typed access to the next-departure block: a label and three UpcomingDepartureView items
 * inside a ConstraintLayout root. inflate inflates without attaching and adds the root to the
 * parent itself when asked, then calls bind. bind looks up the children by id in the order first
 * item, label, second item, third item. It throws NullPointerException naming the first id it
 * cannot find, so the layout must contain all four children.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calberio.core.ui.transport.UpcomingDepartureView;
import com.is.android.R;

public final class RoadmapV2TimelineItemStepNextDepartureLayoutBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final UpcomingDepartureView nextDepartureFirstItem;

  public final TextView nextDepartureLabel;

  /**
   * Alias of the root: bind assigns the cast root here, so this field and getRoot are one view.
   */
  public final ConstraintLayout nextDepartureLayout;

  public final UpcomingDepartureView nextDepartureSecondItem;

  public final UpcomingDepartureView nextDepartureThirdItem;

  private RoadmapV2TimelineItemStepNextDepartureLayoutBinding(ConstraintLayout rootView,
      UpcomingDepartureView nextDepartureFirstItem, TextView nextDepartureLabel,
      ConstraintLayout nextDepartureLayout, UpcomingDepartureView nextDepartureSecondItem,
      UpcomingDepartureView nextDepartureThirdItem) {
    this.rootView = rootView;
    this.nextDepartureFirstItem = nextDepartureFirstItem;
    this.nextDepartureLabel = nextDepartureLabel;
    this.nextDepartureLayout = nextDepartureLayout;
    this.nextDepartureSecondItem = nextDepartureSecondItem;
    this.nextDepartureThirdItem = nextDepartureThirdItem;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static RoadmapV2TimelineItemStepNextDepartureLayoutBinding inflate(
      LayoutInflater inflater) {
    // Without a parent the root keeps no parent-derived layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  public static RoadmapV2TimelineItemStepNextDepartureLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false gives the root the parent's layout params; attaching is
    // done by addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.roadmap_v2_timeline_item_step_next_departure_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static RoadmapV2TimelineItemStepNextDepartureLayoutBinding bind(View rootView) {
    // On a missing child, `id` holds the id reported in the exception.
    int id;
    // Each id is stored before its lookup, so a break leaves id pointing at the missing view.
    missingId: {
      id = R.id.next_departure_first_item;
      UpcomingDepartureView nextDepartureFirstItem = ViewBindings.findChildViewById(rootView, id);
      if (nextDepartureFirstItem == null) {
        break missingId;
      }

      id = R.id.next_departure_label;
      TextView nextDepartureLabel = ViewBindings.findChildViewById(rootView, id);
      if (nextDepartureLabel == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout, otherwise it throws
      // ClassCastException before the remaining lookups run.
      final ConstraintLayout nextDepartureLayout = (ConstraintLayout) rootView;

      id = R.id.next_departure_second_item;
      UpcomingDepartureView nextDepartureSecondItem = ViewBindings.findChildViewById(rootView, id);
      if (nextDepartureSecondItem == null) {
        break missingId;
      }

      id = R.id.next_departure_third_item;
      UpcomingDepartureView nextDepartureThirdItem = ViewBindings.findChildViewById(rootView, id);
      if (nextDepartureThirdItem == null) {
        break missingId;
      }

      // Reached only when all four lookups returned non-null views.
      return new RoadmapV2TimelineItemStepNextDepartureLayoutBinding((ConstraintLayout) rootView,
          nextDepartureFirstItem, nextDepartureLabel, nextDepartureLayout, nextDepartureSecondItem,
          nextDepartureThirdItem);
    }
    // For example, if next_departure_second_item is absent, the first two lookups succeed and the
    // message ends with that entry's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
