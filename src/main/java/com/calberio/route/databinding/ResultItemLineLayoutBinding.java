/*
 * Declares the typed view fields and the data slot for result_item_line_layout, while
 * ResultItemLineLayoutBindingImpl supplies setData and the binding logic. The static inflate and
 * bind methods all end in ViewDataBinding's inflateInternal or bind with this layout's id, then
 * cast the result to this type.
 */
package com.calberio.route.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calberio.route.R;
import com.calberio.route.data.journey.model.JourneyItem;

/**
 * Binding for R.layout.result_item_line_layout: one public transport line of a result, its mode icon, line icon and disruption icon.
 */
public abstract class ResultItemLineLayoutBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView disruptionIcon;

  @NonNull
  public final ImageView lineIcon;

  @NonNull
  public final AppCompatImageView modeIcon;

  /**
   * Stored here so that getData can read it; in the code shown, only the subclass's setData writes
   * it.
   */
  @Bindable
  protected JourneyItem.Result.Route.Step.Line mData;

  /**
   * Receives the three views already located by the subclass, so each final field is set exactly
   * once.
   */
  protected ResultItemLineLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView disruptionIcon, ImageView lineIcon, AppCompatImageView modeIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.disruptionIcon = disruptionIcon;
    this.lineIcon = lineIcon;
    this.modeIcon = modeIcon;
  }

  public abstract void setData(@Nullable JourneyItem.Result.Route.Step.Line data);

  @Nullable
  public JourneyItem.Result.Route.Step.Line getData() {
    return mData;
  }

  @NonNull
  public static ResultItemLineLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Overloads without a component fall back to DataBindingUtil's default component and delegate
    // to the deprecated forms.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ResultItemLineLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passes R.layout.result_item_line_layout, the same id that DataBinderMapperImpl maps to
    // ResultItemLineLayoutBindingImpl.
    return ViewDataBinding.<ResultItemLineLayoutBinding>inflateInternal(inflater, R.layout.result_item_line_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ResultItemLineLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ResultItemLineLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must add the returned root to a
    // container itself.
    return ViewDataBinding.<ResultItemLineLayoutBinding>inflateInternal(inflater, R.layout.result_item_line_layout, null, false, component);
  }

  public static ResultItemLineLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ResultItemLineLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // DataBinderMapperImpl throws IllegalArgumentException when the view's tag names another
    // layout, so a returned binding always matches this layout.
    return (ResultItemLineLayoutBinding)bind(component, view, R.layout.result_item_line_layout);
  }
}
