/*
 * Binds a LinearLayout-rooted layout whose only referenced child is a MaterialButton. The inflate
 * overloads produce a detached root, optionally add it to a parent, and call bind. bind looks up
 * the button once and throws if it is absent; with a single lookup, the check sits inline instead
 * of inside a labeled block.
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

import com.google.android.material.button.MaterialButton;
import com.is.android.R;

public final class RoadmapV2TimelineFooterItemFareDetailsBuyAllTicketsViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton ticketPrimaryAction;

  private RoadmapV2TimelineFooterItemFareDetailsBuyAllTicketsViewBinding(
      @NonNull LinearLayout rootView, @NonNull MaterialButton ticketPrimaryAction) {
    this.rootView = rootView;
    this.ticketPrimaryAction = ticketPrimaryAction;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoadmapV2TimelineFooterItemFareDetailsBuyAllTicketsViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoadmapV2TimelineFooterItemFareDetailsBuyAllTicketsViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the root stays detached until the addView below.
    View root = inflater.inflate(R.layout.roadmap_v2_timeline_footer_item_fare_details_buy_all_tickets_view, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoadmapV2TimelineFooterItemFareDetailsBuyAllTicketsViewBinding bind(
      @NonNull View rootView) {
    // The only lookup, searched among rootView's descendants.
    int id = R.id.ticket_primary_action;
    MaterialButton ticketPrimaryAction = ViewBindings.findChildViewById(rootView, id);
    if (ticketPrimaryAction == null) {
      // Resolves the id to its resource name so the exception names the missing button.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The cast fails with ClassCastException if rootView is not a LinearLayout.
    return new RoadmapV2TimelineFooterItemFareDetailsBuyAllTicketsViewBinding((LinearLayout) rootView,
        ticketPrimaryAction);
  }
}
