/*
 * Binds a PointOfInterest to the item views. setData stores the value and sets a dirty bit, and
 * requestRebind schedules executeBindings, which reads name, distance and category label and
 * writes them to title, distance and description. A long bit set, mDirtyFlags, guarded by
 * synchronized(this), is the state shared between the setters and the binding pass: 0x1 means the
 * data changed and 0x2 means everything must be rebound. The description is hidden when there is
 * no category label.
 */
package com.calberio.homearoundme.databinding;

import android.util.SparseIntArray;
import android.view.View;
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
import com.calberio.homearoundme.data.model.aroundme.list.proximity.PointOfInterest;
import com.calberio.homearoundme.ui.aroundme.adapter.AroundMeDataBindingAdapters;
import com.calberio.model.core.data.place.Place;

public class AroundMeBottomSheetItemPointOfInterestBindingImpl extends AroundMeBottomSheetItemPointOfInterestBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Views with no binding expression that are still exposed as fields; they take slots 4 to
        // 6 of the bindings array, after the tagged bound views in slots 0 to 3.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.icon, 4);
        sViewsWithIds.put(R.id.divider_barrier, 5);
        sViewsWithIds.put(R.id.divider, 6);
    }

    private long mDirtyFlags;

    public AroundMeBottomSheetItemPointOfInterestBindingImpl(@NonNull DataBindingComponent bindingComponent,
            @NonNull View root) {
        // mapBindings fills a 7-slot array: 0 card, 1 title, 2 description, 3 distance, 4 icon, 5
        // barrier, 6 divider. The casts in the private constructor depend on this order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private AroundMeBottomSheetItemPointOfInterestBindingImpl(
            @NonNull DataBindingComponent bindingComponent,
            @NonNull View root, @NonNull Object[] bindings) {
        super(bindingComponent, root, 0
                , (MaterialCardView) bindings[0]
                , (TextView) bindings[2]
                , (TextView) bindings[3]
                , (View) bindings[6]
                , (Barrier) bindings[5]
                , (AppCompatImageView) bindings[4]
                , (TextView) bindings[1]
        );
        // The -1 is replaced almost at once by invalidateAll below, which sets 0x2 so that the
        // first pass binds every view.
        this.mDirtyFlags = -1L;
        // Clears the tags that marked the bound views during mapping.
        this.cardView.setTag(null);
        this.description.setTag(null);
        this.distance.setTag(null);
        this.title.setTag(null);
        // Associates this binding with the root view so it can later be looked up from that view.
        setRootTag(root);
        // Schedules the first binding pass even if setData is never called; in that case the views
        // receive the null-data values.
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
        // Returns false for any id other than BR.data, so callers can tell the variable is not
        // part of this layout. A non-PointOfInterest value passed with BR.data throws
        // ClassCastException at the cast.
        boolean variableSet = true;
        if (BR.data == variableId) {
            setData((PointOfInterest) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setData(@Nullable PointOfInterest Data) {
        // The value is stored before the flag is set, so the pass scheduled below reads the new
        // value; notifyPropertyChanged informs listeners on this binding about the data property.
        this.mData = Data;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched (localFieldCount is 0), so a field change never
        // triggers a rebind here.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the flags under the lock, so a setData that arrives during this pass
        // sets a fresh bit and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int dataDistance = 0;
        int descriptionVisibility = 0;
        Place.PointOfInterest.Category dataCategory = null;
        PointOfInterest data = mData;
        java.lang.String dataCategoryLabel = null;
        boolean descriptionCategoryNull = false;
        java.lang.String dataCategoryJavaLangObjectNullDataCategoryLabel = null;
        java.lang.String dataName = null;

        // Mask 0x3 matches either a data change or a full invalidation. With null data every local
        // keeps its default: distance 0, name null, label null.
        if ((dirtyFlags & 0x3L) != 0) {
            if (data != null) {
                // read data.category
                dataCategory = data.getCategory();
                // read data.distance
                dataDistance = data.getDistance();
                // read data.name
                dataName = data.getName();
            }


            if (dataCategory != null) {
                // read data.category.label
                dataCategoryLabel = dataCategory.getLabel();
            }

            // read data.category.label == null
            descriptionCategoryNull = (dataCategoryLabel) == (null);
            // Marks in the local copy which side of the label-null choice was taken: 0x8 for a
            // null label, 0x4 otherwise.
            if ((dirtyFlags & 0x3L) != 0) {
                if (descriptionCategoryNull) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }
            // descriptionVisibility starts at 0, which is View.VISIBLE, so only the null case
            // needs an assignment. For example, label "Museum" leaves the description visible with
            // text "Museum", while a null category or null label gives View.GONE and null text.
            if (descriptionCategoryNull) {
                // read data.category.label == null ? View.GONE : View.VISIBLE
                descriptionVisibility = View.GONE;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // read data.category.label == null ? null : data.category.label
            dataCategoryJavaLangObjectNullDataCategoryLabel = ((descriptionCategoryNull) ? (null) : (dataCategoryLabel));
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.description.setVisibility(descriptionVisibility);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.description, dataCategoryJavaLangObjectNullDataCategoryLabel);
            // The raw int distance goes unchanged to AroundMeDataBindingAdapters.distance, and is
            // 0 when data is null.
            AroundMeDataBindingAdapters.distance(this.distance, dataDistance);
            TextViewBindingAdapter.setText(this.title, dataName);
        }
    }
}
