/*
 * Fills the charging station card: it maps nine layout views into fields, keeps a two-bit dirty
 * mask, and writes station values through AroundMeDataBindingAdapters. setData sets bit 0x1 and
 * invalidateAll sets bit 0x2, each followed by a rebind request. executeBindings takes and clears
 * the mask under the lock, then binds distance, icon and title whenever either bit is set. Unlike
 * the car-sharing card, description has no binding expression here, so bit 0x2 adds no extra work
 * and only forces a full refresh.
 */
package com.calberio.homearoundme.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.calberio.homearoundme.BR;
import com.calberio.homearoundme.R;

public class AroundMeBottomSheetItemChargingStationBindingImpl extends AroundMeBottomSheetItemChargingStationBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The expression-bound views take slots 0 to 3: root card 0, icon 1, title 2 and distance
        // 3. These id-only views take slots 4 to 8, giving the 9 slots passed to mapBindings.
        sViewsWithIds.put(R.id.description, 4);
        sViewsWithIds.put(R.id.distance_barrier, 5);
        sViewsWithIds.put(R.id.nbStation, 6);
        sViewsWithIds.put(R.id.divider_barrier, 7);
        sViewsWithIds.put(R.id.divider, 8);
    }

    public AroundMeBottomSheetItemChargingStationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and returns the 9 views in slot order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private AroundMeBottomSheetItemChargingStationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parent constructor's parameter order; for example description comes
        // from slot 4 and nbStation from slot 6.
        super(bindingComponent, root, 0
            , (com.google.android.material.card.MaterialCardView) bindings[0]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (androidx.constraintlayout.widget.Barrier) bindings[5]
            , (android.view.View) bindings[8]
            , (androidx.constraintlayout.widget.Barrier) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            );
        // Only the four expression-bound views get their tags cleared, so description keeps its
        // tag.
        this.cardView.setTag(null);
        this.distance.setTag(null);
        this.icon.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // Leaves the mask at 0x2, so the first pass binds the data views even before setData is
        // called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than OR-ing into the mask; a pending 0x1 is dropped, which does
                // no harm because every binding below tests 0x3.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Non-zero means a setData or invalidateAll is still waiting for executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.data is handled and any other id returns false; a value of another type fails
        // the cast.
        if (BR.data == variableId) {
            setData((com.calberio.homearoundme.data.model.aroundme.list.proximity.ChargingStation) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setData(@Nullable com.calberio.homearoundme.data.model.aroundme.list.proximity.ChargingStation Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies BR.data listeners, then schedules executeBindings for a later pass instead of
        // binding now.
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
            // Taking and clearing the mask under the lock lets a setData during this pass set a
            // fresh bit and start another pass.
            mDirtyFlags = 0;
        }
        java.lang.String dataName = null;
        int dataBrandKeyColor = 0;
        int dataBrandKeyIcon = 0;
        int dataDistance = 0;
        com.calberio.model.core.data.network.AppNetwork.Operator dataBrandValue = null;
        // mData is read once, so distance, icon and title all describe the same station.
        com.calberio.homearoundme.data.model.aroundme.list.proximity.ChargingStation data = mData;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null station keeps the defaults: a null name and brand, and zero ids and
                // distance.
                if (data != null) {
                    // read data.name
                    dataName = data.getName();
                    // read data.colorRes
                    dataBrandKeyColor = data.getColorRes();
                    // read data.iconRes
                    dataBrandKeyIcon = data.getIconRes();
                    // read data.distance
                    dataDistance = data.getDistance();
                    // read data.brand
                    dataBrandValue = data.getBrand();
                }
        }
        // Tests the same 0x3 mask as the read above, so the three adapters run on the first pass,
        // after invalidateAll, and after every setData.
        if ((dirtyFlags & 0x3L) != 0) {

            com.calberio.homearoundme.ui.aroundme.adapter.AroundMeDataBindingAdapters.distance(this.distance, dataDistance);
            com.calberio.homearoundme.ui.aroundme.adapter.AroundMeDataBindingAdapters.setIconFromIconColorAndOperator(this.icon, dataBrandKeyIcon, dataBrandKeyColor, dataBrandValue);
            com.calberio.homearoundme.ui.aroundme.adapter.AroundMeDataBindingAdapters.setBrandNameOrOperatorNameOrDataName(this.title, dataBrandValue, dataName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
