/*
 * Fills the guidance card from a GuidingRoadMapJourney and writes only the time-left text. setData
 * or setVariable stores the journey and sets bit 0x1 of mDirtyFlags, while invalidateAll sets bit
 * 0x2; each of them schedules a rebind. executeBindings takes and clears the flags under the lock
 * and rewrites timeLeft when either bit is set. The title is mapped by id but never written here.
 */
package com.is.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.is.android.BR;
import com.is.android.R;

/**
 * Ongoing guidance card of the home sheet: the time left on the current step.
 */
public class HomeBottomSheetItemGuidingRoadmapBindingImpl extends HomeBottomSheetItemGuidingRoadmapBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 2 is found by id; slot 0 is the card root and slot 1 is the tagged time text.
        sViewsWithIds.put(R.id.title, 2);
    }

    public HomeBottomSheetItemGuidingRoadmapBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private HomeBottomSheetItemGuidingRoadmapBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.itemContainer.setTag(null);
        this.timeLeft.setTag(null);
        this.title.setTag(null);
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
        // Any other id returns false, so the caller learns this binding has no such variable.
        if (BR.data == variableId) {
            setData((com.is.android.views.home.bottomsheet.adapter.GuidingRoadMapJourney) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setData(@Nullable com.is.android.views.home.bottomsheet.adapter.GuidingRoadMapJourney Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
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
            // Copied and then cleared under the lock, so a setData arriving mid-pass sets a fresh
            // bit and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.is.android.views.home.bottomsheet.adapter.GuidingRoadMapJourney data = mData;
        if ((dirtyFlags & 0x3L) != 0) {
            // A null journey binds as 0. The value is divided by 60 with integer division, so 125
            // gives the label followed by "2 min" and 59 gives "0 min".
            int seconds = data != null ? data.getDuration() : 0;
            timeLeft.setText(getRoot().getContext().getString(com.is.android.R.string.guiding_time_left) + " " + (seconds / 60) + " min");
        }
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
}
