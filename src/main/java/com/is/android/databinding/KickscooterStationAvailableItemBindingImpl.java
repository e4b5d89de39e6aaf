/*
 * Pushes an Available item's name, description and battery level into the views of the available
 * kick scooter station item. The constructor maps the inflated tree into a seven-slot array,
 * clears the binding tags and calls invalidateAll. setData and invalidateAll set bits in
 * mDirtyFlags under the object lock and request a rebind, and executeBindings later consumes those
 * bits and writes the texts and colors. Because reads and writes of the bits are synchronized on
 * this, a change is either seen by the current pass or left for the next one.
 */
package com.is.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.is.android.BR;
import com.is.android.R;

public class KickscooterStationAvailableItemBindingImpl extends KickscooterStationAvailableItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no binding expression; mapBindings places them at slots 5 and
        // 6, after the tagged views in slots 0 to 4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.endBarrier, 5);
        sViewsWithIds.put(R.id.actionArrow, 6);
    }

    public KickscooterStationAvailableItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the size of the bindings array, covering the slots 0 to 6 that the private
        // constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private KickscooterStationAvailableItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order: 0 root, 1 title, 2 description, 3 battery value, 4 battery icon, 5 end
        // barrier, 6 action arrow; the 0 passed first means no observable fields are watched.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (androidx.constraintlayout.widget.Barrier) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            );
        // Clears the tags used to locate these views while mapping, so they hold no binding
        // markers afterwards.
        this.batteryIcon.setTag(null);
        this.batteryValue.setTag(null);
        this.description.setTag(null);
        this.root.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // Forces a first full bind so the views show the current mData, which is initially null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the flag meaning everything must be rebound; it replaces any earlier
                // bits.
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
        // Only the data variable is known; other ids leave the binding untouched and return false,
        // and a value of the wrong type throws ClassCastException.
        if (BR.data == variableId) {
            setData((com.calberio.model.core.data.serveractionsviews.kickscooterstationdetail.KickScooterStationItem.Available) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.calberio.model.core.data.serveractionsviews.kickscooterstationdetail.KickScooterStationItem.Available Data) {
        this.mData = Data;
        synchronized(this) {
            // ORs in the data bit so that a pending full invalidation is kept.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the dirty bits in one locked step, so a setData arriving during this
        // pass sets fresh bits and schedules another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int dataBatteryValue = 0;
        java.lang.String dataDescription = null;
        java.lang.String dataBatteryValueInteger = null;
        java.lang.String dataName = null;
        java.lang.String multiStringdatasa = null;
        com.calberio.model.core.data.serveractionsviews.kickscooterstationdetail.KickScooterStationItem.Available data = mData;

        // 0x3 covers the data bit and the full-invalidation bit; either one recomputes every
        // value.
        if ((dirtyFlags & 0x3L) != 0) {



                // With null data the defaults stay: battery 0, the text "0%", a null description,
                // and the title format filled with a null name.
                if (data != null) {
                    // read data.batteryValue
                    dataBatteryValue = data.getBatteryValue();
                    // read data.description
                    dataDescription = data.getDescription();
                    // read data.name
                    dataName = data.getName();
                }


                // read data.batteryValue + "%"
                dataBatteryValueInteger = dataBatteryValue + "%";
                // read @string/bike_station_item_title
                multiStringdatasa = title.getResources().getString(R.string.bike_station_item_title, dataName);
        }
        // Example: a battery value of 42 gives the text "42%" and passes 42 to the color adapters
        // for the icon and the text.
        if ((dirtyFlags & 0x3L) != 0) {

            com.calberio.core.util.DataBindingAdapters.percentRealTimeTintColor(this.batteryIcon, dataBatteryValue);
            com.calberio.core.util.DataBindingAdapters.percentRealTimeTextColor(this.batteryValue, dataBatteryValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.batteryValue, dataBatteryValueInteger);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.description, dataDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, multiStringdatasa);
        }
    }
    /**
     * Starts with all bits set; the constructor's invalidateAll then replaces this with 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
