/*
 * Data-binding contract for the roadmap screen layout. It exposes the app bar, the collapsing
 * toolbar, a disruption alert with its close icon, a guidance button and two FrameLayouts that
 * host the map and the timeline. It also holds a bindable view model. Subclasses implement
 * setViewModel to store the model and schedule a rebind, and getViewModel returns the stored
 * value. Each inflate and bind overload resolves to the ViewDataBinding helpers with the roadmap
 * layout id, using DataBindingUtil's default component when none is passed.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.is.android.R;
import com.is.android.views.roadmapv2.RoadMapViewModel;

/**
 * Abstract, so instances come from inflateInternal or bind, which build the layout's concrete
 * subclass through the data-binding mapper.
 */
public abstract class RoadmapFragmentBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ConstraintLayout clDisruptionAlert;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbarLayout;

  @NonNull
  public final Button goGuidingRoadmap;

  @NonNull
  public final AppCompatImageView ivDisruptionAlertClose;

  @NonNull
  public final FrameLayout mapFragmentContainer;

  @NonNull
  public final FrameLayout timelineFragmentContainer;

  /**
   * Null until setViewModel is called. Binding expressions in subclasses read their values from
   * it.
   */
  @Bindable
  protected RoadMapViewModel mViewModel;

  /**
   * _localFieldCount sets how many observable fields of the view model the subclass tracks for
   * change notifications.
   */
  protected RoadmapFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, ConstraintLayout clDisruptionAlert,
      CollapsingToolbarLayout collapsingToolbarLayout, Button goGuidingRoadmap,
      AppCompatImageView ivDisruptionAlertClose, FrameLayout mapFragmentContainer,
      FrameLayout timelineFragmentContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.clDisruptionAlert = clDisruptionAlert;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.goGuidingRoadmap = goGuidingRoadmap;
    this.ivDisruptionAlertClose = ivDisruptionAlertClose;
    this.mapFragmentContainer = mapFragmentContainer;
    this.timelineFragmentContainer = timelineFragmentContainer;
  }

  /**
   * Implementations store the model and request a rebind, so the views reflect it after the next
   * binding pass.
   */
  public abstract void setViewModel(@Nullable RoadMapViewModel viewModel);

  @Nullable
  public RoadMapViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static RoadmapFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RoadmapFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Attaches the inflated roadmap view to root only when attachToRoot is true, and returns the
    // binding typed as this class.
    return ViewDataBinding.<RoadmapFragmentBinding>inflateInternal(inflater, R.layout.roadmap_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static RoadmapFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RoadmapFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the caller must add getRoot() to a container itself.
    return ViewDataBinding.<RoadmapFragmentBinding>inflateInternal(inflater, R.layout.roadmap_fragment, null, false, component);
  }

  public static RoadmapFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RoadmapFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated roadmap view. The cast relies on the mapper returning a subclass
    // of this type for this layout id.
    return (RoadmapFragmentBinding)bind(component, view, R.layout.roadmap_fragment);
  }
}
