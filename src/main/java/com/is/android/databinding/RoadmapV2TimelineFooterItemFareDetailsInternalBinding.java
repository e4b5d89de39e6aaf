/*
 * Wraps the fare-details views once they sit inside a caller's parent. inflate expands the layout
 * directly into that parent. bind then finds the five required child views under it and keeps them
 * as public final fields. The parent itself becomes the binding root, so getRoot returns the
 * caller's ViewGroup, not a view created here. bind can also be called on any view that already
 * holds these ids, and it throws as soon as one is absent.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.is.android.R;

import java.util.Objects;

public final class RoadmapV2TimelineFooterItemFareDetailsInternalBinding implements ViewBinding {
  /**
   * Typed as View, not a layout class, because it is whatever view bind received, and it is never
   * cast.
   */
  private final View rootView;

  public final LinearLayout ticketsContainer;

  public final TextView ticketsInfoLink;

  public final TextView tvTicketsBottomInfo;

  public final TextView tvTicketsDetailTitle;

  public final TextView tvTicketsPricesInfo;

  private RoadmapV2TimelineFooterItemFareDetailsInternalBinding(@NonNull View rootView,
      @NonNull LinearLayout ticketsContainer, @NonNull TextView ticketsInfoLink,
      @NonNull TextView tvTicketsBottomInfo, @NonNull TextView tvTicketsDetailTitle,
      @NonNull TextView tvTicketsPricesInfo) {
    this.rootView = rootView;
    this.ticketsContainer = ticketsContainer;
    this.ticketsInfoLink = ticketsInfoLink;
    this.tvTicketsBottomInfo = tvTicketsBottomInfo;
    this.tvTicketsDetailTitle = tvTicketsDetailTitle;
    this.tvTicketsPricesInfo = tvTicketsPricesInfo;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static RoadmapV2TimelineFooterItemFareDetailsInternalBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // Fails fast with the message "parent" before inflation, since a null parent would leave
    // nothing to attach the views to or to bind.
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches the inflated views to parent, so they become its children
    // and parent is what bind then searches.
    inflater.inflate(R.layout.roadmap_v2_timeline_footer_item_fare_details_internal, parent);
    return bind(parent);
  }

  @NonNull
  public static RoadmapV2TimelineFooterItemFareDetailsInternalBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id so it can be reported by name.
    int id;
    // id always holds the last id tried, so a break names the first missing view in lookup order.
    // For example, if tickets_container is found but tickets_info_link is not, the error reports
    // tickets_info_link and the later three are never searched.
    missingId: {
      id = R.id.tickets_container;
      LinearLayout ticketsContainer = ViewBindings.findChildViewById(rootView, id);
      if (ticketsContainer == null) {
        break missingId;
      }

      id = R.id.tickets_info_link;
      TextView ticketsInfoLink = ViewBindings.findChildViewById(rootView, id);
      if (ticketsInfoLink == null) {
        break missingId;
      }

      id = R.id.tv_tickets_bottom_info;
      TextView tvTicketsBottomInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvTicketsBottomInfo == null) {
        break missingId;
      }

      id = R.id.tv_tickets_detail_title;
      TextView tvTicketsDetailTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTicketsDetailTitle == null) {
        break missingId;
      }

      id = R.id.tv_tickets_prices_info;
      TextView tvTicketsPricesInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvTicketsPricesInfo == null) {
        break missingId;
      }

      return new RoadmapV2TimelineFooterItemFareDetailsInternalBinding(rootView, ticketsContainer,
          ticketsInfoLink, tvTicketsBottomInfo, tvTicketsDetailTitle, tvTicketsPricesInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
