/*
 * Fills the on-demand zone row from a TodZone. setData stores the zone, marks it dirty and
 * requests a rebind; executeBindings then writes name, description and icon. Dirty bits follow the
 * same scheme as the stop point row: 0x1 for the data, 0x2 for a full refresh. Both are read and
 * cleared under a lock that invalidateAll, setData and hasPendingBindings also take.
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
 * On-demand transport zone row of around me.
 */
public class AroundMeBottomSheetItemZoneTodBindingImpl extends AroundMeBottomSheetItemZoneTodBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the icon is located by id (slot 3); card, title and description fill slots 0, 1 and
        // 2 from the layout.
        sViewsWithIds.put(R.id.icon, 3);
    }

    public AroundMeBottomSheetItemZoneTodBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots, one for each view passed to the super constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private AroundMeBottomSheetItemZoneTodBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed fields, so onFieldChange never triggers a rebind.
        super(bindingComponent, root, 0
            , (com.google.android.material.card.MaterialCardView) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.cardView.setTag(null);
        this.description.setTag(null);
        this.icon.setTag(null);
        this.title.setTag(null);
        // Links the root view to this binding so it can be found from the view.
        setRootTag(root);
        // Requests a first pass even before any zone is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Full-refresh bit, tested with the data bit through the mask 0x3.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit waits for a pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false: this layout has no such variable.
        if (BR.data == variableId) {
            setData((com.calberio.homearoundme.data.model.aroundme.list.proximity.zone.TodZone) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setData(@Nullable com.calberio.homearoundme.data.model.aroundme.list.proximity.zone.TodZone Data) {
        this.mData = Data;
        synchronized(this) {
            // Added to existing bits, so a pending full refresh is kept.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.data);
        // Only requests the pass; the views change in executeBindings.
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
        com.calberio.homearoundme.data.model.aroundme.list.proximity.zone.TodZone data = mData;
        // Example: after the constructor the flags are 0x2, and 0x2 & 0x3 is nonzero, so a null
        // zone still clears both texts.
        if ((dirtyFlags & 0x3L) != 0) {
            title.setText(data != null ? data.getName() : null);
            description.setText(data != null ? data.getDescription() : null);
            // The image changes only when a zone is set: setting null clears the texts but keeps
            // the previous icon.
            if (data != null) icon.setImageResource(data.getIconRes());
        }
    }

    /**
     * Starts with every bit set; the constructor's invalidateAll replaces it with 0x2.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
