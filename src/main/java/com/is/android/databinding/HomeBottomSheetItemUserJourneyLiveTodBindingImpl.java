/*
 * Fills the live-service card from a LiveService. setLiveService sets bit 0x1 and invalidateAll
 * sets bit 0x2, and each requests a rebind. executeBindings takes the bits under the lock and
 * reads all six service values when either bit is set and the service is non-null, then writes
 * them to the views. The card's corner radius depends only on the 0x2 bit, so it is applied on a
 * full refresh and not on a plain service change.
 */
package com.is.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.calberio.core.util.DataBindingAdapters;
import com.calberio.sdk.adapters.BindingAdapters;
import com.is.android.BR;
import com.is.android.R;

public class HomeBottomSheetItemUserJourneyLiveTodBindingImpl extends HomeBottomSheetItemUserJourneyLiveTodBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the three views that are found by id and not by tag to slots 6, 7 and 8, after the
        // six tagged slots 0 to 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.separator, 6);
        sViewsWithIds.put(R.id.vehicle_type_label, 7);
        sViewsWithIds.put(R.id.vehicle_status_label, 8);
    }

    public HomeBottomSheetItemUserJourneyLiveTodBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Allocates 9 slots: six tagged views plus the three id-only ones.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private HomeBottomSheetItemUserJourneyLiveTodBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are passed in the constructor's parameter order: 0 container, 3 image, 1 live
        // text, 6 separator, 2 time, 5 status, 8 status label, 4 type and 7 type label.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            );
        // Only the six tagged views have their tags cleared. The three views found by id were
        // never located through tags.
        this.itemContainer.setTag(null);
        this.liveImg.setTag(null);
        this.liveInformation.setTag(null);
        this.timeInformation.setTag(null);
        this.vehicleStatus.setTag(null);
        this.vehicleType.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A full refresh replaces the flags with 0x2. That bit also triggers the corner
                // radius, which a plain service change does not.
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
        // Any other variable id returns false and changes nothing.
        if (BR.liveService == variableId) {
            setLiveService((com.is.android.data.userjourney.model.LiveService) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLiveService(@Nullable com.is.android.data.userjourney.model.LiveService LiveService) {
        this.mLiveService = LiveService;
        synchronized(this) {
            // ORs in 0x1 so that a pending full refresh (0x2) is kept.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.liveService);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        java.lang.String liveServiceVehicleType = null;
        java.lang.String liveServiceLiveInformation = null;
        com.calberio.model.core.data.type.StringResource liveServiceVehicleStatus = null;
        java.lang.String liveServiceTimeInformation = null;
        boolean liveServiceLive = false;
        boolean liveServiceHasVehicleIncoming = false;

        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing the flags inside the lock means a change made during this pass sets bits
            // for the next one.
            mDirtyFlags = 0;
        }

        com.is.android.data.userjourney.model.LiveService liveService = mLiveService;

        // With a null service every local keeps its default: the strings and the StringResource
        // stay null and both booleans stay false.
        if ((dirtyFlags & 0x3L) != 0 && liveService != null) {
            liveServiceVehicleType = liveService.getVehicleType();
            liveServiceLiveInformation = liveService.getLiveInformation();
            liveServiceVehicleStatus = liveService.getVehicleStatus();
            liveServiceTimeInformation = liveService.getTimeInformation();
            liveServiceLive = liveService.isLive();
            liveServiceHasVehicleIncoming = liveService.getHasVehicleIncoming();
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // Runs only with bit 0x2. For example, flags 0x1 from setLiveService alone skip the
            // radius, while 0x1 & 0x3 is non-zero, so the text and visibility updates below still
            // run.
            DataBindingAdapters.radius(this.itemContainer, this.itemContainer.getResources().getDimension(R.dimen.home_bottom_sheet_card_radius));
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The container gets hasVehicleIncoming, so a null service passes false here.
            BindingAdapters.showHide(this.itemContainer, liveServiceHasVehicleIncoming);
            BindingAdapters.showHide(this.liveImg, liveServiceLive);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.liveInformation, liveServiceLiveInformation);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeInformation, liveServiceTimeInformation);
            // The status goes through bindText because it is a StringResource and not a String.
            com.calberio.core.util.DataBindingAdapters.bindText(this.vehicleStatus, liveServiceVehicleStatus);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.vehicleType, liveServiceVehicleType);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): liveService
        flag 1 (0x2L): null
    flag mapping end*/
}
