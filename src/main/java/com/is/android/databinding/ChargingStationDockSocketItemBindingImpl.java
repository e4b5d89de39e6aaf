/*
 * Implements the dock socket item binding. It keeps pending work in the mDirtyFlags bitmask: bit
 * 0x1 means the socket changed and bit 0x2 means a full invalidate. setData and invalidateAll set
 * their bit and call requestRebind. Later, executeBindings takes and clears the flags under a lock
 * and, if either bit was set, reads power, powerType, title and icon from the socket. It then
 * writes the description, icon and title views. The description has the form power, "kW / ", then
 * the text of the powerType string resource. For example, power 22 gives "22kW / " followed by
 * that text.
 */
package com.is.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.is.android.BR;

public class ChargingStationDockSocketItemBindingImpl extends ChargingStationDockSocketItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts and no extra id-only views, so mapBindings collects only the views
        // that carry binding tags.
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ChargingStationDockSocketItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 4 is the size of the bindings array mapBindings fills. Its indices are used in the
        // private constructor below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ChargingStationDockSocketItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Array slots: 0 is the root layout, 1 the icon, 2 the title, 3 the description. The local
        // field count is 0 because no observable fields are watched, which is why onFieldChange
        // always returns false.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the binding tags that mapBindings used to find these views, so the tags cannot be
        // mistaken for user tags later.
        this.description.setTag(null);
        this.icon.setTag(null);
        this.root.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // Schedules the first binding pass even before any socket has been set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any pending bits are replaced by 0x2. That still
                // passes the 0x3 mask in executeBindings, so the next pass refreshes every view.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones starting value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the BR.data id is accepted. Any other id leaves the binding unchanged and returns
        // false.
        if (BR.data == variableId) {
            setData((com.calberio.model.core.data.serveractionsviews.chargingstationdetail.DockItem.Socket) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.calberio.model.core.data.serveractionsviews.chargingstationdetail.DockItem.Socket Data) {
        // The field is written before the flag, so a pass that sees bit 0x1 also sees the new
        // socket.
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells property observers about the change before the rebind is scheduled.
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
            // Takes a copy and clears it inside the lock. If setData runs during binding, it sets
            // a fresh bit and schedules another pass instead of losing its change.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataDataDescription = null;
        int dataDataTitle = 0;
        int dataDataIcon = 0;
        com.calberio.model.core.data.serveractionsviews.chargingstationdetail.DockItem.Socket data = mData;
        int dataPower = 0;
        int dataDataPowerType = 0;

        // The 0x3 mask covers both a changed socket (0x1) and a full invalidate (0x2).
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null socket, power, title, powerType and icon all keep their default of
                // 0.
                if (data != null) {
                    // read data.power
                    dataPower = data.getPower();
                    // read data.title
                    dataDataTitle = data.getTitle();
                    // read data.powerType
                    dataDataPowerType = data.getPowerType();
                    // read data.icon
                    dataDataIcon = data.getIcon();
                }


                // read (data.power) + (kW) + (getRoot().getContext().getString(data.powerType))
                dataDataDescription = ((java.lang.String.valueOf(dataPower) + ("kW")) + (" / ")) + (getRoot().getContext().getString(dataDataPowerType));
        }
        // Views are written only under the same mask, so a pass with no flags set leaves them
        // untouched.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.description, dataDataDescription);
            com.calberio.core.ui.bottomsheetmenu.BottomSheetMenuDataBindingAdapter.setImageViewResource(this.icon, dataDataIcon);
            // Calls setText with an int, so title is read as a string resource id, not as a number
            // to display.
            this.title.setText(dataDataTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
