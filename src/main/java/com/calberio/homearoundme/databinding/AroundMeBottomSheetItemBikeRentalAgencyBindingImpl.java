/*
 * Binds a bike rental agency model onto its bottom-sheet card using the same slot layout as the
 * bike park card. Capacity, distance, icon and title receive values, while description, divider
 * and the barriers are only looked up by id. Construction ends in a full invalidation. Each later
 * model change goes through setData, which flags bit 0x1 and asks for a rebind, and
 * executeBindings consumes the flags once per pass and calls the shared adapters with values read
 * from the model.
 */
package com.calberio.homearoundme.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.calberio.homearoundme.BR;
import com.calberio.homearoundme.R;

public class AroundMeBottomSheetItemBikeRentalAgencyBindingImpl extends AroundMeBottomSheetItemBikeRentalAgencyBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 0 to 4 are not listed, so mapBindings fills them without this id table.
        sViewsWithIds.put(R.id.description, 5);
        sViewsWithIds.put(R.id.distance_barrier, 6);
        sViewsWithIds.put(R.id.divider_barrier, 7);
        sViewsWithIds.put(R.id.divider, 8);
    }

    public AroundMeBottomSheetItemBikeRentalAgencyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The bindings array has 9 entries, indexes 0 to 8, and the private constructor reads all
        // of them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private AroundMeBottomSheetItemBikeRentalAgencyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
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
        // Removing the tags that mapBindings relied on means the views carry no leftover binding
        // markers once they are mapped.
        this.capacity.setTag(null);
        this.cardView.setTag(null);
        this.distance.setTag(null);
        this.icon.setTag(null);
        this.title.setTag(null);
        // Tags the root with this binding so a later bind on the same view finds this instance.
        // The invalidateAll after it schedules the first full write.
        setRootTag(root);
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
            // True while any bit is left, whether for new data or for a pending full refresh.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the data variable id is accepted. Other ids return false so the caller knows this
        // layout lacks them, and an object that is not a BikeRentalAgency fails the cast.
        if (BR.data == variableId) {
            setData((com.calberio.homearoundme.data.model.aroundme.list.proximity.BikeRentalAgency) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setData(@Nullable com.calberio.homearoundme.data.model.aroundme.list.proximity.BikeRentalAgency Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.data);
        // The rebind is requested rather than run inline, so executeBindings happens later on the
        // binding's own schedule.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0 there is nothing to observe, so no change ever triggers a
        // rebind from here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.calberio.homearoundme.data.model.aroundme.list.proximity.BikeRentalAgency Data = mData;
        java.lang.String dataName = null;
        int dataDistance = 0;
        int dataCapacity = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxDataCapacityMinus1 = false;
        int dataIconRes = 0;
        com.calberio.model.core.data.network.AppNetwork.Operator dataBrand = null;
        int dataColorRes = 0;

        // Either bit in 0x3 forces a full read of the model. If mData is null, every value keeps
        // its default: name and brand are null and the numbers are 0.
        if ((dirtyFlags & 0x3L) != 0) {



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
        // Example: capacity 25 passes 25 to stands and true to showHide. Capacity -1 passes -1 to
        // stands and false to showHide, since the visibility test compares against -1 exactly.
        if ((dirtyFlags & 0x3L) != 0) {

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
