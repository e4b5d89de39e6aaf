/*
 * Binds ridesharing_fragment, whose ScrollView root holds one LinearLayout that is found by id and
 * passed up to RidesharingFragmentBinding. No variable or observable reaches the views. The work
 * of this binding is therefore the single mapping of views in the constructor, plus a dirty flag
 * that invalidateAll sets and executeBindings clears.
 */
package com.is.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.is.android.R;

/**
 * Binding for ridesharing_fragment. It declares no variables and observes nothing: it exposes the
 * container the menu entries are added to and clears its dirty flag.
 */
public class RidesharingFragmentBindingImpl extends RidesharingFragmentBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The container gets slot 1 and the ScrollView root slot 0, matching the two slots asked
        // of mapBindings.
        sViewsWithIds.put(R.id.container_ridesharing_section, 1);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;

    public RidesharingFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private RidesharingFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        // The mapping tag on the root is cleared first, then setRootTag links the root view to
        // this binding so it can be found from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // With no bound values, a pass only marks the binding clean, so hasPendingBindings turns
        // false right after.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
