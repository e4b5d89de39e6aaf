/*
 * Holds typed references to the stand details screen: a CoordinatorLayout root with a toolbar, a
 * floating action button, a frame that hosts the map fragment, and a view with the plain id
 * "view". Both inflate overloads inflate R.layout.roadmap_v2_stand_details_activity and then call
 * bind. bind checks the four children in a fixed order and throws NullPointerException naming the
 * first one it cannot find.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.is.android.R;

public final class RoadmapV2StandDetailsActivityBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FloatingActionButton fabChangeStand;

  @NonNull
  public final FrameLayout mapFragmentContainer;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final View view;

  private RoadmapV2StandDetailsActivityBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FloatingActionButton fabChangeStand, @NonNull FrameLayout mapFragmentContainer,
      @NonNull Toolbar toolbar, @NonNull View view) {
    this.rootView = rootView;
    this.fabChangeStand = fabChangeStand;
    this.mapFragmentContainer = mapFragmentContainer;
    this.toolbar = toolbar;
    this.view = view;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoadmapV2StandDetailsActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root is left detached, for example for an activity that passes getRoot
    // to setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoadmapV2StandDetailsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; attachment is done separately so bind
    // always receives the layout root. A null parent with attachToParent true throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.roadmap_v2_stand_details_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoadmapV2StandDetailsActivityBinding bind(@NonNull View rootView) {
    // id is updated before each lookup, so the error path after the labeled block reports exactly
    // the child that was not found.
    int id;
    missingId: {
      id = R.id.fab_change_stand;
      FloatingActionButton fabChangeStand = ViewBindings.findChildViewById(rootView, id);
      if (fabChangeStand == null) {
        break missingId;
      }

      id = R.id.map_fragment_container;
      FrameLayout mapFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (mapFragmentContainer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The root must be a CoordinatorLayout, or this cast throws ClassCastException.
      return new RoadmapV2StandDetailsActivityBinding((CoordinatorLayout) rootView, fabChangeStand,
          mapFragmentContainer, toolbar, view);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
