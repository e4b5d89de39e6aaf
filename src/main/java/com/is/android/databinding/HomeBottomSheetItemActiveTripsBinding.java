/*
 * Declares the data-binding base for a bottom sheet row that shows a week of active trips: a date
 * label, a container, a ViewPager and its TabLayout, plus an ActiveWeek variable. The static
 * inflate and bind helpers all pass the home_bottom_sheet_item_active_trips layout id to
 * ViewDataBinding, which builds the binding. A subclass supplies setData.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.is.android.R;
import com.is.android.views.home.bottomsheet.adapter.ActiveWeek;

public abstract class HomeBottomSheetItemActiveTripsBinding extends ViewDataBinding {
  @NonNull
  public final TextView date;

  @NonNull
  public final ConstraintLayout itemContainer;

  @NonNull
  public final ViewPager pager;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * Returned by getData; it may be null before any data is set.
   */
  @Bindable
  protected ActiveWeek mData;

  /**
   * The view arguments are stored as given; _localFieldCount tells the base class how many
   * observable fields the subclass watches.
   */
  protected HomeBottomSheetItemActiveTripsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView date, ConstraintLayout itemContainer, ViewPager pager,
      TabLayout tabLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.date = date;
    this.itemContainer = itemContainer;
    this.pager = pager;
    this.tabLayout = tabLayout;
  }

  public abstract void setData(@Nullable ActiveWeek Data);

  @Nullable
  public ActiveWeek getData() {
    return mData;
  }

  @NonNull
  public static HomeBottomSheetItemActiveTripsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default DataBindingComponent from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HomeBottomSheetItemActiveTripsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates this layout into root, attaching only if attachToRoot is true, and binds the
    // result.
    return ViewDataBinding.<HomeBottomSheetItemActiveTripsBinding>inflateInternal(inflater, R.layout.home_bottom_sheet_item_active_trips, root, attachToRoot, component);
  }

  @NonNull
  public static HomeBottomSheetItemActiveTripsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HomeBottomSheetItemActiveTripsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No root and no attaching: the caller adds the returned root view to a container.
    return ViewDataBinding.<HomeBottomSheetItemActiveTripsBinding>inflateInternal(inflater, R.layout.home_bottom_sheet_item_active_trips, null, false, component);
  }

  @NonNull
  public static HomeBottomSheetItemActiveTripsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HomeBottomSheetItemActiveTripsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind resolves the binding for a view of this layout; the cast narrows the generic
    // result to this type.
    return (HomeBottomSheetItemActiveTripsBinding)bind(component, view, R.layout.home_bottom_sheet_item_active_trips);
  }
}
