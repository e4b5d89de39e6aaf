/*
 * Fills the kick-scooter station card from a KickScooterStation. The constructor locates ten
 * views, setData records the station and marks it dirty, and executeBindings later copies the
 * station's fields into the card through AroundMeDataBindingAdapters. The shared state is
 * mDirtyFlags, guarded by synchronized(this): bit 0x1 marks new data and bit 0x2 a full refresh.
 * Either bit reruns every adapter call. Fields inside the station are not observed, so later
 * changes to them show only after setData or invalidateAll.
 */
package com.calberio.homearoundme.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calberio.homearoundme.BR;
import com.calberio.homearoundme.R;
import com.calberio.homearoundme.data.model.aroundme.list.proximity.KickScooterStation;
import com.calberio.homearoundme.ui.aroundme.adapter.AroundMeDataBindingAdapters;

public class AroundMeBottomSheetItemKickscooterStationBindingImpl extends AroundMeBottomSheetItemKickscooterStationBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Holds the views that have an id but no binding expression, keyed by id to their slot in the
     * bindings array. Slots 0 to 5 hold the views with expressions, so these take 6 to 9, and
     * mapBindings is sized 10.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.description, 6);
        sViewsWithIds.put(R.id.distance_barrier, 7);
        sViewsWithIds.put(R.id.divider_barrier, 8);
        sViewsWithIds.put(R.id.divider, 9);
    }

    public AroundMeBottomSheetItemKickscooterStationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private AroundMeBottomSheetItemKickscooterStationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order matters: 0 card, 1 icon, 2 title, 3 distance, 4 kickscooters, 5 stands, then
        // the id-only views. The 0 means no observable fields are tracked, which matches
        // onFieldChange.
        super(bindingComponent, root, 0
            , (com.google.android.material.card.MaterialCardView) bindings[0]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (androidx.constraintlayout.widget.Barrier) bindings[7]
            , (android.view.View) bindings[9]
            , (androidx.constraintlayout.widget.Barrier) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the tags the layout used to mark views with binding expressions, now that
        // mapBindings has found them.
        this.cardView.setTag(null);
        this.distance.setTag(null);
        this.icon.setTag(null);
        this.kickscooters.setTag(null);
        this.stands.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // Queues a first fill even before setData; with no data, the adapters get zeros and a null
        // brand and name.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing drops a pending 0x1, which changes nothing, because
                // executeBindings treats both bits alike.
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
            // The cast throws ClassCastException when the value is not a KickScooterStation. Any
            // other id returns false and changes nothing.
            setData((KickScooterStation) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable KickScooterStation Data) {
        this.mData = Data;
        synchronized(this) {
            // Example: right after construction the flags are 0x2. setData makes them 0x3, and
            // executeBindings, seeing 0x3 & 0x3 != 0, rebinds and resets them to 0.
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
        // Snapshot and clear under the lock. A setData that arrives during the adapter calls then
        // sets a fresh bit and triggers another pass, instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int dataColorRes = 0;
        com.calberio.model.core.data.network.AppNetwork.Operator dataBrand = null;
        int dataIconRes = 0;
        com.calberio.homearoundme.data.model.aroundme.list.proximity.KickScooterStation data = mData;
        java.lang.String dataName = null;
        int dataDistance = 0;
        int dataVehicles = 0;
        int dataAvailableDocks = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null station leaves every local at its default, so the adapters receive 0 for
                // distance, vehicles, docks and both resource ids, and null for brand and name.
                if (data != null) {
                    // read data.distance
                    dataDistance = data.getDistance();
                    // read data.colorRes
                    dataColorRes = data.getColorRes();
                    // read data.iconRes
                    dataIconRes = data.getIconRes();
                    // read data.brand
                    dataBrand = data.getBrand();
                    // read data.name
                    dataName = data.getName();
                    // read data.vehicles
                    dataVehicles = data.getVehicles();
                    // read data.availableDocks
                    dataAvailableDocks = data.getAvailableDocks();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            AroundMeDataBindingAdapters.distance(this.distance, dataDistance);
            AroundMeDataBindingAdapters.setIconFromIconColorAndOperator(this.icon, dataIconRes, dataColorRes, dataBrand);
            AroundMeDataBindingAdapters.kickscooters(this.kickscooters, dataVehicles);
            AroundMeDataBindingAdapters.stands(this.stands, dataAvailableDocks);
            AroundMeDataBindingAdapters.setBrandNameOrOperatorNameOrDataName(this.title, dataBrand, dataName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
