/*
 * Implements the result_item binding by resolving views once and then pushing a route's fields
 * into them. The constructor has mapBindings fill a 24-slot array. Slots 0–4 hold the root and the
 * four views bound to expressions, whose tags are reset after mapping; slots 5–23 are located by
 * the ids in sViewsWithIds. setData, invalidateAll and setVariable set bits in mDirtyFlags and
 * schedule a rebind. executeBindings later copies and clears those bits under the object's lock
 * and, when bit 0x1 or 0x2 is set, writes the dates, the fare text and its visibility, and the
 * walking time.
 */
package com.calberio.route.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.calberio.route.BR;
import com.calberio.route.R;

public class ResultItemBindingImpl extends ResultItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps a view id to its slot in the bindings array. Slots 0–4 are not listed here, because
        // those views are located through their binding tags instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.startEnd, 5);
        sViewsWithIds.put(R.id.steps, 6);
        sViewsWithIds.put(R.id.arrow, 7);
        sViewsWithIds.put(R.id.priceDescription, 8);
        sViewsWithIds.put(R.id.priceValue, 9);
        sViewsWithIds.put(R.id.hourDurationValue, 10);
        sViewsWithIds.put(R.id.hourDurationDescription, 11);
        sViewsWithIds.put(R.id.minuteDurationValue, 12);
        sViewsWithIds.put(R.id.minuteDurationDescription, 13);
        sViewsWithIds.put(R.id.durationBarrier, 14);
        sViewsWithIds.put(R.id.walkIcon, 15);
        sViewsWithIds.put(R.id.walkDurationGroup, 16);
        sViewsWithIds.put(R.id.distanceIcon, 17);
        sViewsWithIds.put(R.id.distance, 18);
        sViewsWithIds.put(R.id.co2Icon, 19);
        sViewsWithIds.put(R.id.co2, 20);
        sViewsWithIds.put(R.id.realtimeBarrier, 21);
        sViewsWithIds.put(R.id.realTimePrefix, 22);
        sViewsWithIds.put(R.id.realtime, 23);
    }

    public ResultItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 24 is the slot count: the highest index used, 23, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    /**
     * Each argument picks that view's slot. For example, arrow is bindings[7] because
     * sViewsWithIds maps R.id.arrow to 7, and resultRoot is bindings[0], the layout root.
     */
    private ResultItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[20]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.TextView) bindings[18]
            , (android.widget.ImageView) bindings[17]
            , (androidx.constraintlayout.widget.Barrier) bindings[14]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[22]
            , (com.calberio.core.ui.transport.UpcomingDepartureView) bindings[23]
            , (androidx.constraintlayout.widget.Barrier) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            , (androidx.constraintlayout.widget.Group) bindings[5]
            , (org.apmem.tools.layouts.FlowLayout) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (androidx.constraintlayout.widget.Group) bindings[16]
            , (android.widget.ImageView) bindings[15]
            );
        // These are the views found through their binding tags; once mapped, the tags are set to
        // null so they are no longer needed to reach the views.
        this.enDate.setTag(null);
        this.promoDescription.setTag(null);
        this.resultRoot.setTag(null);
        this.startDate.setTag(null);
        this.walkDuration.setTag(null);
        // Stores this binding on the root so a later bind on the same view can return it instead
        // of mapping again.
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x2 and schedules the first binding pass, so
        // the views are filled even before setData is called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned, not ORed: a pending 0x1 is dropped. That is harmless, because 0x2
                // alone makes executeBindings rewrite every bound view.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, that is, between a setter or invalidateAll and the next
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.data is known here, and any other id returns false so the caller can tell. A
        // variable of the wrong type fails the cast with ClassCastException.
        if (BR.data == variableId) {
            setData((com.calberio.route.data.journey.model.JourneyItem.Result.Route) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.calberio.route.data.journey.model.JourneyItem.Result.Route Data) {
        // The field is written before the flag is set, so the next executeBindings, which reads
        // mData after clearing the flags, sees the new route.
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // notifyPropertyChanged informs listeners registered for BR.data. requestRebind then
        // schedules executeBindings rather than running it at once.
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (local field count 0), so no field change ever triggers
        // a rebind here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a setter running during this
            // pass marks the binding again for a new pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.calberio.route.data.journey.model.JourneyItem.Result.Route data = mData;
        java.util.Date dataArrivalDatetime = null;
        java.util.Date dataDepartureDatetime = null;
        int dataFareLabelsLengthInt0 = 0;
        boolean darDataFareLabelsLengthInt021 = false;
        int darDataFareLabelsLengthInt021Int8 = 0;
        int dataTotalTimeWalker = 0;
        java.lang.String dataFareLabels = null;

        // 0x3 covers data (0x1) and invalidateAll (0x2); when neither is set, the views keep their
        // current values.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null route the locals keep their defaults: null dates, null fare text and
                // a walking time of 0.
                if (data != null) {
                    // read data.arrivalDatetime
                    dataArrivalDatetime = data.getArrivalDatetime();
                    // read data.departureDatetime
                    dataDepartureDatetime = data.getDepartureDatetime();
                    // read data.fareLabels
                    dataFareLabels = data.getFareLabels();
                    // read data.totalTimeWalker
                    dataTotalTimeWalker = data.getTotalTimeWalker();
                }


                // read data.fareLabels.length()
                dataFareLabelsLengthInt0 = (dataFareLabels) != null ? dataFareLabels.length() : 0;


                // read data.fareLabels.length() == 0
                darDataFareLabelsLengthInt021 = (dataFareLabelsLengthInt0) == (0);
            if((dirtyFlags & 0x3L) != 0) {
                if(darDataFareLabelsLengthInt021) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read data.fareLabels.length() == 0 ? 8 : 0
                darDataFareLabelsLengthInt021Int8 = ((darDataFareLabelsLengthInt021) ? (8) : (0));
        }
        // Entered on the same condition as the block above, so every local written to a view was
        // freshly read in this pass.
        if ((dirtyFlags & 0x3L) != 0) {

            // Formatting of the dates and the walking time is left to ResultDatabindingAdapters,
            // which receive null dates and 0 when there is no route.
            com.calberio.route.ui.result.ResultDatabindingAdapters.endDateTime(this.enDate, dataArrivalDatetime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.promoDescription, dataFareLabels);
            // The visibility value comes from the fare-label length. Null or "" gives length 0 and
            // 8 (View.GONE), which hides the promo text; any non-empty label gives 0
            // (View.VISIBLE).
            this.promoDescription.setVisibility(darDataFareLabelsLengthInt021Int8);
            com.calberio.route.ui.result.ResultDatabindingAdapters.startDateTime(this.startDate, dataDepartureDatetime);
            com.calberio.route.ui.result.ResultDatabindingAdapters.routeFullDurationTime(this.walkDuration, dataTotalTimeWalker);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
        flag 2 (0x4L): data.fareLabels.length() == 0 ? 8 : 0
        flag 3 (0x8L): data.fareLabels.length() == 0 ? 8 : 0
    flag mapping end*/
}
