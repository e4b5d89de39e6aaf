/*
 * Binds a layout made of a header card (a ConstraintLayout with icon, text, value and arrow), a
 * title with an info icon, and a StopsExpandableLayout. Unlike the LinearLayout-rooted bindings,
 * inflate here takes a required parent, inflates the views straight into it and binds the parent
 * itself, so the binding's root is the caller's container. bind checks eight ids in a fixed order
 * and throws on the first one missing. A returned binding therefore has all eight fields set.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.is.android.R;
import com.is.android.views.roadmapv2.timeline.view.steps.base.stops.StopsExpandableLayout;

import java.util.Objects;

public final class RoadmapV2TimelineFooterItemBoxExpandableBinding implements ViewBinding {
  /**
   * Plain View because bind accepts any container, including the parent passed to inflate.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final StopsExpandableLayout expandableLayout;

  @NonNull
  public final ImageView headerArrow;

  @NonNull
  public final ConstraintLayout headerCard;

  @NonNull
  public final ImageView headerIcon;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final TextView headerValue;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView titleInfoIcon;

  private RoadmapV2TimelineFooterItemBoxExpandableBinding(@NonNull View rootView,
      @NonNull StopsExpandableLayout expandableLayout, @NonNull ImageView headerArrow,
      @NonNull ConstraintLayout headerCard, @NonNull ImageView headerIcon,
      @NonNull TextView headerText, @NonNull TextView headerValue, @NonNull TextView title,
      @NonNull ImageView titleInfoIcon) {
    this.rootView = rootView;
    this.expandableLayout = expandableLayout;
    this.headerArrow = headerArrow;
    this.headerCard = headerCard;
    this.headerIcon = headerIcon;
    this.headerText = headerText;
    this.headerValue = headerValue;
    this.title = title;
    this.titleInfoIcon = titleInfoIcon;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static RoadmapV2TimelineFooterItemBoxExpandableBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // A null parent throws here, before the inflater is touched.
    Objects.requireNonNull(parent, "parent");
    // With a non-null parent this overload attaches the inflated views to it, so they become
    // parent's children.
    inflater.inflate(R.layout.roadmap_v2_timeline_footer_item_box_expandable, parent);
    // getRoot will return parent, not a view taken from the layout.
    return bind(parent);
  }

  @NonNull
  public static RoadmapV2TimelineFooterItemBoxExpandableBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    // Each missing view breaks out of this block to the throw, leaving id at that view's id.
    missingId: {
      id = R.id.expandable_layout;
      StopsExpandableLayout expandableLayout = ViewBindings.findChildViewById(rootView, id);
      if (expandableLayout == null) {
        break missingId;
      }

      id = R.id.header_arrow;
      ImageView headerArrow = ViewBindings.findChildViewById(rootView, id);
      if (headerArrow == null) {
        break missingId;
      }

      // header_card is checked after expandable_layout and header_arrow. If all three are missing,
      // the message names expandable_layout, because lookups stop at the first miss.
      id = R.id.header_card;
      ConstraintLayout headerCard = ViewBindings.findChildViewById(rootView, id);
      if (headerCard == null) {
        break missingId;
      }

      id = R.id.header_icon;
      ImageView headerIcon = ViewBindings.findChildViewById(rootView, id);
      if (headerIcon == null) {
        break missingId;
      }

      id = R.id.header_text;
      TextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.header_value;
      TextView headerValue = ViewBindings.findChildViewById(rootView, id);
      if (headerValue == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.titleInfoIcon;
      ImageView titleInfoIcon = ViewBindings.findChildViewById(rootView, id);
      if (titleInfoIcon == null) {
        break missingId;
      }

      // All eight lookups succeeded, so every public field is non-null.
      return new RoadmapV2TimelineFooterItemBoxExpandableBinding(rootView, expandableLayout,
          headerArrow, headerCard, headerIcon, headerText, headerValue, title, titleInfoIcon);
    }
    // For example, if titleInfoIcon is the only missing view, id is R.id.titleInfoIcon and its
    // resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
