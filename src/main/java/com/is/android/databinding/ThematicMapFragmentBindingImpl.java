/*
 * Keeps the bottom timer of the thematic map screen in step with ThematicMapViewModel. The
 * ObservableInt timerResource of the view model is registered as observed field 0. When it
 * notifies with BR._all, onFieldChange sets bit 0x1 and only the label is redrawn. Setting the
 * view model sets 0x2, which rereads both the seek bar limit and the label. The seek bar listener
 * is attached on a full rebind and forwards each progress change to whichever view model is
 * current at that moment.
 */
package com.is.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.is.android.BR;
import com.is.android.R;
import com.is.android.views.thematicmap.ui.ThematicGoogleMapViewModel;
import com.is.android.views.thematicmap.ui.ThematicMapViewModel;

/**
 * Binds the layer timer: the seek bar's range comes from viewModel.timerSeekBarLimit and its
 * moves go to viewModel.onSeekBarChanged; the label shows viewModel.timerResource.
 * Dirty bits: 0x1 viewModel.timerResource, 0x2 viewModel, 0x4 mapViewModel, 0x8 full rebind.
 */
public class ThematicMapFragmentBindingImpl extends ThematicMapFragmentBinding implements com.is.android.generated.callback.OnProgressChanged.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Map container 3, traffic alerts button 4 and timer panel 5 are found by id, the label 1
        // and seek bar 2 are bound, and the root is 0, giving six slots.
        sViewsWithIds.put(R.id.map, 3);
        sViewsWithIds.put(R.id.map_traffic_alerts, 4);
        sViewsWithIds.put(R.id.cl_bottom_timer, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.SeekBar mboundView2;
    // listeners
    private final androidx.databinding.adapters.SeekBarBindingAdapter.OnProgressChanged mCallback1;

    public ThematicMapFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ThematicMapFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observed-field slot, slot 0, which updateRegistration fills with
        // viewModel.timerResource.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.FrameLayout) bindings[3]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.SeekBar) bindings[2];
        this.mboundView2.setTag(null);
        // The label and the seek bar lose their mapping tags because executeBindings writes to
        // them.
        this.tvBottomTimer.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.is.android.generated.callback.OnProgressChanged(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-rebind bit: it passes every mask in executeBindings, so the pass
                // after it reads all values and also attaches the seek bar listener.
                mDirtyFlags = 0x8L;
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
        if (BR.viewModel == variableId) {
            setViewModel((ThematicMapViewModel) variable);
        }
        else if (BR.mapViewModel == variableId) {
            setMapViewModel((ThematicGoogleMapViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable ThematicMapViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x2 passes both 0xb and 0xa but not 0x8, so the next pass rereads the limit and the
            // label and leaves the listener as it is.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    public void setMapViewModel(@Nullable ThematicGoogleMapViewModel MapViewModel) {
        // Stores the value without setting a dirty bit or queueing a rebind.
        this.mMapViewModel = MapViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only one registered, so any other slot falls through to false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTimerResource((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTimerResource(androidx.databinding.ObservableInt ViewModelTimerResource, int fieldId) {
        // Only the BR._all notification marks the label dirty; a change reported for a specific
        // field id returns false and causes no rebind.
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
        // Flags are copied and cleared under the lock, so a notification that arrives mid-pass
        // sets its bit again and gets the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults hold when viewModel is null: the limit stays 0 and the observed slot is
        // registered with null.
        int viewModelTimerSeekBarLimit = 0;
        androidx.databinding.ObservableInt viewModelTimerResource = null;
        int viewModelTimerResourceGet = 0;
        ThematicMapViewModel viewModel = mViewModel;

        // 0xb is 0x1 | 0x2 | 0x8: the label depends on the observable, the view model and a full
        // rebind, while the limit depends only on the last two, which is 0xa.
        if ((dirtyFlags & 0xbL) != 0) {


            if ((dirtyFlags & 0xaL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.timerSeekBarLimit
                        viewModelTimerSeekBarLimit = viewModel.getTimerSeekBarLimit();
                    }
            }

                if (viewModel != null) {
                    // read viewModel.timerResource
                    viewModelTimerResource = viewModel.getTimerResource();
                }
                // Registering on every such pass moves the observer onto the current view model's
                // observable and drops the old one; with null it just empties slot 0.
                updateRegistration(0, viewModelTimerResource);


                if (viewModelTimerResource != null) {
                    // read viewModel.timerResource.get()
                    viewModelTimerResourceGet = viewModelTimerResource.get();
                }
        }
        // batch finished
        if ((dirtyFlags & 0xaL) != 0) {
            // api target 1

            this.mboundView2.setMax(viewModelTimerSeekBarLimit);
        }
        // Set only on a full rebind, because mCallback1 looks up mViewModel on each call and need
        // not change when the view model does.
        if ((dirtyFlags & 0x8L) != 0) {
            // api target 1

            androidx.databinding.adapters.SeekBarBindingAdapter.setOnSeekBarChangeListener(this.mboundView2, (androidx.databinding.adapters.SeekBarBindingAdapter.OnStartTrackingTouch)null, (androidx.databinding.adapters.SeekBarBindingAdapter.OnStopTrackingTouch)null, mCallback1, (androidx.databinding.InverseBindingListener)null);
        }
        // Example: the observable changes, so the flags are 0x1; 0x1 & 0xb is 1 and the label is
        // set from the new value, while 0x1 & 0xa is 0, so the limit is neither read nor applied.
        if ((dirtyFlags & 0xbL) != 0) {
            // api target 1

            this.tvBottomTimer.setText(viewModelTimerResourceGet);
        }
    }
    // Listener Stub Implementations
    // callback impls
    public final void _internalCallbackOnProgressChanged(int sourceId , android.widget.SeekBar callbackArg_0, int callbackArg_1, boolean callbackArg_2) {
        // localize variables for thread safety
        // viewModel
        ThematicMapViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        // Reading mViewModel once and checking that copy means a concurrent setViewModel(null)
        // cannot clear it between the check and the call.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            // Only the progress value is forwarded; the seek bar and the user flag are dropped, so
            // changes made by code reach the view model the same way as drags.
            viewModel.onSeekBarChanged(callbackArg_1);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.timerResource
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): mapViewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
