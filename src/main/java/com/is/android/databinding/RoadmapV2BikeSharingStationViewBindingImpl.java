/*
 * Concrete binding for the bike-sharing station layout. The static table assigns each view with an
 * id a slot, mapBindings fills a 15-slot array from the inflated tree with the root LinearLayout
 * in slot 0, and the private constructor passes slots 1 to 14 to the parent's fields. Its only
 * state is the mDirtyFlags bit set, read and written while synchronized on this. invalidateAll
 * sets it and asks for a rebind, executeBindings clears it, and hasPendingBindings reports whether
 * it is nonzero.
 */
package com.is.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.is.android.BR;
import com.is.android.R;

public class RoadmapV2BikeSharingStationViewBindingImpl extends RoadmapV2BikeSharingStationViewBinding {

    /**
     * Null because this layout includes no other layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Keys are view ids and values are indexes into the bindings array, which the constructor
        // reads back at the same index; for example R.id.divider maps to 14, so bindings[14]
        // becomes the divider field.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.step_header_title, 1);
        sViewsWithIds.put(R.id.layout_bike_sharing_station, 2);
        sViewsWithIds.put(R.id.startGuideline, 3);
        sViewsWithIds.put(R.id.endGuideline, 4);
        sViewsWithIds.put(R.id.image_operator, 5);
        sViewsWithIds.put(R.id.text_operator, 6);
        sViewsWithIds.put(R.id.moreInfoClickZone, 7);
        sViewsWithIds.put(R.id.moreInfoButton, 8);
        sViewsWithIds.put(R.id.searchView, 9);
        sViewsWithIds.put(R.id.text_mode, 10);
        sViewsWithIds.put(R.id.operatorBarrier, 11);
        sViewsWithIds.put(R.id.flowLayoutBlocks, 12);
        sViewsWithIds.put(R.id.primary_button, 13);
        sViewsWithIds.put(R.id.divider, 14);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public RoadmapV2BikeSharingStationViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 slots: slot 0 for the root plus one slot for each of the fourteen ids in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private RoadmapV2BikeSharingStationViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means nothing observable is watched, which is why onFieldChange always
        // returns false.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[14]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (org.apmem.tools.layouts.FlowLayout) bindings[12]
            , (android.widget.ImageView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.ImageView) bindings[8]
            , (android.view.View) bindings[7]
            , (androidx.constraintlayout.widget.Barrier) bindings[11]
            , (com.google.android.material.button.MaterialButton) bindings[13]
            , (android.widget.ImageView) bindings[9]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the plain tag on the root LinearLayout before setRootTag records this binding on
        // the root view.
        this.mboundView0.setTag(null);
        // Stores this binding on the root so that a later bind call on the same view can find it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Leaves a nonzero value, so hasPendingBindings reports true until executeBindings
                // runs.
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
        // Returns false for any id other than BR.data, so a caller can tell the variable does not
        // belong to this layout.
        boolean variableSet = true;
        if (BR.data == variableId) {
            setData((com.calberio.core.ui.DetailViewInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.calberio.core.ui.DetailViewInfo Data) {
        // Only stores the value: no dirty bit is set and requestRebind is not called, so this
        // alone never triggers executeBindings.
        this.mData = Data;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clears every flag, and no view is written from mData here.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
