/*
 * Implements the profile header binding. It finds the three views once, tracks changed inputs in a
 * bit mask, and on the next rebind pushes the profile's image URL and full name into the views.
 * setViewModel and LiveData changes only set bits and request a rebind. executeBindings later
 * reads and clears the mask under the same lock, then walks viewModel.profile to update both
 * views. The profile LiveData is observed as local field 0, so a new value comes back through
 * onFieldChange.
 */
package com.calberio.authentication.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calberio.authentication.BR;

/**
 * Binds the profile header to viewModel.profile: the picture through the authentication_user_image
 * adapter and the full name as text. One LiveData is observed (flag 0x1); 0x2 is the view model,
 * 0x4 a full rebind.
 */
public class UserPhotoNameViewBindingImpl extends UserPhotoNameViewBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public UserPhotoNameViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the number of views in the layout: the LinearLayout root at index 0, the image at 1
        // and the name at 2. There are no included layouts and no other views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private UserPhotoNameViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, the profile LiveData, tracked as id 0.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the binding tags the layout left on the views; setRootTag then ties this binding
        // to root.
        this.mboundView0.setTag(null);
        this.userPhoto.setTag(null);
        this.userName.setTag(null);
        setRootTag(root);
        // Starts with a full rebind, so the views are filled even before any view model is set;
        // until then they get null values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the mask instead of ORing into it, since a full rebind covers every
                // other flag.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.viewModel is known here. Any other id returns false and changes nothing.
        if (BR.viewModel == variableId) {
            setViewModel((com.calberio.authentication.ui.profile.display.UserProfileViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.calberio.authentication.ui.profile.display.UserProfileViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Marks the view model dirty. The new model's profile LiveData is registered at the
            // next rebind, not here.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the profile LiveData registered in executeBindings.
                return onChangeViewModelProfile((androidx.lifecycle.LiveData<com.calberio.model.authentication.data.user.UserInfo.Default>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelProfile(androidx.lifecycle.LiveData<com.calberio.model.authentication.data.user.UserInfo.Default> ViewModelProfile, int fieldId) {
        // Only a change of the LiveData's whole value counts. Any other field id is ignored and no
        // rebind follows.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the mask under the lock, so a change arriving while the views update
        // sets fresh bits and gets its own rebind.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.calberio.authentication.ui.profile.display.UserProfileViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<com.calberio.model.authentication.data.user.UserInfo.Default> viewModelProfile = null;
        com.calberio.model.authentication.data.user.UserInfo.Default viewModelProfileGetValue = null;
        java.lang.String viewModelProfileImageUrl = null;
        java.lang.String viewModelProfileFullName = null;

        // 0x7 covers all three flags, so any change rereads the whole chain from viewModel down.
        if ((dirtyFlags & 0x7L) != 0) {
                if (viewModel != null) {
                    // read viewModel.profile
                    viewModelProfile = viewModel.getProfile();
                }
                // Runs even when viewModel is null and then passes null, which drops the earlier
                // observation. With a new model, this moves the observer onto its profile
                // LiveData.
                updateLiveDataRegistration(0, viewModelProfile);
                if (viewModelProfile != null) {
                    // read viewModel.profile.getValue()
                    viewModelProfileGetValue = viewModelProfile.getValue();
                }
                // A null model, LiveData or value leaves both strings null. The adapters still run
                // and receive null instead of being skipped.
                if (viewModelProfileGetValue != null) {
                    // read viewModel.profile.getValue().imageUrl and fullName
                    viewModelProfileImageUrl = viewModelProfileGetValue.getImageUrl();
                    viewModelProfileFullName = viewModelProfileGetValue.getFullName();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            com.calberio.authentication.ui.common.AuthenticationBindingAdaptor.setUserImage(this.userPhoto, viewModelProfileImageUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.userName, viewModelProfileFullName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.profile
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
