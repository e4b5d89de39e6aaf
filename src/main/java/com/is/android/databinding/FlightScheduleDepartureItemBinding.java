/*
 * Declares the typed view fields and the bindable Departure variable for the flight schedule
 * departure list item, and leaves setData abstract for the concrete binding. Every inflate and
 * bind overload passes the flight_schedule_departure_item layout id to ViewDataBinding, using
 * DataBindingUtil's default component when none is given. setData receives a Departure, and the
 * subclass writes its values into the six views on the next rebind.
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

public abstract class FlightScheduleDepartureItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView airline;

  @NonNull
  public final TextView boardingStatus;

  /**
   * A TextView that receives the flight's id, not a resource id.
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
  protected FlightSchedule.Departure mData;

  protected FlightScheduleDepartureItemBinding(Object _bindingComponent, View _root,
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
   * Implementations store data in mData and schedule a rebind; passing null leaves the views with
   * null text.
   */
  public abstract void setData(@Nullable FlightSchedule.Departure data);

  @Nullable
  public FlightSchedule.Departure getData() {
    // Null before the first setData call or after setData(null).
    return mData;
  }

  @NonNull
  public static FlightScheduleDepartureItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FlightScheduleDepartureItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates flight_schedule_departure_item and adds it to root only when attachToRoot is true.
    return ViewDataBinding.<FlightScheduleDepartureItemBinding>inflateInternal(inflater, R.layout.flight_schedule_departure_item, root, attachToRoot, component);
  }

  @NonNull
  public static FlightScheduleDepartureItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FlightScheduleDepartureItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Creates the item detached, with no parent.
    return ViewDataBinding.<FlightScheduleDepartureItemBinding>inflateInternal(inflater, R.layout.flight_schedule_departure_item, null, false, component);
  }

  public static FlightScheduleDepartureItemBinding bind(@NonNull View view) {
    // Uses the default component for binding an already inflated view.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FlightScheduleDepartureItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when view is the root of a flight_schedule_departure_item layout.
    return (FlightScheduleDepartureItemBinding)bind(component, view, R.layout.flight_schedule_departure_item);
  }
}
