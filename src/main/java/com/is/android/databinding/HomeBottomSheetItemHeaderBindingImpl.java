/*
 * Fills a home card header from a HomeItem Header and writes only the title text; image and
 * imgBackground are mapped but keep what the layout set. setData marks bit 0x1 dirty and
 * invalidateAll marks bit 0x2. executeBindings rewrites the title when either bit is set.
 */
package com.is.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.is.android.BR;
import com.is.android.R;

/**
 * Header of a home sheet card: its title, and an image over a decoration.
 */
public class HomeBottomSheetItemHeaderBindingImpl extends HomeBottomSheetItemHeaderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 2 and 3 come from ids. Slot 1, the title, comes from its binding tag, and slot 0
        // is the root, which keeps no field.
        sViewsWithIds.put(R.id.image, 2);
        sViewsWithIds.put(R.id.img_background, 3);
    }

    public HomeBottomSheetItemHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private HomeBottomSheetItemHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the base constructor's order (image, background, title), not slot
        // order, hence the indices 2, 3, 1.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (android.view.View) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.image.setTag(null);
        this.imgBackground.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 is the full-rebind bit; together with the data bit 0x1 it forms the 0x3 mask
            // tested in executeBindings.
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
            setData((com.calberio.core.feature.home.HomeItem.Header) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setData(@Nullable com.calberio.core.feature.home.HomeItem.Header Data) {
        // Stored before the flag is set, so the pass that the rebind request triggers reads the
        // new value.
        this.mData = Data;
        synchronized(this) {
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.calberio.core.feature.home.HomeItem.Header data = mData;
        if ((dirtyFlags & 0x3L) != 0) {
            int titleRes = data != null ? data.getTitleRes() : 0;
            // A zero resource id, from a null Header or one whose getTitleRes returns 0, sets null
            // text, so the title is emptied rather than resolved. A nonzero id is looked up in the
            // root's context.
            title.setText(titleRes != 0 ? getRoot().getContext().getString(titleRes) : null);
        }
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
}
