/*
 * Declares the view handles and the bound JourneyV2 for a journey row, together with static entry
 * points that create the binding. Each inflate overload without a component fills in the default
 * binding component and passes to the overload that calls ViewDataBinding.inflateInternal with the
 * home_bottom_sheet_item_journey_v2 layout. bind wraps a view that was already inflated from that
 * layout. setData is abstract, so a subclass decides how the value reaches the views.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.is.android.R;
import com.is.android.components.layouts.modeline.ModesLinesFlowLayout;
import com.is.android.views.home.bottomsheet.adapter.JourneyV2;

public abstract class HomeBottomSheetItemJourneyV2Binding extends ViewDataBinding {
  @NonNull
  public final ImageView appCompatImageView;

  @NonNull
  public final ConstraintLayout itemContainer;

  @NonNull
  public final TextView journeyDepartureDate;

  @NonNull
  public final TextView journeyFromField;

  @NonNull
  public final AppCompatImageButton journeyOptions;

  @NonNull
  public final TextView journeyToField;

  @NonNull
  public final ModesLinesFlowLayout modesLinesFlowLayout;

  /**
   * Set by the subclass's setData; getData returns this reference as stored, without triggering a
   * rebind.
   */
  @Bindable
  protected JourneyV2 mData;

  /**
   * The views arrive already cast from the mapped binding array; _localFieldCount, the number of
   * observable fields watched, goes straight to the base class.
   */
  protected HomeBottomSheetItemJourneyV2Binding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView appCompatImageView, ConstraintLayout itemContainer,
      TextView journeyDepartureDate, TextView journeyFromField, AppCompatImageButton journeyOptions,
      TextView journeyToField, ModesLinesFlowLayout modesLinesFlowLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appCompatImageView = appCompatImageView;
    this.itemContainer = itemContainer;
    this.journeyDepartureDate = journeyDepartureDate;
    this.journeyFromField = journeyFromField;
    this.journeyOptions = journeyOptions;
    this.journeyToField = journeyToField;
    this.modesLinesFlowLayout = modesLinesFlowLayout;
  }

  /**
   * A null argument is accepted and means the row shows no journey.
   */
  public abstract void setData(@Nullable JourneyV2 data);

  @Nullable
  public JourneyV2 getData() {
    return mData;
  }

  @NonNull
  public static HomeBottomSheetItemJourneyV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component, which is null unless the app set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeBottomSheetItemJourneyV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated row is added to root; in both cases the binding
    // object is returned.
    return ViewDataBinding.<HomeBottomSheetItemJourneyV2Binding>inflateInternal(inflater, R.layout.home_bottom_sheet_item_journey_v2, root, attachToRoot, component);
  }

  @NonNull
  public static HomeBottomSheetItemJourneyV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeBottomSheetItemJourneyV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, leaving the caller to add the root view.
    return ViewDataBinding.<HomeBottomSheetItemJourneyV2Binding>inflateInternal(inflater, R.layout.home_bottom_sheet_item_journey_v2, null, false, component);
  }

  public static HomeBottomSheetItemJourneyV2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeBottomSheetItemJourneyV2Binding bind(@NonNull View view,
      @Nullable Object component) {
    // The generic bind result is cast to this type, so the view must come from this same layout.
    return (HomeBottomSheetItemJourneyV2Binding)bind(component, view, R.layout.home_bottom_sheet_item_journey_v2);
  }
}
