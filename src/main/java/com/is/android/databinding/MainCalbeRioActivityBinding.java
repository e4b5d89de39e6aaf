/*
 * Holds typed references to the views of the main_instant_system_activity layout so callers avoid
 * repeated id lookups. An instance comes only from bind. Callers either call bind on a hierarchy
 * that is already inflated, or call inflate, which inflates the layout and then passes its root to
 * bind. bind resolves each required child by id in a fixed order and either builds the binding
 * with all of them or throws on the first one that is absent. The root must be a
 * CoordinatorLayout, and callers reach it both through getRoot and as frameContainer.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.is.android.R;

/**
 * Every field is final and non-null, and all are set in one call to the private constructor, so a
 * binding never holds a partial set of views.
 */
public final class MainCalbeRioActivityBinding implements ViewBinding {
  /**
   * Root of the inflated hierarchy and the value of getRoot; bind passes this same object in again
   * as frameContainer.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final View animateItemFirst;

  @NonNull
  public final View animateItemSecond;

  @NonNull
  public final View bg;

  @NonNull
  public final BottomNavigationView bottomNavigation;

  @NonNull
  public final AppCompatImageButton bottomSheetBack;

  @NonNull
  public final Barrier bottomSheetBarrier;

  @NonNull
  public final ConstraintLayout bottomSheetContainer;

  @NonNull
  public final TextView bottomSheetTitle;

  @NonNull
  public final FrameLayout fragmentBottomSheetContainer;

  /**
   * Not found by id: bind casts the root itself into this field, so it is the same
   * CoordinatorLayout as rootView.
   */
  @NonNull
  public final CoordinatorLayout frameContainer;

  @NonNull
  public final FrameLayout mainFragmentContainer;

  @NonNull
  public final AppBarLayout mainInstantAppBarLayout;

  @NonNull
  public final CollapsingToolbarLayout mainInstantCollapsingToolbarLayout;

  @NonNull
  public final MaterialToolbar mainInstantToolbar;

  @NonNull
  public final FloatingActionButton primaryBottomBarButton;

  @NonNull
  public final ImageView primaryBottomBarIcon;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * Holds the stub itself; inflating a ViewStub replaces it in its parent with the stub's layout,
   * so this reference never points at that inflated content.
   */
  @NonNull
  public final ViewStub toolbarBackgroundStub;

  /**
   * Private so that bind, which checks every view first, is the only way to obtain a binding; the
   * constructor only stores references and validates nothing.
   */
  private MainCalbeRioActivityBinding(@NonNull CoordinatorLayout rootView,
      @NonNull View animateItemFirst, @NonNull View animateItemSecond, @NonNull View bg,
      @NonNull BottomNavigationView bottomNavigation, @NonNull AppCompatImageButton bottomSheetBack,
      @NonNull Barrier bottomSheetBarrier, @NonNull ConstraintLayout bottomSheetContainer,
      @NonNull TextView bottomSheetTitle, @NonNull FrameLayout fragmentBottomSheetContainer,
      @NonNull CoordinatorLayout frameContainer, @NonNull FrameLayout mainFragmentContainer,
      @NonNull AppBarLayout mainInstantAppBarLayout,
      @NonNull CollapsingToolbarLayout mainInstantCollapsingToolbarLayout,
      @NonNull MaterialToolbar mainInstantToolbar,
      @NonNull FloatingActionButton primaryBottomBarButton,
      @NonNull ImageView primaryBottomBarIcon, @NonNull TabLayout tabLayout,
      @NonNull ViewStub toolbarBackgroundStub) {
    this.rootView = rootView;
    this.animateItemFirst = animateItemFirst;
    this.animateItemSecond = animateItemSecond;
    this.bg = bg;
    this.bottomNavigation = bottomNavigation;
    this.bottomSheetBack = bottomSheetBack;
    this.bottomSheetBarrier = bottomSheetBarrier;
    this.bottomSheetContainer = bottomSheetContainer;
    this.bottomSheetTitle = bottomSheetTitle;
    this.fragmentBottomSheetContainer = fragmentBottomSheetContainer;
    this.frameContainer = frameContainer;
    this.mainFragmentContainer = mainFragmentContainer;
    this.mainInstantAppBarLayout = mainInstantAppBarLayout;
    this.mainInstantCollapsingToolbarLayout = mainInstantCollapsingToolbarLayout;
    this.mainInstantToolbar = mainInstantToolbar;
    this.primaryBottomBarButton = primaryBottomBarButton;
    this.primaryBottomBarIcon = primaryBottomBarIcon;
    this.tabLayout = tabLayout;
    this.toolbarBackgroundStub = toolbarBackgroundStub;
  }

