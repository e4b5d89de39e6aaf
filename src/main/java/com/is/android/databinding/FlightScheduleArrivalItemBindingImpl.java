/*
 * Implements the arrival item binding: it collects the six views at construction and tracks
 * pending work in a two-bit dirty mask. On executeBindings it copies company, flight id, origin
 * label, boarding status name and arrival time from the current Arrival into the views. setData
 * and invalidateAll only set bits and call requestRebind. The views are written later in
 * executeBindings, which reads and clears the mask under the object's lock. No observable fields
 * are watched, so only setData or invalidateAll cause a refresh.
 */
package com.is.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.is.android.BR;

public class FlightScheduleArrivalItemBindingImpl extends FlightScheduleArrivalItemBinding {

    /**
     * Both static tables are null: the layout has no included layouts and no extra id-only views
     * to collect.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public FlightScheduleArrivalItemBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills an array of 6 slots with the tagged views, which the
        // private constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FlightScheduleArrivalItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot mapping: 0 root layout, 1 time, 2 label, 3 id, 4 boardingStatus, 5 airline;
        // localFieldCount is 0 since no observable fields are tracked.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            );
        // Clears the tags that mapBindings used to locate each view, now that the references are
        // held in fields.
        this.airline.setTag(null);
        this.boardingStatus.setTag(null);
        this.id.setTag(null);
        this.label.setTag(null);
        this.rootView.setTag(null);
        this.time.setTag(null);
        // Stores this binding on root so a later bind call on the same view can find it.
        setRootTag(root);
        // Starting dirty makes the first executeBindings fill every view even if setData is never
        // called, leaving null text.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only flag 1 and replaces any pending bits; the 0x3 test in executeBindings
                // treats it like a data change.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, e.g. 0x1 after setData, means a rebind is still pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.data is handled; a value of another type throws ClassCastException in the cast,
        // and any other id returns false.
        if (BR.data == variableId) {
            setData((com.is.android.data.schedules.model.FlightSchedule.Arrival) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setData(@Nullable com.is.android.data.schedules.model.FlightSchedule.Arrival Data) {
        // Written before the flag is set, so the rebind that the flag triggers reads this value.
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of BR.data first, then schedules the rebind.
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every change, since this binding observes no fields.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the mask under the lock, so a setData arriving mid-bind sets a fresh
        // bit and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.is.android.data.schedules.model.FlightSchedule.Arrival dataValue = mData;
        java.lang.String DataOriginLabel = null;
        com.is.android.data.schedules.model.FlightSchedule.Flight dataFlight = null;
        java.lang.String DataFlightId = null;
        java.lang.String DataCompany = null;
        com.is.android.data.schedules.model.FlightSchedule.Label dataOrigin = null;
        java.lang.String DataBoardingStatusName = null;
        java.lang.String DataBoardingStatus = null;
        java.lang.String DataArrivalDateTime = null;
        com.is.android.data.schedules.model.FlightSchedule.BoardingStatus dataBoardingStatus = null;

        // 0x3 covers both flags: a mask of 0x1 from setData or 0x2 from invalidateAll passes,
        // while 0 skips all reads and writes.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null Arrival leaves every value null, so each view is given null text.
                if (dataValue != null) {
                    // read data.origin
                    dataOrigin = dataValue.getOrigin();
                    // read data.arrivalDateTime
                    DataArrivalDateTime = dataValue.getArrivalDateTime();
                    // read data.company
                    DataCompany = dataValue.getCompany();
                    // read data.flight
                    dataFlight = dataValue.getFlight();
                    // read data.boardingStatus
                    dataBoardingStatus = dataValue.getBoardingStatus();
                }


                // Each nested read is guarded, so a missing origin, flight or status yields null
                // for that view alone.
                if (dataOrigin != null) {
                    // read data.origin.label
                    DataOriginLabel = dataOrigin.getLabel();
                }


                if (dataFlight != null) {
                    // read data.flight.id
                    DataFlightId = dataFlight.getId();
                }


                if (dataBoardingStatus != null) {
                    // read data.boardingStatus.name()
                    DataBoardingStatusName = dataBoardingStatus.name();
                }


                // The status reaches the adapter as the enum constant's name string, or null when
                // there is none.
                DataBoardingStatus = DataBoardingStatusName;
        }
        // Uses the same mask, so views are written exactly when their values were recomputed
        // above.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.airline, DataCompany);
            // boardingStatus and time go through FlightsBindingAdapters; the other three views use
            // plain setText.
            com.is.android.views.schedules.airports.flights.FlightsBindingAdapters.setBoardingStatus(this.boardingStatus, DataBoardingStatus);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.id, DataFlightId);
            // For arrivals the label view shows the origin's label.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.label, DataOriginLabel);
            com.is.android.views.schedules.airports.flights.FlightsBindingAdapters.setFlightDateTime(this.time, DataArrivalDateTime);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
