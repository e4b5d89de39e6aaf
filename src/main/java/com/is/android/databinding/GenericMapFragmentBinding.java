/*
 * Binds the generic_map_fragment layout, whose LinearLayout root holds map action buttons, an info
 * text with its container, a map RelativeLayout and a GenericMapTouchableWrapperLayout. inflate
 * builds the tree, and bind looks up each child by id in a fixed order. One field, containerMap,
 * is the root itself rather than a child. The result is immutable, and a missing child makes bind
 * throw a NullPointerException naming its id.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.is.android.R;
import com.is.android.views.base.fragments.GenericMapTouchableWrapperLayout;

public final class GenericMapFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout actionsContainer;

  @NonNull
  public final TextView additionnalInfos;

  @NonNull
  public final LinearLayout additionnalInfosContainer;

  /**
   * Same object as rootView. bind takes it from the root rather than searching the children.
   */
  @NonNull
  public final LinearLayout containerMap;

  @NonNull
  public final RelativeLayout genericMap;

  @NonNull
  public final ImageButton mapNext;

  @NonNull
  public final ImageButton mapPrevious;

  @NonNull
  public final ImageButton recenterButton;

  /**
   * App-specific layout type. Its lookup is typed, so a view of another class under
   * touchable_wrapper_container would throw ClassCastException.
   */
  @NonNull
  public final GenericMapTouchableWrapperLayout touchableWrapperContainer;

  private GenericMapFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout actionsContainer, @NonNull TextView additionnalInfos,
      @NonNull LinearLayout additionnalInfosContainer, @NonNull LinearLayout containerMap,
      @NonNull RelativeLayout genericMap, @NonNull ImageButton mapNext,
      @NonNull ImageButton mapPrevious, @NonNull ImageButton recenterButton,
      @NonNull GenericMapTouchableWrapperLayout touchableWrapperContainer) {
    this.rootView = rootView;
    this.actionsContainer = actionsContainer;
    this.additionnalInfos = additionnalInfos;
    this.additionnalInfosContainer = additionnalInfosContainer;
    this.containerMap = containerMap;
    this.genericMap = genericMap;
    this.mapNext = mapNext;
    this.mapPrevious = mapPrevious;
    this.recenterButton = recenterButton;
    this.touchableWrapperContainer = touchableWrapperContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GenericMapFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached tree with no parent layout params. The caller must attach getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GenericMapFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the layout root is returned. It is added to parent only when
    // attachToParent is true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.generic_map_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GenericMapFragmentBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    // Each lookup sets id first, so a break reports the first missing view. Later checks are
    // skipped.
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

      // containerMap is the root view, so it is taken by a cast with no lookup and no null check.
      // id is not changed here, and this step never triggers the error path. A root that is not a
      // LinearLayout throws ClassCastException at this point, before genericMap is checked.
      LinearLayout containerMap = (LinearLayout) rootView;

      id = R.id.generic_map;
      RelativeLayout genericMap = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.recenterButton;
      ImageButton recenterButton = ViewBindings.findChildViewById(rootView, id);
      if (recenterButton == null) {
        break missingId;
      }

      id = R.id.touchable_wrapper_container;
      GenericMapTouchableWrapperLayout touchableWrapperContainer = ViewBindings.findChildViewById(rootView, id);
      if (touchableWrapperContainer == null) {
        break missingId;
      }

      // The root is cast a second time for rootView. The cast already succeeded above, so both
      // fields hold the same object.
      return new GenericMapFragmentBinding((LinearLayout) rootView, actionsContainer,
          additionnalInfos, additionnalInfosContainer, containerMap, genericMap, mapNext,
          mapPrevious, recenterButton, touchableWrapperContainer);
    }
    // The message holds the full resource name of the last id set before the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
