/*
 * Declares the thirteen view handles and the bound RidesharingAd for a proposed ridesharing trip
 * row, plus static factories over the home_bottom_sheet_item_proposed_trip layout. Inflate
 * overloads without a component fill in the default binding component and end in
 * ViewDataBinding.inflateInternal. bind wraps a view already inflated from that layout. setData is
 * abstract, so a subclass decides how the ad reaches the views.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.is.android.data.ridesharing.RidesharingAd;

public abstract class HomeBottomSheetItemProposedTripBinding extends ViewDataBinding {
  @NonNull
  public final TextView arrival;

  @NonNull
  public final TextView arrivalTitle;

  @NonNull
  public final TextView arrivalValue;

  @NonNull
  public final TextView departure;

  @NonNull
  public final TextView differentTimes;

  @NonNull
  public final MaterialCardView goToClickZone;

  @NonNull
  public final ConstraintLayout itemContainer;

  @NonNull
  public final AppCompatImageView journeyEndIcon;

  @NonNull
  public final AppCompatImageView journeyIcon;

  @NonNull
  public final TextView retourTitle;

  @NonNull
  public final TextView retourValue;

  @NonNull
  public final ConstraintLayout schedulesLayout;

  @NonNull
  public final TextView tripDays;

  /**
   * Returned as-is by getData; only setData in a subclass changes it.
   */
  @Bindable
  protected RidesharingAd mData;

  /**
   * Each view reference is stored once here, and the fields are final, so they cannot be swapped
   * for other views later.
   */
  protected HomeBottomSheetItemProposedTripBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView arrival, TextView arrivalTitle, TextView arrivalValue,
      TextView departure, TextView differentTimes, MaterialCardView goToClickZone,
      ConstraintLayout itemContainer, AppCompatImageView journeyEndIcon,
      AppCompatImageView journeyIcon, TextView retourTitle, TextView retourValue,
      ConstraintLayout schedulesLayout, TextView tripDays) {
    super(_bindingComponent, _root, _localFieldCount);
    this.arrival = arrival;
    this.arrivalTitle = arrivalTitle;
    this.arrivalValue = arrivalValue;
    this.departure = departure;
    this.differentTimes = differentTimes;
    this.goToClickZone = goToClickZone;
    this.itemContainer = itemContainer;
    this.journeyEndIcon = journeyEndIcon;
    this.journeyIcon = journeyIcon;
    this.retourTitle = retourTitle;
    this.retourValue = retourValue;
    this.schedulesLayout = schedulesLayout;
    this.tripDays = tripDays;
  }

  /**
   * A null ad is allowed by the annotation; what the row then shows is up to the implementing
   * subclass.
   */
  public abstract void setData(@Nullable RidesharingAd data);

  @Nullable
  public RidesharingAd getData() {
    return mData;
  }

  @NonNull
  public static HomeBottomSheetItemProposedTripBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil's default component, null unless the app registered one, to the
    // component-taking overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeBottomSheetItemProposedTripBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed here, so every binding made through these overloads uses the
    // proposed-trip layout; attachToRoot decides whether the row is added to root.
    return ViewDataBinding.<HomeBottomSheetItemProposedTripBinding>inflateInternal(inflater, R.layout.home_bottom_sheet_item_proposed_trip, root, attachToRoot, component);
  }

  @NonNull
  public static HomeBottomSheetItemProposedTripBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeBottomSheetItemProposedTripBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached with no parent, so adding the root to a container is left to the caller.
    return ViewDataBinding.<HomeBottomSheetItemProposedTripBinding>inflateInternal(inflater, R.layout.home_bottom_sheet_item_proposed_trip, null, false, component);
  }

  public static HomeBottomSheetItemProposedTripBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeBottomSheetItemProposedTripBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The result of the generic bind is cast to this type and so requires a view inflated from
    // this layout.
    return (HomeBottomSheetItemProposedTripBinding)bind(component, view, R.layout.home_bottom_sheet_item_proposed_trip);
  }
}
