/*
 * Binds an Info card to its views. The constructor finds the views in the inflated tree and
 * schedules a first bind, setData stores the item and marks it dirty, and executeBindings later
 * copies its title and button text into the views. Two dirty bits share mDirtyFlags under the
 * object's lock: 0x1 means the item changed and 0x2 means everything must be rebound. Any set bit
 * keeps hasPendingBindings true until executeBindings clears it. Only the title and button follow
 * the item; icon, description and more are found but never written here.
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
 * Information card of the home sheet: title, icon, description and an optional button.
 */
public class HomeBottomSheetItemInfoBindingImpl extends HomeBottomSheetItemInfoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Views that have an id but no binding expression take fixed slots 3 to 5. Slots 0 to 2
        // hold the container, the title and the button, matching the casts in the private
        // constructor.
        sViewsWithIds.put(R.id.icon, 3);
        sViewsWithIds.put(R.id.description, 4);
        sViewsWithIds.put(R.id.more, 5);
    }

    public HomeBottomSheetItemInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and returns an array of 6 views indexed by those
        // slots. The private constructor then hands them to the base class by position.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private HomeBottomSheetItemInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[5]
            , (android.widget.TextView) bindings[1]
            );
        // Clears the tags that mapBindings used to locate the views, so no view keeps a binding
        // marker.
        this.button.setTag(null);
        this.description.setTag(null);
        this.icon.setTag(null);
        this.itemContainer.setTag(null);
        this.more.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // Starts with the full-rebind bit set, so the first pass runs even if setData is never
        // called. In that case the title is empty and the button is hidden.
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
        boolean variableSet = true;
        if (BR.data == variableId) {
            setData((com.is.android.views.home.bottomsheet.adapter.Info) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setData(@Nullable com.is.android.views.home.bottomsheet.adapter.Info Data) {
        this.mData = Data;
        synchronized(this) {
            // ORs the bit in rather than assigning it, so a pending full rebind survives. For
            // example, setData right after construction leaves 0x3.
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
        com.is.android.views.home.bottomsheet.adapter.Info data = mData;
        // Either bit triggers the same refresh, because the item is the only variable.
        if ((dirtyFlags & 0x3L) != 0) {
            title.setText(data != null ? data.getTitle() : null);
            String buttonText = data != null ? data.getButtonText() : null;
            button.setText(buttonText);
            // Only a null button text hides the button. An empty string keeps it visible with no
            // label.
            button.setVisibility(buttonText != null ? View.VISIBLE : View.GONE);
        }
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
}
