/*
 * Connects the layout home_bottom_sheet_item_user_journey_live_tod to typed view fields and one
 * LiveService variable. The inflate overloads create the views, the bind overloads wrap an
 * existing root, and the concrete subclass implements setLiveService and fills the views in its
 * binding pass. Three of the nine views, separator, vehicleStatusLabel and vehicleTypeLabel, are
 * reached by id only and get no bound values. This binding can also be the included live section
 * of HomeBottomSheetItemUserJourneyTodBinding.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.is.android.R;
import com.is.android.data.userjourney.model.LiveService;

public abstract class HomeBottomSheetItemUserJourneyLiveTodBinding extends ViewDataBinding {
  /**
   * The root card. Its corner radius is applied on a full refresh, and its visibility follows the
   * service's hasVehicleIncoming value.
   */
  @NonNull
  public final ConstraintLayout itemContainer;

  /**
   * Its visibility follows isLive on the bound service.
   */
  @NonNull
  public final ImageView liveImg;

  @NonNull
  public final TextView liveInformation;

  /**
   * Found by id only and never given a bound value.
   */
  @NonNull
  public final View separator;

  @NonNull
  public final TextView timeInformation;

  /**
   * Filled from a StringResource and not from a plain String.
   */
  @NonNull
  public final TextView vehicleStatus;

  /**
   * Found by id only, so its content comes from the layout alone.
   */
  @NonNull
  public final TextView vehicleStatusLabel;

  @NonNull
  public final TextView vehicleType;

  /**
   * Found by id only, with no bound value.
   */
  @NonNull
  public final TextView vehicleTypeLabel;

  @Bindable
  protected LiveService mLiveService;

  protected HomeBottomSheetItemUserJourneyLiveTodBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout itemContainer, ImageView liveImg,
      TextView liveInformation, View separator, TextView timeInformation, TextView vehicleStatus,
      TextView vehicleStatusLabel, TextView vehicleType, TextView vehicleTypeLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemContainer = itemContainer;
    this.liveImg = liveImg;
    this.liveInformation = liveInformation;
    this.separator = separator;
    this.timeInformation = timeInformation;
    this.vehicleStatus = vehicleStatus;
    this.vehicleStatusLabel = vehicleStatusLabel;
    this.vehicleType = vehicleType;
    this.vehicleTypeLabel = vehicleTypeLabel;
  }

  /**
   * Implementations store the service and schedule a rebind, so the views do not change during
   * this call.
   */
  public abstract void setLiveService(@Nullable LiveService liveService);

  @Nullable
  public LiveService getLiveService() {
    return mLiveService;
  }

  @NonNull
  public static HomeBottomSheetItemUserJourneyLiveTodBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeBottomSheetItemUserJourneyLiveTodBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // Whether the view is added to root is controlled by attachToRoot, as with LayoutInflater.
    return ViewDataBinding.<HomeBottomSheetItemUserJourneyLiveTodBinding>inflateInternal(inflater, R.layout.home_bottom_sheet_item_user_journey_live_tod, root, attachToRoot, component);
  }

  @NonNull
  public static HomeBottomSheetItemUserJourneyLiveTodBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeBottomSheetItemUserJourneyLiveTodBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root
    // itself.
    return ViewDataBinding.<HomeBottomSheetItemUserJourneyLiveTodBinding>inflateInternal(inflater, R.layout.home_bottom_sheet_item_user_journey_live_tod, null, false, component);
  }

  public static HomeBottomSheetItemUserJourneyLiveTodBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeBottomSheetItemUserJourneyLiveTodBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of home_bottom_sheet_item_user_journey_live_tod for the cast to
    // hold.
    return (HomeBottomSheetItemUserJourneyLiveTodBinding)bind(component, view, R.layout.home_bottom_sheet_item_user_journey_live_tod);
  }
}
