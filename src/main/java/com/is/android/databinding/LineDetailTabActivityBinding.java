/*
 * Binds line_detail_tab_activity, a CoordinatorLayout root with five required children: a
 * LinearLayout above the pager, a FrameLayout container, a ViewPager, a TabLayout and a Toolbar.
 * Both inflate overloads go through bind, which finds each child by id in a fixed order and throws
 * NullPointerException naming the first one that is missing.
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

public final class LineDetailTabActivityBinding implements ViewBinding {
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

  private LineDetailTabActivityBinding(@NonNull CoordinatorLayout rootView,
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
  public static LineDetailTabActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LineDetailTabActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false during inflation, so the view is bound first; with attachToParent true,
    // parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.line_detail_tab_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LineDetailTabActivityBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its id.
    int id;
    // The lookups run in the order above_pager, frame_container, pager, sliding_tabs, toolbar. For
    // example, if only the toolbar is missing, the four earlier lookups succeed and R.id.toolbar
    // is reported.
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
      // The pager and the tabs are only looked up here; nothing in this class links them to each
      // other.
      ViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.sliding_tabs;
      // A view with this id of a class other than TabLayout throws ClassCastException here, not
      // the missing-view exception.
      TabLayout slidingTabs = ViewBindings.findChildViewById(rootView, id);
      if (slidingTabs == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast to CoordinatorLayout without a check; another root type throws
      // ClassCastException.
      return new LineDetailTabActivityBinding((CoordinatorLayout) rootView, abovePager,
          frameContainer, pager, slidingTabs, toolbar);
    }
    // The resource name of the id that failed is looked up for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
