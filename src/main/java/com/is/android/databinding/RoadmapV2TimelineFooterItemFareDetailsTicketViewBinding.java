/*
 * Binds the ticket card layout, whose root is a LinearLayout. inflate creates the root, optionally
 * attaches it to a parent, and hands it to bind. bind finds seven required children and stores
 * them as public final fields: three TextViews, an ImageView, a ConstraintLayout wrapper and two
 * MaterialButtons. bind also works on a view inflated elsewhere, as long as its root is a
 * LinearLayout holding all seven ids.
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

import com.google.android.material.button.MaterialButton;
import com.is.android.R;

public final class RoadmapV2TimelineFooterItemFareDetailsTicketViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout buttonWrapper;

  @NonNull
  public final ImageView ticketCovered;

  @NonNull
  public final TextView ticketInfo;

  @NonNull
  public final TextView ticketName;

  @NonNull
  public final TextView ticketPrice;

  @NonNull
  public final MaterialButton ticketPrimaryAction;

  @NonNull
  public final MaterialButton ticketSecondaryAction;

  private RoadmapV2TimelineFooterItemFareDetailsTicketViewBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout buttonWrapper, @NonNull ImageView ticketCovered,
      @NonNull TextView ticketInfo, @NonNull TextView ticketName, @NonNull TextView ticketPrice,
      @NonNull MaterialButton ticketPrimaryAction,
      @NonNull MaterialButton ticketSecondaryAction) {
    this.rootView = rootView;
    this.buttonWrapper = buttonWrapper;
    this.ticketCovered = ticketCovered;
    this.ticketInfo = ticketInfo;
    this.ticketName = ticketName;
    this.ticketPrice = ticketPrice;
    this.ticketPrimaryAction = ticketPrimaryAction;
    this.ticketSecondaryAction = ticketSecondaryAction;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoadmapV2TimelineFooterItemFareDetailsTicketViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so root layout attributes that depend on a
    // parent's LayoutParams are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoadmapV2TimelineFooterItemFareDetailsTicketViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets LayoutInflater build the root's LayoutParams
    // from parent while leaving attachment to the step below.
    View root = inflater.inflate(R.layout.roadmap_v2_timeline_footer_item_fare_details_ticket_view, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoadmapV2TimelineFooterItemFareDetailsTicketViewBinding bind(
      @NonNull View rootView) {
    // On a missing view, break out with its id so it can be reported by name.
    int id;
    // Lookups run in field order and each one reassigns id first, so a break reports the first
    // missing view. If button_wrapper and ticket_covered exist but ticket_info does not, the
    // message names ticket_info.
    missingId: {
      id = R.id.button_wrapper;
      ConstraintLayout buttonWrapper = ViewBindings.findChildViewById(rootView, id);
      if (buttonWrapper == null) {
        break missingId;
      }

      id = R.id.ticket_covered;
      ImageView ticketCovered = ViewBindings.findChildViewById(rootView, id);
      if (ticketCovered == null) {
        break missingId;
      }

      id = R.id.ticket_info;
      TextView ticketInfo = ViewBindings.findChildViewById(rootView, id);
      if (ticketInfo == null) {
        break missingId;
      }

      id = R.id.ticket_name;
      TextView ticketName = ViewBindings.findChildViewById(rootView, id);
      if (ticketName == null) {
        break missingId;
      }

      id = R.id.ticket_price;
      TextView ticketPrice = ViewBindings.findChildViewById(rootView, id);
      if (ticketPrice == null) {
        break missingId;
      }

      id = R.id.ticket_primary_action;
      MaterialButton ticketPrimaryAction = ViewBindings.findChildViewById(rootView, id);
      if (ticketPrimaryAction == null) {
        break missingId;
      }

      id = R.id.ticket_secondary_action;
      MaterialButton ticketSecondaryAction = ViewBindings.findChildViewById(rootView, id);
      if (ticketSecondaryAction == null) {
        break missingId;
      }

      // The cast requires the view given to bind to be a LinearLayout; any other type throws
      // ClassCastException even after all seven children were found.
      return new RoadmapV2TimelineFooterItemFareDetailsTicketViewBinding((LinearLayout) rootView,
          buttonWrapper, ticketCovered, ticketInfo, ticketName, ticketPrice, ticketPrimaryAction,
          ticketSecondaryAction);
    }
    // getResourceName turns the numeric id into its "package:type/entry" name, so the exception
    // text names the missing view rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
