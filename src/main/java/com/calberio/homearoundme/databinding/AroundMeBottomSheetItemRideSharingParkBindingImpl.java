/*
 * Concrete binding for the ride-sharing park item: it finds nine views, records pending work in a
 * bit mask, and copies RideSharingPark values into the views during the binding pass. setData or
 * setVariable sets bit 0x1 and invalidateAll sets bit 0x2, and both then call requestRebind.
 * executeBindings takes and clears the mask under a lock and, when either bit is set, reads the
 * model and hands the values to static AroundMeDataBindingAdapters methods. Because no observable
 * fields are watched, changes made inside a model object show only after setData or invalidateAll
 * runs again.
 */
package com.calberio.homearoundme.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calberio.homearoundme.BR;
import com.calberio.homearoundme.R;

public class AroundMeBottomSheetItemRideSharingParkBindingImpl extends AroundMeBottomSheetItemRideSharingParkBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array for views that have ids but no bound
        // expression (slots 5 to 8); views with expressions are found through their layout tags
        // instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.description, 5);
        sViewsWithIds.put(R.id.distance_barrier, 6);
        sViewsWithIds.put(R.id.divider_barrier, 7);
        sViewsWithIds.put(R.id.divider, 8);
    }

    public AroundMeBottomSheetItemRideSharingParkBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree and fills an array of 9 slots; the count must exceed the
        // highest slot index, 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private AroundMeBottomSheetItemRideSharingParkBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order: 0 card, 5 description, 3 distance, 6 distanceBarrier, 8 divider, 7
        // dividerBarrier, 1 icon, 4 places, 2 title; the 0 is the local field count, as nothing
        // observable is tracked.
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
        // Clears the tags used to locate the bound views, so app code sees null tags on them.
        this.cardView.setTag(null);
        this.distance.setTag(null);
        this.icon.setTag(null);
        this.places.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first binding pass fills the views even if setData is
        // never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs because bit 0x2 alone already makes executeBindings
                // refresh every view from mData.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a pass is pending; the field starts as all ones, so this is true
            // even before the constructor's invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.data is accepted; any other id returns false so generic callers know the
        // variable was not used, and a value of the wrong type throws ClassCastException in the
        // cast.
        if (BR.data == variableId) {
            setData((com.calberio.homearoundme.data.model.aroundme.list.proximity.RideSharingPark) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setData(@Nullable com.calberio.homearoundme.data.model.aroundme.list.proximity.RideSharingPark Data) {
        // The field is written before the flag and the notification, so listeners that call
        // getData see the new park.
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies property callbacks on this binding, then only schedules executeBindings rather
        // than running it now.
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so a field change never triggers a rebind here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a setData racing with this pass sets a
            // fresh bit and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults apply when data is null: the adapters then get distance 0, colour and
        // icon 0, and null capacity, brand and name.
        int dataDistance = 0;
        java.lang.Integer dataCapacity = null;
        int dataColorRes = 0;
        int dataIconRes = 0;
        com.calberio.homearoundme.data.model.aroundme.list.proximity.RideSharingPark data = mData;
        com.calberio.model.core.data.network.AppNetwork.Operator dataBrand = null;
        java.lang.String dataName = null;

        // 0x3 covers both the data and invalidate bits; after invalidateAll, 0x2 & 0x3 = 2, which
        // is not 0, so the model is read.
        if ((dirtyFlags & 0x3L) != 0) {



                if (data != null) {
                    // read data.distance
                    dataDistance = data.getDistance();
                    // read data.capacity
                    dataCapacity = data.getCapacity();
                    // read data.colorRes
                    dataColorRes = data.getColorRes();
                    // read data.iconRes
                    dataIconRes = data.getIconRes();
                    // read data.brand
                    dataBrand = data.getBrand();
                    // read data.name
                    dataName = data.getName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // All four adapters run together on any dirty bit; the icon depends on icon, colour
            // and brand, and the title on brand and name.
            com.calberio.homearoundme.ui.aroundme.adapter.AroundMeDataBindingAdapters.distance(this.distance, dataDistance);
            com.calberio.homearoundme.ui.aroundme.adapter.AroundMeDataBindingAdapters.setIconFromIconColorAndOperator(this.icon, dataIconRes, dataColorRes, dataBrand);
            com.calberio.homearoundme.ui.aroundme.adapter.AroundMeDataBindingAdapters.capacity(this.places, dataCapacity);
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
