/*
 * Gives typed access to the bike park details activity layout, whose root is a CoordinatorLayout
 * holding a FrameLayout map container, a Toolbar and a plain View. Both inflate methods end in
 * bind, which finds the three children by id and throws a NullPointerException naming the first
 * one that is absent.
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

import com.is.android.R;

public final class RoadmapV2BikeParkDetailsActivityBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FrameLayout mapFragmentContainer;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final View view;

  /**
   * Private so that only bind, after its null checks, can create an instance.
   */
  private RoadmapV2BikeParkDetailsActivityBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FrameLayout mapFragmentContainer, @NonNull Toolbar toolbar, @NonNull View view) {
    this.rootView = rootView;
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
  public static RoadmapV2BikeParkDetailsActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoadmapV2BikeParkDetailsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attached by the inflater; the parent only supplies layout params, and a true
    // attachToParent needs a non-null parent for the addView call.
    View root = inflater.inflate(R.layout.roadmap_v2_bike_park_details_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoadmapV2BikeParkDetailsActivityBinding bind(@NonNull View rootView) {
    int id;
    // The id is kept in step with each lookup, so breaking out of this block leaves the name of
    // the missing view for the message below.
    missingId: {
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

      // The root is cast only here, after all three lookups succeeded, so a root that is not a
      // CoordinatorLayout throws ClassCastException at this point.
      return new RoadmapV2BikeParkDetailsActivityBinding((CoordinatorLayout) rootView,
          mapFragmentContainer, toolbar, view);
    }
    // Turns the failing id into its resource name, e.g. a message ending in id/toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
