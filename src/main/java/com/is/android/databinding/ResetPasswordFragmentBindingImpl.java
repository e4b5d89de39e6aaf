/*
 * Binds a PasswordResetViewModel to the password reset screen: the password field, its visibility
 * icon, a length alert, two buttons and an included loading layout. Changes arrive in three ways:
 * through setViewModel, through the three ObservableBoolean fields the model exposes, or through
 * invalidateAll. Each of these ORs a bit into mDirtyFlags and requests a rebind. executeBindings
 * later reads and clears the flags under a lock and updates only the views whose bits are set.
 * Edits in the password field flow back to the model through an inverse listener, and clicks reach
 * the model through _internalCallbackOnClick, keyed by a numeric source id.
 */
package com.is.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;

import com.is.android.BR;
import com.is.android.R;

public class ResetPasswordFragmentBindingImpl extends ResetPasswordFragmentBinding implements com.is.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are eleven binding slots. Slot 6 receives the included reset_password_loading
        // binding placed in the root (slot 0). Slots 7 to 10 are found by id, and the remaining
        // slots are located from the layout's binding tags by mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0, 
            new String[] {"reset_password_loading"},
            new int[] {6},
            new int[] {R.layout.reset_password_loading});
        // Views that have no binding expressions but are still exposed as fields are mapped from
        // id to slot. For example, tv_update_password_title goes to slot 7, which the constructor
        // passes on as tvUpdatePasswordTitle.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_update_password_title, 7);
        sViewsWithIds.put(R.id.tv_update_password_write_desc, 8);
        sViewsWithIds.put(R.id.cl_update_password_input, 9);
        sViewsWithIds.put(R.id.tv_update_password_issue_desc, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Binding of the included loading layout. Its root visibility follows the model's loading
     * state, and invalidation, the lifecycle owner and pending work are all forwarded to it.
     */
    @NonNull
    private final com.is.android.databinding.ResetPasswordLoadingBinding mboundView01;
    @NonNull
    private final android.view.View.OnClickListener mCallback11;
    @NonNull
    private final android.view.View.OnClickListener mCallback12;
    @NonNull
    private final android.view.View.OnClickListener mCallback10;
    // listeners
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener etUpdatePasswordFieldandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs when the password field's text changes: it reads the text as a String and writes it
        // to the model. It does nothing while no model is set.
        @Override
        public void onChange() {
            // Inverse of viewModel.getPassword()
            //         is viewModel.setPassword((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etUpdatePasswordField);
            // viewModel
            com.is.android.views.passwordreset.PasswordResetViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModel.setPassword(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    // Stale state flags for reuse
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks root once and fills the eleven-slot array that the private constructor
     * unpacks by index.
     */
    public ResetPasswordFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ResetPasswordFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observable slots, one for each ObservableBoolean read in
        // executeBindings. The array indices here must match sViewsWithIds and the layout's tagged
        // views.
        super(bindingComponent, root, 3
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.EditText) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.Button) bindings[4]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.Button) bindings[5]
            , (android.widget.TextView) bindings[8]
            );
        // The tags were needed only so mapBindings could find these views, so they are cleared.
        this.etUpdatePasswordField.setTag(null);
        this.ivUpdatePasswordVisibility.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView01 = (com.is.android.databinding.ResetPasswordLoadingBinding) bindings[6];
        // Makes this binding the parent of the included one, so rebind requests from the included
        // binding are handled through this binding.
        setContainedBinding(this.mboundView01);
        this.tvUpdatePasswordContactUs.setTag(null);
        this.tvUpdatePasswordLengthAlert.setTag(null);
        this.tvUpdatePasswordValidate.setTag(null);
        setRootTag(root);
        // listeners
        mCallback11 = new com.is.android.generated.callback.OnClickListener(this, 2);
        // Each listener carries the source id that _internalCallbackOnClick switches on: 2 for
        // contact us, 3 for validate and 1 for the visibility icon.
        mCallback12 = new com.is.android.generated.callback.OnClickListener(this, 3);
        mCallback10 = new com.is.android.generated.callback.OnClickListener(this, 1);
        // Starts with a full invalidation, so the first executeBindings sets every view and
        // attaches all listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the full-refresh bit. It is assigned rather than ORed, and every mask
                // tested in executeBindings contains 0x10, so all sections run on the next pass.
                mDirtyFlags = 0x10L;
        }
        // The included binding is invalidated too. Its pending work runs at the end of
        // executeBindings.
        mboundView01.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // There is pending work if any dirty bit is set here or if the included binding still
            // has work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.viewModel is accepted, and the cast throws ClassCastException for a value of
        // another type. Any other id returns false without changing anything.
        if (BR.viewModel == variableId) {
            setViewModel((com.is.android.views.passwordreset.PasswordResetViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.is.android.views.passwordreset.PasswordResetViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 marks the model itself as changed. Every section of executeBindings then
            // re-reads it and re-registers the three observables taken from the new model.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarding the owner gives the included binding the same lifecycle owner as this one.
        mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration in executeBindings: 0 is password
        // visible, 1 is loading state and 2 is alert visible. Returning true asks the base class
        // for a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPasswordVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelLoadingState((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelAlertVisible((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelPasswordVisible(androidx.databinding.ObservableBoolean ViewModelPasswordVisible, int fieldId) {
        // Only a change reported with BR._all sets bit 0x1; any other field id is ignored and
        // returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLoadingState(androidx.databinding.ObservableBoolean ViewModelLoadingState, int fieldId) {
        // Same rule as above, for the loading state and bit 0x2.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAlertVisible(androidx.databinding.ObservableBoolean ViewModelAlertVisible, int fieldId) {
        // Same rule as above, for the alert flag and bit 0x4.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Dirty bits are 0x1 password visible, 0x2 loading state, 0x4 alert visible, 0x8 view
        // model and 0x10 full refresh. Each section below tests its own bit plus 0x8 and 0x10; for
        // example, 0x19 is 0x1 | 0x8 | 0x10.
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and zeroed under the lock. A change that arrives while views
            // are being updated sets a fresh bit and is handled on the next pass instead of being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelPassword = null;
        android.graphics.drawable.Drawable viewModelPasswordVisibleIsPasswordVisibleViewIvUpdatePasswordVisibilityAndroidDrawableIcVisibilityGray24dpViewIvUpdatePasswordVisibilityAndroidDrawableIcVisibilityOff24dp = null;
        com.is.android.views.passwordreset.PasswordResetViewModel viewModel = mViewModel;
        int viewModelPasswordVisibleIsPasswordVisibleViewEtUpdatePasswordField129 = 0;
        int viewModelLoadingStateIsLoadingViewMboundView0VISIBLEViewMboundView0GONE = 0;
        androidx.databinding.ObservableBoolean viewModelAlertVisible = null;
        androidx.databinding.ObservableBoolean viewModelPasswordVisible = null;
        androidx.databinding.ObservableBoolean viewModelLoadingState = null;
        int viewModelAlertVisibleIsAlertVisibleViewTvUpdatePasswordLengthAlertVISIBLEViewTvUpdatePasswordLengthAlertGONE = 0;
        boolean viewModelAlertVisibleIsAlertVisible = false;
        boolean viewModelPasswordVisibleIsPasswordVisible = false;
        boolean viewModelLoadingStateIsLoading = false;

        // 0x1f covers all five input bits; if none is set, nothing is read from the model.
        if ((dirtyFlags & 0x1fL) != 0) {


                if ((dirtyFlags & 0x19L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.getPasswordVisible()
                            viewModelPasswordVisible = viewModel.getPasswordVisible();
                        }
                        // Registering in slot 0 routes this observable's changes to onFieldChange
                        // case 0. It runs even when the model is null, in which case it passes
                        // null.
                        updateRegistration(0, viewModelPasswordVisible);

                    // A null model or observable leaves the flag false, so the field gets input
                    // type 129 and the icon ic_visibility_gray_24dp.
                    if (viewModelPasswordVisible != null) {
                        // read viewModel.getPasswordVisible().get()
                        viewModelPasswordVisibleIsPasswordVisible = viewModelPasswordVisible.get();
                    }
                    if((dirtyFlags & 0x19L) != 0) {
                        if(viewModelPasswordVisibleIsPasswordVisible) {
                                dirtyFlags |= 0x40L;
                                dirtyFlags |= 0x100L;
                        }
                        else {
                                dirtyFlags |= 0x20L;
                                dirtyFlags |= 0x80L;
                        }
                    }


                    // read viewModel.getPasswordVisible().get() ? @drawable/ic_visibility_off_gray_24dp : @drawable/ic_visibility_gray_24dp
                    viewModelPasswordVisibleIsPasswordVisibleViewIvUpdatePasswordVisibilityAndroidDrawableIcVisibilityGray24dpViewIvUpdatePasswordVisibilityAndroidDrawableIcVisibilityOff24dp = viewModelPasswordVisibleIsPasswordVisible ? (AppCompatResources.getDrawable(ivUpdatePasswordVisibility.getContext(), R.drawable.ic_visibility_off_gray_24dp)) : (AppCompatResources.getDrawable(ivUpdatePasswordVisibility.getContext(), R.drawable.ic_visibility_gray_24dp));
                    // read viewModel.getPasswordVisible().get() ? 1 : 129
                    viewModelPasswordVisibleIsPasswordVisibleViewEtUpdatePasswordField129 = viewModelPasswordVisibleIsPasswordVisible ? 1 : 129;
                }
                // Loading section: true gives 0 (VISIBLE) and false gives 8 (GONE). The value is
                // applied to the included layout's root, not to this screen's root.
                if ((dirtyFlags & 0x1aL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.getLoadingState()
                            viewModelLoadingState = viewModel.getLoadingState();
                        }
                        updateRegistration(1, viewModelLoadingState);

                    if (viewModelLoadingState != null) {
                        // read viewModel.getLoadingState().get()
                        viewModelLoadingStateIsLoading = viewModelLoadingState.get();
                    }
                    if((dirtyFlags & 0x1aL) != 0) {
                        if(viewModelLoadingStateIsLoading) {
                                dirtyFlags |= 0x1000L;
                        }
                        else {
                                dirtyFlags |= 0x800L;
                        }
                    }


                    // read viewModel.getLoadingState().get() ? View.VISIBLE : View.GONE
                    viewModelLoadingStateIsLoadingViewMboundView0VISIBLEViewMboundView0GONE = viewModelLoadingStateIsLoading ? 0 : 8;
                }
                // Alert section: uses the same visible/gone mapping, for
                // tvUpdatePasswordLengthAlert, driven by slot 2.
                if ((dirtyFlags & 0x1cL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.getAlertVisible()
                            viewModelAlertVisible = viewModel.getAlertVisible();
                        }
                        updateRegistration(2, viewModelAlertVisible);

                    if (viewModelAlertVisible != null) {
                        // read viewModel.getAlertVisible().get()
                        viewModelAlertVisibleIsAlertVisible = viewModelAlertVisible.get();
                    }
                    if((dirtyFlags & 0x1cL) != 0) {
                        if(viewModelAlertVisibleIsAlertVisible) {
                                dirtyFlags |= 0x400L;
                        }
                        else {
                                dirtyFlags |= 0x200L;
                        }
                    }


                    // read viewModel.getAlertVisible().get() ? View.VISIBLE : View.GONE
                    viewModelAlertVisibleIsAlertVisibleViewTvUpdatePasswordLengthAlertVISIBLEViewTvUpdatePasswordLengthAlertGONE = viewModelAlertVisibleIsAlertVisible ? 0 : 8;
                }
                // The password text has no observable registered, so it is read only when bit 0x8
                // or 0x10 is set.
                if ((dirtyFlags & 0x18L) != 0) {



                        if (viewModel != null) {
                            // read viewModel.getPassword()
                            viewModelPassword = viewModel.getPassword();
                        }
                }
        }
        // batch finished
        if ((dirtyFlags & 0x19L) != 0) {
            // api target 3
            if (getBuildSdkInt() >= 3) {

                // Input type becomes 1 when the password should be shown and 129 otherwise. The
                // SDK check skips this call on builds below API 3.
                this.etUpdatePasswordField.setInputType(viewModelPasswordVisibleIsPasswordVisibleViewEtUpdatePasswordField129);
            }
            // The icon is set in the same block as the input type, so both always follow the same
            // flag value.
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ivUpdatePasswordVisibility, viewModelPasswordVisibleIsPasswordVisibleViewIvUpdatePasswordVisibilityAndroidDrawableIcVisibilityGray24dpViewIvUpdatePasswordVisibilityAndroidDrawableIcVisibilityOff24dp);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // TextViewBindingAdapter.setText skips text that has not changed, so a value the
            // inverse listener just wrote back does not reset the field.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etUpdatePasswordField, viewModelPassword);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // Listeners are attached only on a full refresh (bit 0x10). They read mViewModel at
            // click or edit time, so a new model needs no re-attachment.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etUpdatePasswordField, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etUpdatePasswordFieldandroidTextAttrChanged);
            this.ivUpdatePasswordVisibility.setOnClickListener(mCallback10);
            this.tvUpdatePasswordContactUs.setOnClickListener(mCallback11);
            this.tvUpdatePasswordValidate.setOnClickListener(mCallback12);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            this.mboundView01.getRoot().setVisibility(viewModelLoadingStateIsLoadingViewMboundView0VISIBLEViewMboundView0GONE);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            this.tvUpdatePasswordLengthAlert.setVisibility(viewModelAlertVisibleIsAlertVisibleViewTvUpdatePasswordLengthAlertVISIBLEViewTvUpdatePasswordLengthAlertGONE);
        }
        // Runs the included binding's pending work after this binding's own updates, including the
        // visibility set on its root.
        executeBindingsOn(mboundView01);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.is.android.views.passwordreset.PasswordResetViewModel viewModel = mViewModel;



        // Source ids come from the constructor: 2 is contact us, 3 is validate and 1 is the
        // visibility icon. Each case does nothing while no model is set, and any other id is
        // ignored.
        switch(sourceId) {
            case 2:
            {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onContactUsClicked();
                }
                break;
            }
            case 3:
            {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onValidateClicked();
                }
                break;
            }
            case 1:
            {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onPasswordVisibleClicked();
                }
                break;
            }
        }
    }
}
