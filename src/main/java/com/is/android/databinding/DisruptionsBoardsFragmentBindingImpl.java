/*
 * Binds disruptions_boards_fragment: it maps the layout's views into an array, hands them to the
 * superclass fields, and wires the current and future buttons to the view model through numbered
 * click callbacks. Each change is recorded as a bit in mDirtyFlags, and requestRebind schedules
 * executeBindings, which reads and clears those bits under the object's lock. Setting a new view
 * model does not rewire the buttons; each click reads mViewModel at that moment.
 */
package com.is.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.is.android.BR;
import com.is.android.R;
import com.is.android.generated.callback.OnClickListener;

public class DisruptionsBoardsFragmentBindingImpl extends DisruptionsBoardsFragmentBinding implements OnClickListener.Listener {

    /**
     * No included layouts, so sIncludes stays null; sViewsWithIds maps ids to slots 3 to 9 of the
     * bindings array, while slots 0 to 2 hold the root and the two buttons that carry binding
     * expressions.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.currentFutureButtonGroup, 3);
        sViewsWithIds.put(R.id.separator, 4);
        sViewsWithIds.put(R.id.refreshLayout, 5);
        sViewsWithIds.put(R.id.recyclerView, 6);
        sViewsWithIds.put(R.id.errorImage, 7);
        sViewsWithIds.put(R.id.errorTextView, 8);
        sViewsWithIds.put(R.id.refresh_button, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback3;
    /**
     * Each callback carries a source id, 1 or 2, that _internalCallbackOnClick switches on to tell
     * the two buttons apart.
     */
    private final android.view.View.OnClickListener mCallback2;

    public DisruptionsBoardsFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of 10 slots, one for each view this binding keeps: the root,
        // current, future and the seven ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private DisruptionsBoardsFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means no observable objects are watched, which is why onFieldChange
        // always returns false.
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[1]
            , (com.google.android.material.button.MaterialButtonToggleGroup) bindings[3]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (com.google.android.material.button.MaterialButton) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (com.google.android.material.button.MaterialButton) bindings[9]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[5]
            , (android.view.View) bindings[4]
            );
        // Clearing the tags removes the markers the library uses to find these views during
        // mapping.
        this.current.setTag(null);
        this.future.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new com.is.android.generated.callback.OnClickListener(this, 2);
        mCallback2 = new com.is.android.generated.callback.OnClickListener(this, 1);
        // Sets the bit for the constant bindings so that the first executeBindings attaches the
        // click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing replaces the all-ones initial value, so only bit
                // 0x2 is pending after construction.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit left set means a rebind has been scheduled but not yet executed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only viewModel is recognised; any other id returns false so the caller knows nothing was
        // set.
        if (BR.viewModel == variableId) {
            setViewModel((com.is.android.views.disruptions.DisruptionsBoardsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.is.android.views.disruptions.DisruptionsBoardsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 marks the view model as changed; executeBindings reads it but only acts on
            // bit 0x2.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        // Schedules executeBindings; notifyPropertyChanged before it tells observers of this
        // binding that viewModel changed.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever requires a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.is.android.views.disruptions.DisruptionsBoardsViewModel viewModel = mViewModel;
        // Listeners are set only when bit 0x2 is set, which happens in invalidateAll, so they are
        // attached once and not again for each new view model.
        if ((dirtyFlags & 0x2L) != 0) {

            this.current.setOnClickListener(mCallback2);
            this.future.setOnClickListener(mCallback3);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        // Reading mViewModel into a local keeps the null check and the call on the same object
        // even if another thread swaps the model in between.
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                com.is.android.views.disruptions.DisruptionsBoardsViewModel viewModel_1 = mViewModel;

                viewModelJavaLangObjectNull = (viewModel_1) != (null);
                if (viewModelJavaLangObjectNull) {
                    // The future button switches the disruptions mode to 1 and passes the clicked
                    // view along; when no view model is set the click does nothing.
                    viewModel_1.changeDisruptionsMode(1, callbackArg_0);
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                com.is.android.views.disruptions.DisruptionsBoardsViewModel viewModel_0 = mViewModel;
                viewModelJavaLangObjectNull = (viewModel_0) != (null);
                if (viewModelJavaLangObjectNull) {
                    // The current button selects mode 0, again only when a view model is present.
                    viewModel_0.changeDisruptionsMode(0, callbackArg_0);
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
