/*
 * Wires the login button of password_changed_fragment to the current view model. The constructor
 * builds one OnClickListener callback with source id 1, which routes clicks back to
 * _internalCallbackOnClick. executeBindings attaches that callback only on a full rebind. Because
 * the callback reads mViewModel at click time, setViewModel only records the model and sets bit
 * 0x1; no view needs updating for it.
 */
package com.is.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.is.android.BR;
import com.is.android.R;

/**
 * Binds the login button of the password-changed screen to viewModel.onConnectClicked(). Flag 0x1
 * is the view model, 0x2 a full rebind.
 */
public class PasswordChangedFragmentBindingImpl extends PasswordChangedFragmentBinding implements com.is.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The message text is slot 2, the login button slot 1 and the root slot 0, hence the three
        // slots asked of mapBindings.
        sViewsWithIds.put(R.id.tv_password_changed_message, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public PasswordChangedFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private PasswordChangedFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.login.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Created once and reused for every pass; source id 1 identifies this listener to the
        // callback, and it is the only one here.
        mCallback1 = new com.is.android.generated.callback.OnClickListener(this, 1);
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
        // Only BR.viewModel is accepted; any other id yields false and changes nothing.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.is.android.views.passwordreset.passwordchanged.PasswordChangedViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.is.android.views.passwordreset.passwordchanged.PasswordChangedViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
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
            mDirtyFlags = 0;
        }
        // Example: after setViewModel the flags are 0x1, and 0x1 & 0x2 is 0, so the listener is
        // not set again; the first pass always carries 0x2 from the constructor's invalidateAll.
        if ((dirtyFlags & 0x2L) != 0) {
            this.login.setOnClickListener(mCallback1);
        }
    }
    // Listener Stub Implementations
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel.onConnectClicked()
        com.is.android.views.passwordreset.passwordchanged.PasswordChangedViewModel viewModel = mViewModel;
        // A click before any view model is set, or after it is set to null, does nothing; sourceId
        // is not checked because there is one callback.
        if (viewModel != null) {
            viewModel.onConnectClicked();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
