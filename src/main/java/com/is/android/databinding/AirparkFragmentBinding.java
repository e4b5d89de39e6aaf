/*
 * Binds airpark_fragment. bind finds the included airport_park_list view and wraps it in its own
 * GenericRecyclerviewFragmentBinding, then finds the map container. It returns both together with
 * the LinearLayout root. Any missing ID stops the remaining lookups and throws with that ID's
 * resource name.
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

import com.is.android.R;

public final class AirparkFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GenericRecyclerviewFragmentBinding airportParkList;

  @NonNull
  public final LinearLayout airportParkMapContainer;

  private AirparkFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull GenericRecyclerviewFragmentBinding airportParkList,
      @NonNull LinearLayout airportParkMapContainer) {
    this.rootView = rootView;
    this.airportParkList = airportParkList;
    this.airportParkMapContainer = airportParkMapContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AirparkFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AirparkFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; addView below does the attach and requires parent to be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.airpark_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AirparkFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.airport_park_list;
      View airportParkList = ViewBindings.findChildViewById(rootView, id);
      if (airportParkList == null) {
        break missingId;
      }
      // The include's root is handed to GenericRecyclerviewFragmentBinding.bind; only the absence
      // of that root itself is caught by this method's missingId path.
      GenericRecyclerviewFragmentBinding binding_airportParkList = GenericRecyclerviewFragmentBinding.bind(airportParkList);

      id = R.id.airport_park_map_container;
      LinearLayout airportParkMapContainer = ViewBindings.findChildViewById(rootView, id);
      if (airportParkMapContainer == null) {
        break missingId;
      }

      // Casts assume the root is a LinearLayout; a different root type throws ClassCastException.
      return new AirparkFragmentBinding((LinearLayout) rootView, binding_airportParkList,
          airportParkMapContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
