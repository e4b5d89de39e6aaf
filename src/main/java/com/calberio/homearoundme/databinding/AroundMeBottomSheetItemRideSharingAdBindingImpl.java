/*
 * Binds a RideSharingAd to its item views. setData stores the value, sets bit 0x1 in mDirtyFlags
 * under synchronized(this) and requests a rebind; invalidateAll sets 0x2. executeBindings then
 * writes the distance and the two city names into the distance, from and to views. The icon,
 * title, description, arrow, barriers and divider are exposed as fields, but this class writes no
 * data into them.
 */
package com.calberio.homearoundme.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.card.MaterialCardView;
import com.calberio.homearoundme.BR;
import com.calberio.homearoundme.R;
import com.calberio.homearoundme.data.model.aroundme.list.proximity.RideSharingAd;
import com.calberio.homearoundme.ui.aroundme.adapter.AroundMeDataBindingAdapters;

public class AroundMeBottomSheetItemRideSharingAdBindingImpl extends AroundMeBottomSheetItemRideSharingAdBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Seven views without binding expressions fill slots 4 to 10. Title and description are
        // among them, so this layout never sets their text from the data.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.icon, 4);
        sViewsWithIds.put(R.id.title, 5);
        sViewsWithIds.put(R.id.description, 6);
        sViewsWithIds.put(R.id.distance_barrier, 7);
        sViewsWithIds.put(R.id.arrow, 8);
        sViewsWithIds.put(R.id.divider_barrier, 9);
        sViewsWithIds.put(R.id.divider, 10);
    }

    private long mDirtyFlags;

    public AroundMeBottomSheetItemRideSharingAdBindingImpl(@NonNull DataBindingComponent bindingComponent,
            @NonNull View root) {
        // 11 slots: 0 card, 1 distance, 2 from, 3 to, and 4 to 10 as listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private AroundMeBottomSheetItemRideSharingAdBindingImpl(@NonNull DataBindingComponent bindingComponent,
            @NonNull View root, @NonNull Object[] bindings) {
        // The argument order follows the superclass parameters, not the slots. For example, arrow
        // comes first from slot 8 and to comes last from slot 3, so the indices must match
        // sViewsWithIds.
        super(bindingComponent, root, 0
                , (ImageView) bindings[8]
                , (MaterialCardView) bindings[0]
                , (TextView) bindings[6]
                , (TextView) bindings[1]
                , (Barrier) bindings[7]
                , (View) bindings[10]
                , (Barrier) bindings[9]
                , (TextView) bindings[2]
                , (AppCompatImageView) bindings[4]
                , (TextView) bindings[5]
                , (TextView) bindings[3]
        );
        // Replaced by invalidateAll below, which sets 0x2 so the first pass binds all three data
        // views.
        this.mDirtyFlags = -1L;
        // Only the four tagged views carry mapping tags to clear.
        this.cardView.setTag(null);
        this.distance.setTag(null);
        this.from.setTag(null);
        this.to.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts only BR.data and returns false otherwise; a value that is not a RideSharingAd
        // fails at the cast.
        boolean variableSet = true;
        if (BR.data == variableId) {
            setData((RideSharingAd) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setData(@Nullable RideSharingAd Data) {
        // Stored first so the rebind scheduled below reads the new value; listeners on this
        // binding are told that the data property changed.
        this.mData = Data;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched, so this always reports no change.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the flags atomically, so a setData during the pass is not lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int dataDistance = 0;
        java.lang.String dataCityTo = null;
        java.lang.String dataCityFrom = null;
        RideSharingAd data = mData;

        // Either bit triggers the reads. With null data, distance stays 0 and both cities stay
        // null.
        if ((dirtyFlags & 0x3L) != 0) {
            if (data != null) {
                // read data.distance
                dataDistance = data.getDistance();
                // read data.cityTo
                dataCityTo = data.getCityTo();
                // read data.cityFrom
                dataCityFrom = data.getCityFrom();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Distance goes unchanged to the shared adapter; the city names are written as plain
            // text.
            AroundMeDataBindingAdapters.distance(this.distance, dataDistance);
            TextViewBindingAdapter.setText(this.from, dataCityFrom);
            TextViewBindingAdapter.setText(this.to, dataCityTo);
        }
    }
}
