/*
 * Binds the map_navigation_bottom_panel_view layout: a LinearLayout root holding a change-user
 * layout, its RelativeLayout container and a LockableViewPager. It can be inflated on its own
 * through the inflate overloads, or bound over an existing panel view as
 * MapNavigationActivityBinding does. bind checks the three children in order and throws a
 * NullPointerException naming the first ID it misses.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.is.android.R;
import com.is.android.components.view.LockableViewPager;

public final class MapNavigationBottomPanelViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout changeUser;

  @NonNull
  public final RelativeLayout containerChangeUser;

  @NonNull
  public final LockableViewPager otherUsersPager;

  private MapNavigationBottomPanelViewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout changeUser, @NonNull RelativeLayout containerChangeUser,
      @NonNull LockableViewPager otherUsersPager) {
    this.rootView = rootView;
    this.changeUser = changeUser;
    this.containerChangeUser = containerChangeUser;
    this.otherUsersPager = otherUsersPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MapNavigationBottomPanelViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapNavigationBottomPanelViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps root as the panel itself, which bind expects.
    View root = inflater.inflate(R.layout.map_navigation_bottom_panel_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapNavigationBottomPanelViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    // Because id is set before each lookup, a panel lacking only otherUsersPager reports
    // otherUsersPager, while one lacking all three reports changeUser.
    missingId: {
      id = R.id.changeUser;
      LinearLayout changeUser = ViewBindings.findChildViewById(rootView, id);
      if (changeUser == null) {
        break missingId;
      }

      id = R.id.containerChangeUser;
      RelativeLayout containerChangeUser = ViewBindings.findChildViewById(rootView, id);
      if (containerChangeUser == null) {
        break missingId;
      }

      id = R.id.otherUsersPager;
      LockableViewPager otherUsersPager = ViewBindings.findChildViewById(rootView, id);
      if (otherUsersPager == null) {
        break missingId;
      }

      // The cast requires the panel's root to be a LinearLayout. Binding a view of another type
      // throws ClassCastException here, after all three children were found.
      return new MapNavigationBottomPanelViewBinding((LinearLayout) rootView, changeUser,
          containerChangeUser, otherUsersPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
