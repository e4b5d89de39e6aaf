/*
 * Binds a JourneyError's message into the header of the result_item_error layout. mapBindings
 * fills five slots: 0 is the section root and 1 the header, both reset to a null tag after
 * mapping, and 2–4 come from the ids in sViewsWithIds. setError and invalidateAll set bits in
 * mDirtyFlags and schedule a rebind. executeBindings takes and clears those bits under the lock
 * and, if 0x1 or 0x2 is set, passes the message to RouteBindingAdapters.htmlText, or null when no
 * error is set.
 */
package com.calberio.route.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.calberio.route.BR;
import com.calberio.route.R;

public class ResultItemErrorBindingImpl extends ResultItemErrorBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.startGuideline, 2);
        sViewsWithIds.put(R.id.endGuideline, 3);
        sViewsWithIds.put(R.id.divider, 4);
    }

    public ResultItemErrorBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the slot count: the highest index, 4, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ResultItemErrorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            );
        // Only header carries an expression; its tag and the root's are cleared once mapping is
        // done.
        this.header.setTag(null);
        this.sectionRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than ORed; 0x2 alone already makes executeBindings rewrite
                // header.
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
        // Any id other than BR.error returns false, and a value that is not a JourneyError fails
        // the cast.
        if (BR.error == variableId) {
            setError((com.calberio.route.data.journey.model.JourneyItem.Result.JourneyError) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setError(@Nullable com.calberio.route.data.journey.model.JourneyItem.Result.JourneyError Error) {
        this.mError = Error;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.error);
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
            dirtyFlags = mDirtyFlags;
            // Because the flags are cleared under the lock, a setError arriving during this pass
            // sets 0x1 again and gets its own pass.
            mDirtyFlags = 0;
        }
        java.lang.String dataMessage = null;
        com.calberio.route.data.journey.model.JourneyItem.Result.JourneyError data = mError;

        if ((dirtyFlags & 0x3L) != 0) {



                // With no error, dataMessage stays null and header is still updated with that
                // null.
                if (data != null) {
                    // read data.message
                    dataMessage = data.getMessage();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.calberio.route.ui.RouteBindingAdapters.htmlText(this.header, dataMessage);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): error
        flag 1 (0x2L): null
    flag mapping end*/
}
