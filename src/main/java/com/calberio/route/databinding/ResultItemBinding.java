/*
 * Declares the data-binding view holder for the result_item layout: twenty-four view fields plus a
 * bindable route, mData. The setter for mData is left abstract for a subclass that pushes the
 * route's values into the views. Every static inflate and bind overload funnels into
 * ViewDataBinding's inflateInternal or bind with layout result_item. They use DataBindingUtil's
 * default component unless one is given, so the object returned is whichever subclass the
 * data-binding runtime maps to that layout.
 */
package com.calberio.route.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calberio.core.ui.transport.UpcomingDepartureView;
import com.calberio.route.R;
import com.calberio.route.data.journey.model.JourneyItem;

import org.apmem.tools.layouts.FlowLayout;

public abstract class ResultItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView arrow;

  @NonNull
  public final TextView co2;

  @NonNull
  public final ImageView co2Icon;

  @NonNull
  public final TextView distance;

  @NonNull
  public final ImageView distanceIcon;

  /**
   * A Barrier is a ConstraintLayout helper that sits at the outer edge of the views it references;
   * it draws nothing and only serves as an anchor for constraints.
   */
  @NonNull
  public final Barrier durationBarrier;

  @NonNull
  public final TextView enDate;

  @NonNull
  public final TextView hourDurationDescription;

  @NonNull
  public final TextView hourDurationValue;

  @NonNull
  public final TextView minuteDurationDescription;

  @NonNull
  public final TextView minuteDurationValue;

  @NonNull
  public final TextView priceDescription;

  @NonNull
  public final TextView priceValue;

  @NonNull
  public final TextView promoDescription;

  @NonNull
  public final TextView realTimePrefix;

  @NonNull
  public final UpcomingDepartureView realtime;

  @NonNull
  public final Barrier realtimeBarrier;

  @NonNull
  public final ConstraintLayout resultRoot;

  @NonNull
  public final TextView startDate;

  @NonNull
  public final Group startEnd;

  @NonNull
  public final FlowLayout steps;

  @NonNull
  public final TextView walkDuration;

  @NonNull
  public final Group walkDurationGroup;

  @NonNull
  public final ImageView walkIcon;

  @Bindable
  protected JourneyItem.Result.Route mData;

  /**
   * _localFieldCount tells the base class how many observable fields this binding tracks. The
   * views arrive already resolved, in the order of this parameter list.
   */
  protected ResultItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView arrow, TextView co2, ImageView co2Icon, TextView distance, ImageView distanceIcon,
      Barrier durationBarrier, TextView enDate, TextView hourDurationDescription,
      TextView hourDurationValue, TextView minuteDurationDescription, TextView minuteDurationValue,
      TextView priceDescription, TextView priceValue, TextView promoDescription,
      TextView realTimePrefix, UpcomingDepartureView realtime, Barrier realtimeBarrier,
      ConstraintLayout resultRoot, TextView startDate, Group startEnd, FlowLayout steps,
      TextView walkDuration, Group walkDurationGroup, ImageView walkIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.arrow = arrow;
    this.co2 = co2;
    this.co2Icon = co2Icon;
    this.distance = distance;
    this.distanceIcon = distanceIcon;
    this.durationBarrier = durationBarrier;
    this.enDate = enDate;
    this.hourDurationDescription = hourDurationDescription;
    this.hourDurationValue = hourDurationValue;
    this.minuteDurationDescription = minuteDurationDescription;
    this.minuteDurationValue = minuteDurationValue;
    this.priceDescription = priceDescription;
    this.priceValue = priceValue;
    this.promoDescription = promoDescription;
    this.realTimePrefix = realTimePrefix;
    this.realtime = realtime;
    this.realtimeBarrier = realtimeBarrier;
    this.resultRoot = resultRoot;
    this.startDate = startDate;
    this.startEnd = startEnd;
    this.steps = steps;
    this.walkDuration = walkDuration;
    this.walkDurationGroup = walkDurationGroup;
    this.walkIcon = walkIcon;
  }

  /**
   * Implementations store the route, mark it dirty and schedule a rebind. Passing null clears the
   * item, so the views then receive null dates and text and a zero walking time.
   */
  public abstract void setData(@Nullable JourneyItem.Result.Route data);

  @Nullable
  public JourneyItem.Result.Route getData() {
    return mData;
  }

  @NonNull
  public static ResultItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Non-deprecated entry points supply DataBindingUtil's default component; the deprecated
    // overloads take an explicit one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ResultItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates result_item and binds it. With attachToRoot true the view is also
    // added to root, and the binding is still what is returned.
    return ViewDataBinding.<ResultItemBinding>inflateInternal(inflater, R.layout.result_item, root, attachToRoot, component);
  }

  @NonNull
  public static ResultItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ResultItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the root gets no layout params from a container until a caller adds
    // it somewhere.
    return ViewDataBinding.<ResultItemBinding>inflateInternal(inflater, R.layout.result_item, null, false, component);
  }

  @NonNull
  public static ResultItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ResultItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of a result_item layout, since the binding is resolved
    // from that layout id and the given component.
    return (ResultItemBinding)bind(component, view, R.layout.result_item);
  }
}
