/*
 * Binds three image buttons from the generic_map_basic_actions_layout layout, which is inflated
 * straight into a caller-supplied parent. inflate adds the layout's content to that parent and
 * then binds the parent itself. So getRoot returns the parent, not a new top view. bind takes the
 * buttons in a fixed order and throws a NullPointerException naming the first one that is absent.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.is.android.R;

public final class GenericMapBasicActionsLayoutBinding implements ViewBinding {
  /**
   * Holds whatever view was passed to bind, with no cast. After inflate, this is the parent given
   * by the caller.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageButton mapCenterToLocation;

  @NonNull
  public final ImageButton mapCenterToPoint;

  @NonNull
  public final ImageButton mapSatellite;

  private GenericMapBasicActionsLayoutBinding(@NonNull View rootView,
      @NonNull ImageButton mapCenterToLocation, @NonNull ImageButton mapCenterToPoint,
      @NonNull ImageButton mapSatellite) {
    this.rootView = rootView;
    this.mapCenterToLocation = mapCenterToLocation;
    this.mapCenterToPoint = mapCenterToPoint;
    this.mapSatellite = mapSatellite;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * No overload without a parent exists, because the content must be added to an existing view
   * group.
   */
  @NonNull
  public static GenericMapBasicActionsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The @NonNull annotation is not enforced at run time, so a null parent is rejected here with
    // an exception whose message is "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate with a non-null root attaches the inflated content to parent.
    inflater.inflate(R.layout.generic_map_basic_actions_layout, parent);
    // Binding the parent works because the buttons now sit inside it. The lookups search the
    // parent's descendants.
    return bind(parent);
  }

  @NonNull
  public static GenericMapBasicActionsLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    // Each lookup records its id first, so a break reports the button that was not found.
    missingId: {
      id = R.id.map_center_to_location;
      ImageButton mapCenterToLocation = ViewBindings.findChildViewById(rootView, id);
      if (mapCenterToLocation == null) {
        break missingId;
      }

      id = R.id.map_center_to_point;
      ImageButton mapCenterToPoint = ViewBindings.findChildViewById(rootView, id);
      if (mapCenterToPoint == null) {
        break missingId;
      }

      id = R.id.map_satellite;
      ImageButton mapSatellite = ViewBindings.findChildViewById(rootView, id);
      if (mapSatellite == null) {
        break missingId;
      }

      // No cast is needed, since the root is stored as a plain View.
      return new GenericMapBasicActionsLayoutBinding(rootView, mapCenterToLocation, mapCenterToPoint,
          mapSatellite);
    }
    // Resolves the recorded id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
