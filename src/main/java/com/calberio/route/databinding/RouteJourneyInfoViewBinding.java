/*
 * Wraps the journey info row as a data-binding object, holding non-null references to the
 * departure and arrival layouts, their texts and the duration text, plus the bound DurationItem.
 * Static factories inflate or bind the route_journey_info_view layout. Overloads without a
 * component pass DataBindingUtil's default component, so every path ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind. RouteJourneyInfoViewBindingImpl fills
 * the fields and implements setItem.
 */
package com.calberio.route.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calberio.route.R;
import com.calberio.route.data.taxi.model.DurationItem;

/**
 * Abstract; instances come from inflate or bind.
 */
public abstract class RouteJourneyInfoViewBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout arrivalLayout;

  @NonNull
  public final TextView arrivalText;

  @NonNull
  public final LinearLayout departureLayout;

  @NonNull
  public final TextView departureText;

  @NonNull
  public final TextView durationText;

  /**
   * Written only through setItem. The subclass reads its start, end and duration during the next
   * bind pass.
   */
  @Bindable
  protected DurationItem mItem;

  /**
   * Keeps the views exactly as passed, so the caller must pass them in this order.
   */
  protected RouteJourneyInfoViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout arrivalLayout, TextView arrivalText, LinearLayout departureLayout,
      TextView departureText, TextView durationText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.arrivalLayout = arrivalLayout;
    this.arrivalText = arrivalText;
    this.departureLayout = departureLayout;
    this.departureText = departureText;
    this.durationText = durationText;
  }

  /**
   * The subclass stores the item and schedules a rebind. A null item gives all three texts null on
   * the next pass.
   */
  public abstract void setItem(@Nullable DurationItem item);

  @Nullable
  public DurationItem getItem() {
    return mItem;
  }

  @NonNull
  public static RouteJourneyInfoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * attachToRoot decides whether the inflated view is added to root, and component replaces the
   * default binding component.
   */
  @NonNull
  @Deprecated
  public static RouteJourneyInfoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RouteJourneyInfoViewBinding>inflateInternal(inflater, R.layout.route_journey_info_view, root, attachToRoot, component);
  }

  @NonNull
  public static RouteJourneyInfoViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RouteJourneyInfoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RouteJourneyInfoViewBinding>inflateInternal(inflater, R.layout.route_journey_info_view, null, false, component);
  }

  @NonNull
  public static RouteJourneyInfoViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds a view that is already inflated. The cast relies on the view having come from
   * route_journey_info_view.
   */
  @NonNull
  @Deprecated
  public static RouteJourneyInfoViewBinding bind(@NonNull View view, @Nullable Object component) {
    return (RouteJourneyInfoViewBinding)bind(component, view, R.layout.route_journey_info_view);
  }
}
