/*
 * Concrete binding that finds the layout's views, hands them to the base class and copies fields
 * of a DetailViewInfoDefault into them. A dirty-flag word records pending work: bit 0x1 is set by
 * setData and bit 0x2 by invalidateAll. Either call asks for a rebind, and executeBindings reads
 * and clears the flags under a lock, then reapplies every bound view if either bit is set.
 * setVariable routes the generic variable id BR.data to setData and rejects every other id.
 */
package com.calberio.core.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.calberio.core.BR;
import com.calberio.core.R;

public class BottomSheetDetailModularBindingImpl extends BottomSheetDetailModularBinding  {

    /**
     * Null because the layout pulls in no included layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slots 6 to 21 hold the views
        // reached only by id, while slots 0 to 5 hold the card and the five text views that carry
        // bound values and are not in this table.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.constraintLayout, 6);
        sViewsWithIds.put(R.id.progress, 7);
        sViewsWithIds.put(R.id.guidelineStart, 8);
        sViewsWithIds.put(R.id.guidelineEnd, 9);
        sViewsWithIds.put(R.id.icon, 10);
        sViewsWithIds.put(R.id.moreInfoClickZone, 11);
        sViewsWithIds.put(R.id.headerDivider, 12);
        sViewsWithIds.put(R.id.moreInfoButton, 13);
        sViewsWithIds.put(R.id.addAsFavoriteButton, 14);
        sViewsWithIds.put(R.id.flowLayoutBlocks, 15);
        sViewsWithIds.put(R.id.lineDetailRecycler, 16);
        sViewsWithIds.put(R.id.flowLayoutLines, 17);
        sViewsWithIds.put(R.id.barrier, 18);
        sViewsWithIds.put(R.id.secondaryButtonsDivider, 19);
        sViewsWithIds.put(R.id.horizontalScrollView, 20);
        sViewsWithIds.put(R.id.secondaryButtonsLayout, 21);
    }

    public BottomSheetDetailModularBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of 22 slots, one more than the highest index 21 used in the
        // table, walking root to place each view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    /**
     * Each cast index must match the slot the view was mapped to. For example,
     * R.id.addAsFavoriteButton maps to 14, so bindings[14] comes first as addAsFavoriteButton.
     */
    private BottomSheetDetailModularBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[14]
            , (android.widget.TextView) bindings[4]
            , (androidx.constraintlayout.widget.Barrier) bindings[18]
            , (com.google.android.material.card.MaterialCardView) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (org.apmem.tools.layouts.FlowLayout) bindings[15]
            , (org.apmem.tools.layouts.FlowLayout) bindings[17]
            , (androidx.constraintlayout.widget.Guideline) bindings[9]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (android.view.View) bindings[12]
            , (android.widget.HorizontalScrollView) bindings[20]
            , (com.calberio.core.data.transport.ModeView) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , (android.widget.ImageView) bindings[13]
            , (android.view.View) bindings[11]
            , (android.widget.ProgressBar) bindings[7]
            , (android.view.View) bindings[19]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // The six views in slots 0 to 5 have their tags cleared to null once mapping is done.
        this.address.setTag(null);
        this.cardView.setTag(null);
        this.description.setTag(null);
        this.distance.setTag(null);
        this.title.setTag(null);
        this.type.setTag(null);
        // Ties this binding to the root view so the library can find it again from that view.
        setRootTag(root);
        // Sets the full-rebind bit so the first binding pass runs even before any data is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR replaces any pending bits; executeBindings tests the
                // mask 0x3, so this still causes a full pass.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, including the all-ones starting value of the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // For any id other than BR.data this returns false and leaves the binding unchanged.
        if (BR.data == variableId) {
            // The cast throws ClassCastException if the value is not a DetailViewInfoDefault.
            setData((com.calberio.core.ui.DetailViewInfoDefault) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.calberio.core.ui.DetailViewInfoDefault Data) {
        // The field is written before the flag is set, so a pass triggered by the flag reads the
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
        // Always false because no observable fields are registered; the local field count passed
        // up is 0.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and cleared in one locked step, so a setData arriving during the pass
        // sets a fresh bit and requests another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataAddress = null;
        java.lang.String dataTitle = null;
        boolean dataSubTitleNull = false;
        int dataDistance = 0;
        boolean dataDistanceGt0 = false;
        com.calberio.core.ui.DetailViewInfoDefault data = mData;
        boolean dataDescription = false;
        com.calberio.model.core.data.type.StringResource dataSubTitle = null;
        boolean dataAddress2 = false;
        java.lang.String dataDescription2 = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With null data every value keeps its default: the strings and subtitle stay null
                // and distance stays 0. That gives false for the address, description and distance
                // visibility flags and true for the subtitle-null check.
                if (data != null) {
                    // read data.title
                    dataTitle = data.getTitle();
                    // read data.subTitle
                    dataSubTitle = data.getSubTitle();
                    // read data.distance
                    dataDistance = data.getDistance();
                    // read data.description
                    dataDescription2 = data.getDescription();
                    // read data.address
                    dataAddress = data.getAddress();
                }


            // read data.subTitle == null
            dataSubTitleNull = (dataSubTitle) == (null);
            // read data.distance > 0
            dataDistanceGt0 = (dataDistance) > (0);
            // read data.description != null
            dataDescription = (dataDescription2) != (null);
            // read data.address != null
            dataAddress2 = (dataAddress) != (null);
        }
        // After this inversion, dataSubTitleNull is true when a subtitle is present, the opposite
        // of its name. For example, a non-null subtitle gives false from the comparison, and the
        // value becomes true here before it goes to showHide for type.
        if ((dirtyFlags & 0x3L) != 0) {

                // read !(data.subTitle == null)
                dataSubTitleNull = !dataSubTitleNull;
        }
        // All bound views are rewritten together, because there is only one data flag and no
        // tracking per field.
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.address, dataAddress);
            com.calberio.sdk.adapters.BindingAdapters.showHide(this.address, dataAddress2);
            TextViewBindingAdapter.setText(this.description, dataDescription2);
            com.calberio.sdk.adapters.BindingAdapters.showHide(this.description, dataDescription);
            // The distance view gets true only for a strictly positive distance. A distance of 0
            // gives false, yet the raw 0 is still passed on to the distance adapter below.
            com.calberio.sdk.adapters.BindingAdapters.showHide(this.distance, dataDistanceGt0);
            com.calberio.core.util.DataBindingAdapters.distance(this.distance, dataDistance);
            TextViewBindingAdapter.setText(this.title, dataTitle);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The type view uses DataBindingAdapters' showHide and bindTextCapitalized, while the
            // other views use the sdk BindingAdapters.showHide.
            com.calberio.core.util.DataBindingAdapters.showHide(this.type, dataSubTitleNull);
            com.calberio.core.util.DataBindingAdapters.bindTextCapitalized(this.type, dataSubTitle);
        }
    }

    /**
     * Starts with every bit set, so hasPendingBindings reports true until the constructor's
     * invalidateAll replaces the value with 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
