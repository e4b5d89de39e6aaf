/*
 * Pushes a BikeStationItem.Available into the row. setData stores the item, sets a dirty bit and
 * requests a rebind, and executeBindings later reads the item's battery value, description and
 * name and writes them to the views. A single long of dirty flags, guarded by synchronized(this),
 * is shared by invalidateAll, setData, hasPendingBindings and executeBindings. Bit 0x1 marks a new
 * item and bit 0x2 a full invalidation, and either one triggers the same full refresh.
 */
package com.is.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.calberio.core.util.DataBindingAdapters;
import com.is.android.BR;
import com.is.android.R;

public class BikeStationAvailableItemBindingImpl extends BikeStationAvailableItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Lists the two views that carry no bound values but must still be reachable as fields; their
     * IDs map to slots 5 and 6 of the seven-slot bindings array.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.endBarrier, 5);
        sViewsWithIds.put(R.id.actionArrow, 6);
    }


    public BikeStationAvailableItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private BikeStationAvailableItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Array slots feed the fields in constructor order: 6 actionArrow, 4 batteryIcon, 3
        // batteryValue, 2 description, 5 endBarrier, 0 root, 1 title.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[6]
                , (android.widget.ImageView) bindings[4]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[2]
                , (androidx.constraintlayout.widget.Barrier) bindings[5]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.widget.TextView) bindings[1]
        );
        // Tags are cleared only on the five views that receive values; the code does not touch the
        // two views found by ID.
        this.batteryIcon.setTag(null);
        this.batteryValue.setTag(null);
        this.description.setTag(null);
        this.root.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // Overwrites the all-ones initial flags with 0x2, so the first pass binds every view even
        // before setData is called.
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
            setData((com.calberio.model.core.data.serveractionsviews.bikestationdetail.BikeStationItem.Available) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setData(@Nullable com.calberio.model.core.data.serveractionsviews.bikestationdetail.BikeStationItem.Available Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }


    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // No observable fields are tracked (local field count 0), so a field change never causes a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are read and cleared in one locked step, so a setData that arrives mid-binding
            // sets a fresh bit and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataDescription = null;
        java.lang.String dataName = null;
        java.lang.String javaLangStringBatteryValueBoxedDataNameBatteryValue = null;
        java.lang.String titleText = null;
        int dataBatteryValue = 0;
        com.calberio.model.core.data.serveractionsviews.bikestationdetail.BikeStationItem.Available data = mData;

        if ((dirtyFlags & 0x3L) != 0) {


            // With null data the battery value stays 0, so the text reads "0%" and the colour
            // adapters get 0, while description and name stay null. With a value of 42 the text is
            // "42%" and both colour adapters receive 42.
            if (data != null) {
                // read data.batteryValue
                dataBatteryValue = data.getBatteryValue();
                // read data.description
                dataDescription = data.getDescription();
                // read data.name
                dataName = data.getName();
            }
            // read (data.batteryValue) + ("%")
            javaLangStringBatteryValueBoxedDataNameBatteryValue = dataBatteryValue + "%";
            titleText = this.title.getResources().getString(R.string.bike_station_item_title, dataName);
        }
        if ((dirtyFlags & 0x3L) != 0) {

                DataBindingAdapters.percentRealTimeTintColor(this.batteryIcon, dataBatteryValue);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.batteryValue, javaLangStringBatteryValueBoxedDataNameBatteryValue);
                DataBindingAdapters.percentRealTimeTextColor(this.batteryValue, dataBatteryValue);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.description, dataDescription);

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, titleText);
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
