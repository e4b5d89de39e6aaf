/*
 * Declares the proposed-trips card's button, tab strip and pager, plus the ProposedTrip it shows,
 * for code that inflates or wraps that layout. The views are fixed at construction, the item is
 * only stored and read here, and the concrete subclass decides what setData does. Inflation and
 * binding both go through the library with the proposed-trips layout, and the shorter overloads
 * use DataBindingUtil's default component.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;
import com.is.android.R;
import com.is.android.views.home.bottomsheet.adapter.ProposedTrip;

/**
 * Proposed ridesharing trips card: a pager of trips with its tabs, and a button to propose one.
 */
public abstract class HomeBottomSheetItemProposedTripsBinding extends ViewDataBinding {
  /**
   * The field is named after the view id R.id.ButtonProposeTrip, including its capital first
   * letter.
   */
  @NonNull
  public final MaterialButton ButtonProposeTrip;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * Nothing in the binding gives this pager an adapter or links tabLayout to it.
   */
  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Holds the last ProposedTrip passed to setData, and is null before the first call. getData
   * returns it as is.
   */
  @Bindable
  protected ProposedTrip mData;

  protected HomeBottomSheetItemProposedTripsBinding(Object _bindingComponent, View _root, int _localFieldCount, MaterialButton ButtonProposeTrip, TabLayout tabLayout, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ButtonProposeTrip = ButtonProposeTrip;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  public abstract void setData(@Nullable ProposedTrip data);

  @Nullable
  public ProposedTrip getData() {
    return mData;
  }

  @NonNull
  public static HomeBottomSheetItemProposedTripsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the deprecated overload with the default component, keeping the parent and
    // attach choice.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeBottomSheetItemProposedTripsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HomeBottomSheetItemProposedTripsBinding>inflateInternal(inflater, R.layout.home_bottom_sheet_item_proposed_trips, root, attachToRoot, component);
  }

  @NonNull
  public static HomeBottomSheetItemProposedTripsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeBottomSheetItemProposedTripsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and no attach, the root is inflated without any container layout params.
    return ViewDataBinding.<HomeBottomSheetItemProposedTripsBinding>inflateInternal(inflater, R.layout.home_bottom_sheet_item_proposed_trips, null, false, component);
  }

  public static HomeBottomSheetItemProposedTripsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeBottomSheetItemProposedTripsBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view that is already inflated. The cast depends on that view being the root of the
    // proposed-trips layout.
    return (HomeBottomSheetItemProposedTripsBinding)bind(component, view, R.layout.home_bottom_sheet_item_proposed_trips);
  }
}
