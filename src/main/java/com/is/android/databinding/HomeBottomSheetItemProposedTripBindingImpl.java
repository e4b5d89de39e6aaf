/*
 * Fills one ridesharing ad's row. The constructor maps the 13 views of the inflated layout to
 * fields and requests a first bind, setData stores a RidesharingAd and marks it dirty, and
 * executeBindings writes its cities and time into three text views on the next pass. mDirtyFlags
 * is guarded by the object's lock and carries 0x1 for a new ad and 0x2 for a full rebind.
 * executeBindings zeroes the flags before reading mData, so a setData that arrives during a pass
 * sets a fresh bit and triggers another one. The other ten views are only located.
 */
package com.is.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.is.android.BR;
import com.is.android.R;

/**
 * One ridesharing ad of the proposed trips pager: from, to and departure time.
 */
public class HomeBottomSheetItemProposedTripBindingImpl extends HomeBottomSheetItemProposedTripBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Views with an id only take slots 4 to 12. Slots 0 to 3 hold the root and the three text
        // views that receive values from the ad.
        sViewsWithIds.put(R.id.arrival_title, 4);
        sViewsWithIds.put(R.id.different_times, 5);
        sViewsWithIds.put(R.id.go_to_click_zone, 6);
        sViewsWithIds.put(R.id.journey_end_icon, 7);
        sViewsWithIds.put(R.id.journey_icon, 8);
        sViewsWithIds.put(R.id.retour_title, 9);
        sViewsWithIds.put(R.id.retour_value, 10);
        sViewsWithIds.put(R.id.schedules_layout, 11);
        sViewsWithIds.put(R.id.trip_days, 12);
    }

    public HomeBottomSheetItemProposedTripBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the total number of slots: four tagged views plus nine views with an id only.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private HomeBottomSheetItemProposedTripBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (com.google.android.material.card.MaterialCardView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (android.widget.TextView) bindings[12]
            );
        this.arrival.setTag(null);
        this.arrivalTitle.setTag(null);
        this.arrivalValue.setTag(null);
        this.departure.setTag(null);
        this.differentTimes.setTag(null);
        this.goToClickZone.setTag(null);
        this.itemContainer.setTag(null);
        this.journeyEndIcon.setTag(null);
        this.journeyIcon.setTag(null);
        this.retourTitle.setTag(null);
        this.retourValue.setTag(null);
        this.schedulesLayout.setTag(null);
        this.tripDays.setTag(null);
        setRootTag(root);
        // Sets bit 0x2 so that a row with no ad still runs executeBindings, which clears the three
        // texts.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.data == variableId) {
            // Any variable id other than BR.data returns false, telling the caller this layout has
            // no such variable. A value that is not a RidesharingAd under BR.data throws
            // ClassCastException.
            setData((com.is.android.data.ridesharing.RidesharingAd) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setData(@Nullable com.is.android.data.ridesharing.RidesharingAd Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.data);
        // Rebinds are batched: several setData calls before the next pass end in a single
        // executeBindings that uses the last ad.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.is.android.data.ridesharing.RidesharingAd data = mData;
        // Trace: after setData on a new row the flags are 0x3, the mask matches, and the three
        // texts are set. A later pass with flags 0 skips them.
        if ((dirtyFlags & 0x3L) != 0) {
            departure.setText(data != null ? data.getCityFrom() : null);
            arrival.setText(data != null ? data.getCityTo() : null);
            // arrivalValue is filled from getDepartureTime. A null ad clears all three texts.
            arrivalValue.setText(data != null ? data.getDepartureTime() : null);
        }
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
}
