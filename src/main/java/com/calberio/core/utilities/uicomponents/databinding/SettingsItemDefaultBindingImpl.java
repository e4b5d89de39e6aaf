/*
 * Fills the title and value text views of a settings_item_default row from a SettingsItem.Default,
 * and passes showHide whether the value has a description. Setters mark bits in mDirtyFlags and
 * request a rebind. executeBindings later takes and clears those bits under the same lock, and
 * writes the views only if a relevant bit was set.
 */
package com.calberio.core.utilities.uicomponents.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.calberio.core.utilities.uicomponents.BR;

public class SettingsItemDefaultBindingImpl extends SettingsItemDefaultBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public SettingsItemDefaultBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects three views, indexed 0 root, 1 title and 2 value, which the private
        // constructor casts into place.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private SettingsItemDefaultBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Tags are cleared after mapping. setRootTag then attaches this binding to the root, and
        // invalidateAll schedules the first bind.
        this.mboundView0.setTag(null);
        this.title.setTag(null);
        this.value.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks a full invalidation and bit 0x1 a new data value; either one
                // passes the 0x3 mask in executeBindings.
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
        // Only BR.data (1) is accepted. Any other id returns false and leaves mData unchanged.
        if (BR.data == variableId) {
            setData((com.calberio.core.utilities.uicomponents.data.SettingsItem.Default) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.calberio.core.utilities.uicomponents.data.SettingsItem.Default Data) {
        this.mData = Data;
        synchronized(this) {
            // Example: after a bind the flags are 0. setData makes them 0x1, and 0x1 & 0x3 is
            // non-zero, so the next executeBindings rewrites all three targets.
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
            // Copying and clearing under the lock means a setData that arrives during the writes
            // below sets a fresh bit and requests another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataTitle = null;
        java.lang.String dataValueDescription = null;
        com.calberio.core.utilities.uicomponents.data.SettingsItem.Default data = mData;
        boolean dataValueDescriptionNullNull = false;

        if ((dirtyFlags & 0x3L) != 0) {



                // With null data both strings stay null, so each text view is given null text and
                // showHide receives false.
                if (data != null) {
                    // read data.title
                    dataTitle = data.getTitle();
                    // read data.valueDescription
                    dataValueDescription = data.getValueDescription();
                }


                // read data.valueDescription != null
                dataValueDescriptionNullNull = (dataValueDescription) != (null);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, dataTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.value, dataValueDescription);
            com.calberio.sdk.adapters.BindingAdapters.showHide(this.value, dataValueDescriptionNullNull);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
