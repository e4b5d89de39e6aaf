/*
 * Fills the clustered stop-point card from a ClusteredLineStopPoint. setData records the point and
 * sets a dirty bit, and executeBindings later pushes its distance and name into the distance and
 * title views through AroundMeDataBindingAdapters. mDirtyFlags, locked with synchronized(this),
 * carries 0x1 for new data and 0x2 for a full refresh. Either bit makes both adapter calls run
 * again. The icon and lines recycler are located but never written here.
 */
package com.calberio.homearoundme.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calberio.homearoundme.BR;
import com.calberio.homearoundme.R;
import com.calberio.homearoundme.data.model.aroundme.list.proximity.ClusteredLineStopPoint;
import com.calberio.homearoundme.ui.aroundme.adapter.AroundMeDataBindingAdapters;

public class AroundMeBottomSheetItemLineStopPointBindingImpl extends AroundMeBottomSheetItemLineStopPointBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Id-only views sit in slots 3 to 6, after card, title and distance at 0 to 2. That gives
     * mapBindings its size of 7.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.icon, 3);
        sViewsWithIds.put(R.id.linesRecycler, 4);
        sViewsWithIds.put(R.id.divider_barrier, 5);
        sViewsWithIds.put(R.id.divider, 6);
    }

    public AroundMeBottomSheetItemLineStopPointBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private AroundMeBottomSheetItemLineStopPointBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.card.MaterialCardView) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[6]
            , (androidx.constraintlayout.widget.Barrier) bindings[5]
            , (com.calberio.core.data.transport.ModeView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.TextView) bindings[1]
            );
        // Removes the tags that marked the three expression-bound views, since mapBindings has
        // already found them.
        this.cardView.setTag(null);
        this.distance.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // Ensures one pass runs before any data arrives, binding distance 0 and a null name.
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
            // A non-ClusteredLineStopPoint value throws ClassCastException. Unknown ids return
            // false and leave the binding untouched.
            setData((ClusteredLineStopPoint) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable ClusteredLineStopPoint Data) {
        this.mData = Data;
        synchronized(this) {
            // Example: flags start at 0x2 after construction and become 0x3 here. The next pass
            // sees 0x3 & 0x3 != 0, rebinds, and sets them to 0.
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
        // Reading and zeroing under the lock means a setData racing with the adapter calls leaves
        // a bit set and schedules another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int dataDistance = 0;
        com.calberio.homearoundme.data.model.aroundme.list.proximity.ClusteredLineStopPoint data = mData;
        java.lang.String dataName = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // When data is null, the adapters get distance 0 and a null name.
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
