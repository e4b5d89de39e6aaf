/*
 * Concrete binding for the flights-detail layout. The constructor maps the seven views of the
 * inflated tree into an array by index and hands them to the parent. It then creates two click
 * callbacks numbered 1 and 2 and marks the binding dirty. mDirtyFlags uses bit 0x1 for a
 * view-model change and 0x2 for a full invalidation, and executeBindings acts only on 0x2, by
 * wiring the click listeners. A click routes through _internalCallbackOnClick, which reads
 * mViewModel at that moment and calls changeFlightsMode with 0 for departure or 1 for arrival.
 */
package com.is.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.is.android.BR;
import com.is.android.R;

public class FlightsDetailFragmentBindingImpl extends FlightsDetailFragmentBinding implements com.is.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to their slot in the bindings array; slots 3 to 6 are listed here, while
        // slots 0 to 2 are the root, departure and arrival.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.arrivalDepartureButtonGroup, 3);
        sViewsWithIds.put(R.id.refreshLayout, 4);
        sViewsWithIds.put(R.id.recyclerView, 5);
        sViewsWithIds.put(R.id.emptyView, 6);
    }
    /**
     * Starts with every bit set so hasPendingBindings reports true until the first rebind; the
     * constructor's invalidateAll then narrows it to 0x2.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback6;

    public FlightsDetailFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the array size, covering indices 0 through 6 used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FlightsDetailFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[2]
            , (com.google.android.material.button.MaterialButtonToggleGroup) bindings[3]
            , (com.google.android.material.button.MaterialButton) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[4]
            );
        this.arrival.setTag(null);
        this.departure.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback5 = new com.is.android.generated.callback.OnClickListener(this, 1);
        mCallback6 = new com.is.android.generated.callback.OnClickListener(this, 2);
        // Must come after the callbacks are created, because the rebind it requests attaches them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x2 alone suffices, since it is the only bit
                // executeBindings tests.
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
        // Returns false for any other id so the caller can tell that this layout has no such
        // variable.
        if (BR.viewModel == variableId) {
            setViewModel((com.is.android.views.schedules.airports.flights.FlightsDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.is.android.views.schedules.airports.flights.FlightsDetailViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 is recorded, but executeBindings does not test it, so setting a model
            // triggers no view updates; the click handlers read mViewModel when they fire.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed (the local field count is 0), so any change report is ignored.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are read and cleared under the same lock so that bits set by another thread during
        // binding stay for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.is.android.views.schedules.airports.flights.FlightsDetailViewModel viewModel = mViewModel;
        // Listeners are attached only on a full invalidation, that is, after construction or a
        // later invalidateAll call.
        if ((dirtyFlags & 0x2L) != 0) {
            this.arrival.setOnClickListener(mCallback6);
            this.departure.setOnClickListener(mCallback5);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            // Source 1 is mCallback5, which is attached to departure, so it requests mode 0.
            case 1: {
                // localize variables for thread safety
                com.is.android.views.schedules.airports.flights.FlightsDetailViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                // A click that arrives before any model is set is dropped silently.
                if (viewModelJavaLangObjectNull) {
                    viewModel.changeFlightsMode(0, callbackArg_0);
                }
                break;
            }
            // Source 2 is mCallback6, which is attached to arrival, so it requests mode 1.
            case 2: {
                // localize variables for thread safety
                com.is.android.views.schedules.airports.flights.FlightsDetailViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.changeFlightsMode(1, callbackArg_0);
                }
                break;
            }
        }
    }
}
