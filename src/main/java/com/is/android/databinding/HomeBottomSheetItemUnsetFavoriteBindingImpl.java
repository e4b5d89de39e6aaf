/*
 * Pushes the fields of an UnsetFavorite into the four views of its layout. setData and
 * invalidateAll only set bits in mDirtyFlags and call requestRebind. executeBindings later takes
 * and clears those bits under the object lock, and when either bit is set it reads the title
 * resource, icon and accessibility text, resolves the title, and writes all four views. There are
 * no observable local fields, so onFieldChange never reacts to anything.
 */
package com.is.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.calberio.core.ui.bottomsheetmenu.BottomSheetMenuDataBindingAdapter;
import com.is.android.BR;
import com.is.android.R;

public class HomeBottomSheetItemUnsetFavoriteBindingImpl extends HomeBottomSheetItemUnsetFavoriteBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public HomeBottomSheetItemUnsetFavoriteBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Creates 4 slots, one for each tagged view. sViewsWithIds is null, so no view is found by
        // id alone.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private HomeBottomSheetItemUnsetFavoriteBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order does not follow the parameter order: slot 3 is the button, 1 the image, 0
        // the root container and 2 the title text. The 0 means no observable fields are tracked.
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            );
        // The tags were only needed for mapBindings to find these views, and they are cleared
        // afterwards.
        this.add.setTag(null);
        this.appCompatImageView.setTag(null);
        this.itemContainer.setTag(null);
        this.itemHomeFavoriteFrom.setTag(null);
        // Stores this binding on the root view so that a later bind on the same view can find it.
        setRootTag(root);
        // Overwrites the all-ones starting value of mDirtyFlags with 0x2, so the first pass still
        // writes every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of OR-ing, because 0x2 already covers a full refresh whatever
                // bits were pending.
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
        // Any other variable id is left unset and reported with false, so the caller can try
        // elsewhere.
        if (BR.data == variableId) {
            setData((com.is.android.views.home.bottomsheet.adapter.UnsetFavorite) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.is.android.views.home.bottomsheet.adapter.UnsetFavorite Data) {
        this.mData = Data;
        synchronized(this) {
            // The OR keeps a pending 0x2 from invalidateAll. For example, 0x2 followed by setData
            // gives 0x3.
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
        String dataAccessibilityDescription = null;
        int dataIcon = 0;
        int dataTitleRes = 0;
        String dataTitle = null;
        String addFavoriteDescription = null;

        synchronized(this) {
            // Copying and then clearing inside the lock means a setData that arrives during this
            // pass sets fresh bits for the next pass and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        com.is.android.views.home.bottomsheet.adapter.UnsetFavorite data = mData;

        // The mask 0x3 matches either the data bit or the full-refresh bit.
        if ((dirtyFlags & 0x3L) != 0) {
            // With null data the title resource stays 0, the icon stays 0 and the accessibility
            // text stays null.
            if (data != null) {
                dataTitleRes = data.getTitleRes();
                dataAccessibilityDescription = data.getAccessibilityDescription();
                dataIcon = data.getIcon();
            }
            dataTitle = getRoot().getContext().getString(dataTitleRes);
            // The resolved title is the format argument of add_favorite_description. If the title
            // resolves to "Work", the button describes itself with that string formatted around
            // "Work".
            addFavoriteDescription = add.getResources().getString(R.string.add_favorite_description, dataTitle);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Content descriptions are written only when the build SDK level is at least 4.
            if (getBuildSdkInt() >= 4) {
                this.add.setContentDescription(addFavoriteDescription);
                this.itemContainer.setContentDescription(dataAccessibilityDescription);
            }
            BottomSheetMenuDataBindingAdapter.setImageViewResource(this.appCompatImageView, dataIcon);
            TextViewBindingAdapter.setText(this.itemHomeFavoriteFrom, dataTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
