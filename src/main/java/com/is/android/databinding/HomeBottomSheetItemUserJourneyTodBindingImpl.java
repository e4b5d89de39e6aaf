/*
 * Fills the on-demand journey card from a UserJourneyTod: both addresses, the day, the departure
 * and arrival time windows, and the live-service state passed to the included live layout. Changes
 * are tracked as bits in mDirtyFlags: 0x1 when the data is replaced, 0x2 when everything is
 * invalidated, and 0x4 when the live-service LiveData emits. executeBindings takes and clears
 * those bits under the lock, then rewrites the views when any of them is set and always runs the
 * included binding. Setting the data or invalidating requests a rebind, so each change ends in an
 * executeBindings pass.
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
 * On-demand transport journey card of the home sheet, with its live state.
 */
public class HomeBottomSheetItemUserJourneyTodBindingImpl extends HomeBottomSheetItemUserJourneyTodBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 17 slots: indexes 0 to 15 are views of this layout, and 16 holds the included live
        // layout.
        sIncludes = new ViewDataBinding.IncludedLayouts(17);
        sIncludes.setIncludes(0, new String[] {"home_bottom_sheet_item_user_journey_live_tod"}, new int[] {16}, new int[] {R.layout.home_bottom_sheet_item_user_journey_live_tod});
        sViewsWithIds = new SparseIntArray();
        // Views found by id take slots 6 to 15; slots 1 to 5 are bound views reached through their
        // tags.
        sViewsWithIds.put(R.id.arrival_label, 6);
        sViewsWithIds.put(R.id.departure_label, 7);
        sViewsWithIds.put(R.id.divider, 8);
        sViewsWithIds.put(R.id.journey_end_icon, 9);
        sViewsWithIds.put(R.id.journey_icon, 10);
        sViewsWithIds.put(R.id.requested_time, 11);
        sViewsWithIds.put(R.id.requested_time_label, 12);
        sViewsWithIds.put(R.id.textView6, 13);
        sViewsWithIds.put(R.id.trip_status_label, 14);
        sViewsWithIds.put(R.id.user_journey_item, 15);
    }

    public HomeBottomSheetItemUserJourneyTodBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and fills the 17 slots that the private constructor below
        // casts into the fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private HomeBottomSheetItemUserJourneyTodBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed fields, which is the single live-service LiveData handled
        // under id 0 in onFieldChange.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (com.is.android.databinding.HomeBottomSheetItemUserJourneyLiveTodBinding) bindings[16]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            );
        // Tags are cleared on all the views, so that no binding tag is left on them.
        this.arrival.setTag(null);
        this.arrivalLabel.setTag(null);
        this.arrivalTimeValue.setTag(null);
        this.date.setTag(null);
        this.departure.setTag(null);
        this.departureLabel.setTag(null);
        this.departureTimeValue.setTag(null);
        this.divider.setTag(null);
        this.itemContainer.setTag(null);
        this.journeyEndIcon.setTag(null);
        this.journeyIcon.setTag(null);
        this.requestedTime.setTag(null);
        this.requestedTimeLabel.setTag(null);
        this.textView6.setTag(null);
        this.tripStatusLabel.setTag(null);
        this.userJourneyItem.setTag(null);
        // Makes the included layout part of this binding, so it is run by executeBindingsOn at the
        // end of each pass.
        setContainedBinding(this.liveLayout);
        setRootTag(root);
        // The field starts with every bit set, but this call replaces that with 0x2, which is
        // enough for the first pass to bind everything.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces all pending bits with 0x2; any set bit passes the 0x7 test, so a full
            // rebind follows.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any pending bit means a rebind is still due.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the data variable is accepted; any other id returns false and nothing changes.
        if (BR.data == variableId) {
            setData((com.is.android.views.home.bottomsheet.adapter.UserJourneyTod) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setData(@Nullable com.is.android.views.home.bottomsheet.adapter.UserJourneyTod Data) {
        this.mData = Data;
        synchronized(this) {
            // Sets bit 0x1, so the next pass rebinds the views from the new data.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Id 0 is the slot registered for the live service in executeBindings.
                return onChangeDataLiveService((androidx.lifecycle.MediatorLiveData<com.is.android.data.userjourney.model.LiveService>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDataLiveService(androidx.lifecycle.MediatorLiveData<com.is.android.data.userjourney.model.LiveService> DataLiveService, int fieldId) {
        // Only a general change counts: it sets bit 0x4, which forces a rebind; any other field id
        // is ignored and returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Read and cleared under the lock, so a change arriving during the pass sets fresh
            // bits for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.is.android.views.home.bottomsheet.adapter.UserJourneyTod data = mData;
        // 0x7 covers the data (0x1), a full invalidation (0x2) and the live service (0x4), so any
        // of them rewrites every bound view.
        if ((dirtyFlags & 0x7L) != 0) {
            departure.setText(data != null ? data.getFromAddress() : null);
            arrival.setText(data != null ? data.getToAddress() : null);
            // the trip's day and its time windows, readable (the journey's timestamps through the home's adapters)
            if (data != null) {
                com.is.android.views.home.bottomsheet.adapter.HomeDataBindingAdapters.userJourneyTodDate(date, data.getDate());
                com.is.android.views.home.bottomsheet.adapter.HomeDataBindingAdapters.userJourneyTime(departureTimeValue, data.getEarliestDeparture(), data.getLatestDeparture());
                com.is.android.views.home.bottomsheet.adapter.HomeDataBindingAdapters.userJourneyTime(arrivalTimeValue, data.getEarliestArrival(), data.getLatestArrival());
            } else {
                // Without data, the three texts are emptied so a reused card shows nothing old.
                date.setText(null);
                departureTimeValue.setText(null);
                arrivalTimeValue.setText(null);
            }
            // Observes the current journey's live-service LiveData under id 0, or stops observing
            // when there is no data; its changes then reach onFieldChange.
            updateLiveDataRegistration(0, data != null ? data.getLiveService() : null);
            // Hands the current live-service value to the included layout, or null without data.
            liveLayout.setLiveService(data != null ? data.getLiveService().getValue() : null);
        }
        // Runs outside the dirty check, so the included layout gets its own pass every time.
        executeBindingsOn(liveLayout);
    }

    /**
     * Starts with every bit set; the constructor's invalidateAll resets it to 0x2.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
