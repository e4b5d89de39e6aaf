package com.calberio.route.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calberio.route.R;
import com.calberio.route.data.journey.model.JourneyItem;

/**
 * Binding for R.layout.result_item_taxi_layout. It is bound to one Taxi step through the data
 * variable, and the subclass fills distance from it.
 */
public abstract class ResultItemTaxiLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView distance;

  @NonNull
  public final AppCompatImageView modeIcon;

  @NonNull
  public final TextView modeName;

  /**
   * Only setData in the subclass assigns this, and that call also schedules the rebind.
   */
  @Bindable
  protected JourneyItem.Result.Route.Step.Taxi mData;

  /**
   * Stores views already located in the inflated layout. All of them are final and set only here.
   */
  protected ResultItemTaxiLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView distance, AppCompatImageView modeIcon, TextView modeName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.distance = distance;
    this.modeIcon = modeIcon;
    this.modeName = modeName;
  }

  public abstract void setData(@Nullable JourneyItem.Result.Route.Step.Taxi data);

  @Nullable
  public JourneyItem.Result.Route.Step.Taxi getData() {
    return mData;
  }

  @NonNull
  public static ResultItemTaxiLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the default DataBindingComponent from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent. If you are using this method in your code, replace Object with
   * DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ResultItemTaxiLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ResultItemTaxiLayoutBinding>inflateInternal(inflater, R.layout.result_item_taxi_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ResultItemTaxiLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent. If you are using this method in your code, replace Object with
   * DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ResultItemTaxiLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses no parent and no attaching, so parent layout params are not applied. The caller adds
    // the root itself.
    return ViewDataBinding.<ResultItemTaxiLayoutBinding>inflateInternal(inflater, R.layout.result_item_taxi_layout, null, false, component);
  }

  public static ResultItemTaxiLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent. If you are using this method in your code, replace Object with
   * DataBindingComponent.
   */
  @Deprecated
  public static ResultItemTaxiLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from result_item_taxi_layout.
    return (ResultItemTaxiLayoutBinding)bind(component, view, R.layout.result_item_taxi_layout);
  }
}
