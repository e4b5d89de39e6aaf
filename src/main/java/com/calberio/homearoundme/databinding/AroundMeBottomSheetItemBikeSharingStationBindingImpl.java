/*
 * Binds a bike sharing station model onto its bottom-sheet card, filling bikes, stands, distance,
 * icon, title and a fixed mode description. Model values are read and written under the 0x3 mask,
 * so they refresh on new data or a full invalidation. The description is written only under the
 * 0x2 full-refresh bit, because its value is a constant and not part of the model. The station's
 * status controls visibility: showHide receives false for bikes and stands when the status is
 * exactly "OFFLINE". mDirtyFlags carries pending work between setData, invalidateAll and
 * executeBindings.
 */
package com.calberio.homearoundme.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.calberio.homearoundme.BR;
import com.calberio.homearoundme.R;

public class AroundMeBottomSheetItemBikeSharingStationBindingImpl extends AroundMeBottomSheetItemBikeSharingStationBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the barriers and the divider are looked up by id here, in slots 7 to 9; description
        // is a bound view in slot 3.
        sViewsWithIds.put(R.id.distance_barrier, 7);
        sViewsWithIds.put(R.id.divider_barrier, 8);
        sViewsWithIds.put(R.id.divider, 9);
    }

    public AroundMeBottomSheetItemBikeSharingStationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots, 0 to 9, one for each view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private AroundMeBottomSheetItemBikeSharingStationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the base constructor's order: bikes 5, card 0, description 3, distance 4,
        // distance barrier 7, divider 9, divider barrier 8, icon 1, stands 6, title 2.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[5]
            , (com.google.android.material.card.MaterialCardView) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (androidx.constraintlayout.widget.Barrier) bindings[7]
            , (android.view.View) bindings[9]
            , (androidx.constraintlayout.widget.Barrier) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            );
        this.bikes.setTag(null);
        this.cardView.setTag(null);
        // Description has its tag cleared as well, because in this card it receives a value in
        // executeBindings.
        this.description.setTag(null);
        this.distance.setTag(null);
        this.icon.setTag(null);
        this.stands.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 reaches both the model block and the description block, so a full
                // invalidation rewrites every bound view.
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
            setData((com.calberio.homearoundme.data.model.aroundme.list.proximity.BikeSharingStation) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setData(@Nullable com.calberio.homearoundme.data.model.aroundme.list.proximity.BikeSharingStation Data) {
        this.mData = Data;
        synchronized(this) {
            // Bit 0x1 alone does not pass the 0x2 check for the description block, so setData
            // leaves the mode text untouched.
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot and clear under the lock; a concurrent setData raises bit 0x1 again for a
            // later pass.
            mDirtyFlags = 0;
        }
        com.calberio.homearoundme.data.model.aroundme.list.proximity.BikeSharingStation Data = mData;
        int dataStands = 0;
        boolean dataStatusEqualsOFFLINE = false;
        java.lang.String dataStatus = null;
        java.lang.String dataName = null;
        int dataDistance = 0;
        int dataBikes = 0;
        int dataIconRes = 0;
        com.calberio.model.core.data.network.AppNetwork.Operator dataBrand = null;
        int dataColorRes = 0;

        // With a null model or a null status, the status test yields false before negation, the
        // numbers stay 0, and brand and name stay null.
        if ((dirtyFlags & 0x3L) != 0) {



                if (Data != null) {
                    // read data.stands
                    dataStands = Data.getStands();
                    // read data.status
                    dataStatus = Data.getStatus();
                    // read data.name
                    dataName = Data.getName();
                    // read data.distance
                    dataDistance = Data.getDistance();
                    // read data.bikes
                    dataBikes = Data.getBikes();
                    // read data.iconRes
                    dataIconRes = Data.getIconRes();
                    // read data.brand
                    dataBrand = Data.getBrand();
                    // read data.colorRes
                    dataColorRes = Data.getColorRes();
                }


                // read data.status.contentEquals("OFFLINE")
                dataStatusEqualsOFFLINE = dataStatus != null ? dataStatus.contentEquals("OFFLINE") : false;
                // read !data.status.contentEquals("OFFLINE")
                dataStatusEqualsOFFLINE = (dataStatusEqualsOFFLINE) ^ (true);
        }
        // At this point dataStatusEqualsOFFLINE holds the negation of what its name says. Status
        // "OFFLINE" gives true, XOR true gives false, so showHide receives false for bikes and
        // stands. Lower-case "offline", any other status, or null gives true, since contentEquals
        // is case-sensitive.
        if ((dirtyFlags & 0x3L) != 0) {

            com.calberio.homearoundme.ui.aroundme.adapter.AroundMeDataBindingAdapters.bikes(this.bikes, dataBikes);
            com.calberio.sdk.adapters.BindingAdapters.showHide(this.bikes, dataStatusEqualsOFFLINE);
            com.calberio.homearoundme.ui.aroundme.adapter.AroundMeDataBindingAdapters.distance(this.distance, dataDistance);
            com.calberio.homearoundme.ui.aroundme.adapter.AroundMeDataBindingAdapters.setIconFromIconColorAndOperator(this.icon, dataIconRes, dataColorRes, dataBrand);
            com.calberio.homearoundme.ui.aroundme.adapter.AroundMeDataBindingAdapters.stands(this.stands, dataStands);
            com.calberio.sdk.adapters.BindingAdapters.showHide(this.stands, dataStatusEqualsOFFLINE);
            com.calberio.homearoundme.ui.aroundme.adapter.AroundMeDataBindingAdapters.setBrandNameOrOperatorNameOrDataName(this.title, dataBrand, dataName);
        }
        // Writes the constant BIKESHARINGSTATION mode through modeName once after construction and
        // again on each invalidateAll.
        if ((dirtyFlags & 0x2L) != 0) {

            com.calberio.homearoundme.ui.aroundme.adapter.AroundMeDataBindingAdapters.modeName(this.description, com.calberio.model.core.data.transport.Modes.BIKESHARINGSTATION);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
