/*
 * Fills the stop-area card from a StopArea. setData stores the area and sets a dirty bit, and
 * executeBindings later writes its distance and name into the distance and title views through
 * AroundMeDataBindingAdapters. mDirtyFlags, guarded by synchronized(this), is the shared state:
 * 0x1 marks new data and 0x2 a full refresh, and either bit reruns both adapter calls. The icon
 * and lines list are only located here; nothing in this class writes to them.
 */
package com.calberio.homearoundme.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calberio.homearoundme.BR;
import com.calberio.homearoundme.R;
import com.calberio.homearoundme.data.model.aroundme.list.proximity.StopArea;
import com.calberio.homearoundme.ui.aroundme.adapter.AroundMeDataBindingAdapters;

public class AroundMeBottomSheetItemLineStopAreaBindingImpl extends AroundMeBottomSheetItemLineStopAreaBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the id-only views to slots 3 to 6, after card, title and distance at 0 to 2.
     * mapBindings is sized 7 to cover all of them.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.icon, 3);
        sViewsWithIds.put(R.id.linesRecycler, 4);
        sViewsWithIds.put(R.id.divider_barrier, 5);
        sViewsWithIds.put(R.id.divider, 6);
    }

    public AroundMeBottomSheetItemLineStopAreaBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private AroundMeBottomSheetItemLineStopAreaBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.card.MaterialCardView) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[6]
            , (androidx.constraintlayout.widget.Barrier) bindings[5]
            , (com.calberio.core.data.transport.ModeView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.TextView) bindings[1]
            );
        // Clears the tags of the three views with binding expressions, now that mapBindings has
        // found them.
        this.cardView.setTag(null);
        this.distance.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // Queues the first fill; before setData, it binds distance 0 and a null name.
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
            // A value of the wrong type throws ClassCastException. Other ids return false with
            // nothing changed.
            setData((StopArea) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable StopArea Data) {
        this.mData = Data;
        synchronized(this) {
            // The OR keeps a pending 0x2, so the flags may read 0x3. Either way, the next pass
            // rebinds both views and clears the flags.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and reset under the lock, so a setData during the pass raises a new bit and
        // causes another rebind.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int dataDistance = 0;
        com.calberio.homearoundme.data.model.aroundme.list.proximity.StopArea data = mData;
        java.lang.String dataName = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null area leaves distance at 0 and name null for the adapters.
                if (data != null) {
                    // read data.distance
                    dataDistance = data.getDistance();
                    // read data.name
                    dataName = data.getName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            AroundMeDataBindingAdapters.distance(this.distance, dataDistance);
            AroundMeDataBindingAdapters.stopName(this.title, dataName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
