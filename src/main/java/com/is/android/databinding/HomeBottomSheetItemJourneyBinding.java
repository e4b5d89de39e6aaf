/*
 * Declares the eight views and the Journey slot of the saved-journey card, so callers can reach
 * the views by field and hand the card an item. A concrete subclass supplies setData and the
 * mapping from views to slots; this base only stores the views passed to its constructor. All
 * inflate overloads end in inflateInternal with the journey layout, and the bind overloads wrap a
 * view that is already inflated. The shorter forms of each use the default DataBindingUtil
 * component.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.is.android.R;
import com.is.android.components.layouts.modeline.ModesLinesFlowLayout;
import com.is.android.views.home.bottomsheet.adapter.Journey;

/**
 * Saved journey card of the home sheet.
 */
public abstract class HomeBottomSheetItemJourneyBinding extends ViewDataBinding {
  @NonNull
  public final ImageView appCompatImageView;

  @NonNull
  public final ConstraintLayout itemContainer;

  @NonNull
  public final AppCompatImageView ivJourneyAlertDisruption;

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

  @Bindable
  protected Journey mData;

  protected HomeBottomSheetItemJourneyBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView appCompatImageView, ConstraintLayout itemContainer, AppCompatImageView ivJourneyAlertDisruption, TextView journeyDepartureDate, TextView journeyFromField, AppCompatImageButton journeyOptions, TextView journeyToField, ModesLinesFlowLayout modesLinesFlowLayout) {
    // The local field count sizes the base class's table of observed fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.appCompatImageView = appCompatImageView;
    this.itemContainer = itemContainer;
    this.ivJourneyAlertDisruption = ivJourneyAlertDisruption;
    this.journeyDepartureDate = journeyDepartureDate;
    this.journeyFromField = journeyFromField;
    this.journeyOptions = journeyOptions;
    this.journeyToField = journeyToField;
    this.modesLinesFlowLayout = modesLinesFlowLayout;
  }

  public abstract void setData(@Nullable Journey data);

  @Nullable
  public Journey getData() {
    return mData;
  }

  @NonNull
  public static HomeBottomSheetItemJourneyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With a parent and attachToRoot false, the root takes layout params from the parent, but the
    // caller must still add it to the parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeBottomSheetItemJourneyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HomeBottomSheetItemJourneyBinding>inflateInternal(inflater, R.layout.home_bottom_sheet_item_journey, root, attachToRoot, component);
  }

  @NonNull
  public static HomeBottomSheetItemJourneyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeBottomSheetItemJourneyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the root gets no layout params from a container and is not attached
    // anywhere.
    return ViewDataBinding.<HomeBottomSheetItemJourneyBinding>inflateInternal(inflater, R.layout.home_bottom_sheet_item_journey, null, false, component);
  }

  public static HomeBottomSheetItemJourneyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeBottomSheetItemJourneyBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on the view being the root of the journey layout, so that the binding the
    // library returns has this type.
    return (HomeBottomSheetItemJourneyBinding)bind(component, view, R.layout.home_bottom_sheet_item_journey);
  }
}
