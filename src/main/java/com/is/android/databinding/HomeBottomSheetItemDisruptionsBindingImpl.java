/*
 * Binds a DisruptionHomeItem to the disruption row. On each pending change it takes the item's
 * Disruption and hands it, together with the LineDisruptionLayout, to
 * HomeDataBindingAdapters.disruption. setData sets bit 0x1 and invalidateAll sets bit 0x2, each
 * requesting a rebind. executeBindings reads and clears both bits under the instance lock and runs
 * the adapter when either is set.
 */
package com.is.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calberio.instantbase.model.disruptions.Disruption;
import com.is.android.BR;
import com.is.android.views.disruptions.LineDisruptionLayout;
import com.is.android.views.home.bottomsheet.adapter.DisruptionHomeItem;
import com.is.android.views.home.bottomsheet.adapter.HomeDataBindingAdapters;

public class HomeBottomSheetItemDisruptionsBindingImpl extends HomeBottomSheetItemDisruptionsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view is looked up by id. Both slots of the 2-slot bindings array come from layout
        // tags: slot 0 is the container and slot 1 is the disruption view.
        sViewsWithIds = null;
    }

    // Invalidate flag
    private long mDirtyFlags = -1L;

    public HomeBottomSheetItemDisruptionsBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private HomeBottomSheetItemDisruptionsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (LineDisruptionLayout) bindings[1]
            );
        // The lookup tags are cleared after mapping, and invalidateAll then schedules the first
        // full bind.
        this.itemContainer.setTag(null);
        this.lineDisruptionView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The full-rebind bit replaces any pending flags, because it already covers a data
                // change.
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
        // Only the data variable is accepted; any other id returns false without changing
        // anything.
        if (BR.data == variableId) {
            setData((DisruptionHomeItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setData(@Nullable DisruptionHomeItem Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared together under the lock, so a change made during the
        // bind schedules another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Disruption dataDisruption = null;
        DisruptionHomeItem data = mData;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item, the adapter is still called with a null Disruption, so
                // handling the empty case is left to the adapter.
                if (data != null) {
                    // read data.disruption
                    dataDisruption = data.getDisruption();
                }
        }

        if ((dirtyFlags & 0x3L) != 0) {

            HomeDataBindingAdapters.disruption(this.lineDisruptionView, dataDisruption);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field changes never trigger a rebind, because the binding tracks no observable fields.
        return false;
    }
}
