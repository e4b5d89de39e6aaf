/*
 * Connects the layout home_bottom_sheet_item_user_journey_tod to typed view fields and one
 * UserJourneyTod variable. The inflate overloads build the views, and the bind overloads wrap a
 * root already inflated from that layout. Besides plain views, the layout holds liveLayout, a
 * nested HomeBottomSheetItemUserJourneyLiveTodBinding that keeps its own LiveService variable,
 * dirty flags and binding pass. The bound item sits in mData behind getData, while the concrete
 * subclass implements setData.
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

import com.is.android.R;
import com.is.android.views.home.bottomsheet.adapter.UserJourneyTod;

public abstract class HomeBottomSheetItemUserJourneyTodBinding extends ViewDataBinding {
  @NonNull
  public final TextView arrival;

  @NonNull
  public final TextView arrivalLabel;

  @NonNull
  public final TextView arrivalTimeValue;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView departure;

  @NonNull
  public final TextView departureLabel;

  @NonNull
  public final TextView departureTimeValue;

  /**
   * Typed as a plain View, so only generic View operations apply to it.
   */
  @NonNull
  public final View divider;

  /**
   * Typed as ConstraintLayout, separate from the userJourneyItem container below.
   */
  @NonNull
  public final ConstraintLayout itemContainer;

  @NonNull
  public final AppCompatImageView journeyEndIcon;

  @NonNull
  public final AppCompatImageView journeyIcon;

  /**
   * A full binding object, not a view. Its views are reached through its own fields, and its
   * LiveService is set through its own setLiveService rather than through this binding's data.
   */
  @NonNull
  public final HomeBottomSheetItemUserJourneyLiveTodBinding liveLayout;

  @NonNull
  public final TextView requestedTime;

  @NonNull
  public final TextView requestedTimeLabel;

  /**
   * The name textView6 is used as it stands in the layout.
   */
  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView tripStatusLabel;

  /**
   * A second ConstraintLayout container, separate from itemContainer.
   */
  @NonNull
  public final ConstraintLayout userJourneyItem;

  @Bindable
  protected UserJourneyTod mData;

  /**
   * The subclass passes every view, plus the nested liveLayout binding, already mapped from the
   * layout. _localFieldCount is handed to ViewDataBinding unchanged.
   */
  protected HomeBottomSheetItemUserJourneyTodBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView arrival, TextView arrivalLabel, TextView arrivalTimeValue,
      TextView date, TextView departure, TextView departureLabel, TextView departureTimeValue,
      View divider, ConstraintLayout itemContainer, AppCompatImageView journeyEndIcon,
      AppCompatImageView journeyIcon, HomeBottomSheetItemUserJourneyLiveTodBinding liveLayout,
      TextView requestedTime, TextView requestedTimeLabel, TextView textView6,
      TextView tripStatusLabel, ConstraintLayout userJourneyItem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.arrival = arrival;
    this.arrivalLabel = arrivalLabel;
    this.arrivalTimeValue = arrivalTimeValue;
    this.date = date;
    this.departure = departure;
    this.departureLabel = departureLabel;
    this.departureTimeValue = departureTimeValue;
    this.divider = divider;
    this.itemContainer = itemContainer;
    this.journeyEndIcon = journeyEndIcon;
    this.journeyIcon = journeyIcon;
    this.liveLayout = liveLayout;
    this.requestedTime = requestedTime;
    this.requestedTimeLabel = requestedTimeLabel;
    this.textView6 = textView6;
    this.tripStatusLabel = tripStatusLabel;
    this.userJourneyItem = userJourneyItem;
  }

  /**
   * Implementations decide how the UserJourneyTod reaches the views. getData returns whatever
   * mData last held, or null before the first call.
   */
  public abstract void setData(@Nullable UserJourneyTod data);

  @Nullable
  public UserJourneyTod getData() {
    return mData;
  }

  @NonNull
  public static HomeBottomSheetItemUserJourneyTodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the default binding component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeBottomSheetItemUserJourneyTodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates with root as the parent, and attachToRoot controls whether the new view is also
    // added to it.
    return ViewDataBinding.<HomeBottomSheetItemUserJourneyTodBinding>inflateInternal(inflater, R.layout.home_bottom_sheet_item_user_journey_tod, root, attachToRoot, component);
  }

  @NonNull
  public static HomeBottomSheetItemUserJourneyTodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeBottomSheetItemUserJourneyTodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is used and nothing is attached, so the caller must add the returned root itself.
    return ViewDataBinding.<HomeBottomSheetItemUserJourneyTodBinding>inflateInternal(inflater, R.layout.home_bottom_sheet_item_user_journey_tod, null, false, component);
  }

  public static HomeBottomSheetItemUserJourneyTodBinding bind(@NonNull View view) {
    // Binds with the default component. The view must come from
    // home_bottom_sheet_item_user_journey_tod.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeBottomSheetItemUserJourneyTodBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The lookup is keyed on the layout id, and the cast holds only for a root of that layout.
    return (HomeBottomSheetItemUserJourneyTodBinding)bind(component, view, R.layout.home_bottom_sheet_item_user_journey_tod);
  }
}
