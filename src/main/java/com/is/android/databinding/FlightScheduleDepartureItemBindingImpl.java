/*
 * Implements the departure item binding: it gathers the six views once at construction and keeps a
 * two-bit dirty mask of pending work. executeBindings copies company, flight id, destination
 * label, boarding status name and departure time from the current Departure into the views.
 * setData and invalidateAll only set bits and call requestRebind. View writes happen later in
 * executeBindings, which reads and clears the mask under the object's lock. No observable fields
 * are watched, so refreshes come only from setData or invalidateAll.
 */
package com.is.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.is.android.BR;

public class FlightScheduleDepartureItemBindingImpl extends FlightScheduleDepartureItemBinding {

    /**
     * Both tables are null because the layout has no included layouts and no extra id-only views.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public FlightScheduleDepartureItemBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of 6 slots with the tagged views from root for the private
        // constructor to unpack.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FlightScheduleDepartureItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot mapping: 0 root layout, 1 time, 2 label, 3 id, 4 boardingStatus, 5 airline; 0 local
        // fields since nothing observable is tracked.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            );
        // Removes the tags mapBindings relied on to find each view, now that fields hold them.
        this.airline.setTag(null);
        this.boardingStatus.setTag(null);
        this.id.setTag(null);
        this.label.setTag(null);
        this.rootView.setTag(null);
        this.time.setTag(null);
        // Stores this binding on root so a later bind call on the same view can find it.
        setRootTag(root);
        // The initial dirty state makes the first executeBindings write every view even with no
        // data set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the mask with flag 1 only; executeBindings' 0x3 test treats it like a
                // data change.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A nonzero mask, e.g. 0x1 after setData, means a rebind is still pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.data is handled; a non-Departure value throws ClassCastException in the cast,
        // and other ids return false.
        if (BR.data == variableId) {
            setData((com.is.android.data.schedules.model.FlightSchedule.Departure) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setData(@Nullable com.is.android.data.schedules.model.FlightSchedule.Departure Data) {
        // Assigned before the flag is set, so the rebind that follows reads this value.
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners of BR.data are notified before the rebind is scheduled.
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every change, because no fields are observed.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the mask under the lock means a setData during binding sets a new bit
        // and triggers another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.is.android.data.schedules.model.FlightSchedule.Departure dataValue = mData;
        java.lang.String DataDepartureDateTime = null;
        com.is.android.data.schedules.model.FlightSchedule.Label dataDestination = null;
        java.lang.String DataDestinationLabel = null;
        com.is.android.data.schedules.model.FlightSchedule.Flight dataFlight = null;
        java.lang.String DataCompany = null;
        java.lang.String DataFlightId = null;
        java.lang.String DataBoardingStatusName = null;
        com.is.android.data.schedules.model.FlightSchedule.BoardingStatus dataBoardingStatus = null;
        java.lang.String DataBoardingStatus = null;

        // Either flag passes the 0x3 test: 0x1 from setData or 0x2 from invalidateAll; a mask of 0
        // leaves the views untouched.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null Departure every value stays null, so all views get null text.
                if (dataValue != null) {
                    // read data.destination
                    dataDestination = dataValue.getDestination();
                    // read data.company
                    DataCompany = dataValue.getCompany();
                    // read data.flight
                    dataFlight = dataValue.getFlight();
                    // read data.departureDateTime
                    DataDepartureDateTime = dataValue.getDepartureDateTime();
                    // read data.boardingStatus
                    dataBoardingStatus = dataValue.getBoardingStatus();
                }


                // Each nested read is guarded, so a missing destination, flight or status nulls
                // only its own view.
                if (dataDestination != null) {
                    // read data.destination.label
                    DataDestinationLabel = dataDestination.getLabel();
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
                // absent.
                DataBoardingStatus = DataBoardingStatusName;
        }
        // Same mask as above, so the views are written only when their values were just
        // recomputed.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.airline, DataCompany);
            // boardingStatus and time are set through FlightsBindingAdapters; the others use plain
            // setText.
            com.is.android.views.schedules.airports.flights.FlightsBindingAdapters.setBoardingStatus(this.boardingStatus, DataBoardingStatus);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.id, DataFlightId);
            // For departures the label view shows the destination's label, not the origin's.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.label, DataDestinationLabel);
            com.is.android.views.schedules.airports.flights.FlightsBindingAdapters.setFlightDateTime(this.time, DataDepartureDateTime);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
