/*
 * Concrete binding for charging_station_dock_item that copies a DockItem's name, status, status
 * color and capabilities into the views. setData stores the item, sets dirty bit 0x1 and requests
 * a rebind. executeBindings later takes and clears mDirtyFlags under the lock and writes the views
 * when either bit is set. The constructor maps the layout into a six-slot array, clears the views'
 * tags and calls invalidateAll, so a first pass runs even before any data is set.
 */
package com.is.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.is.android.BR;
import com.is.android.R;

public class ChargingStationDockItemBindingImpl extends ChargingStationDockItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Lists only the views with an id and no binding expression, each with its slot in the
        // bindings array: capabilitiesTitle at 4, sockets at 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.capabilitiesTitle, 4);
        sViewsWithIds.put(R.id.sockets, 5);
    }

    public ChargingStationDockItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the number of view slots: root 0, title 1, status 2, capabilitiesValues 3,
        // capabilitiesTitle 4, sockets 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ChargingStationDockItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields: this binding observes no observable objects, which is why onFieldChange
        // returns false.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // The tags that mapBindings used to find these views are cleared once they sit in fields;
        // setRootTag then stores this binding on the root.
        this.capabilitiesValues.setTag(null);
        this.root.setTag(null);
        this.status.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is tied to no variable; it lies inside the 0x3 mask, so the next
                // executeBindings writes every view.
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
        // Any id other than BR.data returns false, telling the caller this layout has no such
        // variable.
        if (BR.data == variableId) {
            setData((com.calberio.model.core.data.serveractionsviews.chargingstationdetail.DockItem) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setData(@Nullable com.calberio.model.core.data.serveractionsviews.chargingstationdetail.DockItem Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // notifyPropertyChanged tells observers of this binding that data changed; requestRebind
        // schedules executeBindings rather than running it now.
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
            // Read and reset under the same lock that setData and invalidateAll use, so a change
            // arriving during binding sets a fresh bit and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int dataStatus = 0;
        android.content.res.Resources titleResources = null;
        java.util.Set<java.lang.Integer> dataCapabilities = null;
        java.lang.String dataName = null;
        com.calberio.model.core.data.serveractionsviews.chargingstationdetail.DockItem data = mData;
        int dataStatusColor = 0;
        java.lang.String titleResourcesGetStringTransportChargingstationDockTitleDataName = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item the locals keep their defaults (status 0, color 0, name and
                // capabilities null), and the title is still formatted with a null name argument.
                if (data != null) {
                    // read data.status
                    dataStatus = data.getStatus();
                    // read data.capabilities
                    dataCapabilities = data.getCapabilities();
                    // read data.name
                    dataName = data.getName();
                    // read data.statusColor
                    dataStatusColor = data.getStatusColor();
                }
                // read title.resources
                titleResources = title.getResources();


                // read title.resources.getString(R.string.transport_chargingstation_dock_title, data.name)
                titleResourcesGetStringTransportChargingstationDockTitleDataName = titleResources.getString(R.string.transport_chargingstation_dock_title, dataName);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Passes the capability set and the " / " separator to the project's bindText adapter.
            com.calberio.core.util.DataBindingAdapters.bindText(this.capabilitiesValues, dataCapabilities, " / ");
            // The int overload of setText treats status as a string resource id, not as a number
            // to show.
            this.status.setText(dataStatus);
            com.calberio.core.util.DataBindingAdapters.bindItemTextColor(this.status, dataStatusColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, titleResourcesGetStringTransportChargingstationDockTitleDataName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
