/*
 * Fills one ride sharing ad row from a RidesharingAdItem. setData, or setVariable with BR.data,
 * stores the item, sets dirty bit 0x1 and requests a rebind, while invalidateAll sets 0x2.
 * executeBindings then takes and clears the flags under the lock. If either bit is set and an item
 * is present, it writes name, mode, places, dates and price in one pass. The brand icon and the
 * distance are mapped but never written here, so they are left to the caller.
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

/**
 * Dirty bits: 0x1 means data changed and 0x2 means a full invalidation. Name, places, mode and the
 * two times come from the item; the price is shown in the operator's colour.
 */
public class MaasRidesharingAdItemBindingImpl extends MaasRidesharingAdItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // brandIcon and distance get slots 8 and 9, after the root at 0 and the seven bound views
        // at 1 to 7, which gives the size of 10.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.brandIcon, 8);
        sViewsWithIds.put(R.id.distance, 9);
    }

    public MaasRidesharingAdItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private MaasRidesharingAdItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[4]
            );
        // Only the views that executeBindings writes, plus the root, have their mapping tags
        // cleared; brandIcon and distance were found by id instead.
        this.arrivalDate.setTag(null);
        this.departureDate.setTag(null);
        this.from.setTag(null);
        this.mode.setTag(null);
        this.name.setTag(null);
        this.price.setTag(null);
        this.rootView.setTag(null);
        this.to.setTag(null);
        setRootTag(root);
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
        // Any other id returns false and stores nothing, so the caller sees the variable was not
        // applied.
        if (BR.data == variableId) {
            setData((com.calberio.model.core.data.serveractionsviews.ridesharingaddetail.RidesharingAdItem) variable);
        }
        else {
            variableSet = false;
            }
            return variableSet;
    }

    public void setData(@Nullable com.calberio.model.core.data.serveractionsviews.ridesharingaddetail.RidesharingAdItem Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of this binding are told that data changed before the rebind is queued.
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
            // Copying and zeroing the flags under the lock means a setData that arrives during the
            // pass sets a fresh bit and gets another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.calberio.model.core.data.serveractionsviews.ridesharingaddetail.RidesharingAdItem data = mData;
        // An item is required to bind; with none, the views keep what the layout gives them.
        if ((dirtyFlags & 0x3L) != 0 && data != null) {
            // Example: after setData the flags are 0x1 and 0x1 & 0x3 is 1, so all seven views are
            // rewritten; after invalidateAll, 0x2 & 0x3 is 2 and the same happens.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name, data.getName());
            this.mode.setText(data.getModeNameRes());
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.from, data.getFrom());
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.to, data.getTo());
            com.is.android.views.serveractionviews.ridesharingaddetail.RidesharingBindingAdapter.date(this.departureDate, data.getDepartureDate());
            com.is.android.views.serveractionviews.ridesharingaddetail.RidesharingBindingAdapter.date(this.arrivalDate, data.getArrivalDate());
            com.is.android.views.serveractionviews.ridesharingaddetail.RidesharingBindingAdapter.ridesharingPrice(this.price, data.getPrice(), data.getOperator().getPrimaryColor());
        }
    }
    /**
     * All ones until the constructor's invalidateAll sets it to 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
