/*
 * Data binding for the user preferences view. The public constructor has mapBindings find the root
 * and five views, and the private one passes the five to the superclass and tags the root.
 * Rebinding depends only on mDirtyFlags: invalidateAll sets it and requests a rebind,
 * executeBindings clears it, and hasPendingBindings reports whether it is set.
 */
package com.is.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.is.android.R;

/**
 * Binding for user_preferences_view. It declares no variables and observes nothing, so its only job is to
 * expose the views and clear its dirty flag.
 */
public class UserPreferencesViewBindingImpl extends UserPreferencesViewBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is the root, so these ids
        // take slots 1 to 5, in the order the superclass constructor reads them.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_preferences_edit, 1);
        sViewsWithIds.put(R.id.title_preferences, 2);
        sViewsWithIds.put(R.id.user_preference_email, 3);
        sViewsWithIds.put(R.id.user_preference_smoking, 4);
        sViewsWithIds.put(R.id.user_preference_sms, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public UserPreferencesViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has six slots: the root plus the five ids listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private UserPreferencesViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (com.is.android.views.user.profile.UserPreferencesSwitchView) bindings[3]
            , (com.is.android.views.user.profile.UserPreferencesSwitchView) bindings[4]
            , (com.is.android.views.user.profile.UserPreferencesSwitchView) bindings[5]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // The root's tag is cleared before setRootTag stores this binding on it. invalidateAll
        // then marks the binding dirty so that the first executeBindings runs.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock guards mDirtyFlags, which the constructor, hasPendingBindings and
        // executeBindings also touch.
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
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
