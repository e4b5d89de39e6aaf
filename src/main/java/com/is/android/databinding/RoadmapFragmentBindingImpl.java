/*
 * Binds the roadmap fragment layout to a RoadMapViewModel, showing or hiding the disruption alert
 * container from the view model's observable flag and forwarding clicks on the alert's close icon
 * to the view model. Setters and change callbacks only set bits in mDirtyFlags and request a
 * rebind. executeBindings later reads and clears those bits under the same lock before it touches
 * any view. Bit 0x1 marks a flag change, 0x2 a new view model and 0x4 a full refresh.
 */
package com.is.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.is.android.BR;
import com.is.android.R;

public class RoadmapFragmentBindingImpl extends RoadmapFragmentBinding implements com.is.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.timeline_fragment_container, 3);
        sViewsWithIds.put(R.id.app_bar_layout, 4);
        sViewsWithIds.put(R.id.collapsing_toolbar_layout, 5);
        sViewsWithIds.put(R.id.map_fragment_container, 6);
        sViewsWithIds.put(R.id.go_guiding_roadmap, 7);
    }

    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback13;

    public RoadmapFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private RoadmapFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves the single observable slot, local field id 0, which holds the visibility
        // flag.
        super(bindingComponent, root, 1
                , (com.google.android.material.appbar.AppBarLayout) bindings[4]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
                , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[5]
                , (android.widget.Button) bindings[7]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
                , (android.widget.FrameLayout) bindings[6]
                , (android.widget.FrameLayout) bindings[3]
        );
        this.clDisruptionAlert.setTag(null);
        this.ivDisruptionAlertClose.setTag(null);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback13 = new com.is.android.generated.callback.OnClickListener(this, 1);
        // Sets bit 0x4 so the first pass both applies visibility and installs mCallback13, whose
        // source id 1 comes back in _internalCallbackOnClick.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment replaces the all-ones start value. Bit 0x4 alone is enough
                // because it falls inside both the 0x7 visibility mask and the listener check.
                mDirtyFlags = 0x4L;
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
        // Any id other than BR.viewModel returns false, which tells the caller this layout has no
        // such variable.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.is.android.views.roadmapv2.RoadMapViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.is.android.views.roadmapv2.RoadMapViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 makes visibility be recomputed, since a new view model may expose a
            // different observable or none at all.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelVisibleAlertDisruption((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelVisibleAlertDisruption(androidx.databinding.ObservableBoolean ViewModelVisibleAlertDisruption, int fieldId) {
        // Only a whole-object change marks bit 0x1 and schedules a rebind; any other field id
        // returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing in one locked step means a change that arrives mid-pass sets fresh
        // bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelVisibleAlertDisruptionViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableBoolean viewModelVisibleAlertDisruption = null;
        boolean viewModelVisibleAlertDisruptionGet = false;
        com.is.android.views.roadmapv2.RoadMapViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.visibleAlertDisruption
                    viewModelVisibleAlertDisruption = viewModel.getVisibleAlertDisruption();
                }
                // Moves observation to the current flag, or drops it when the view model or the
                // flag is null, so a later set() on the flag reaches onFieldChange.
                updateRegistration(0, viewModelVisibleAlertDisruption);


                if (viewModelVisibleAlertDisruption != null) {
                    // read viewModel.visibleAlertDisruption.get()
                    viewModelVisibleAlertDisruptionGet = viewModelVisibleAlertDisruption.get();
                }
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelVisibleAlertDisruptionGet) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read viewModel.visibleAlertDisruption.get() ? View.VISIBLE : View.GONE
                viewModelVisibleAlertDisruptionViewVISIBLEViewGONE = ((viewModelVisibleAlertDisruptionGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Example: setting a view model whose flag is true gives flags 0x2, which passes this
        // mask, so the container becomes VISIBLE. A false flag or a null view model gives GONE.
        if ((dirtyFlags & 0x7L) != 0) {

            this.clDisruptionAlert.setVisibility(viewModelVisibleAlertDisruptionViewVISIBLEViewGONE);
        }
        // Only a full refresh installs the listener, because mCallback13 never depends on the view
        // model.
        if ((dirtyFlags & 0x4L) != 0) {

            this.ivDisruptionAlertClose.setOnClickListener(mCallback13);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.is.android.views.roadmapv2.RoadMapViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // mViewModel is read once into a local, so a concurrent setViewModel cannot null it
        // between the check and the call. sourceId is ignored because only one callback exists.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.onAlertDisruptionClicked();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
