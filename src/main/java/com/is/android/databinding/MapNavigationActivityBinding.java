/*
 * Binds the map_navigation_activity layout, whose RelativeLayout root holds a map container, a
 * message bar container, a recenter button, a toolbar and a bottom panel. bind looks up each view
 * by ID in a fixed order. For the panel, it hands the found view to
 * MapNavigationBottomPanelViewBinding.bind, so the panel's own children are exposed through a
 * nested binding. Any view not found ends bind with a NullPointerException naming its ID.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.is.android.R;

public final class MapNavigationActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A nested binding over the bottom panel view rather than the raw view, so callers reach the
   * panel's children as bottomPanel.changeUser and so on.
   */
  @NonNull
  public final MapNavigationBottomPanelViewBinding bottomPanel;

  @NonNull
  public final RelativeLayout genericMap;

  @NonNull
  public final RelativeLayout messageBarContainer;

  @NonNull
  public final ImageButton recenterButton;

  @NonNull
  public final Toolbar toolbar;

  private MapNavigationActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull MapNavigationBottomPanelViewBinding bottomPanel,
      @NonNull RelativeLayout genericMap, @NonNull RelativeLayout messageBarContainer,
      @NonNull ImageButton recenterButton, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.bottomPanel = bottomPanel;
    this.genericMap = genericMap;
    this.messageBarContainer = messageBarContainer;
    this.recenterButton = recenterButton;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MapNavigationActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapNavigationActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.map_navigation_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapNavigationActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.bottomPanel;
      // Looked up as a plain View because its children are checked by the nested bind below.
      View bottomPanel = ViewBindings.findChildViewById(rootView, id);
      if (bottomPanel == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so a missing child inside the panel makes the nested
      // bind throw its own exception naming that child, even if generic_map is also missing. That
      // exception is not caught here.
      MapNavigationBottomPanelViewBinding binding_bottomPanel = MapNavigationBottomPanelViewBinding.bind(bottomPanel);

      id = R.id.generic_map;
      RelativeLayout genericMap = ViewBindings.findChildViewById(rootView, id);
      if (genericMap == null) {
        break missingId;
      }

      id = R.id.messageBarContainer;
      RelativeLayout messageBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (messageBarContainer == null) {
        break missingId;
      }

      id = R.id.recenterButton;
      ImageButton recenterButton = ViewBindings.findChildViewById(rootView, id);
      if (recenterButton == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new MapNavigationActivityBinding((RelativeLayout) rootView, binding_bottomPanel,
          genericMap, messageBarContainer, recenterButton, toolbar);
    }
    // Reached only through a break, with id naming the first view of this layout that was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
