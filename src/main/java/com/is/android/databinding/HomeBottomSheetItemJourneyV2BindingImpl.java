/*
 * Writes a bound JourneyV2 into a journey row. The description becomes the container's content
 * description, the date passes through departureDateV2, and origin and destination fill the two
 * text fields. State flows through mDirtyFlags: setData sets bit 0x1, invalidateAll sets 0x2, and
 * executeBindings snapshots and clears the bits under the object's lock before reading the getters
 * and updating the views.
 */
package com.is.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.is.android.BR;
import com.is.android.R;

public class HomeBottomSheetItemJourneyV2BindingImpl extends HomeBottomSheetItemJourneyV2Binding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Views with ids but no expression take slots 4 to 6, after the root at 0 and the three
        // tagged text views at 1 to 3.
        sViewsWithIds.put(R.id.appCompatImageView, 4);
        sViewsWithIds.put(R.id.modes_lines_flow_layout, 5);
        sViewsWithIds.put(R.id.journey_options, 6);
    }

    public HomeBottomSheetItemJourneyV2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 7 has to cover the highest slot index, 6, used by the constructor below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private HomeBottomSheetItemJourneyV2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (com.is.android.components.layouts.modeline.ModesLinesFlowLayout) bindings[5]
            );
        // These views carried tags only for mapping; clearing them leaves the views untagged
        // before the root gets the binding tag.
        this.itemContainer.setTag(null);
        this.journeyDepartureDate.setTag(null);
        this.journeyFromField.setTag(null);
        this.journeyToField.setTag(null);
        setRootTag(root);
        // Guarantees a first full bind even when no JourneyV2 is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs, which still leaves the 0x3 mask in executeBindings
                // non-zero, so a full bind follows.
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
        // Any variable id other than data is refused with false.
        if (BR.data == variableId) {
            setData((com.is.android.views.home.bottomsheet.adapter.JourneyV2) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setData(@Nullable com.is.android.views.home.bottomsheet.adapter.JourneyV2 Data) {
        this.mData = Data;
        synchronized(this) {
            // Example: after setData the flags hold 0x1, so hasPendingBindings returns true until
            // the next binding pass clears them to 0.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0 there is nothing to observe, so a field change never asks
        // for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and zeroed in one locked step, so a concurrent setData marks the
            // flags again and is bound on the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.is.android.views.home.bottomsheet.adapter.JourneyV2 mData = this.mData;
        java.lang.String mDataTo = null;
        java.util.Date mDataDate = null;
        java.lang.String mDataDescription = null;
        java.lang.String mDataFrom = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // When data is null the four locals stay null and every view is cleared rather
                // than left showing the previous journey.
                if (mData != null) {
                    // read data.from
                    mDataFrom = mData.getFrom();
                    // read data.to
                    mDataTo = mData.getTo();
                    // read data.date
                    mDataDate = mData.getDate();
                    // read data.description
                    mDataDescription = mData.getDescription();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            if (getBuildSdkInt() >= 4) {
                this.itemContainer.setContentDescription(mDataDescription);
            }
            // Uses departureDateV2, not the adapter of the other journey row, and the value may be
            // null.
            com.is.android.views.home.bottomsheet.adapter.HomeDataBindingAdapters.departureDateV2(this.journeyDepartureDate, mDataDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.journeyFromField, mDataFrom);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.journeyToField, mDataTo);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
