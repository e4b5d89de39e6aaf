/*
 * Gives result_item_operator_layout a typed binding: icon, mode and title views as final fields,
 * plus one bindable slot for an Operator.Base whose setter a subclass must provide. Construction
 * and lookup go through the static inflate and bind overloads, which pass this layout's resource
 * id to ViewDataBinding and cast the result.
 */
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
 * Binding for R.layout.result_item_operator_layout: an operator step (taxi, car, bike or scooter service) of a result.
 */
public abstract class ResultItemOperatorLayoutBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final TextView mode;

  @NonNull
  public final TextView title;

  /**
   * In the code shown, only getData reads this field; writing it is left to the subclass's
   * setData.
   */
  @Bindable
  protected JourneyItem.Result.Route.Step.Operator.Base mData;

  /**
   * _localFieldCount is passed straight to ViewDataBinding, and the views arrive already found, in
   * the order icon, mode, title.
   */
  protected ResultItemOperatorLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView icon, TextView mode, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.mode = mode;
    this.title = title;
  }

  public abstract void setData(@Nullable JourneyItem.Result.Route.Step.Operator.Base data);

  @Nullable
  public JourneyItem.Result.Route.Step.Operator.Base getData() {
    return mData;
  }

  @NonNull
  public static ResultItemOperatorLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Gives the same result as the deprecated form called with
    // DataBindingUtil.getDefaultComponent().
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ResultItemOperatorLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ResultItemOperatorLayoutBinding>inflateInternal(inflater, R.layout.result_item_operator_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ResultItemOperatorLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ResultItemOperatorLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root is not attached anywhere, so the caller must add it to a container.
    return ViewDataBinding.<ResultItemOperatorLayoutBinding>inflateInternal(inflater, R.layout.result_item_operator_layout, null, false, component);
  }

  public static ResultItemOperatorLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ResultItemOperatorLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // DataBinderMapperImpl throws IllegalArgumentException when the view's tag names another
    // layout, so this cast only sees a binding built for result_item_operator_layout.
    return (ResultItemOperatorLayoutBinding)bind(component, view, R.layout.result_item_operator_layout);
  }
}
