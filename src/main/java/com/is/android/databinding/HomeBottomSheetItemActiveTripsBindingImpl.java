/*
 * Binds an ActiveWeek to the active-trips bottom-sheet item. The only change driven by data is
 * that the TabLayout is shown when the week holds more than one journey. setData records a dirty
 * bit and requests a rebind, and executeBindings later takes and clears the dirty bits under the
 * instance lock before applying the visibility. The date text and ViewPager are exposed as fields
 * found by id, but nothing here changes them.
 */
package com.is.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.is.android.BR;
import com.is.android.R;
import com.is.android.views.home.bottomsheet.adapter.ActiveWeek;
import com.is.android.views.home.bottomsheet.adapter.UserJourneyRidesharing;

import java.util.List;

public class HomeBottomSheetItemActiveTripsBindingImpl extends HomeBottomSheetItemActiveTripsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These two views are found by id rather than by binding tag: date fills slot 2 and pager
        // fills slot 3 of the bindings array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.date, 2);
        sViewsWithIds.put(R.id.pager, 3);
    }

    // Invalidate flag
    private long mDirtyFlags = -1L;

    public HomeBottomSheetItemActiveTripsBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 4-slot array. Slots 0 and 1 (the container and the tab layout) come
        // from their tags in the layout, and slots 2 and 3 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private HomeBottomSheetItemActiveTripsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[2]
            , (ConstraintLayout) bindings[0]
            , (ViewPager) bindings[3]
            , (TabLayout) bindings[1]
            );
        // The tags used to find these views are cleared once the views are mapped, and
        // invalidateAll then schedules the first full bind.
        this.itemContainer.setTag(null);
        this.tabLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means rebind everything. It replaces the flags rather than adding to
                // them, because a full bind also covers the data bit 0x1.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings has not yet consumed a change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the data variable belongs to this layout. Other ids return false, so the caller can
        // tell the variable was not applied.
        if (BR.data == variableId) {
            setData((ActiveWeek) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setData(@Nullable ActiveWeek Data) {
        this.mData = Data;
        synchronized(this) {
            // Bit 0x1 marks the data as changed; the view is updated later by executeBindings, not
            // here.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared in one locked step. A setData that arrives during the
        // bind therefore sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ActiveWeek data = mData;

        List<UserJourneyRidesharing> dataJourneys = null;
        int dataJourneysSize = 0;
        boolean dataJourneysSizeGt1 = false;
        int tabLayoutVisibility = 0;

        // Mask 0x3 covers both a data change (0x1) and a full invalidation (0x2).
        if ((dirtyFlags & 0x3L) != 0) {

                // A null ActiveWeek or a null journeys list counts as size 0. For example, 3
                // journeys gives VISIBLE, while 1, 0 or null gives GONE.
                if (data != null) {
                    // read data.journeys
                    dataJourneys = data.getJourneys();
                }


                // read data.journeys.size()
                dataJourneysSize = ((dataJourneys) != null) ? (dataJourneys.size()) : (0);
                // read data.journeys.size() > 1
                dataJourneysSizeGt1 =  dataJourneysSize > (1);

            if((dirtyFlags & 0x3L) != 0) {
                if(dataJourneysSizeGt1) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read data.journeys.size() > 1 ? View.VISIBLE : View.GONE
                tabLayoutVisibility = ((dataJourneysSizeGt1) ? (View.VISIBLE) : (View.GONE));
        }

        if ((dirtyFlags & 0x3L) != 0) {

            this.tabLayout.setVisibility(tabLayoutVisibility);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, since the local field count passed to super is 0, so a
        // field change never causes a rebind here.
        return false;
    }
}
