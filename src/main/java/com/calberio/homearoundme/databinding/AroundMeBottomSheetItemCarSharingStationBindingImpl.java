package com.calberio.homearoundme.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.calberio.homearoundme.BR;
import com.calberio.homearoundme.R;

public class AroundMeBottomSheetItemCarSharingStationBindingImpl extends AroundMeBottomSheetItemCarSharingStationBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 0 to 4 hold the views bound by expressions: root card 0, icon 1, title 2,
        // description 3 and distance 4. These three id-only views take slots 5 to 7, which gives
        // the 8 slots passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.divider_barrier, 5);
        sViewsWithIds.put(R.id.divider, 6);
        sViewsWithIds.put(R.id.vehicle_count, 7);
    }

    public AroundMeBottomSheetItemCarSharingStationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and returns the 8 views, indexed by the slots
        // listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private AroundMeBottomSheetItemCarSharingStationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parent constructor's parameter order, not slot order; for example
        // divider comes from slot 6 and dividerBarrier from slot 5.
        super(bindingComponent, root, 0
            , (com.google.android.material.card.MaterialCardView) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[6]
            , (androidx.constraintlayout.widget.Barrier) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[7]
            );
        // Only the five expression-bound views have their tags cleared once mapBindings has used
        // them; setRootTag then links the root view to this binding.
        this.cardView.setTag(null);
        this.description.setTag(null);
        this.distance.setTag(null);
        this.icon.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // Leaves the mask at 0x2, so the first pass writes the mode label even before any station
        // is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the mask rather than OR-ing into it; a pending 0x1 is dropped, but the
                // data views still run because they test 0x3.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Non-zero means a setData or invalidateAll has not yet been consumed by
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.data is accepted and any other id returns false; a value of another type fails
        // the cast with ClassCastException.
        if (BR.data == variableId) {
            setData((com.calberio.homearoundme.data.model.aroundme.list.proximity.CarSharingStation) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setData(@Nullable com.calberio.homearoundme.data.model.aroundme.list.proximity.CarSharingStation Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of BR.data, then requestRebind schedules executeBindings instead of
        // binding at once.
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
            // Taking and clearing the mask under the lock means a setData during this pass sets a
            // fresh bit and schedules another pass.
            mDirtyFlags = 0;
        }
        java.lang.String dataName = null;
        int dataBrandKeyColor = 0;
        int dataBrandKeyIcon = 0;
        int dataDistance = 0;
        com.calberio.model.core.data.network.AppNetwork.Operator dataBrandValue = null;
        // mData is read once, so every view in this pass shows the same station.
        com.calberio.homearoundme.data.model.aroundme.list.proximity.CarSharingStation data = mData;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null station the defaults stay: a null name and brand, and zero ids and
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
        if ((dirtyFlags & 0x2L) != 0) {

            // Runs only when 0x2 is set; the mode is the constant CARSHARINGSTATION, so a data
            // change never needs it.
            com.calberio.homearoundme.ui.aroundme.adapter.AroundMeDataBindingAdapters.modeName(this.description, com.calberio.model.core.data.transport.Modes.CARSHARINGSTATION);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // With only 0x1 set (setData after the first pass), these three adapters run and
            // description is left as it is.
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
