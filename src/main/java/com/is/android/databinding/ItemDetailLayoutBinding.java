/*
 * Holds typed references to the views of the item_detail_layout layout, whose root is a
 * NestedScrollView. Callers either inflate the layout through an inflate overload or pass an
 * already inflated view to bind, and both paths end in bind. bind looks up each required child by
 * id and builds the instance through the private constructor. A missing child stops the lookup at
 * that id and raises a NullPointerException naming it, so a layout edit that removes or renames
 * one of these ids fails at bind time rather than later.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calberio.core.ui.transport.UpcomingDepartureView;
import com.is.android.R;

public final class ItemDetailLayoutBinding implements ViewBinding {
  /**
   * The view bind received and getRoot returns; it is the same object as scrollview.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final Barrier containerBarrier;

  @NonNull
  public final TextView description;

  @NonNull
  public final NestedScrollView detailFragmentContainer;

  @NonNull
  public final TextView detailedDescription;

  @NonNull
  public final TextView detailedDescriptionTitle;

  @NonNull
  public final ImageView infoIcon;

  @NonNull
  public final UpcomingDepartureView liveRealTimeDescription;

  @NonNull
  public final ImageView operatorIcon;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Not looked up by id: bind casts the root itself into this field, so it always equals
   * getRoot().
   */
  @NonNull
  public final NestedScrollView scrollview;

  @NonNull
  public final TextView title;

  private ItemDetailLayoutBinding(@NonNull NestedScrollView rootView,
      @NonNull Barrier containerBarrier, @NonNull TextView description,
      @NonNull NestedScrollView detailFragmentContainer, @NonNull TextView detailedDescription,
      @NonNull TextView detailedDescriptionTitle, @NonNull ImageView infoIcon,
      @NonNull UpcomingDepartureView liveRealTimeDescription, @NonNull ImageView operatorIcon,
      @NonNull RecyclerView recyclerView, @NonNull NestedScrollView scrollview,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.containerBarrier = containerBarrier;
    this.description = description;
    this.detailFragmentContainer = detailFragmentContainer;
    this.detailedDescription = detailedDescription;
    this.detailedDescriptionTitle = detailedDescriptionTitle;
    this.infoIcon = infoIcon;
    this.liveRealTimeDescription = liveRealTimeDescription;
    this.operatorIcon = operatorIcon;
    this.recyclerView = recyclerView;
    this.scrollview = scrollview;
    this.title = title;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDetailLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the inflater build layout params that match
    // the parent type, while attachment is left to the explicit addView below.
    View root = inflater.inflate(R.layout.item_detail_layout, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDetailLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so that, when a break leaves this block, it still holds the id
    // that was not found; lookups run in field order and the first missing one is the one
    // reported.
    missingId: {
      id = R.id.containerBarrier;
      Barrier containerBarrier = ViewBindings.findChildViewById(rootView, id);
      if (containerBarrier == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.detailFragmentContainer;
      NestedScrollView detailFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (detailFragmentContainer == null) {
        break missingId;
      }

      id = R.id.detailedDescription;
      TextView detailedDescription = ViewBindings.findChildViewById(rootView, id);
      if (detailedDescription == null) {
        break missingId;
      }

      id = R.id.detailedDescriptionTitle;
      TextView detailedDescriptionTitle = ViewBindings.findChildViewById(rootView, id);
      if (detailedDescriptionTitle == null) {
        break missingId;
      }

      id = R.id.infoIcon;
      ImageView infoIcon = ViewBindings.findChildViewById(rootView, id);
      if (infoIcon == null) {
        break missingId;
      }

      id = R.id.liveRealTimeDescription;
      UpcomingDepartureView liveRealTimeDescription = ViewBindings.findChildViewById(rootView, id);
      if (liveRealTimeDescription == null) {
        break missingId;
      }

      id = R.id.operatorIcon;
      ImageView operatorIcon = ViewBindings.findChildViewById(rootView, id);
      if (operatorIcon == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // findChildViewById searches only the root's children, not the root, so the root's own id
      // cannot be found this way; the root is cast instead, and a root that is not a
      // NestedScrollView throws ClassCastException.
      NestedScrollView scrollview = (NestedScrollView) rootView;

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ItemDetailLayoutBinding((NestedScrollView) rootView, containerBarrier, description,
          detailFragmentContainer, detailedDescription, detailedDescriptionTitle, infoIcon,
          liveRealTimeDescription, operatorIcon, recyclerView, scrollview, title);
    }
    // Reached only through a break; getResourceName turns the id into a package:id/name string, so
    // a missing title view gives a message ending in id/title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
