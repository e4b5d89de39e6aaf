/*
 * Holds typed references to the map screen layout: a LinearLayout root containing the map frame, a
 * touch-wrapping container, previous and next map buttons, an actions container, and a block for
 * additional information text. Both inflate overloads inflate R.layout.roadmap_v2_map_fragment and
 * then call bind. bind looks up the seven required children one after another. It returns a holder
 * only when every one is present; otherwise it throws NullPointerException with the missing id's
 * resource name. The holder keeps no state beyond these final references.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.is.android.R;
import com.is.android.views.base.fragments.GenericMapTouchableWrapperLayout;

public final class RoadmapV2MapFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout actionsContainer;

  @NonNull
  public final TextView additionnalInfos;

  @NonNull
  public final LinearLayout additionnalInfosContainer;

  @NonNull
  public final FrameLayout genericMap;

  @NonNull
  public final ImageButton mapNext;

  @NonNull
  public final ImageButton mapPrevious;

  @NonNull
  public final GenericMapTouchableWrapperLayout touchableWrapperContainer;

  private RoadmapV2MapFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout actionsContainer, @NonNull TextView additionnalInfos,
      @NonNull LinearLayout additionnalInfosContainer, @NonNull FrameLayout genericMap,
      @NonNull ImageButton mapNext, @NonNull ImageButton mapPrevious,
      @NonNull GenericMapTouchableWrapperLayout touchableWrapperContainer) {
    this.rootView = rootView;
    this.actionsContainer = actionsContainer;
    this.additionnalInfos = additionnalInfos;
    this.additionnalInfosContainer = additionnalInfosContainer;
    this.genericMap = genericMap;
    this.mapNext = mapNext;
    this.mapPrevious = mapPrevious;
    this.touchableWrapperContainer = touchableWrapperContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoadmapV2MapFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller must attach getRoot itself and layout parameters
    // come from wherever it is added.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoadmapV2MapFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root that bind expects;
    // attaching happens afterwards by hand. A null parent with attachToParent true fails at
    // addView with NullPointerException.
    View root = inflater.inflate(R.layout.roadmap_v2_map_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoadmapV2MapFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a break at any check leaves id pointing at the child
    // that was absent.
    int id;
    missingId: {
      id = R.id.actions_container;
      LinearLayout actionsContainer = ViewBindings.findChildViewById(rootView, id);
      if (actionsContainer == null) {
        break missingId;
      }

      id = R.id.additionnal_infos;
      TextView additionnalInfos = ViewBindings.findChildViewById(rootView, id);
      if (additionnalInfos == null) {
        break missingId;
      }

      id = R.id.additionnal_infos_container;
      LinearLayout additionnalInfosContainer = ViewBindings.findChildViewById(rootView, id);
      if (additionnalInfosContainer == null) {
        break missingId;
      }

      id = R.id.generic_map;
      FrameLayout genericMap = ViewBindings.findChildViewById(rootView, id);
      if (genericMap == null) {
        break missingId;
      }

      id = R.id.map_next;
      ImageButton mapNext = ViewBindings.findChildViewById(rootView, id);
      if (mapNext == null) {
        break missingId;
      }

      id = R.id.map_previous;
      ImageButton mapPrevious = ViewBindings.findChildViewById(rootView, id);
      if (mapPrevious == null) {
        break missingId;
      }

      id = R.id.touchable_wrapper_container;
      // findChildViewById casts to the declared type, so a view with this id of any other class
      // fails with ClassCastException at this assignment rather than being reported as missing.
      GenericMapTouchableWrapperLayout touchableWrapperContainer = ViewBindings.findChildViewById(rootView, id);
      if (touchableWrapperContainer == null) {
        break missingId;
      }

      // Reaching here means all seven lookups succeeded. The root is cast to LinearLayout, so
      // binding any other kind of view throws ClassCastException.
      return new RoadmapV2MapFragmentBinding((LinearLayout) rootView, actionsContainer,
          additionnalInfos, additionnalInfosContainer, genericMap, mapNext, mapPrevious,
          touchableWrapperContainer);
    }
    // Only reached after a break; the int id is turned into its resource name so the message says
    // which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
