/*
 * Binds one unavailable kick-scooter station item to a ConstraintLayout root holding three text
 * views. The title is formatted from the item's name, the description is shown only when the item
 * has one, and the error line is set from the item's reason resource. Setting the data records a
 * dirty bit and requests a rebind; executeBindings later takes and clears the bits under the
 * object lock and pushes the values into the views. Bit 0x1 marks new data and bit 0x2 marks a
 * full invalidation, and either one triggers the same refresh.
 */
package com.is.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.is.android.BR;
import com.is.android.R;

public class KickscooterStationUnavailableItemBindingImpl extends KickscooterStationUnavailableItemBinding {

    /**
     * Both stay null and are used only as arguments to mapBindings in the public constructor.
     */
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
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public KickscooterStationUnavailableItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 4-slot array that the private constructor reads as 0 = root layout,
        // 1 = title, 2 = description, 3 = error.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private KickscooterStationUnavailableItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed local fields, so nothing is watched for changes and
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        // Each bound view's tag is cleared once its reference is held in a field.
        this.description.setTag(null);
        this.error.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.title.setTag(null);
        // Stores this binding on the root view so it can be looked up from the view later.
        setRootTag(root);
        // Sets bit 0x2, so the first pass fills the views even if setData is never called; with
        // null data, the description is hidden and the title is formatted with a null name.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, so a pending 0x1 is dropped, but 0x2 alone
                // still passes the 0x3 check in executeBindings, so no refresh is lost.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, and only executeBindings resets the flags to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.data is accepted, and any other id returns false. A value of the wrong type
        // throws ClassCastException at the cast.
        if (BR.data == variableId) {
            setData((com.calberio.model.core.data.serveractionsviews.kickscooterstationdetail.KickScooterStationItem.Unavailable) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.calberio.model.core.data.serveractionsviews.kickscooterstationdetail.KickScooterStationItem.Unavailable Data) {
        // The field is written outside the lock; only the flag update is synchronized.
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers are told first, and then the view update is scheduled rather than done here,
        // so the views change on the next binding pass.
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
            // The bits are read and cleared as one locked step, so a setData that arrives while
            // binding runs sets a fresh bit and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataDescription = null;
        java.lang.String dataName = null;
        boolean dataDescriptionDataBindingAdaptersShowHid = false;
        java.lang.Integer dataReasonRes = null;
        com.calberio.model.core.data.serveractionsviews.kickscooterstationdetail.KickScooterStationItem.Unavailable data = mData;
        java.lang.String dataNameDataBindingTitleAndroidStringBikeStationItemTitle = null;

        // 0x3 covers both the data bit (0x1) and the invalidate bit (0x2).
        if ((dirtyFlags & 0x3L) != 0) {



                if (data != null) {
                    // read data.description
                    dataDescription = data.getDescription();
                    // read data.name
                    dataName = data.getName();
                    // read data.reasonRes
                    dataReasonRes = data.getReasonRes();
                }


                // show the description only when there is one
                dataDescriptionDataBindingAdaptersShowHid = dataDescription != null;
                // read @string/bike_station_item_title
                dataNameDataBindingTitleAndroidStringBikeStationItemTitle = title.getResources().getString(R.string.bike_station_item_title, dataName);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.description, dataDescription);
            com.calberio.core.util.DataBindingAdapters.showHide(this.description, dataDescriptionDataBindingAdaptersShowHid);
            // The reason resource id is passed through even when it is null, for example when data
            // is null.
            com.calberio.core.util.DataBindingAdapters.bindItemTextRes(this.error, dataReasonRes);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, dataNameDataBindingTitleAndroidStringBikeStationItemTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
