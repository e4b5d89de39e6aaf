/*
 * Fills the views of a journey row from a bound Journey object. The description becomes the
 * container's content description, the alert flag goes to showHide for the disruption icon, the
 * date goes through the departureDate adapter, and origin and destination become plain text.
 * setData stores the object, sets dirty bit 0x1 and asks for a rebind, while invalidateAll sets
 * bit 0x2. executeBindings later takes and clears the bits under the object's lock and, if either
 * bit is set, reads all five values and pushes them to the views. mDirtyFlags is the state shared
 * between setter calls and the binding pass.
 */
package com.is.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.is.android.BR;
import com.is.android.R;

public class HomeBottomSheetItemJourneyBindingImpl extends HomeBottomSheetItemJourneyBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have ids but no bound expression get slots 5 to 7, after the root at 0 and
        // the four tagged views at 1 to 4 that the constructor casts.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appCompatImageView, 5);
        sViewsWithIds.put(R.id.modes_lines_flow_layout, 6);
        sViewsWithIds.put(R.id.journey_options, 7);
    }

    public HomeBottomSheetItemJourneyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of 8 slots, one per index read in the private constructor, so
        // the count has to grow with any view added there.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private HomeBottomSheetItemJourneyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (com.is.android.components.layouts.modeline.ModesLinesFlowLayout) bindings[6]
            );
        // The tags only served to locate these views during mapping and are cleared afterwards;
        // the root then receives the binding's own tag.
        this.itemContainer.setTag(null);
        this.ivJourneyAlertDisruption.setTag(null);
        this.journeyDepartureDate.setTag(null);
        this.journeyFromField.setTag(null);
        this.journeyToField.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so the first executeBindings fills every view even if setData is
        // never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment drops a pending 0x1 bit, which has no effect because
                // executeBindings treats 0x1 and 0x2 alike through the 0x3 mask.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true from construction until a binding pass clears the flags, and again
            // after each setData or invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the data variable is accepted; any other id returns false so the caller knows
        // nothing was set.
        if (BR.data == variableId) {
            setData((com.is.android.views.home.bottomsheet.adapter.Journey) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setData(@Nullable com.is.android.views.home.bottomsheet.adapter.Journey Data) {
        this.mData = Data;
        synchronized(this) {
            // Example: flags 0 become 0x1, and the next executeBindings sees 0x1 & 0x3 = 1 and
            // rewrites all views.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (local field count 0), so no field change ever
        // triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock lets a setData arriving during this pass set a
            // fresh bit and get its own rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.is.android.views.home.bottomsheet.adapter.Journey mData = this.mData;
        java.lang.String mDataTo = null;
        java.util.Date mDataDate = null;
        java.lang.String mDataDescription = null;
        java.lang.String mDataFrom = null;
        boolean dataHasAlertDisruption = false;

        if ((dirtyFlags & 0x3L) != 0) {



                // With null data the locals keep their defaults, so the texts and description are
                // set to null, the date adapter gets null and showHide gets false.
                if (mData != null) {
                    // read data.from
                    mDataFrom = mData.getFrom();
                    // read data.to
                    mDataTo = mData.getTo();
                    // read data.date
                    mDataDate = mData.getDate();
                    // read data.description and data.hasAlertDisruption
                    mDataDescription = mData.getDescription();
                    dataHasAlertDisruption = mData.getHasAlertDisruption();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            if (getBuildSdkInt() >= 4) {
                this.itemContainer.setContentDescription(mDataDescription);
            }
            com.calberio.sdk.adapters.BindingAdapters.showHide(this.ivJourneyAlertDisruption, dataHasAlertDisruption);
            com.is.android.views.home.bottomsheet.adapter.HomeDataBindingAdapters.departureDate(this.journeyDepartureDate, mDataDate);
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
