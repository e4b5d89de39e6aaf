/*
 * Concrete binding for the real-time screen: it reads six LiveData values from RealTimeViewModel,
 * drives the visibility of error, loading and no-live-vehicle views, sets the error text, and
 * routes two button clicks back to the view model. Changes arrive through setViewModel or through
 * LiveData observers registered by updateLiveDataRegistration, which land in onFieldChange; each
 * sets a bit in mDirtyFlags and a rebind follows. executeBindings then takes and clears those bits
 * under the lock, re-reads only the values whose bits are set, and applies them to the views.
 * Every read and write of mDirtyFlags happens inside synchronized(this).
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
import com.is.android.generated.callback.OnClickListener;

public class RealTimeFragmentBindingImpl extends RealTimeFragmentBinding implements OnClickListener.Listener {

    /**
     * No included layouts are bound, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the IDs of views that carry no binding expression to their slot in the bindings array,
     * indices 9 to 16; slots 0 to 8 hold the root and the views with expressions or listeners.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Root ConstraintLayout at index 0; the base class exposes no field for it.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Container at index 5, shown or hidden by showErrorMessage.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView5;
    /**
     * Click listener with source ID 1, attached to noLiveVehiclesButton; clicks are routed to
     * _internalCallbackOnClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback8;
    /**
     * Click listener with source ID 2, attached to refreshButton.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback9;
    /**
     * Pending changes as bits: 0x1 showErrorImage, 0x2 showErrorMessage, 0x4 vehiclesLoading, 0x8
     * stopsLoading, 0x10 stopsLoaded, 0x20 errorMessage, 0x40 a new view model, 0x80 everything.
     * Bits 0x100 to 0x2000 are only set on the local copy inside executeBindings, to record which
     * branch of a condition was taken. Starting at -1 leaves every bit set until the constructor's
     * invalidateAll replaces it with 0x80.
     */
    private long mDirtyFlags = -1L;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.map, 9);
        sViewsWithIds.put(R.id.layoutStopPointDirection, 10);
        sViewsWithIds.put(R.id.loadingContainer, 11);
        sViewsWithIds.put(R.id.loadingProgressBar, 12);
        sViewsWithIds.put(R.id.loadingText, 13);
        sViewsWithIds.put(R.id.noLiveVehiclesLayout, 14);
        sViewsWithIds.put(R.id.noLiveVehiclesErrorMessage, 15);
        sViewsWithIds.put(R.id.noLiveVehiclesBarrier, 16);
    }

    public RealTimeFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is the size of the bindings array, one slot for each view at indices 0 to 16.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    private RealTimeFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is the number of observed LiveData fields, matching local field IDs 0 to 5 in
        // onFieldChange. Each array index pairs a view with its constructor parameter; for example
        // index 2 is noLiveVehiclesButton and index 8 is refreshButton.
        super(bindingComponent, root, 6
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (com.is.android.views.schedules.StopPointDirectionLayout) bindings[10]
            , (android.widget.FrameLayout) bindings[11]
            , (com.mikhaellopez.circularprogressbar.CircularProgressBar) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.FrameLayout) bindings[9]
            , (androidx.constraintlayout.widget.Barrier) bindings[16]
            , (com.google.android.material.button.MaterialButton) bindings[2]
            , (android.widget.TextView) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (android.widget.ProgressBar) bindings[1]
            , (android.widget.ProgressBar) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (com.google.android.material.button.MaterialButton) bindings[8]
            );
        // Resets the tags of the views at indices 0 to 8; the ID-only views at 9 to 16 keep
        // theirs.
        this.errorImage.setTag(null);
        this.errorTextView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView5 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.noLiveVehiclesButton.setTag(null);
        this.noLiveVehiclesProgressBar.setTag(null);
        this.progressBar.setTag(null);
        this.progressLayout.setTag(null);
        this.refreshButton.setTag(null);
        // Records this binding on the root view's tag.
        setRootTag(root);
        // listeners
        mCallback8 = new OnClickListener(this, 1);
        mCallback9 = new OnClickListener(this, 2);
        // Marks everything dirty so the first executeBindings reads all values and attaches the
        // click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR: 0x80 is in every mask executeBindings tests, so it
                // alone forces a full pass and any other pending bits add nothing.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit still set means changes have not yet been applied by executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Generic setter called by the data binding framework; only BR.viewModel is accepted, and
     * false tells the caller the ID is not a variable of this layout.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.is.android.views.schedules.realtime.RealTimeViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable com.is.android.views.schedules.realtime.RealTimeViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x40 is in every mask guarding the LiveData reads, so a new model makes all six
            // LiveData be read again and their observers re-registered against the new objects.
            mDirtyFlags |= 0x40L;
        }
        // Tells observers of this binding's @Bindable viewModel property about the change.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration; returning true asks for a
        // rebind. Unknown slots return false and cause no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelShowErrorImage((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelShowErrorMessage((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelVehiclesLoading((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelStopsLoading((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelStopsLoaded((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeViewModelErrorMessage((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelShowErrorImage(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelShowErrorImage, int fieldId) {
        // A whole-object change (BR._all) sets bit 0x1; any other fieldId leaves the flags alone
        // and returns false. The five handlers below follow the same rule with their own bits.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowErrorMessage(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelShowErrorMessage, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelVehiclesLoading(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelVehiclesLoading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelStopsLoading(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelStopsLoading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelStopsLoaded(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelStopsLoaded, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelErrorMessage(androidx.lifecycle.LiveData<java.lang.String> ViewModelErrorMessage, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock: changes flagged while this method runs set fresh
            // bits in mDirtyFlags for the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local, so this pass uses one model even if setViewModel runs meanwhile;
        // that call sets 0x40 for the next pass.
        com.is.android.views.schedules.realtime.RealTimeViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelShowErrorImage = null;
        java.lang.Boolean viewModelShowErrorImageGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelShowErrorMessage = null;
        java.lang.Boolean viewModelShowErrorMessageGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelVehiclesLoading = null;
        java.lang.Boolean viewModelVehiclesLoadingGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelStopsLoading = null;
        java.lang.Boolean viewModelStopsLoadingGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelStopsLoaded = null;
        java.lang.Boolean viewModelStopsLoadedGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelErrorMessage = null;
        java.lang.String viewModelErrorMessageGetValue = null;
        // safeUnbox turns a null Boolean, from a missing model, missing LiveData or unset value,
        // into false, so every flag below defaults to false.
        boolean safeUnboxViewModelShowErrorImage = false;
        boolean safeUnboxViewModelShowErrorMessage = false;
        boolean notSafeUnboxViewModelShowErrorMessage = false;
        boolean safeUnboxViewModelVehiclesLoading = false;
        boolean notSafeUnboxViewModelVehiclesLoading = false;
        boolean safeUnboxViewModelStopsLoading = false;
        boolean notSafeUnboxViewModelStopsLoaded = false;
        boolean stopsLoadingOrVehiclesLoadingWithoutStops = false;
        boolean progressLayoutVisible = false;

        // 0xff covers every bit mDirtyFlags can hold; each inner block runs when its own LiveData
        // bit, 0x40 or 0x80 is set.
        if ((dirtyFlags & 0xffL) != 0) {

            if ((dirtyFlags & 0xc1L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showErrorImage
                        viewModelShowErrorImage = viewModel.getShowErrorImage();
                    }
                    // Registration happens even when the LiveData is null, so slot 0 then observes
                    // no LiveData.
                    updateLiveDataRegistration(0, viewModelShowErrorImage);


                    if (viewModelShowErrorImage != null) {
                        // read viewModel.showErrorImage.getValue()
                        viewModelShowErrorImageGetValue = viewModelShowErrorImage.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.showErrorImage.getValue())
                    safeUnboxViewModelShowErrorImage = androidx.databinding.ViewDataBinding.safeUnbox(viewModelShowErrorImageGetValue);
            }

            if ((dirtyFlags & 0xc2L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showErrorMessage
                        viewModelShowErrorMessage = viewModel.getShowErrorMessage();
                    }
                    updateLiveDataRegistration(1, viewModelShowErrorMessage);


                    if (viewModelShowErrorMessage != null) {
                        // read viewModel.showErrorMessage.getValue()
                        viewModelShowErrorMessageGetValue = viewModelShowErrorMessage.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.showErrorMessage.getValue())
                    safeUnboxViewModelShowErrorMessage = androidx.databinding.ViewDataBinding.safeUnbox(viewModelShowErrorMessageGetValue);
                    // read !androidx.databinding.ViewDataBinding.safeUnbox(viewModel.showErrorMessage.getValue())
                    notSafeUnboxViewModelShowErrorMessage = !safeUnboxViewModelShowErrorMessage;
            }

            if ((dirtyFlags & 0xc4L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.vehiclesLoading
                        viewModelVehiclesLoading = viewModel.getVehiclesLoading();
                    }
                    updateLiveDataRegistration(2, viewModelVehiclesLoading);


                    if (viewModelVehiclesLoading != null) {
                        // read viewModel.vehiclesLoading.getValue()
                        viewModelVehiclesLoadingGetValue = viewModelVehiclesLoading.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.vehiclesLoading.getValue())
                    safeUnboxViewModelVehiclesLoading = androidx.databinding.ViewDataBinding.safeUnbox(viewModelVehiclesLoadingGetValue);
                if((dirtyFlags & 0x400L) != 0) {
                    if(safeUnboxViewModelVehiclesLoading) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                    // read !androidx.databinding.ViewDataBinding.safeUnbox(viewModel.vehiclesLoading.getValue())
                    notSafeUnboxViewModelVehiclesLoading = !safeUnboxViewModelVehiclesLoading;
            }

            // 0xde: the progress layout depends on showErrorMessage, vehiclesLoading, stopsLoading
            // and stopsLoaded, so a change to any of them (0x2, 0x4, 0x8, 0x10) re-reads
            // stopsLoading and recomputes the visibility.
            if ((dirtyFlags & 0xdeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.stopsLoading
                        viewModelStopsLoading = viewModel.getStopsLoading();
                    }
                    updateLiveDataRegistration(3, viewModelStopsLoading);


                    if (viewModelStopsLoading != null) {
                        // read viewModel.stopsLoading.getValue()
                        viewModelStopsLoadingGetValue = viewModelStopsLoading.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.stopsLoading.getValue())
                    safeUnboxViewModelStopsLoading = androidx.databinding.ViewDataBinding.safeUnbox(viewModelStopsLoadingGetValue);
                // Records the branch on the local copy: 0x800 when stops are loading, 0x400
                // otherwise; the 0x400 branch later brings in vehiclesLoading and stopsLoaded.
                if((dirtyFlags & 0xdeL) != 0) {
                    if(safeUnboxViewModelStopsLoading) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
            }

            // Error text: the value may be null and is passed to setText as it is.
            if ((dirtyFlags & 0xe0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.errorMessage
                        viewModelErrorMessage = viewModel.getErrorMessage();
                    }
                    updateLiveDataRegistration(5, viewModelErrorMessage);


                    if (viewModelErrorMessage != null) {
                        // read viewModel.errorMessage.getValue()
                        viewModelErrorMessageGetValue = viewModelErrorMessage.getValue();
                    }
            }
        }

        // Stops are not loading, so the combined condition depends on vehiclesLoading; it is read
        // again because the 0xc4 block may have been skipped, for example when only 0x8 is set.
        // 0x200 marks it true, 0x100 false.
        if ((dirtyFlags & 0x400L) != 0) {

            if (viewModel != null) {
                // read viewModel.vehiclesLoading
                viewModelVehiclesLoading = viewModel.getVehiclesLoading();
            }
            updateLiveDataRegistration(2, viewModelVehiclesLoading);


            if (viewModelVehiclesLoading != null) {
                // read viewModel.vehiclesLoading.getValue()
                viewModelVehiclesLoadingGetValue = viewModelVehiclesLoading.getValue();
            }


            // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.vehiclesLoading.getValue())
            safeUnboxViewModelVehiclesLoading = androidx.databinding.ViewDataBinding.safeUnbox(viewModelVehiclesLoadingGetValue);
            if(safeUnboxViewModelVehiclesLoading) {
                    dirtyFlags |= 0x200L;
            }
            else {
                    dirtyFlags |= 0x100L;
            }
        }

        // stopsLoaded is read, and its observer registered on slot 4, only when stops are not
        // loading and vehicles are loading; in any other case its value cannot change the outcome.
        if ((dirtyFlags & 0x200L) != 0) {

            if (viewModel != null) {
                // read viewModel.stopsLoaded
                viewModelStopsLoaded = viewModel.getStopsLoaded();
            }
            updateLiveDataRegistration(4, viewModelStopsLoaded);


            if (viewModelStopsLoaded != null) {
                // read viewModel.stopsLoaded.getValue()
                viewModelStopsLoadedGetValue = viewModelStopsLoaded.getValue();
            }


            // read !androidx.databinding.ViewDataBinding.safeUnbox(viewModel.stopsLoaded.getValue())
            notSafeUnboxViewModelStopsLoaded = !androidx.databinding.ViewDataBinding.safeUnbox(viewModelStopsLoadedGetValue);
        }

        // With stops not loading this is true exactly when vehicles are loading and stops are not
        // yet loaded. Example: vehiclesLoading true and stopsLoaded false give true; stopsLoaded
        // true gives false.
        if ((dirtyFlags & 0x400L) != 0) {
            // read safeUnbox(viewModel.vehiclesLoading.getValue()) ? !safeUnbox(viewModel.stopsLoaded.getValue()) : false
            stopsLoadingOrVehiclesLoadingWithoutStops = ((safeUnboxViewModelVehiclesLoading) ? (notSafeUnboxViewModelStopsLoaded) : (false));
        }

        // Stops loading forces the combined condition true, whatever the 0x400 branch computed.
        // 0x2000 marks true, 0x1000 false.
        if ((dirtyFlags & 0xdeL) != 0) {
            if (safeUnboxViewModelStopsLoading) {
                    stopsLoadingOrVehiclesLoadingWithoutStops = true;
            }
            if(stopsLoadingOrVehiclesLoadingWithoutStops) {
                    dirtyFlags |= 0x2000L;
            }
            else {
                    dirtyFlags |= 0x1000L;
            }
        }

        // Only when the combined condition is false does showErrorMessage matter for the progress
        // layout, so it is re-read here in case the 0xc2 block was skipped.
        if ((dirtyFlags & 0x1000L) != 0) {

            if (viewModel != null) {
                // read viewModel.showErrorMessage
                viewModelShowErrorMessage = viewModel.getShowErrorMessage();
            }
            updateLiveDataRegistration(1, viewModelShowErrorMessage);


            if (viewModelShowErrorMessage != null) {
                // read viewModel.showErrorMessage.getValue()
                viewModelShowErrorMessageGetValue = viewModelShowErrorMessage.getValue();
            }


            // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.showErrorMessage.getValue())
            safeUnboxViewModelShowErrorMessage = androidx.databinding.ViewDataBinding.safeUnbox(viewModelShowErrorMessageGetValue);
        }

        // Example: with every loading flag false and showErrorMessage true the pass takes 0x400,
        // 0x100 and 0x1000, reads true and shows the layout.
        if ((dirtyFlags & 0xdeL) != 0) {
            // the progress layout stays while stops load, while vehicles load without any stop, or with an error message
            progressLayoutVisible = ((stopsLoadingOrVehiclesLoadingWithoutStops) ? (true) : (safeUnboxViewModelShowErrorMessage));
        }
        // batch finished

        if ((dirtyFlags & 0xc1L) != 0) {
            // api target 1

            com.calberio.core.util.DataBindingAdapters.showHide(this.errorImage, safeUnboxViewModelShowErrorImage);
        }
        // Runs for errorMessage, a new model or a full pass; a null from any missing link reaches
        // setText as null.
        if ((dirtyFlags & 0xe0L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.errorTextView, viewModelErrorMessageGetValue);
        }
        // The index 5 container and progressBar show opposite states, so an error message hides
        // the progress bar.
        if ((dirtyFlags & 0xc2L) != 0) {
            // api target 1

            com.calberio.core.util.DataBindingAdapters.showHide(this.mboundView5, safeUnboxViewModelShowErrorMessage);
            com.calberio.core.util.DataBindingAdapters.showHide(this.progressBar, notSafeUnboxViewModelShowErrorMessage);
        }
        // Listeners are set only on a full pass, after construction or invalidateAll; they read
        // mViewModel at click time, so swapping the model needs no reattachment.
        if ((dirtyFlags & 0x80L) != 0) {
            // api target 1

            this.noLiveVehiclesButton.setOnClickListener(mCallback8);
            this.refreshButton.setOnClickListener(mCallback9);
        }
        // While vehicles load, noLiveVehiclesProgressBar shows and noLiveVehiclesButton hides;
        // otherwise the reverse.
        if ((dirtyFlags & 0xc4L) != 0) {
            // api target 1

            com.calberio.core.util.DataBindingAdapters.showHide(this.noLiveVehiclesButton, notSafeUnboxViewModelVehiclesLoading);
            com.calberio.core.util.DataBindingAdapters.showHide(this.noLiveVehiclesProgressBar, safeUnboxViewModelVehiclesLoading);
        }
        if ((dirtyFlags & 0xdeL) != 0) {
            // api target 1

            com.calberio.core.util.DataBindingAdapters.showHide(this.progressLayout, progressLayoutVisible);
        }
    }
    // Listener Stub Implementations
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // sourceId is the ID given to each OnClickListener in the constructor: 1 is mCallback8 on
        // noLiveVehiclesButton, 2 is mCallback9 on refreshButton. A click while no view model is
        // set does nothing.
        switch(sourceId) {
            case 1: {
                // viewModel
                com.is.android.views.schedules.realtime.RealTimeViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.refreshVehicles();
                }
                break;
            }
            case 2: {
                // viewModel
                com.is.android.views.schedules.realtime.RealTimeViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.refresh();
                }
                break;
            }
        }
    }
}
