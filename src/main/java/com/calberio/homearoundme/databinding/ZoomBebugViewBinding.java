/*
 * Binds the zoom debug card layout, which pairs text views for item counts and zoom levels.
 * inflate expands the layout resource, adds it to a parent on request and passes the root to bind.
 * bind finds eleven children by id in a fixed order, reuses the root card as zoomDebugCard, and
 * throws naming the first id that is absent. All lookups must succeed before any binding object
 * exists, so callers never get a partly filled binding.
 */
package com.calberio.homearoundme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.calberio.homearoundme.R;

public final class ZoomBebugViewBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView nbItems;

  @NonNull
  public final TextView nbItemsOnBounds;

  @NonNull
  public final TextView nbItemsOnBoundsValue;

  @NonNull
  public final TextView nbItemsOnMap;

  @NonNull
  public final TextView nbItemsOnMapValue;

  @NonNull
  public final TextView nbItemsValue;

  @NonNull
  public final ConstraintLayout zoomDebug;

  @NonNull
  public final MaterialCardView zoomDebugCard;

  @NonNull
  public final TextView zoomLevel;

  @NonNull
  public final TextView zoomLevelLabel;

  @NonNull
  public final TextView zoomLevelToRequest;

  @NonNull
  public final TextView zoomLevelToRequestValue;

  private ZoomBebugViewBinding(@NonNull MaterialCardView rootView, @NonNull TextView nbItems,
      @NonNull TextView nbItemsOnBounds, @NonNull TextView nbItemsOnBoundsValue,
      @NonNull TextView nbItemsOnMap, @NonNull TextView nbItemsOnMapValue,
      @NonNull TextView nbItemsValue, @NonNull ConstraintLayout zoomDebug,
      @NonNull MaterialCardView zoomDebugCard, @NonNull TextView zoomLevel,
      @NonNull TextView zoomLevelLabel, @NonNull TextView zoomLevelToRequest,
      @NonNull TextView zoomLevelToRequestValue) {
    this.rootView = rootView;
    this.nbItems = nbItems;
    this.nbItemsOnBounds = nbItemsOnBounds;
    this.nbItemsOnBoundsValue = nbItemsOnBoundsValue;
    this.nbItemsOnMap = nbItemsOnMap;
    this.nbItemsOnMapValue = nbItemsOnMapValue;
    this.nbItemsValue = nbItemsValue;
    this.zoomDebug = zoomDebug;
    this.zoomDebugCard = zoomDebugCard;
    this.zoomLevel = zoomLevel;
    this.zoomLevelLabel = zoomLevelLabel;
    this.zoomLevelToRequest = zoomLevelToRequest;
    this.zoomLevelToRequestValue = zoomLevelToRequestValue;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ZoomBebugViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so attachToParent is false and nothing is added anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZoomBebugViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching; a non-null parent only shapes layout
    // params, and the addView below needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.zoom_bebug_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZoomBebugViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Breaking out of this block leaves id on the view whose lookup returned null; the normal path
    // returns from inside and never reaches the code after the block.
    missingId: {
      id = R.id.nb_items;
      TextView nbItems = ViewBindings.findChildViewById(rootView, id);
      if (nbItems == null) {
        break missingId;
      }

      id = R.id.nb_items_on_bounds;
      TextView nbItemsOnBounds = ViewBindings.findChildViewById(rootView, id);
      if (nbItemsOnBounds == null) {
        break missingId;
      }

      id = R.id.nb_items_on_bounds_value;
      TextView nbItemsOnBoundsValue = ViewBindings.findChildViewById(rootView, id);
      if (nbItemsOnBoundsValue == null) {
        break missingId;
      }

      id = R.id.nb_items_on_map;
      TextView nbItemsOnMap = ViewBindings.findChildViewById(rootView, id);
      if (nbItemsOnMap == null) {
        break missingId;
      }

      id = R.id.nb_items_on_map_value;
      TextView nbItemsOnMapValue = ViewBindings.findChildViewById(rootView, id);
      if (nbItemsOnMapValue == null) {
        break missingId;
      }

      id = R.id.nb_items_value;
      TextView nbItemsValue = ViewBindings.findChildViewById(rootView, id);
      if (nbItemsValue == null) {
        break missingId;
      }

      id = R.id.zoom_debug;
      ConstraintLayout zoomDebug = ViewBindings.findChildViewById(rootView, id);
      if (zoomDebug == null) {
        break missingId;
      }

      // Sits between two lookups, so a root that is not a MaterialCardView throws
      // ClassCastException only after the first seven ids were found.
      MaterialCardView zoomDebugCard = (MaterialCardView) rootView;

      id = R.id.zoom_level;
      TextView zoomLevel = ViewBindings.findChildViewById(rootView, id);
      if (zoomLevel == null) {
        break missingId;
      }

      id = R.id.zoom_level_label;
      TextView zoomLevelLabel = ViewBindings.findChildViewById(rootView, id);
      if (zoomLevelLabel == null) {
        break missingId;
      }

      id = R.id.zoom_level_to_request;
      TextView zoomLevelToRequest = ViewBindings.findChildViewById(rootView, id);
      if (zoomLevelToRequest == null) {
        break missingId;
      }

      id = R.id.zoom_level_to_request_value;
      TextView zoomLevelToRequestValue = ViewBindings.findChildViewById(rootView, id);
      if (zoomLevelToRequestValue == null) {
        break missingId;
      }

      return new ZoomBebugViewBinding((MaterialCardView) rootView, nbItems, nbItemsOnBounds,
          nbItemsOnBoundsValue, nbItemsOnMap, nbItemsOnMapValue, nbItemsValue, zoomDebug,
          zoomDebugCard, zoomLevel, zoomLevelLabel, zoomLevelToRequest, zoomLevelToRequestValue);
    }
    // If, say, zoom_level_label were absent, the first eight lookups succeed, id holds
    // R.id.zoom_level_label, and its full resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
