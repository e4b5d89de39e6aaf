/*
 * Fills a stop point row. The constructor maps the seven views, clears their tags and requests a
 * first pass. setData stores the stop, marks it dirty and requests a rebind. executeBindings then
 * writes the name into title and the formatted distance into distance. The icon, dividers and
 * lines list are only located by id here and get no values from this binding. One lock guards
 * mDirtyFlags, which invalidateAll, setData, hasPendingBindings and executeBindings share.
 */
package com.calberio.homearoundme.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.calberio.homearoundme.BR;
import com.calberio.homearoundme.R;

/**
 * Stop point row of around me: name, distance, mode and lines.
 */
public class AroundMeBottomSheetItemStopPointBindingImpl extends AroundMeBottomSheetItemStopPointBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Views located by id, with their slot in the bindings array; slots 0 to 2 (card,
        // distance, title) are filled from the layout instead.
        sViewsWithIds.put(R.id.icon, 3);
        sViewsWithIds.put(R.id.divider, 4);
        sViewsWithIds.put(R.id.divider_barrier, 5);
        sViewsWithIds.put(R.id.lines_recycler, 6);
    }

    public AroundMeBottomSheetItemStopPointBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots, one for each view passed to the super constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private AroundMeBottomSheetItemStopPointBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed fields, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (com.google.android.material.card.MaterialCardView) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[4]
            , (androidx.constraintlayout.widget.Barrier) bindings[5]
            , (com.calberio.core.data.transport.ModeView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.TextView) bindings[1]
            );
        this.cardView.setTag(null);
        this.distance.setTag(null);
        this.divider.setTag(null);
        this.dividerBarrier.setTag(null);
        this.icon.setTag(null);
        this.linesRecycler.setTag(null);
        this.title.setTag(null);
        // Links the root view to this binding so it can be found from the view.
        setRootTag(root);
        // Forces a first pass even with no stop set, so the row starts with both texts cleared.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x2 means refresh everything; executeBindings tests it together with the data
            // bit 0x1 through the mask 0x3.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit still set means a pass has been requested and not yet run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false, telling the caller this layout has no such variable.
        if (BR.data == variableId) {
            setData((com.calberio.homearoundme.data.model.aroundme.list.proximity.StopPoint) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setData(@Nullable com.calberio.homearoundme.data.model.aroundme.list.proximity.StopPoint Data) {
        this.mData = Data;
        synchronized(this) {
            // The data bit 0x1 is added to any bits already set, so a pending full refresh is
            // kept.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.data);
        // Only requests the pass; the texts change when executeBindings runs.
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
            // Read and reset under the lock; a setData during the pass sets a new bit that stays
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.calberio.homearoundme.data.model.aroundme.list.proximity.StopPoint data = mData;
        // Example: after setData the flags are 0x1, and 0x1 & 0x3 is nonzero, so both texts are
        // rewritten; with flags 0 nothing changes.
        if ((dirtyFlags & 0x3L) != 0) {
            title.setText(data != null ? data.getName() : null);
            // The distance goes through String.valueOf into aroundme_distance_from_format; a null
            // stop clears the text.
            distance.setText(data != null ? getRoot().getContext().getString(com.calberio.homearoundme.R.string.aroundme_distance_from_format, String.valueOf(data.getDistance())) : null);
        }
    }

    /**
     * Starts with every bit set; the constructor's invalidateAll replaces it with 0x2.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
