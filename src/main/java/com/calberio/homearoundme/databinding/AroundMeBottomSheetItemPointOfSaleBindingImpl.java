/*
 * Binds a PointOfSale to its item views. setData stores the value, sets bit 0x1 in mDirtyFlags
 * under synchronized(this) and requests a rebind; invalidateAll sets 0x2 instead. executeBindings
 * reads distance, info, colour and icon resources and name, then writes them to the distance,
 * description, icon and title views. The description is hidden when info is null.
 */
package com.calberio.homearoundme.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.card.MaterialCardView;
import com.calberio.homearoundme.BR;
import com.calberio.homearoundme.R;
import com.calberio.homearoundme.data.model.aroundme.list.proximity.PointOfSale;
import com.calberio.homearoundme.ui.aroundme.adapter.AroundMeDataBindingAdapters;
import com.calberio.model.core.data.network.AppNetwork;

public class AroundMeBottomSheetItemPointOfSaleBindingImpl extends AroundMeBottomSheetItemPointOfSaleBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Only the divider barrier and divider are unbound extras. The icon is bound here, so it
        // is a tagged view in slot 1 rather than an entry in this map.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.divider_barrier, 5);
        sViewsWithIds.put(R.id.divider, 6);
    }

    private long mDirtyFlags;

    public AroundMeBottomSheetItemPointOfSaleBindingImpl(@NonNull DataBindingComponent bindingComponent,
            @NonNull View root) {
        // 7 slots: 0 card, 1 icon, 2 title, 3 description, 4 distance, 5 barrier, 6 divider; the
        // private constructor casts by these positions.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private AroundMeBottomSheetItemPointOfSaleBindingImpl(@NonNull DataBindingComponent bindingComponent,
            @NonNull View root, @NonNull Object[] bindings) {
        super(bindingComponent, root, 0
                , (MaterialCardView) bindings[0]
                , (TextView) bindings[3]
                , (TextView) bindings[4]
                , (View) bindings[6]
                , (Barrier) bindings[5]
                , (AppCompatImageView) bindings[1]
                , (TextView) bindings[2]
        );
        // Overwritten by invalidateAll below, which leaves only 0x2 set so the first pass writes
        // every view.
        this.mDirtyFlags = -1L;
        // Clears the mapping tags on each bound view, including the icon, which has a binding in
        // this layout.
        this.cardView.setTag(null);
        this.description.setTag(null);
        this.distance.setTag(null);
        this.icon.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only BR.data is accepted; any other id returns false, and a value of the wrong type with
        // BR.data fails at the cast.
        if (BR.data == variableId) {
            setData((PointOfSale) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setData(@Nullable PointOfSale Data) {
        // Stored before the dirty bit is set so the scheduled pass sees it; notifyPropertyChanged
        // reports the change of the data property to listeners.
        this.mData = Data;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so this never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and reset under the lock: a setData racing with this pass re-marks the flags
        // and gets its own pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int dataDistance = 0;
        int dataColorRes = 0;
        int dataIconRes = 0;
        java.lang.String dataInfo = null;
        PointOfSale data = mData;
        int dataInfoVisibility = 0;
        boolean dataInfoNull = false;
        java.lang.String dataName = null;

        // Runs for either 0x1 or 0x2. With null data the ints stay 0 and info and name stay null.
        if ((dirtyFlags & 0x3L) != 0) {
            if (data != null) {
                // read data.distance
                dataDistance = data.getDistance();
                // read data.info
                dataInfo = data.getInfo();
                // read data.colorRes
                dataColorRes = data.getColorRes();
                // read data.iconRes
                dataIconRes = data.getIconRes();
                // read data.name
                dataName = data.getName();
            }


            // read data.info == null
            dataInfoNull = (dataInfo) == (null);
            // Records in the local copy which side of the info-null choice applies: 0x8 for null,
            // 0x4 otherwise.
            if ((dirtyFlags & 0x3L) != 0) {
                if (dataInfoNull) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }
            // The default 0 is View.VISIBLE. For example, info "Open 24h" stays visible with that
            // text, while null info hides the description and sets its text to null.
            if (dataInfoNull) {
                // read data.info == null ? View.GONE : View.VISIBLE
                dataInfoVisibility = View.GONE;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.description.setVisibility(dataInfoVisibility);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.description, dataInfo);
            AroundMeDataBindingAdapters.distance(this.distance, dataDistance);
            // Passes the icon and colour resources with a null operator; both are 0 when data is
            // null.
            AroundMeDataBindingAdapters.setIconFromIconColorAndOperator(this.icon, dataIconRes, dataColorRes, (AppNetwork.Operator) null);
            TextViewBindingAdapter.setText(this.title, dataName);
        }
    }
}
