/*
 * Wraps the route toolbar as a data-binding object. It holds non-null references to the from, to,
 * date, swap, options and refresh buttons, the via area with its texts and remove button, and the
 * MotionLayout root, plus the bound RouteViewModel. Static factories inflate or bind the
 * route_toolbar layout. Overloads without a component forward DataBindingUtil's default component,
 * so every path ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind. A concrete
 * subclass supplies setViewModel.
 */
package com.calberio.route.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.calberio.route.R;
import com.calberio.route.ui.RouteViewModel;

/**
 * Abstract; obtain instances through inflate or bind, not the constructor.
 */
public abstract class RouteToolbarBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton date;

  @NonNull
  public final MaterialButton fromButton;

  @NonNull
  public final MaterialButton options;

  @NonNull
  public final MaterialButton refresh;

  /**
   * A public view field named rootView, separate from ViewDataBinding's getRoot. It holds whatever
   * view is passed for it.
   */
  @NonNull
  public final MotionLayout rootView;

  @NonNull
  public final MaterialButton swap;

  @NonNull
  public final MaterialButton toButton;

  /**
   * A ConstraintLayout rather than a button widget, grouped with viaTitle, viaDescription and
   * viaRemove.
   */
  @NonNull
  public final ConstraintLayout viaButton;

  @NonNull
  public final TextView viaDescription;

  @NonNull
  public final ImageButton viaRemove;

  @NonNull
  public final TextView viaTitle;

  /**
   * Read through getViewModel and written by the subclass's setViewModel.
   */
  @Bindable
  protected RouteViewModel mViewModel;

  /**
   * Assigns each view as passed. Same-typed arguments, such as the six MaterialButtons, compile in
   * any order, so the caller must keep them aligned with the layout.
   */
  protected RouteToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton date, MaterialButton fromButton, MaterialButton options, MaterialButton refresh,
      MotionLayout rootView, MaterialButton swap, MaterialButton toButton,
      ConstraintLayout viaButton, TextView viaDescription, ImageButton viaRemove,
      TextView viaTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.date = date;
    this.fromButton = fromButton;
    this.options = options;
    this.refresh = refresh;
    this.rootView = rootView;
    this.swap = swap;
    this.toButton = toButton;
    this.viaButton = viaButton;
    this.viaDescription = viaDescription;
    this.viaRemove = viaRemove;
    this.viaTitle = viaTitle;
  }

  /**
   * Implemented by a subclass and accepts null.
   */
  public abstract void setViewModel(@Nullable RouteViewModel viewModel);

  @Nullable
  public RouteViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static RouteToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * attachToRoot decides whether the inflated view is added to root, and component replaces the
   * default binding component.
   */
  @NonNull
  @Deprecated
  public static RouteToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RouteToolbarBinding>inflateInternal(inflater, R.layout.route_toolbar, root, attachToRoot, component);
  }

  @NonNull
  public static RouteToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RouteToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RouteToolbarBinding>inflateInternal(inflater, R.layout.route_toolbar, null, false, component);
  }

  @NonNull
  public static RouteToolbarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds a view that is already inflated. The cast relies on the view having been inflated from
   * route_toolbar.
   */
  @NonNull
  @Deprecated
  public static RouteToolbarBinding bind(@NonNull View view, @Nullable Object component) {
    return (RouteToolbarBinding)bind(component, view, R.layout.route_toolbar);
  }
}
