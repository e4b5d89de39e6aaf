/*
 * Binds a bike park model onto a bottom-sheet card, writing capacity, distance, icon and title
 * through static adapter calls. The constructor maps the inflated views into slots, clears their
 * tags and marks everything dirty. setData stores a model, raises a dirty bit and requests a
 * rebind, and executeBindings later snapshots the bits and pushes the model's values into the
 * views. The bits in mDirtyFlags are the state these methods share, and each method that uses them
 * reads and writes them inside synchronized(this).
 */
package com.calberio.homearoundme.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.calberio.homearoundme.BR;
import com.calberio.homearoundme.R;

public class AroundMeBottomSheetItemBikeParkBindingImpl extends AroundMeBottomSheetItemBikeParkBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 5 to 8 are resolved by view id through this table, and each number must match the
        // index the private constructor casts.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.description, 5);
        sViewsWithIds.put(R.id.distance_barrier, 6);
        sViewsWithIds.put(R.id.divider_barrier, 7);
        sViewsWithIds.put(R.id.divider, 8);
    }

    public AroundMeBottomSheetItemBikeParkBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the size of the bindings array, one more than the highest slot used, 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private AroundMeBottomSheetItemBikeParkBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0, so no observable fields are watched. The cast order decides
        // which slot becomes which field, and a slot holding another view type throws
        // ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (com.google.android.material.card.MaterialCardView) bindings[0]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (androidx.constraintlayout.widget.Barrier) bindings[6]
            , (android.view.View) bindings[8]
            , (androidx.constraintlayout.widget.Barrier) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.capacity.setTag(null);
        this.cardView.setTag(null);
        this.distance.setTag(null);
        this.icon.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial value of mDirtyFlags with the full-refresh bit 0x2, so the
        // first pass writes every bound view, with default values if no data has arrived yet.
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
            setData((com.calberio.homearoundme.data.model.aroundme.list.proximity.BikePark) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setData(@Nullable com.calberio.homearoundme.data.model.aroundme.list.proximity.BikePark Data) {
        this.mData = Data;
        synchronized(this) {
            // Bit 0x1 marks new data. OR keeps a pending 0x2 bit, and the field is stored before
            // the flag so the next pass reads the new model.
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
        // Copying and clearing under the lock means a setData arriving during the pass sets a
        // fresh bit and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.calberio.homearoundme.data.model.aroundme.list.proximity.BikePark Data = mData;
        java.lang.String dataName = null;
        int dataDistance = 0;
        int dataCapacity = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxDataCapacityMinus1 = false;
        int dataIconRes = 0;
        com.calberio.model.core.data.network.AppNetwork.Operator dataBrand = null;
        int dataColorRes = 0;

        // Mask 0x3 matches either a new model (0x1) or a full refresh (0x2).
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model the defaults stay: capacity and distance are 0 and brand and
                // name are null, so the capacity test 0 != -1 comes out true.
                if (Data != null) {
                    // read data.distance
                    dataDistance = Data.getDistance();
                    // read data.capacity
                    dataCapacity = Data.getCapacity();
                    // read data.colorRes
                    dataColorRes = Data.getColorRes();
                    // read data.iconRes
                    dataIconRes = Data.getIconRes();
                    // read data.brand
                    dataBrand = Data.getBrand();
                    // read data.name
                    dataName = Data.getName();
                }


                // read data.capacity != -1
                androidxDatabindingViewDataBindingSafeUnboxDataCapacityMinus1 = (dataCapacity) != (-1);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Example: capacity -1 gives false, which showHide receives for the capacity view,
            // while any other value, including 0, gives true. Only capacity, distance, icon and
            // title are written here; description, divider and the barriers get no values.
            com.calberio.homearoundme.ui.aroundme.adapter.AroundMeDataBindingAdapters.stands(this.capacity, dataCapacity);
            com.calberio.sdk.adapters.BindingAdapters.showHide(this.capacity, androidxDatabindingViewDataBindingSafeUnboxDataCapacityMinus1);
            com.calberio.homearoundme.ui.aroundme.adapter.AroundMeDataBindingAdapters.distance(this.distance, dataDistance);
            com.calberio.homearoundme.ui.aroundme.adapter.AroundMeDataBindingAdapters.setIconFromIconColorAndOperator(this.icon, dataIconRes, dataColorRes, dataBrand);
            com.calberio.homearoundme.ui.aroundme.adapter.AroundMeDataBindingAdapters.setBrandNameOrOperatorNameOrDataName(this.title, dataBrand, dataName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