  /**
   * Narrows the ViewBinding return type to CoordinatorLayout so callers need no cast.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainCalbeRioActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root gets no layout params from a container and stays detached; the
    // caller must add it to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainCalbeRioActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater: parent only supplies layout params, and attaching by
    // hand below keeps root as the layout's own top view, which bind needs, instead of the parent
    // that an attaching inflate would return.
    View root = inflater.inflate(R.layout.main_instant_system_activity, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, since it is dereferenced here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainCalbeRioActivityBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this block to the throw below with id still set to the
    // missing view's id; only the first missing view in this order is reported, and later ones are
    // not checked.
    missingId: {
      id = R.id.animate_item_first;
      View animateItemFirst = ViewBindings.findChildViewById(rootView, id);
      if (animateItemFirst == null) {
        break missingId;
      }

      id = R.id.animate_item_second;
      View animateItemSecond = ViewBindings.findChildViewById(rootView, id);
      if (animateItemSecond == null) {
        break missingId;
      }

      id = R.id.bg;
      View bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.bottom_navigation;
      // findChildViewById returns a type inferred from this assignment, so a view with the right
      // id but another class fails with ClassCastException here instead of yielding null.
      BottomNavigationView bottomNavigation = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigation == null) {
        break missingId;
      }

      id = R.id.bottomSheetBack;
      AppCompatImageButton bottomSheetBack = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetBack == null) {
        break missingId;
      }

      id = R.id.bottomSheetBarrier;
      Barrier bottomSheetBarrier = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetBarrier == null) {
        break missingId;
      }

      id = R.id.bottomSheetContainer;
      ConstraintLayout bottomSheetContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetContainer == null) {
        break missingId;
      }

      id = R.id.bottomSheetTitle;
      TextView bottomSheetTitle = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetTitle == null) {
        break missingId;
      }

      id = R.id.fragmentBottomSheetContainer;
      FrameLayout fragmentBottomSheetContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentBottomSheetContainer == null) {
        break missingId;
      }

      // Cast, not looked up, because the root is the frame container; a root that is not a
      // CoordinatorLayout throws ClassCastException here, before the lookups that follow run.
      CoordinatorLayout frameContainer = (CoordinatorLayout) rootView;

      id = R.id.main_fragment_container;
      FrameLayout mainFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (mainFragmentContainer == null) {
        break missingId;
      }

      id = R.id.mainInstantAppBarLayout;
      AppBarLayout mainInstantAppBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainInstantAppBarLayout == null) {
        break missingId;
      }

      id = R.id.mainInstantCollapsingToolbarLayout;
      CollapsingToolbarLayout mainInstantCollapsingToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainInstantCollapsingToolbarLayout == null) {
        break missingId;
      }

      id = R.id.mainInstantToolbar;
      MaterialToolbar mainInstantToolbar = ViewBindings.findChildViewById(rootView, id);
      if (mainInstantToolbar == null) {
        break missingId;
      }

      id = R.id.primaryBottomBarButton;
      FloatingActionButton primaryBottomBarButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryBottomBarButton == null) {
        break missingId;
      }

      id = R.id.primaryBottomBarIcon;
      ImageView primaryBottomBarIcon = ViewBindings.findChildViewById(rootView, id);
      if (primaryBottomBarIcon == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.toolbarBackgroundStub;
      // Once the stub has been inflated it is gone from the hierarchy, so binding such a tree can
      // stop here with this id reported as missing.
      ViewStub toolbarBackgroundStub = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBackgroundStub == null) {
        break missingId;
      }

      // Reached only after every lookup succeeded; rootView and frameContainer receive the same
      // root object.
      return new MainCalbeRioActivityBinding((CoordinatorLayout) rootView, animateItemFirst,
          animateItemSecond, bg, bottomNavigation, bottomSheetBack, bottomSheetBarrier,
          bottomSheetContainer, bottomSheetTitle, fragmentBottomSheetContainer, frameContainer,
          mainFragmentContainer, mainInstantAppBarLayout, mainInstantCollapsingToolbarLayout,
          mainInstantToolbar, primaryBottomBarButton, primaryBottomBarIcon, tabLayout,
          toolbarBackgroundStub);
    }
    // getResourceName turns the numeric id into its full package:type/entry resource name so the
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
