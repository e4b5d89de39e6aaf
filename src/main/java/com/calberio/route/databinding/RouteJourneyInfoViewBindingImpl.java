/*
 * Copies a DurationItem into the journey info row. setItem stores the item and sets dirty bit 0x1,
 * and invalidateAll sets bit 0x2. executeBindings, run after requestRebind, copies the item's
 * start, end and duration strings into the departure, arrival and duration texts. The bits live in
 * mDirtyFlags and are read and cleared under synchronized(this).
 */
package com.calberio.route.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calberio.route.BR;
import com.calberio.route.R;

public class RouteJourneyInfoViewBindingImpl extends RouteJourneyInfoViewBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the two layouts are looked up by id, in slots 4 and 5. Slots 0 to 3 are the root
        // and the three texts, whose tags the constructor clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.departure_layout, 4);
        sViewsWithIds.put(R.id.arrival_layout, 5);
    }
    /**
     * The root ConstraintLayout from slot 0, kept here because the base class has no field for it.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * Six slots, for indexes 0 to 5.
     */
    public RouteJourneyInfoViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    /**
     * The order must match the base constructor: slot 1 is departureText, slot 2 arrivalText, slot
     * 3 durationText, and slots 5 and 4 the arrival and departure layouts.
     */
    private RouteJourneyInfoViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        this.arrivalText.setTag(null);
        this.departureText.setTag(null);
        this.durationText.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first bind so the texts show whatever item is set before it runs.
        invalidateAll();
    }

    /**
     * Replaces any pending bits with 0x2. The bind pass treats 0x1 and 0x2 alike, so nothing is
     * skipped.
     */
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
        // Accepts only BR.item; any other id returns false and changes nothing.
        boolean variableSet = true;
        if (BR.item == variableId) {
            setItem((com.calberio.route.data.taxi.model.DurationItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Unlike invalidateAll, this ORs in 0x1, so a pending invalidation is kept.
     */
    public void setItem(@Nullable com.calberio.route.data.taxi.model.DurationItem Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Either bit triggers the same work. With start "08:10", end "09:25" and duration "1h 15m",
     * the departure, arrival and duration texts get those three strings; with a null item all
     * three receive null.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so changes that arrive mid-bind set fresh bits for
        // another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemEnd = null;
        java.lang.String itemStart = null;
        com.calberio.route.data.taxi.model.DurationItem item = mItem;
        java.lang.String itemDuration = null;

        if ((dirtyFlags & 0x3L) != 0) {
                if (item != null) {
                    // read item.start
                    itemStart = item.getStart();
                    // read item.end
                    itemEnd = item.getEnd();
                    // read item.duration
                    itemDuration = item.getDuration();
                }
        }
        // Repeats the 0x3 test so the texts are written only on a pass where the values were read.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.arrivalText, itemEnd);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.departureText, itemStart);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.durationText, itemDuration);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
