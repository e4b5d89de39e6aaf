/*
 * Concrete driver-item binding that copies a TaxiDriver's name, company and city into three text
 * views. setItem and invalidateAll set bits in mDirtyFlags and request a rebind. executeBindings
 * later takes a snapshot of the flags under the lock, clears them, and writes the texts when bit 0
 * (item) or bit 1 (full invalidate) is set. A null item gives null text in all three views. Views
 * without bound data are found by id through sViewsWithIds, and the bound ones are found by layout
 * tags that are cleared after lookup.
 */
package com.calberio.route.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calberio.route.BR;
import com.calberio.route.R;
import com.calberio.route.data.taxi.model.TaxiDriver;

public class AvailableDriverItemLayoutBindingImpl extends AvailableDriverItemLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array: slots 4 to 7 hold views found by id, and
        // slots 0 to 3 hold the root and the three bound text views found by tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.taxiIcon, 4);
        sViewsWithIds.put(R.id.icLocation, 5);
        sViewsWithIds.put(R.id.callButton, 6);
        sViewsWithIds.put(R.id.divider_bottom, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public AvailableDriverItemLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills an array of 8 slots, one past the highest slot index 7
        // used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private AvailableDriverItemLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[6]
            , (android.view.View) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        // These tags were only markers for locating bound views during mapBindings; they are reset
        // to null after lookup.
        this.driverName.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.taxiCompanyName.setTag(null);
        this.taxiLocation.setTag(null);
        // Ties this binding to the root view so that it can be retrieved from that view later.
        setRootTag(root);
        // Marks everything dirty so the first bind pass writes the views even before any item is
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing. This drops a pending item bit, but 0x2 alone still
                // passes the 0x3 mask in executeBindings, so a full rebind covers it.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit, whether from the item or from a full invalidate, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // BR.item is the only recognised id; any other id returns false. A value that is not a
        // TaxiDriver throws ClassCastException at the cast.
        if (BR.item == variableId) {
            setItem((com.calberio.route.data.taxi.model.TaxiDriver) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable TaxiDriver Item) {
        // The field is stored before the dirty bit is set, so the bind pass that sees the bit
        // reads the new driver.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners on BR.item, then schedules executeBindings through requestRebind.
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so there are no observed fields to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under the lock means a setItem that arrives during
            // this pass sets a fresh bit and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemName = null;
        java.lang.String itemCompany = null;
        java.lang.String itemCity = null;
        com.calberio.route.data.taxi.model.TaxiDriver item = mItem;

        // 0x3 covers the item bit and the full-invalidate bit. For example, after setItem the
        // flags are 0x1, and 0x1 & 0x3 = 1, so the views refresh; with 0 nothing is written.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item the three strings stay null, and the text views are set to null
                // text.
                if (item != null) {
                    // read item.name
                    itemName = item.getName();
                    // read item.company
                    itemCompany = item.getCompany();
                    // read item.city
                    itemCity = item.getCity();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.driverName, itemName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.taxiCompanyName, itemCompany);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.taxiLocation, itemCity);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
