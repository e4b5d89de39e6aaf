/*
 * Pushes a UserDocumentStatus into the user-document layout. setData stores the value and sets a
 * dirty bit, and executeBindings derives from its statusKyc which views show. With status ANY,
 * only the description text is visible. Any other status, including null data, shows the status
 * title and description, filled by binding adapters. The upload button shows for ANY or REFUSED.
 * Nothing inside data is observed, so a change to it only reaches the views when setData is called
 * again.
 */
package com.calberio.authentication.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calberio.authentication.BR;
import com.calberio.authentication.R;

public class AuthenticationUserDocumentFragmentBindingImpl extends AuthenticationUserDocumentFragmentBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts; document_title has no expression and gets index 5.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.document_title, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public AuthenticationUserDocumentFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root at 0 and the five named views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private AuthenticationUserDocumentFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields, because the data object is read once per bind and never watched.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.Button) bindings[4]
            );
        this.documentDescription.setTag(null);
        this.documentStatusDescription.setTag(null);
        this.documentStatusTitle.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.uploadButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 0x2 is full invalidation; together with the data flag it forms the 0x3 mask
                // that gates every view update.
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
        if (BR.data == variableId) {
            setData((com.calberio.model.authentication.data.profile.UserDocumentStatus) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setData(@Nullable com.calberio.model.authentication.data.profile.UserDocumentStatus Data) {
        this.mData = Data;
        synchronized(this) {
            // Flag 0x1 marks a new data value, covered by the same 0x3 mask.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are registered, so there is never a change to handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and clearing under the lock keeps a setData call made during this pass for
            // the next pass.
            mDirtyFlags = 0;
        }
        com.calberio.model.authentication.data.profile.UserDocumentStatus data = mData;
        boolean dataStatusKycStatusKycREFUSED = false;
        int dataStatusKycStatusKycANYViewGONEViewVISIBLE = 0;
        com.calberio.model.authentication.data.profile.StatusKyc dataStatusKyc = null;
        int dataStatusKycStatusKycANYViewVISIBLEViewGONE = 0;
        boolean dataStatusKycStatusKycANY = false;
        int dataStatusKycStatusKycREFUSEDViewVISIBLEViewGONE = 0;
        boolean dataStatusKycStatusKycREFUSED1 = false;

        if ((dirtyFlags & 0x3L) != 0) {



                // Null data leaves statusKyc null, which is not ANY, so the status views become
                // visible and the description is hidden.
                if (data != null) {
                    // read data.statusKyc
                    dataStatusKyc = data.getStatusKyc();
                }

                // read data.statusKyc == StatusKyc.ANY
                dataStatusKycStatusKycANY = (dataStatusKyc) == (com.calberio.model.authentication.data.profile.StatusKyc.ANY);
            // The branch taken is recorded in the mask: bit 0x40 marks "not ANY" and is what
            // allows the REFUSED check below.
            if((dirtyFlags & 0x3L) != 0) {
                if(dataStatusKycStatusKycANY) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x100L;
                }
            }
                // read data.statusKyc == StatusKyc.ANY ? View.VISIBLE : View.GONE
                dataStatusKycStatusKycANYViewVISIBLEViewGONE = dataStatusKycStatusKycANY ? android.view.View.VISIBLE : android.view.View.GONE;
                // read data.statusKyc == StatusKyc.ANY ? View.GONE : View.VISIBLE
                dataStatusKycStatusKycANYViewGONEViewVISIBLE = dataStatusKycStatusKycANY ? android.view.View.GONE : android.view.View.VISIBLE;
        }

        // REFUSED is compared only when the status is not ANY; when it is ANY the check is
        // skipped, because the OR below is already true.
        if ((dirtyFlags & 0x40L) != 0) {
                // read data.statusKyc == StatusKyc.REFUSED
                dataStatusKycStatusKycREFUSED = (dataStatusKyc) == (com.calberio.model.authentication.data.profile.StatusKyc.REFUSED);
        }

        // read (data.statusKyc == StatusKyc.ANY) || (data.statusKyc == StatusKyc.REFUSED)
        dataStatusKycStatusKycREFUSED1 = ((dataStatusKycStatusKycANY)) || ((dataStatusKycStatusKycREFUSED));

        if ((dirtyFlags & 0x3L) != 0) {


                // Bits 0x8 and 0x4 record whether the upload button will show.
                if (dataStatusKycStatusKycREFUSED1) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
        }

            // read (data.statusKyc == StatusKyc.ANY) || (data.statusKyc == StatusKyc.REFUSED) ? View.VISIBLE : View.GONE
            dataStatusKycStatusKycREFUSEDViewVISIBLEViewGONE = dataStatusKycStatusKycREFUSED1 ? android.view.View.VISIBLE : android.view.View.GONE;
        // Worked cases: with REFUSED, the description is GONE while the status title, status
        // description and upload button are VISIBLE; with ANY, the description and button are
        // VISIBLE and both status views are GONE.
        if ((dirtyFlags & 0x3L) != 0) {

            this.documentDescription.setVisibility(dataStatusKycStatusKycANYViewVISIBLEViewGONE);
            this.documentStatusDescription.setVisibility(dataStatusKycStatusKycANYViewGONEViewVISIBLE);
            // The adapters receive the raw statusKyc, which is null when data is null.
            com.calberio.authentication.tools.AuthenticationUserProfileBindingAdapters.setAuthDocumentStatusDescription(this.documentStatusDescription, dataStatusKyc);
            this.documentStatusTitle.setVisibility(dataStatusKycStatusKycANYViewGONEViewVISIBLE);
            com.calberio.authentication.tools.AuthenticationUserProfileBindingAdapters.setAuthDocumentStatusTitle(this.documentStatusTitle, dataStatusKyc);
            this.uploadButton.setVisibility(dataStatusKycStatusKycREFUSEDViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
        flags 2, 3 (0x4L, 0x8L): (data.statusKyc == StatusKyc.ANY) || (data.statusKyc == StatusKyc.REFUSED) is false / true
        flags 4, 6, 8 (0x10L, 0x40L, 0x100L): data.statusKyc != StatusKyc.ANY
        flags 5, 7, 9 (0x20L, 0x80L, 0x200L): data.statusKyc == StatusKyc.ANY
    flag mapping end*/
}
