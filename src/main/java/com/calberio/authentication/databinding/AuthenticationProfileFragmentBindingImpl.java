/*
 * Drives the profile screen from a UserProfileViewModel. setViewModel stores the model and sets
 * bit 0x8. The loading, errorMessage and workingText LiveData are watched in slots 0 to 2, and
 * each change sets its own bit. executeBindings takes and clears the flags, rereads only the
 * values whose bits are set, and pushes them to the error text, the waiting view, the content
 * group and the waiting text. The included waiting-view binding is invalidated, given the
 * lifecycle owner and executed alongside this one, so the two stay in step.
 */
package com.calberio.authentication.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.calberio.authentication.BR;
import com.calberio.authentication.R;

public class AuthenticationProfileFragmentBindingImpl extends AuthenticationProfileFragmentBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized for the six binding slots. Slot 1, the content layout, includes the waiting-view
        // layout, whose binding is placed in slot 4.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(1, 
            new String[] {"authentication_waiting_view"},
            new int[] {4},
            new int[] {com.calberio.authentication.R.layout.authentication_waiting_view});
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the RecyclerView is found by plain id, in slot 5. Slots 0 to 3 hold views carrying
        // binding expressions, which mapBindings finds through their layout tags.
        sViewsWithIds.put(R.id.profileCardsRecycler, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout contentLayout;
    @NonNull
    private final com.calberio.authentication.databinding.AuthenticationWaitingViewBinding waitingView;
    @NonNull
    private final androidx.constraintlayout.widget.Group contentGroup;

    public AuthenticationProfileFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps the tree into six slots, then the private constructor unpacks them by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private AuthenticationProfileFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of LiveData slots that updateLiveDataRegistration and onFieldChange use.
        super(bindingComponent, root, 3
            , (android.widget.TextView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.ScrollView) bindings[0]
            );
        this.loginError.setTag(null);
        this.contentLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.waitingView = (com.calberio.authentication.databinding.AuthenticationWaitingViewBinding) bindings[4];
        // Links the included binding to this one, so its rebind requests are handled together with
        // this binding's.
        setContainedBinding(this.waitingView);
        this.contentGroup = (androidx.constraintlayout.widget.Group) bindings[2];
        this.contentGroup.setTag(null);
        this.rootScrollView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x10 is part of all three masks (0x19, 0x1a and 0x1c). A full invalidation
                // therefore rereads loading, errorMessage and workingText.
                mDirtyFlags = 0x10L;
        }
        waitingView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending work even when only the included waiting view is dirty.
        if (waitingView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.calberio.authentication.ui.profile.display.UserProfileViewModel) variable);
        }
        else {
            variableSet = false;
        }
            // Returns false for any id other than viewModel, which tells the caller this layout
            // has no such variable.
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.calberio.authentication.ui.profile.display.UserProfileViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x8 is in every mask, so a new model fetches all three LiveData objects again and
            // moves the observers onto them.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the included binding the same owner, so the LiveData it observes also follows this
        // lifecycle.
        this.waitingView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // The localFieldId equals the slot given to updateLiveDataRegistration: 0 for
                // loading, 1 for errorMessage, 2 for workingText.
                return onChangeViewModelLoading((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelErrorMessage((androidx.lifecycle.LiveData<com.calberio.authentication.ui.common.AuthenticationError>) object, fieldId);
            case 2 :
                return onChangeViewModelWorkingText((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelLoading(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelLoading, int fieldId) {
        // Only BR._all, which a LiveData value change reports, marks the bit. Any other field id
        // returns false and causes no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelErrorMessage(androidx.lifecycle.LiveData<com.calberio.authentication.ui.common.AuthenticationError> ViewModelErrorMessage, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelWorkingText(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelWorkingText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and zeroing the flags under the lock means a change that arrives during this
        // pass sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelLoadingSafeUnbox = false;
        com.calberio.authentication.ui.common.AuthenticationError viewModelErrorMessageValue = null;
        androidx.lifecycle.LiveData<com.calberio.authentication.ui.common.AuthenticationError> viewModelErrorMessage = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelLoading = null;
        java.lang.Boolean viewModelLoadingValue = null;
        com.calberio.authentication.ui.profile.display.UserProfileViewModel viewModel = mViewModel;
        int viewModelLoadingViewGoneViewVisible = 0;
        int viewModelLoadingViewVisibleViewGone = 0;
        java.lang.Integer viewModelWorkingTextValue = null;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelWorkingText = null;

        // 0x1f covers bits 0 to 4: any LiveData change, a new model, or a full invalidation.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 combines loading (0x1), the model (0x8) and full invalidation (0x10). A change
            // that only touches errorMessage sets 0x2, which fails this test but passes 0x1a.
            if ((dirtyFlags & 0x19L) != 0) {
                    // read viewModel != null ? viewModel.getLoading() : null
                    viewModelLoading = (viewModel != null) ? viewModel.getLoading() : null;
                    // Registering slot 0 with the current object moves the observer off any
                    // earlier LiveData. A null model leaves the slot with nothing observed.
                    updateLiveDataRegistration(0, viewModelLoading);


                    // read ViewModel.Loading.getValue()
                    viewModelLoadingValue = (viewModelLoading != null) ? viewModelLoading.getValue() : null;
                    // read safeUnbox(ViewModel.Loading.getValue())
                    viewModelLoadingSafeUnbox = ViewDataBinding.safeUnbox(viewModelLoadingValue);
                if((dirtyFlags & 0x19L) != 0) {
                    if(viewModelLoadingSafeUnbox) {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x80L;
                    }
                }


                    // read safeUnbox(ViewModel.Loading.getValue()) ? View.GONE : View.VISIBLE
                    viewModelLoadingViewGoneViewVisible = ((viewModelLoadingSafeUnbox) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                    // read safeUnbox(ViewModel.Loading.getValue()) ? View.VISIBLE : View.GONE
                    viewModelLoadingViewVisibleViewGone = ((viewModelLoadingSafeUnbox) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0x1a is errorMessage (0x2) plus the model and full-invalidation bits.
            if ((dirtyFlags & 0x1aL) != 0) {
                    // read viewModel != null ? viewModel.getErrorMessage() : null
                    viewModelErrorMessage = (viewModel != null) ? viewModel.getErrorMessage() : null;
                    updateLiveDataRegistration(1, viewModelErrorMessage);


                    // read ViewModel.ErrorMessage.getValue()
                    viewModelErrorMessageValue = (viewModelErrorMessage != null) ? viewModelErrorMessage.getValue() : null;
            }
            // 0x1c is workingText (0x4) plus the model and full-invalidation bits.
            if ((dirtyFlags & 0x1cL) != 0) {
                    // read viewModel != null ? viewModel.getWorkingText() : null
                    viewModelWorkingText = (viewModel != null) ? viewModel.getWorkingText() : null;
                    updateLiveDataRegistration(2, viewModelWorkingText);


                    // read ViewModel.WorkingText.getValue()
                    viewModelWorkingTextValue = (viewModelWorkingText != null) ? viewModelWorkingText.getValue() : null;
            }
        }
        // The value is null when the model or its LiveData is null, and setInputMode receives that
        // null.
        if ((dirtyFlags & 0x1aL) != 0) {

            com.calberio.authentication.ui.common.AuthenticationBindingAdaptor.setInputMode(this.loginError, viewModelErrorMessageValue);
        }
        // When loading is true the waiting view is shown and contentGroup is set to GONE, and a
        // false or null loading value does the reverse. In every case one of the two is VISIBLE
        // and the other GONE.
        if ((dirtyFlags & 0x19L) != 0) {

            this.waitingView.getRoot().setVisibility(viewModelLoadingViewVisibleViewGone);
            this.contentGroup.setVisibility(viewModelLoadingViewGoneViewVisible);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // Passes the Integer as read, which may be null when there is no model or no value.
            this.waitingView.setText(viewModelWorkingTextValue);
        }
        // Runs the included binding's pending work after this binding's updates, within the same
        // pass.
        executeBindingsOn(waitingView);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.loading
        flag 1 (0x2L): viewModel.errorMessage
        flag 2 (0x4L): viewModel.workingText
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
        flag 5 (0x20L): safeUnbox(viewModel.loading.getValue()) is false
        flag 6 (0x40L): safeUnbox(viewModel.loading.getValue()) is true
        flag 7 (0x80L): safeUnbox(viewModel.loading.getValue()) is false
        flag 8 (0x100L): safeUnbox(viewModel.loading.getValue()) is true
    flag mapping end*/
}
