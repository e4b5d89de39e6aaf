/*
 * Concrete binding for the ride-sharing station item: it finds nine views, records pending work in
 * a bit mask, and writes RideSharingStation values into the views when the binding pass runs.
 * setData or setVariable sets bit 0x1 and invalidateAll sets bit 0x2, and both then request a
 * rebind. executeBindings clears the mask under a lock and, if either bit is set, passes distance,
 * icon, colour and name to AroundMeDataBindingAdapters. The operator argument is always null
 * because this model supplies none, and the lines list is left for the caller to fill.
 */
package com.calberio.homearoundme.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calberio.homearoundme.BR;
import com.calberio.homearoundme.R;

public class AroundMeBottomSheetItemRideSharingStationBindingImpl extends AroundMeBottomSheetItemRideSharingStationBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 4 to 8 hold views with ids but no bound expression, the lines list among them; the
        // bound views come from layout tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.description, 4);
        sViewsWithIds.put(R.id.linesRecycler, 5);
        sViewsWithIds.put(R.id.divider_barrier, 6);
        sViewsWithIds.put(R.id.distance_barrier, 7);
        sViewsWithIds.put(R.id.divider, 8);
    }

    public AroundMeBottomSheetItemRideSharingStationBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Fills a 9-slot array by walking the view tree; the size must exceed the highest slot
        // used, 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private AroundMeBottomSheetItemRideSharingStationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order: 0 card, 4 description, 3 distance, 7 distanceBarrier, 8 divider, 6
        // dividerBarrier, 1 icon, 5 linesRecycler, 2 title; 0 observable fields.
        super(bindingComponent, root, 0
            , (com.google.android.material.card.MaterialCardView) bindings[0]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (androidx.constraintlayout.widget.Barrier) bindings[7]
            , (android.view.View) bindings[8]
            , (androidx.constraintlayout.widget.Barrier) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.TextView) bindings[2]
            );
        // Only the four views with bound expressions carried binding tags, so only those tags are
        // cleared.
        this.cardView.setTag(null);
        this.distance.setTag(null);
        this.icon.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 alone makes the next pass refresh every view, so pending bits are
                // overwritten rather than combined.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero mask means work is pending; the all-ones start value counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Accepts only BR.data and returns false for other ids; a value that is not a
        // RideSharingStation throws ClassCastException.
        if (BR.data == variableId) {
            setData((com.calberio.homearoundme.data.model.aroundme.list.proximity.RideSharingStation) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setData(@Nullable com.calberio.homearoundme.data.model.aroundme.list.proximity.RideSharingStation Data) {
        // The field is set first so property callbacks fired below already see the new station.
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is tracked, so field changes never cause a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the mask under the lock keeps a concurrent setData from being
            // lost: its bit survives for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Defaults used when data is null: distance, colour and icon 0, and name null.
        int dataDistance = 0;
        int dataColorRes = 0;
        int dataIconRes = 0;
        com.calberio.homearoundme.data.model.aroundme.list.proximity.RideSharingStation data = mData;
        java.lang.String dataName = null;

        // 0x3 masks both bits; for example a mask of 0x1 from setData gives 1, so the model is
        // read.
        if ((dirtyFlags & 0x3L) != 0) {



                if (data != null) {
                    // read data.distance
                    dataDistance = data.getDistance();
                    // read data.colorRes
                    dataColorRes = data.getColorRes();
                    // read data.iconRes
                    dataIconRes = data.getIconRes();
                    // read data.name
                    dataName = data.getName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.calberio.homearoundme.ui.aroundme.adapter.AroundMeDataBindingAdapters.distance(this.distance, dataDistance);
            // A null operator is passed so the icon comes from the icon and colour resources
            // alone, and the next call builds the title from the name only.
            com.calberio.homearoundme.ui.aroundme.adapter.AroundMeDataBindingAdapters.setIconFromIconColorAndOperator(this.icon, dataIconRes, dataColorRes, ((com.calberio.model.core.data.network.AppNetwork.Operator) null));
            com.calberio.homearoundme.ui.aroundme.adapter.AroundMeDataBindingAdapters.setBrandNameOrOperatorNameOrDataName(this.title, ((com.calberio.model.core.data.network.AppNetwork.Operator) null), dataName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
