/*
 * Declares the data-binding view holder for the result_item_error layout: a header text, a
 * divider, two guidelines and the section root, plus a bindable JourneyError whose setter a
 * subclass implements. All inflate and bind overloads go through ViewDataBinding with layout
 * result_item_error. They use DataBindingUtil's default component unless one is passed.
 */
package com.calberio.route.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calberio.route.R;
import com.calberio.route.data.journey.model.JourneyItem;

public abstract class ResultItemErrorBinding extends ViewDataBinding {
  @NonNull
  public final View divider;

  /**
   * A Guideline is an invisible ConstraintLayout anchor used only to position other views.
   */
  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final TextView header;

  @NonNull
  public final ConstraintLayout sectionRoot;

  @NonNull
  public final Guideline startGuideline;

  @Bindable
  protected JourneyItem.Result.JourneyError mError;

  protected ResultItemErrorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View divider, Guideline endGuideline, TextView header, ConstraintLayout sectionRoot,
      Guideline startGuideline) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.endGuideline = endGuideline;
    this.header = header;
    this.sectionRoot = sectionRoot;
    this.startGuideline = startGuideline;
  }

  /**
   * Implementations store the error and schedule a rebind that writes its message into header.
   */
  public abstract void setError(@Nullable JourneyItem.Result.JourneyError error);

  @Nullable
  public JourneyItem.Result.JourneyError getError() {
    return mError;
  }

  @NonNull
  public static ResultItemErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ResultItemErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal returns the binding even when the new view is attached to root.
    return ViewDataBinding.<ResultItemErrorBinding>inflateInternal(inflater, R.layout.result_item_error, root, attachToRoot, component);
  }

  @NonNull
  public static ResultItemErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ResultItemErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ResultItemErrorBinding>inflateInternal(inflater, R.layout.result_item_error, null, false, component);
  }

  @NonNull
  public static ResultItemErrorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ResultItemErrorBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of a result_item_error layout.
    return (ResultItemErrorBinding)bind(component, view, R.layout.result_item_error);
  }
}
