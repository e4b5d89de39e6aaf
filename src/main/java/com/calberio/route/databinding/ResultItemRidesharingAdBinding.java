/*
 * Declares the views a ridesharing ad row exposes and its one bindable value, and leaves setData
 * to the concrete subclass. That subclass locates the views and runs the bindings. Every static
 * factory ends in ViewDataBinding.inflateInternal or bind with
 * R.layout.result_item_ridesharing_ad. The overloads without a component pass DataBindingUtil's
 * default component.
 */
package com.calberio.route.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calberio.route.R;
import com.calberio.route.data.journey.model.JourneyItem;

/**
 * Binding for R.layout.result_item_ridesharing_ad: a ridesharing ad of a result, with its driver.
 */
public abstract class ResultItemRidesharingAdBinding extends ViewDataBinding {
  @NonNull
  public final TextView driverName;

  @NonNull
  public final ImageView icon;

  /**
   * setData in the subclass writes this field, and getData returns null until it has been called.
   */
  @Bindable
  protected JourneyItem.Result.Route.Step.RidesharingAd mData;

  /**
   * The views arrive already looked up by the subclass; _localFieldCount is how many observable
   * fields that subclass tracks.
   */
  protected ResultItemRidesharingAdBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView driverName, ImageView icon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.driverName = driverName;
    this.icon = icon;
  }

  public abstract void setData(@Nullable JourneyItem.Result.Route.Step.RidesharingAd data);

  @Nullable
  public JourneyItem.Result.Route.Step.RidesharingAd getData() {
    return mData;
  }

  @NonNull
  public static ResultItemRidesharingAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ResultItemRidesharingAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing root with attachToRoot false still lets the parent supply the new view's layout
    // params without adding the view to it.
    return ViewDataBinding.<ResultItemRidesharingAdBinding>inflateInternal(inflater, R.layout.result_item_ridesharing_ad, root, attachToRoot, component);
  }

  @NonNull
  public static ResultItemRidesharingAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ResultItemRidesharingAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the inflated root gets no layout params from a container and is not
    // attached; the caller must add it somewhere.
    return ViewDataBinding.<ResultItemRidesharingAdBinding>inflateInternal(inflater, R.layout.result_item_ridesharing_ad, null, false, component);
  }

  public static ResultItemRidesharingAdBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ResultItemRidesharingAdBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for the view under this layout id and narrows it to this type.
    return (ResultItemRidesharingAdBinding)bind(component, view, R.layout.result_item_ridesharing_ad);
  }
}
