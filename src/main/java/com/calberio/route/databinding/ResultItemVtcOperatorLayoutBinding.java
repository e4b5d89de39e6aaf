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
 * Binding for R.layout.result_item_vtc_operator_layout. It shows one Vtc operator through the data
 * variable: icon, mode, nbSeats, serviceName and title.
 */
public abstract class ResultItemVtcOperatorLayoutBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final TextView mode;

  @NonNull
  public final TextView nbSeats;

  @NonNull
  public final TextView serviceName;

  @NonNull
  public final TextView title;

  /**
   * Only setData in the subclass assigns this, and that call also schedules the rebind.
   */
  @Bindable
  protected JourneyItem.Result.Route.Step.Operator.Vtc mData;

  /**
   * The views arrive already found in the inflated layout. The fields are final and assigned only
   * here.
   */
  protected ResultItemVtcOperatorLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView icon, TextView mode, TextView nbSeats,
      TextView serviceName, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.mode = mode;
    this.nbSeats = nbSeats;
    this.serviceName = serviceName;
    this.title = title;
  }

  public abstract void setData(@Nullable JourneyItem.Result.Route.Step.Operator.Vtc data);

  @Nullable
  public JourneyItem.Result.Route.Step.Operator.Vtc getData() {
    return mData;
  }

  @NonNull
  public static ResultItemVtcOperatorLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent from DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent. If you are using this method in your code, replace Object with
   * DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ResultItemVtcOperatorLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ResultItemVtcOperatorLayoutBinding>inflateInternal(inflater, R.layout.result_item_vtc_operator_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ResultItemVtcOperatorLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent. If you are using this method in your code, replace Object with
   * DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ResultItemVtcOperatorLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and attachToRoot false, so parent layout params are not applied here.
    return ViewDataBinding.<ResultItemVtcOperatorLayoutBinding>inflateInternal(inflater, R.layout.result_item_vtc_operator_layout, null, false, component);
  }

  public static ResultItemVtcOperatorLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent. If you are using this method in your code, replace Object with
   * DataBindingComponent.
   */
  @Deprecated
  public static ResultItemVtcOperatorLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the view having been inflated from result_item_vtc_operator_layout.
    return (ResultItemVtcOperatorLayoutBinding)bind(component, view, R.layout.result_item_vtc_operator_layout);
  }
}
