/*
 * Wraps the route screen's layout as a data-binding object. It holds non-null references to the
 * screen's views and the bound RouteViewModel, and offers static factories that inflate or bind
 * the route_fragment layout. Each inflate and bind overload without a component forwards to its
 * component-taking twin with DataBindingUtil's default component, so every path ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind. RouteFragmentBindingImpl fills the view
 * fields and implements setViewModel, which stores the model that the button click handlers read.
 */
package com.calberio.route.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;
import com.calberio.route.R;
import com.calberio.route.ui.RouteViewModel;

/**
 * Abstract, so instances come from inflate or bind rather than a constructor, and setViewModel is
 * left to a subclass such as RouteFragmentBindingImpl.
 */
public abstract class RouteFragmentBinding extends ViewDataBinding {
  /**
   * RouteFragmentBindingImpl routes clicks on this button to the view model's
   * onArriveEarlierClick, and ignores them while no view model is set.
   */
  @NonNull
  public final Button arriveEarlierButton;

  @NonNull
  public final Group avoidGroup;

  @NonNull
  public final RecyclerView avoidRecycler;

  @NonNull
  public final Guideline centerHorizontalGuideline;

  @NonNull
  public final Guideline closeGuideline;

  @NonNull
  public final View divider;

  @NonNull
  public final View dividerAvoid;

  @NonNull
  public final View dividerTop;

  /**
   * Clicks reach the view model's onErrorClick through the subclass's listener with id 1.
   */
  @NonNull
  public final MaterialButton errorButton;

  @NonNull
  public final Group errorGroupView;

  @NonNull
  public final ImageView errorImage;

  @NonNull
  public final TextView errorTextView;

  @NonNull
  public final ImageView flextimeClose;

  @NonNull
  public final View flextimeCloseClickZone;

  @NonNull
  public final ConstraintLayout flextimeContainer;

  @NonNull
  public final CoordinatorLayout flextimeContainerRoot;

  @NonNull
  public final TextView flextimeContent;

  @NonNull
  public final TextView flextimeTitle;

  /**
   * Clicks reach the view model's onGoLaterClick through the subclass's listener with id 3.
   */
  @NonNull
  public final Button goLaterButton;

  /**
   * The layout root, which the subclass takes from slot 0 of its mapped-views array.
   */
  @NonNull
  public final ConstraintLayout routeRootView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final Group tabLayoutGroup;

  @NonNull
  public final Guideline timeCenterHorizontalGuideline;

  @NonNull
  public final FrameLayout updateJourneyTimeContainer;

  @NonNull
  public final View updateJourneyTimeDivider;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Read by getViewModel and by the subclass's click handler at the moment of each click. It is
   * written only through setViewModel.
   */
  @Bindable
  protected RouteViewModel mViewModel;

  /**
   * Stores each view exactly as passed, so the caller must keep the argument order in line with
   * the layout. A swapped pair of same-typed views, such as the three dividers, would compile but
   * wire the wrong views.
   */
  protected RouteFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button arriveEarlierButton, Group avoidGroup, RecyclerView avoidRecycler,
      Guideline centerHorizontalGuideline, Guideline closeGuideline, View divider,
      View dividerAvoid, View dividerTop, MaterialButton errorButton, Group errorGroupView,
      ImageView errorImage, TextView errorTextView, ImageView flextimeClose,
      View flextimeCloseClickZone, ConstraintLayout flextimeContainer,
      CoordinatorLayout flextimeContainerRoot, TextView flextimeContent, TextView flextimeTitle,
      Button goLaterButton, ConstraintLayout routeRootView, TabLayout tabLayout,
      Group tabLayoutGroup, Guideline timeCenterHorizontalGuideline,
      FrameLayout updateJourneyTimeContainer, View updateJourneyTimeDivider, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.arriveEarlierButton = arriveEarlierButton;
    this.avoidGroup = avoidGroup;
    this.avoidRecycler = avoidRecycler;
    this.centerHorizontalGuideline = centerHorizontalGuideline;
    this.closeGuideline = closeGuideline;
    this.divider = divider;
    this.dividerAvoid = dividerAvoid;
    this.dividerTop = dividerTop;
    this.errorButton = errorButton;
    this.errorGroupView = errorGroupView;
    this.errorImage = errorImage;
    this.errorTextView = errorTextView;
    this.flextimeClose = flextimeClose;
    this.flextimeCloseClickZone = flextimeCloseClickZone;
    this.flextimeContainer = flextimeContainer;
    this.flextimeContainerRoot = flextimeContainerRoot;
    this.flextimeContent = flextimeContent;
    this.flextimeTitle = flextimeTitle;
    this.goLaterButton = goLaterButton;
    this.routeRootView = routeRootView;
    this.tabLayout = tabLayout;
    this.tabLayoutGroup = tabLayoutGroup;
    this.timeCenterHorizontalGuideline = timeCenterHorizontalGuideline;
    this.updateJourneyTimeContainer = updateJourneyTimeContainer;
    this.updateJourneyTimeDivider = updateJourneyTimeDivider;
    this.viewPager = viewPager;
  }

  /**
   * The subclass stores the model, raises a change notification for the viewModel property and
   * requests a rebind. Passing null makes later clicks do nothing.
   */
  public abstract void setViewModel(@Nullable RouteViewModel viewModel);

  @Nullable
  public RouteViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static RouteFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component argument replaces the default binding component, and attachToRoot decides
   * whether the inflated view is added to root.
   */
  @NonNull
  @Deprecated
  public static RouteFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RouteFragmentBinding>inflateInternal(inflater, R.layout.route_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static RouteFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and without attaching.
   */
  @NonNull
  @Deprecated
  public static RouteFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RouteFragmentBinding>inflateInternal(inflater, R.layout.route_fragment, null, false, component);
  }

  @NonNull
  public static RouteFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RouteFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (RouteFragmentBinding)bind(component, view, R.layout.route_fragment);
  }
}
