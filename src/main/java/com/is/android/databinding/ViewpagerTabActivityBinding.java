/*
 * Binds the viewpager_tab_activity layout, giving typed access to a toolbar, a sliding TabLayout,
 * a ViewPager, a frame container and a LinearLayout, all under a CoordinatorLayout root. inflate
 * creates the tree and optionally attaches it, then calls bind. bind checks the five children in a
 * fixed order and stores them, so callers read fields instead of searching the tree again. A
 * missing child stops binding with an exception naming its id.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.is.android.R;

public final class ViewpagerTabActivityBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout abovePager;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final ViewPager pager;

  @NonNull
  public final TabLayout slidingTabs;

  @NonNull
  public final Toolbar toolbar;

  private ViewpagerTabActivityBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout abovePager, @NonNull FrameLayout frameContainer,
      @NonNull ViewPager pager, @NonNull TabLayout slidingTabs, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.abovePager = abovePager;
    this.frameContainer = frameContainer;
    this.pager = pager;
    this.slidingTabs = slidingTabs;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewpagerTabActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewpagerTabActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false in this call, so the parent only supplies layout params. The explicit
    // addView below does the attaching, and a true attachToParent with a null parent fails there.
    View root = inflater.inflate(R.layout.viewpager_tab_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewpagerTabActivityBinding bind(@NonNull View rootView) {
    int id;
    // All five children are required. The first absent one, in the order above_pager,
    // frame_container, pager, sliding_tabs, toolbar, is the one left in id.
    missingId: {
      id = R.id.above_pager;
      LinearLayout abovePager = ViewBindings.findChildViewById(rootView, id);
      if (abovePager == null) {
        break missingId;
      }

      id = R.id.frame_container;
      FrameLayout frameContainer = ViewBindings.findChildViewById(rootView, id);
      if (frameContainer == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.sliding_tabs;
      TabLayout slidingTabs = ViewBindings.findChildViewById(rootView, id);
      if (slidingTabs == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // A root that is not a CoordinatorLayout throws ClassCastException here, and only after
      // every child was found.
      return new ViewpagerTabActivityBinding((CoordinatorLayout) rootView, abovePager,
          frameContainer, pager, slidingTabs, toolbar);
    }
    // getResourceName gives the full resource name of the missing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
