/*
 * Concrete binding for the entry layout. The public constructor has mapBindings walk the inflated
 * tree into an eleven-slot array, and the private one casts each slot to the widget type the
 * superclass expects and hands them over in slot order. Nothing is bound from data, so the single
 * dirty bit only records that a first pass is due. invalidateAll sets it and requests a rebind,
 * hasPendingBindings reports it and executeBindings clears it, each under the instance lock.
 */
package com.calberio.authentication.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calberio.authentication.R;

/**
 * Binding for the authentication entry layout. It declares no variables and observes nothing, so
 * its only job is to expose the views and clear its dirty flag.
 */
public class AuthenticationMainBindingImpl extends AuthenticationMainBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id maps to its slot in the bindings array, 1 to 10, in the order the private
        // constructor reads them; slot 0 is the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.app_logo, 1);
        sViewsWithIds.put(R.id.btn_login, 2);
        sViewsWithIds.put(R.id.btn_register, 3);
        sViewsWithIds.put(R.id.btn_skip, 4);
        sViewsWithIds.put(R.id.guideline_end, 5);
        sViewsWithIds.put(R.id.guideline_start, 6);
        sViewsWithIds.put(R.id.label_app_name, 7);
        sViewsWithIds.put(R.id.label_or, 8);
        sViewsWithIds.put(R.id.label_welcome, 9);
        sViewsWithIds.put(R.id.separator, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public AuthenticationMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the ten mapped ids plus the root; a new entry in sViewsWithIds needs this count
        // raised.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private AuthenticationMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass constructor's order; a slot holding another widget type
        // fails its cast with a ClassCastException.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (com.google.android.material.button.MaterialButton) bindings[2]
            , (com.google.android.material.button.MaterialButton) bindings[3]
            , (com.google.android.material.button.MaterialButton) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (com.google.android.material.textview.MaterialTextView) bindings[7]
            , (com.google.android.material.textview.MaterialTextView) bindings[8]
            , (com.google.android.material.textview.MaterialTextView) bindings[9]
            , (android.view.View) bindings[10]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Comes last, so the first rebind is asked for only after every view field is set.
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
        synchronized(this) {
            // No expressions to evaluate, so clearing the flag is the whole rebind.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
