/*
 * Declares the data-binding base for a bottom sheet active-trip row: nine view fields plus a
 * UserJourneyRidesharing variable that drives their colours, visibility and text. Every static
 * inflate and bind entry point funnels into ViewDataBinding with the
 * home_bottom_sheet_item_active_trip layout id, which returns a subclass instance. The subclass
 * HomeBottomSheetItemActiveTripBindingImpl implements setData by storing the value in mData,
 * marking it dirty and scheduling a rebind.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.is.android.R;
import com.is.android.views.home.bottomsheet.adapter.UserJourneyRidesharing;

public abstract class HomeBottomSheetItemActiveTripBinding extends ViewDataBinding {
  @NonNull
  public final ImageView guidingIcon;

  @NonNull
  public final LinearLayout iconsArea;

  @NonNull
  public final MaterialCardView itemContainer;

  @NonNull
  public final ConstraintLayout itemContainerChild;

  @NonNull
  public final AppCompatImageView realTimeIcon;

  @NonNull
  public final AppCompatImageView ripple;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView textTrip;

  @NonNull
  public final TextView timeLeftValue;

  /**
   * Written by the subclass's setData and read by getData and by the subclass when it binds; null
   * is allowed and binds with every trip flag false.
   */
  @Bindable
  protected UserJourneyRidesharing mData;

  /**
   * _localFieldCount is how many observable fields the subclass tracks; the shown subclass passes
   * 0.
   */
  protected HomeBottomSheetItemActiveTripBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView guidingIcon, LinearLayout iconsArea,
      MaterialCardView itemContainer, ConstraintLayout itemContainerChild,
      AppCompatImageView realTimeIcon, AppCompatImageView ripple, TextView text, TextView textTrip,
      TextView timeLeftValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guidingIcon = guidingIcon;
    this.iconsArea = iconsArea;
    this.itemContainer = itemContainer;
    this.itemContainerChild = itemContainerChild;
    this.realTimeIcon = realTimeIcon;
    this.ripple = ripple;
    this.text = text;
    this.textTrip = textTrip;
    this.timeLeftValue = timeLeftValue;
  }

  public abstract void setData(@Nullable UserJourneyRidesharing Data);

  @Nullable
  public UserJourneyRidesharing getData() {
    return mData;
  }

  @NonNull
  public static HomeBottomSheetItemActiveTripBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default DataBindingComponent set through DataBindingUtil, which may be
    // null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HomeBottomSheetItemActiveTripBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout into root, attaching only when attachToRoot is true, and
    // binds the result in one step.
    return ViewDataBinding.<HomeBottomSheetItemActiveTripBinding>inflateInternal(inflater, R.layout.home_bottom_sheet_item_active_trip, root, attachToRoot, component);
  }

  @NonNull
  public static HomeBottomSheetItemActiveTripBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HomeBottomSheetItemActiveTripBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated with no root and never attached, so the caller must add the returned root view to a
    // container itself.
    return ViewDataBinding.<HomeBottomSheetItemActiveTripBinding>inflateInternal(inflater, R.layout.home_bottom_sheet_item_active_trip, null, false, component);
  }

  @NonNull
  public static HomeBottomSheetItemActiveTripBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HomeBottomSheetItemActiveTripBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind looks the binding up by layout id; the cast narrows the generic
    // ViewDataBinding result to this type.
    return (HomeBottomSheetItemActiveTripBinding)bind(component, view, R.layout.home_bottom_sheet_item_active_trip);
  }
}
