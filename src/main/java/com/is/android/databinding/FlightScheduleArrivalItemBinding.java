/*
 * Declares the typed view fields and the bindable Arrival variable for the flight schedule arrival
 * list item, and leaves setData abstract for the concrete binding. All inflate and bind overloads
 * route through ViewDataBinding with the flight_schedule_arrival_item layout id, falling back to
 * DataBindingUtil's default component. Callers hand an Arrival to setData, and the subclass copies
 * its values into the six views.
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

import com.is.android.R;
import com.is.android.data.schedules.model.FlightSchedule;

public abstract class FlightScheduleArrivalItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView airline;

  @NonNull
  public final TextView boardingStatus;

  /**
   * A TextView, not a resource id; the binding writes the flight's id into it.
   */
  @NonNull
  public final TextView id;

  @NonNull
  public final TextView label;

  /**
   * The item's ConstraintLayout root, exposed as a public field.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView time;

  @Bindable
  protected FlightSchedule.Arrival mData;

  protected FlightScheduleArrivalItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView airline, TextView boardingStatus, TextView id, TextView label,
      ConstraintLayout rootView, TextView time) {
    super(_bindingComponent, _root, _localFieldCount);
    this.airline = airline;
    this.boardingStatus = boardingStatus;
    this.id = id;
    this.label = label;
    this.rootView = rootView;
    this.time = time;
  }

  /**
   * Implementations store data in mData and schedule a rebind; null is accepted and leaves the
   * views with null text.
   */
  public abstract void setData(@Nullable FlightSchedule.Arrival data);

  @Nullable
  public FlightSchedule.Arrival getData() {
    // Returns null until setData is called, or after setData(null).
    return mData;
  }

  @NonNull
  public static FlightScheduleArrivalItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FlightScheduleArrivalItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates flight_schedule_arrival_item and adds it to root only when attachToRoot is true.
    return ViewDataBinding.<FlightScheduleArrivalItemBinding>inflateInternal(inflater, R.layout.flight_schedule_arrival_item, root, attachToRoot, component);
  }

  @NonNull
  public static FlightScheduleArrivalItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FlightScheduleArrivalItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach: the item is created detached.
    return ViewDataBinding.<FlightScheduleArrivalItemBinding>inflateInternal(inflater, R.layout.flight_schedule_arrival_item, null, false, component);
  }

  public static FlightScheduleArrivalItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FlightScheduleArrivalItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes view is the root of a flight_schedule_arrival_item layout.
    return (FlightScheduleArrivalItemBinding)bind(component, view, R.layout.flight_schedule_arrival_item);
  }
}
