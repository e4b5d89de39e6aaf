/*
 * Implements the route screen binding. The constructor maps the inflated views into a 26-slot
 * array, casts them into the base class fields, creates three click listeners and schedules a
 * first bind. mDirtyFlags, guarded by synchronized(this), records pending work: bit 0x1 marks a
 * new view model and bit 0x2 a full invalidation. executeBindings acts only on 0x2, attaching the
 * listeners to the error, arrive-earlier and go-later buttons. Each click then reaches
 * _internalCallbackOnClick, which reads the current view model and calls the matching handler.
 */
package com.calberio.route.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calberio.route.BR;
import com.calberio.route.R;

/**
 * Implements the listener callback interface so the three OnClickListener instances can report
 * back here with their numeric ids.
 */
public class RouteFragmentBindingImpl extends RouteFragmentBinding  implements com.calberio.route.generated.callback.OnClickListener.Listener {

    /**
     * Null because the layout has no included layouts to map.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots 4 to 25 of the bindings array. Slots 0 to 3 are absent here; those
     * are the four views whose tags the constructor clears.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tabLayout, 4);
        sViewsWithIds.put(R.id.avoidGroup, 5);
        sViewsWithIds.put(R.id.avoidRecycler, 6);
        sViewsWithIds.put(R.id.dividerAvoid, 7);
        sViewsWithIds.put(R.id.divider, 8);
        sViewsWithIds.put(R.id.divider_top, 9);
        sViewsWithIds.put(R.id.viewPager, 10);
        sViewsWithIds.put(R.id.errorGroupView, 11);
        sViewsWithIds.put(R.id.tabLayoutGroup, 12);
        sViewsWithIds.put(R.id.errorImage, 13);
        sViewsWithIds.put(R.id.errorTextView, 14);
        sViewsWithIds.put(R.id.centerHorizontalGuideline, 15);
        sViewsWithIds.put(R.id.updateJourneyTimeContainer, 16);
        sViewsWithIds.put(R.id.timeCenterHorizontalGuideline, 17);
        sViewsWithIds.put(R.id.updateJourneyTimeDivider, 18);
        sViewsWithIds.put(R.id.flextimeContainerRoot, 19);
        sViewsWithIds.put(R.id.flextimeContainer, 20);
        sViewsWithIds.put(R.id.flextimeTitle, 21);
        sViewsWithIds.put(R.id.flextimeCloseClickZone, 22);
        sViewsWithIds.put(R.id.flextimeClose, 23);
        sViewsWithIds.put(R.id.closeGuideline, 24);
        sViewsWithIds.put(R.id.flextimeContent, 25);
    }
    /**
     * Each listener carries the id it was created with (2, 3 or 1), which _internalCallbackOnClick
     * uses to pick the handler.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    /**
     * Requests 26 slots, one for each index from 0 to 25 used by the private constructor.
     */
    public RouteFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    /**
     * Slot indexes must agree with sViewsWithIds and with the base constructor's parameter order.
     * For example, slot 2 becomes arriveEarlierButton, slot 1 errorButton, slot 3 goLaterButton
     * and slot 0 routeRootView.
     */
    private RouteFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[2]
            , (androidx.constraintlayout.widget.Group) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[15]
            , (androidx.constraintlayout.widget.Guideline) bindings[24]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[9]
            , (com.google.android.material.button.MaterialButton) bindings[1]
            , (androidx.constraintlayout.widget.Group) bindings[11]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.ImageView) bindings[23]
            , (android.view.View) bindings[22]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[19]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[21]
            , (android.widget.Button) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.google.android.material.tabs.TabLayout) bindings[4]
            , (androidx.constraintlayout.widget.Group) bindings[12]
            , (androidx.constraintlayout.widget.Guideline) bindings[17]
            , (android.widget.FrameLayout) bindings[16]
            , (android.view.View) bindings[18]
            , (androidx.viewpager2.widget.ViewPager2) bindings[10]
            );
        // Clears the tags of the four views that sViewsWithIds leaves out.
        this.arriveEarlierButton.setTag(null);
        this.errorButton.setTag(null);
        this.goLaterButton.setTag(null);
        this.routeRootView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new com.calberio.route.generated.callback.OnClickListener(this, 2);
        mCallback3 = new com.calberio.route.generated.callback.OnClickListener(this, 3);
        mCallback1 = new com.calberio.route.generated.callback.OnClickListener(this, 1);
        // Marks everything dirty and asks for a bind, which is when the listeners get attached.
        invalidateAll();
    }

    /**
     * Assigns 0x2 rather than OR-ing it in, which replaces any pending bits. 0x2 alone triggers
     * all the work executeBindings does.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Returns true while any dirty bit is set, that is, between a change and the next
     * executeBindings.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns false for any id other than BR.viewModel, so the caller can tell the variable does
     * not belong to this layout.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.calberio.route.ui.RouteViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets only bit 0x1, which executeBindings does not act on. Clicks still use the new model
     * because the handler reads mViewModel when each click happens.
     */
    public void setViewModel(@Nullable com.calberio.route.ui.RouteViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * No local fields are registered (the count is 0), so nothing observed can require a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Copies and clears the flags inside the lock, so a change made while binding runs sets fresh
     * bits and leads to another pass instead of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.calberio.route.ui.RouteViewModel viewModel = mViewModel;
        // Listeners are attached only after an invalidation. A view-model change alone (0x1) skips
        // this block.
        if ((dirtyFlags & 0x2L) != 0) {
            this.arriveEarlierButton.setOnClickListener(mCallback2);
            this.errorButton.setOnClickListener(mCallback1);
            this.goLaterButton.setOnClickListener(mCallback3);
        }
    }

    /**
     * sourceId 1 is errorButton, 2 is arriveEarlierButton and 3 is goLaterButton, matching the
     * listeners built in the constructor. A null view model or any other id makes the click a
     * no-op.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        com.calberio.route.ui.RouteViewModel viewModel = mViewModel;
        boolean viewModelJavaLangObjectNull = false;
        com.calberio.route.ui.RouteViewModel viewModel1 = mViewModel;

        switch(sourceId) {
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onArriveEarlierClick();
                }
                break;
            }
            case 3: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel1) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel1.onGoLaterClick();
                }
                break;
            }
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onErrorClick();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
