/*
 * Binds the password-changed layout, which has no data variables. The static table gives three
 * view ids the slots 1 to 3 in the array that mapBindings fills, and slot 0 holds the root
 * ConstraintLayout. The constructor passes the image, button and text views from those slots to
 * the superclass. With nothing to observe, setVariable returns true for any id, onFieldChange
 * reports no change, and executeBindings only clears the single dirty bit that invalidateAll sets.
 */
package com.calberio.authentication.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calberio.authentication.R;

public class AuthenticationPasswordChangedFragmentBindingImpl extends AuthenticationPasswordChangedFragmentBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Each slot number here must match the bindings index the private constructor reads. The
        // count 4 given to mapBindings covers the root at 0 plus these three.
        sViewsWithIds.put(R.id.iv_password_changed_check, 1);
        sViewsWithIds.put(R.id.tv_password_changed_message, 2);
        sViewsWithIds.put(R.id.login, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public AuthenticationPasswordChangedFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree under root and returns the array of found views that the
        // private constructor unpacks by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private AuthenticationPasswordChangedFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (com.google.android.material.button.MaterialButton) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag the layout left on the root before setRootTag stores this binding on it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets bit 0 and schedules a rebind, so the first frame runs executeBindings once.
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
            // Any set bit counts as pending, so the value stays true until executeBindings zeroes
            // the flags.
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
            // No views depend on variables, so clearing the flags is the whole binding pass.
            // hasPendingBindings then reports false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
