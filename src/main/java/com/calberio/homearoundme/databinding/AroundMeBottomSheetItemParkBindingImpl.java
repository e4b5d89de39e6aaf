/*
 * Fills the park card from a Park. setData stores the item, sets dirty bit 0x1 and asks for a
 * rebind; executeBindings reads seven values once and sends them to binding adapters for distance,
 * icon, places and title. mDirtyFlags holds pending work under synchronized(this), with bit 0x2
 * meaning a full redraw; the constructor sets that bit, so the card binds once before any data
 * arrives. Unlike the park-and-ride card, the description view is found only by id and is not
 * written here. The title also goes through an adapter that takes the operator brand as well as
 * the name.
 */
package com.calberio.homearoundme.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calberio.homearoundme.BR;
import com.calberio.homearoundme.R;

public class AroundMeBottomSheetItemParkBindingImpl extends AroundMeBottomSheetItemParkBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views reached by id only: description in slot 5, the barriers in slots 6 and 7, the divider
     * in slot 8.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.description, 5);
        sViewsWithIds.put(R.id.distance_barrier, 6);
        sViewsWithIds.put(R.id.divider_barrier, 7);
        sViewsWithIds.put(R.id.divider, 8);
    }

    public AroundMeBottomSheetItemParkBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Slots 0 to 4 come from the binding tags of the card, icon, title, distance and places.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    @SuppressWarnings("unchecked")
    private AroundMeBottomSheetItemParkBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Maps slots to fields: title is slot 2, distance 3, places 4 and description 5, an order
        // that differs from the park-and-ride card.
        super(bindingComponent, root, 0
            , (com.google.android.material.card.MaterialCardView) bindings[0]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (androidx.constraintlayout.widget.Barrier) bindings[6]
            , (android.view.View) bindings[8]
            , (androidx.constraintlayout.widget.Barrier) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        // Binding tags are cleared only on the five views found by tag; description is not among
        // them.
        this.cardView.setTag(null);
        this.distance.setTag(null);
        this.icon.setTag(null);
        this.places.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites pending bits with the full-invalidate bit, which the 0x3 mask treats
                // like a data change.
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
            setData((com.calberio.homearoundme.data.model.aroundme.list.proximity.Park) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setData(@Nullable com.calberio.homearoundme.data.model.aroundme.list.proximity.Park Data) {
        this.mData = Data;
        // The bit is raised under the lock before the rebind request, so the next executeBindings
        // sees it.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Read and reset under one lock, so a setData during the bind keeps its bit for the next
        // pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int dataDistance = 0;
        int dataColorRes = 0;
        com.calberio.homearoundme.data.model.aroundme.list.proximity.Park Data = mData;
        int dataIconRes = 0;
        com.calberio.model.core.data.network.AppNetwork.Operator dataBrand = null;
        boolean dataIsAvailable = false;
        java.lang.String dataName = null;
        int dataAvailableParks = 0;

        // Example: setData(park) leaves flags at 0x1, and 0x1 & 0x3 = 1, so the getters run; with
        // a null park the adapters get 0, null and false instead.
        if ((dirtyFlags & 0x3L) != 0) {



                if (Data != null) {
                    // read Data.distance
                    dataDistance = Data.getDistance();
                    // read Data.colorRes
                    dataColorRes = Data.getColorRes();
                    // read Data.iconRes
                    dataIconRes = Data.getIconRes();
                    // read Data.brand
                    dataBrand = Data.getBrand();
                    // read Data.isAvailable
                    dataIsAvailable = Data.isAvailable();
                    // read Data.name
                    dataName = Data.getName();
                    // read Data.availableParks
                    dataAvailableParks = Data.getAvailableParks();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.calberio.homearoundme.ui.aroundme.adapter.AroundMeDataBindingAdapters.distance(this.distance, dataDistance);
            com.calberio.homearoundme.ui.aroundme.adapter.AroundMeDataBindingAdapters.setIconFromIconColorAndOperator(this.icon, dataIconRes, dataColorRes, dataBrand);
            com.calberio.homearoundme.ui.aroundme.adapter.AroundMeDataBindingAdapters.availableParks(this.places, dataIsAvailable, dataAvailableParks);
            // The title adapter receives both brand and name, and there is no capacity call
            // because this card leaves the description view alone.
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
