/*
 * Concrete binding for the proposed-trips card. It maps the button, pager and tab strip out of the
 * inflated tree and tracks a ProposedTrip through the usual dirty-flag cycle. setData stores the
 * item, sets bit 0x1 under the object's lock and asks for a rebind, and executeBindings then takes
 * and clears the flags. No view is written from the item, so a rebind changes nothing on screen
 * and the views stay as inflation left them.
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
 * Proposed ridesharing trips card: a pager of trips with its tabs, and a button to propose one.
 */
public class HomeBottomSheetItemProposedTripsBindingImpl extends HomeBottomSheetItemProposedTripsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // All three views have an id only and take slots 1 to 3. Slot 0 is the root, which the
        // constructor does not keep as a field.
        sViewsWithIds.put(R.id.ButtonProposeTrip, 1);
        sViewsWithIds.put(R.id.view_pager, 2);
        sViewsWithIds.put(R.id.tab_layout, 3);
    }

    public HomeBottomSheetItemProposedTripsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // An array of 4 slots: the root plus the three views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private HomeBottomSheetItemProposedTripsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[1]
            , (com.google.android.material.tabs.TabLayout) bindings[3]
            , (androidx.viewpager2.widget.ViewPager2) bindings[2]
            );
        this.ButtonProposeTrip.setTag(null);
        this.tabLayout.setTag(null);
        this.viewPager.setTag(null);
        setRootTag(root);
        // Sets the flags to 0x2 and schedules a pass, so hasPendingBindings stays true until the
        // first executeBindings runs.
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
            // A value of another class passed under BR.data throws ClassCastException.
            setData((com.is.android.views.home.bottomsheet.adapter.ProposedTrip) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setData(@Nullable com.is.android.views.home.bottomsheet.adapter.ProposedTrip Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.data);
        // Observers of BR.data are told of the change before the rebind is scheduled.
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
            // Reading and zeroing the flags in one locked step means a concurrent setData sets its
            // bit afterwards and is not lost.
            mDirtyFlags = 0;
        }
        com.is.android.views.home.bottomsheet.adapter.ProposedTrip data = mData;
        
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
}
