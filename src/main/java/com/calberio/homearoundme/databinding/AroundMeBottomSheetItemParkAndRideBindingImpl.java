/*
 * Fills the park-and-ride card from a ParkAndRide. setData stores the item, sets dirty bit 0x1 and
 * requests a rebind; executeBindings later reads eight values from it and passes them to binding
 * adapters for the description, distance, icon, places and title. All pending work lives in
 * mDirtyFlags, read and written under synchronized(this). Bit 0x2 stands for a full invalidate;
 * the constructor sets it, so the card is bound once before any data arrives. The two barriers and
 * the divider are found by id only, and this class does not write to them.
 */
package com.calberio.homearoundme.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calberio.homearoundme.BR;
import com.calberio.homearoundme.R;

public class AroundMeBottomSheetItemParkAndRideBindingImpl extends AroundMeBottomSheetItemParkAndRideBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Ids of views that have no binding expression, with their slots in the 9-slot bindings array:
     * slots 6 to 8.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.distance_barrier, 6);
        sViewsWithIds.put(R.id.divider_barrier, 7);
        sViewsWithIds.put(R.id.divider, 8);
    }

    public AroundMeBottomSheetItemParkAndRideBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills slots 0 to 5 from the views' binding tags and slots 6 to 8 from the id
        // table; slot 0 is the card root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    @SuppressWarnings("unchecked")
    private AroundMeBottomSheetItemParkAndRideBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from field order: title is slot 2, description 3, distance 4 and
        // places 5.
        super(bindingComponent, root, 0
            , (com.google.android.material.card.MaterialCardView) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (androidx.constraintlayout.widget.Barrier) bindings[6]
            , (android.view.View) bindings[8]
            , (androidx.constraintlayout.widget.Barrier) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            );
        // Binding tags are cleared only on the six views that were found by tag.
        this.cardView.setTag(null);
        this.description.setTag(null);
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
                // A full invalidate replaces pending bits rather than adding to them, because
                // either bit alone already triggers the whole bind.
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
            setData((com.calberio.homearoundme.data.model.aroundme.list.proximity.ParkAndRide) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setData(@Nullable com.calberio.homearoundme.data.model.aroundme.list.proximity.ParkAndRide Data) {
        this.mData = Data;
        synchronized(this) {
            // The bit is set under the lock before requestRebind, so the scheduled bind sees it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Take and reset the flags in one locked step; a setData that arrives during the bind then
        // raises a new bit and causes another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int dataCapacity = 0;
        int dataDistance = 0;
        int dataColorRes = 0;
        com.calberio.homearoundme.data.model.aroundme.list.proximity.ParkAndRide Data = mData;
        int dataIconRes = 0;
        com.calberio.model.core.data.network.AppNetwork.Operator dataBrand = null;
        boolean dataIsAvailable = false;
        java.lang.String dataTitle = null;
        int dataAvailableParks = 0;

        // Example: invalidateAll leaves flags at 0x2, and 0x2 & 0x3 = 2, so the bind runs even
        // with no data. With a null item the ints stay 0, brand and title stay null and
        // availability stays false, and these defaults still go to the adapters.
        if ((dirtyFlags & 0x3L) != 0) {



                if (Data != null) {
                    // read Data.capacity
                    dataCapacity = Data.getCapacity();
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
                    dataTitle = Data.getName();
                    // read Data.availableParks
                    dataAvailableParks = Data.getAvailableParks();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The description shows capacity, the places text combines availability with the count
            // of free parks, and the icon is built from the icon, the color and the operator brand
            // together.
            com.calberio.homearoundme.ui.aroundme.adapter.AroundMeDataBindingAdapters.capacity(this.description, dataCapacity);
            com.calberio.homearoundme.ui.aroundme.adapter.AroundMeDataBindingAdapters.distance(this.distance, dataDistance);
            com.calberio.homearoundme.ui.aroundme.adapter.AroundMeDataBindingAdapters.setIconFromIconColorAndOperator(this.icon, dataIconRes, dataColorRes, dataBrand);
            com.calberio.homearoundme.ui.aroundme.adapter.AroundMeDataBindingAdapters.availableParks(this.places, dataIsAvailable, dataAvailableParks);
            // The title is plain text from the item's name, set through the library's TextView
            // adapter.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, dataTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
