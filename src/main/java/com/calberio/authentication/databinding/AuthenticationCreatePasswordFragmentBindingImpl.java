/*
 * Binds the create-password fragment layout to a RegistrationViewModel, pushing the view model's
 * loading flag, working text and the password and confirm-password content, error and hint into
 * the views. Changes arrive through setViewModel or onFieldChange, which set bits in mDirtyFlags
 * and request a rebind. executeBindings then takes a snapshot of those bits, clears them, re-reads
 * only the affected view-model values and updates only the matching views. Text typed into either
 * password field flows back through the two InverseBindingListener fields into the form's content
 * fields, and a click on the submit button calls the view model's next(). The included
 * waiting-view binding receives this binding's lifecycle owner, is invalidated with it and is
 * executed at the end of each pass.
 */
package com.calberio.authentication.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calberio.authentication.BR;
import com.calberio.authentication.generated.callback.OnClickListener;

/**
 * Implements the click Listener so that mCallback7 can route button clicks back into
 * _internalCallbackOnClick on this binding.
 */
public class AuthenticationCreatePasswordFragmentBindingImpl extends AuthenticationCreatePasswordFragmentBinding implements com.calberio.authentication.generated.callback.OnClickListener.Listener {

    /**
     * Describes one included layout: the waiting view sits inside the view at binding index 1, and
     * its own binding is stored at index 8.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that have an id but no binding expression, mapped to binding indexes 9 to 11 so that
     * mapBindings fills those slots too.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized for 12 binding slots, indexes 0 to 11, the same count passed to mapBindings in the
        // public constructor.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(12);
        // Index 1 is the ConstraintLayout that later becomes mboundView1; the included binding
        // lands in slot 8.
        sIncludes.setIncludes(1, 
            new String[] {"authentication_waiting_view"},
            new int[] {8},
            new int[] {com.calberio.authentication.R.layout.authentication_waiting_view});
        sViewsWithIds = new android.util.SparseIntArray();
        // These three slots are handed to the base constructor as the header TextView and the two
        // Guidelines; no binding code in this class updates them.
        sViewsWithIds.put(com.calberio.authentication.R.id.form_header, 9);
        sViewsWithIds.put(com.calberio.authentication.R.id.guideline_start, 10);
        sViewsWithIds.put(com.calberio.authentication.R.id.guideline_end, 11);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Container of the included waiting view; it is kept only so its binding tag can be cleared.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    /**
     * Holds the included waiting-view binding from slot 8 (not slot 11). executeBindings sets its
     * root visibility and its text, and every invalidate, lifecycle-owner change and execute pass
     * is forwarded to it.
     */
    @Nullable
    private final com.calberio.authentication.databinding.AuthenticationWaitingViewBinding mboundView11;
    // listeners
    private final android.view.View.OnClickListener mCallback7;

    /**
     * mapBindings walks the root view and returns a 12-entry array laid out as sIncludes and
     * sViewsWithIds describe, which the private constructor then unpacks.
     */
    public AuthenticationCreatePasswordFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    /**
     * Unpacks the binding array by slot, so the casts must match the slot layout described in the
     * static block.
     */
    private AuthenticationCreatePasswordFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the number of observable slots, ids 0 to 5, that executeBindings registers and
        // onFieldChange dispatches on; the casts take slots 7, 6, 5, 9, 11, 10, 2, 4 and 3 in the
        // order the base constructor lists its views.
        super(bindingComponent, root, 6
            , (com.google.android.material.button.MaterialButton) bindings[7]
            , (com.google.android.material.textfield.TextInputEditText) bindings[6]
            , (com.google.android.material.textfield.TextInputLayout) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (androidx.constraintlayout.widget.Guideline) bindings[11]
            , (androidx.constraintlayout.widget.Guideline) bindings[10]
            , (com.google.android.material.card.MaterialCardView) bindings[2]
            , (com.google.android.material.textfield.TextInputEditText) bindings[4]
            , (com.google.android.material.textfield.TextInputLayout) bindings[3]
            );
        // Clears the binding tag of each bound view once it has been located; setRootTag below
        // then ties the root view to this binding.
        this.btnLoginSubmit.setTag(null);
        this.changePasswordConfirmation.setTag(null);
        this.confirmPasswordInputLayout.setTag(null);
        this.mainForm.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Slot 8 holds a binding rather than a view; setContainedBinding registers it as a child
        // of this binding.
        this.mboundView11 = (com.calberio.authentication.databinding.AuthenticationWaitingViewBinding) bindings[8];
        setContainedBinding(this.mboundView11);
        this.passwordInput.setTag(null);
        this.passwordInputLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback7 = new OnClickListener(this, 1);
        // Starts with a full invalidation so the first executeBindings pass reads every value and
        // wires the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns 0x80 instead of OR-ing it in. 0x80 appears in every mask that executeBindings
        // tests (0xc1, 0xc0, 0xde, 0xe0 and the others), so this one bit forces every value to be
        // read and applied. It is also the only bit that makes the listeners get attached.
        synchronized(this) {
                mDirtyFlags = 0x80L;
        }
        // Cascades the full invalidation so the waiting view also redraws everything on its next
        // pass.
        mboundView11.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if any dirty bit is set here or if the included binding still has
     * pending work.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView11.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Only BR.viewModel is accepted; any other id returns false so the caller knows this binding
     * did not take the variable. A value of the wrong type fails in the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.calberio.authentication.ui.register.RegistrationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets flag 0x40. Together with 0x80 this forms the 0xc0 part of every mask, so a new view
     * model makes all derived values be re-read and re-registered. The method does not check
     * whether the same instance is already set.
     */
    @Override
    public void setViewModel(@Nullable com.calberio.authentication.ui.register.RegistrationViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        // Tells observers of this binding's own viewModel property before the rebind is scheduled.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Forwards the owner to the included binding as well. LiveData-backed values, here loading and
     * workingText, are only observed while a lifecycle owner is set.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView11.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * localFieldId is the registration slot passed to updateRegistration or
     * updateLiveDataRegistration in executeBindings: 0 loading, 1 confirm content, 2 password
     * content, 3 password error, 4 confirm error, 5 working text. A true result tells the base
     * class that a rebind is needed.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLoading((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelFormConfirmPasswordContent((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelFormPasswordContent((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelFormPasswordHasError((androidx.databinding.ObservableInt) object, fieldId);
            case 4 :
                return onChangeViewModelFormConfirmPasswordHasError((androidx.databinding.ObservableInt) object, fieldId);
            case 5 :
                return onChangeViewModelWorkingText((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    /**
     * Reacts only to a whole-object change (BR._all). For example, a new loading value sets bit
     * 0x1, which lies inside mask 0xc1, so the next pass recomputes both visibilities. Any other
     * fieldId is ignored and returns false.
     */
    private boolean onChangeViewModelLoading(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelLoading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 triggers the 0xc2 block, which re-reads the confirmation text and re-applies it to
     * its field.
     */
    private boolean onChangeViewModelFormConfirmPasswordContent(androidx.databinding.ObservableField<java.lang.String> ViewModelFormConfirmPasswordContent, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 triggers the 0xc4 block for the password text.
     */
    private boolean onChangeViewModelFormPasswordContent(androidx.databinding.ObservableField<java.lang.String> ViewModelFormPasswordContent, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 triggers the 0xc8 block, which re-applies the password field's error.
     */
    private boolean onChangeViewModelFormPasswordHasError(androidx.databinding.ObservableInt ViewModelFormPasswordHasError, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 triggers the 0xd0 block, which re-applies the confirmation field's error.
     */
    private boolean onChangeViewModelFormConfirmPasswordHasError(androidx.databinding.ObservableInt ViewModelFormConfirmPasswordHasError, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 triggers the 0xe0 block, which re-reads the waiting view's text.
     */
    private boolean onChangeViewModelWorkingText(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelWorkingText, int fieldId) {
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
        // The bits are copied and zeroed under the lock, so any change that lands during this pass
        // sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every local starts at 0, false or null. With no view model, or with a null link in the
        // chain, the views receive those defaults: blank text, a visible form and a hidden waiting
        // view.
        int viewModelFormConfirmPasswordHasErrorInt = 0;
        com.calberio.authentication.ui.common.views.FormItem viewModelFormConfirmPassword = null;
        boolean viewModelIsLoading = false;
        java.lang.Boolean viewModelLoadingGetValue = null;
        com.calberio.authentication.ui.register.RegistrationViewModel viewModel = mViewModel;
        int viewModelFormPasswordHasErrorInt = 0;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelLoading = null;
        com.calberio.authentication.ui.common.views.FormItem viewModelFormPassword = null;
        com.calberio.authentication.ui.register.RegisterUserForm viewModelForm = null;
        java.lang.String viewModelFormConfirmPasswordContentGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelFormPasswordContent = null;
        int viewModelIsLoadingViewGONEViewVISIBLE = 0;
        java.lang.Integer viewModelWorkingTextGet = null;
        int viewModelIsLoadingViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableField<java.lang.String> viewModelFormConfirmPasswordContent = null;
        java.lang.String viewModelFormPasswordContentGet = null;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelWorkingText = null;
        int viewModelButtonText = 0;
        androidx.databinding.ObservableInt viewModelFormConfirmPasswordHasError = null;
        int viewModelFormPasswordHint = 0;
        int viewModelFormConfirmPasswordHint = 0;
        androidx.databinding.ObservableInt viewModelFormPasswordHasError = null;

        // 0xff covers the observable bits 0 to 5 plus the viewModel and all bits; bits above 7 are
        // only ever set inside this pass.
        if ((dirtyFlags & 0xffL) != 0) {


            // 0xc1 is the all bit, the viewModel bit and the loading bit.
            if ((dirtyFlags & 0xc1L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.loading
                        viewModelLoading = viewModel.getLoading();
                    }
                    // Re-points observable slot 0 to the current LiveData, so a replaced view
                    // model stops driving this binding; a null value leaves the slot with nothing
                    // to observe.
                    updateLiveDataRegistration(0, viewModelLoading);


                    if (viewModelLoading != null) {
                        // read viewModel.loading.getValue()
                        viewModelLoadingGetValue = viewModelLoading.getValue();
                    }


                        // read safeUnbox(viewModel.loading.getValue())
                        viewModelIsLoading = androidx.databinding.ViewDataBinding.safeUnbox(viewModelLoadingGetValue);
                    if((dirtyFlags & 0xc1L) != 0) {
                        if(viewModelIsLoading) {
                                dirtyFlags |= 0x200L;
                                dirtyFlags |= 0x800L;
                        }
                        else {
                                dirtyFlags |= 0x100L;
                                dirtyFlags |= 0x400L;
                        }
                    }

                    // safeUnbox turns a null value into false. For example, loading true gives the
                    // main form GONE and the waiting view VISIBLE, while false or null gives the
                    // reverse.
                    viewModelIsLoadingViewGONEViewVISIBLE = ((viewModelIsLoading) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                    viewModelIsLoadingViewVISIBLEViewGONE = ((viewModelIsLoading) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // buttonText is not observed, so it is re-read only when the view model changes or on
            // a full invalidation.
            if ((dirtyFlags & 0xc0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.buttonText
                        viewModelButtonText = viewModel.getButtonText();
                    }
            }
            // 0xde is 0x80, 0x40, 0x10, 0x8, 0x4 and 0x2, so the form is fetched whenever any of
            // its four watched fields changed.
            if ((dirtyFlags & 0xdeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.form
                        viewModelForm = viewModel.getForm();
                    }


                    // 0xd2 selects a change in the confirmation content (0x2) or its error (0x10),
                    // plus the viewModel and all bits.
                    if ((dirtyFlags & 0xd2L) != 0) {

                            if (viewModelForm != null) {
                                // read viewModel.form.confirmPassword
                                viewModelFormConfirmPassword = viewModelForm.getConfirmPassword();
                            }


                            if ((dirtyFlags & 0xc2L) != 0) {

                                    if (viewModelFormConfirmPassword != null) {
                                        // read viewModel.form.confirmPassword.content
                                        viewModelFormConfirmPasswordContent = viewModelFormConfirmPassword.getContent();
                                    }
                                    // Re-points slot 1 to the current confirmation content field
                                    // so that later edits report through onFieldChange case 1.
                                    updateRegistration(1, viewModelFormConfirmPasswordContent);


                                    if (viewModelFormConfirmPasswordContent != null) {
                                        // read viewModel.form.confirmPassword.content.get()
                                        viewModelFormConfirmPasswordContentGet = viewModelFormConfirmPasswordContent.get();
                                    }
                            }
                            if ((dirtyFlags & 0xd0L) != 0) {

                                    if (viewModelFormConfirmPassword != null) {
                                        // read viewModel.form.confirmPassword.hasError
                                        viewModelFormConfirmPasswordHasError = viewModelFormConfirmPassword.getHasError();
                                    }
                                    // Slot 4 now watches the current confirmation error value.
                                    updateRegistration(4, viewModelFormConfirmPasswordHasError);


                                    if (viewModelFormConfirmPasswordHasError != null) {
                                        // read viewModel.form.confirmPassword.hasError.get()
                                        viewModelFormConfirmPasswordHasErrorInt = viewModelFormConfirmPasswordHasError.get();
                                    }
                            }
                            // The hints are not observed, so they are re-read only under 0xc0.
                            if ((dirtyFlags & 0xc0L) != 0) {

                                    if (viewModelFormConfirmPassword != null) {
                                        // read viewModel.form.confirmPassword.hint
                                        viewModelFormConfirmPasswordHint = viewModelFormConfirmPassword.getHint();
                                    }
                            }
                    }


                    // 0xcc selects a change in the password content (0x4) or its error (0x8), plus
                    // the viewModel and all bits.
                    if ((dirtyFlags & 0xccL) != 0) {

                            if (viewModelForm != null) {
                                // read viewModel.form.password
                                viewModelFormPassword = viewModelForm.getPassword();
                            }


                            if ((dirtyFlags & 0xc4L) != 0) {

                                    if (viewModelFormPassword != null) {
                                        // read viewModel.form.password.content
                                        viewModelFormPasswordContent = viewModelFormPassword.getContent();
                                    }
                                    // Slot 2 now watches the current password content, and slot 3
                                    // below watches its error.
                                    updateRegistration(2, viewModelFormPasswordContent);


                                    if (viewModelFormPasswordContent != null) {
                                        // read viewModel.form.password.content.get()
                                        viewModelFormPasswordContentGet = viewModelFormPasswordContent.get();
                                    }
                            }
                            if ((dirtyFlags & 0xc8L) != 0) {

                                    if (viewModelFormPassword != null) {
                                        // read viewModel.form.password.hasError
                                        viewModelFormPasswordHasError = viewModelFormPassword.getHasError();
                                    }
                                    updateRegistration(3, viewModelFormPasswordHasError);


                                    if (viewModelFormPasswordHasError != null) {
                                        // read viewModel.form.password.hasError.get()
                                        viewModelFormPasswordHasErrorInt = viewModelFormPasswordHasError.get();
                                    }
                            }
                            if ((dirtyFlags & 0xc0L) != 0) {

                                    if (viewModelFormPassword != null) {
                                        // read viewModel.form.password.hint
                                        viewModelFormPasswordHint = viewModelFormPassword.getHint();
                                    }
                            }
                    }
            }
            // 0xe0 is the working-text bit 0x20 plus the viewModel and all bits.
            if ((dirtyFlags & 0xe0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.workingText
                        viewModelWorkingText = viewModel.getWorkingText();
                    }
                    updateLiveDataRegistration(5, viewModelWorkingText);


                    if (viewModelWorkingText != null) {
                        // read viewModel.workingText.getValue()
                        viewModelWorkingTextGet = viewModelWorkingText.getValue();
                    }
            }
        }
        // Runs only when the 0x80 bit is set by invalidateAll. setViewModel does not set that bit,
        // so the listeners are attached once and stay in place across view-model changes.
        if ((dirtyFlags & 0x80L) != 0) {

            this.btnLoginSubmit.setOnClickListener(mCallback7);
            // Only the attribute-changed hook is supplied, so each edit runs the matching
            // InverseBindingListener, which writes the new text back into the form.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.changePasswordConfirmation, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, changePasswordConfirmationandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.passwordInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, passwordInputandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0xc0L) != 0) {

            this.btnLoginSubmit.setText(viewModelButtonText);
            com.calberio.authentication.ui.common.AuthenticationBindingAdaptor.setHint(this.confirmPasswordInputLayout, viewModelFormConfirmPasswordHint);
            com.calberio.authentication.ui.common.AuthenticationBindingAdaptor.setHint(this.passwordInputLayout, viewModelFormPasswordHint);
        }
        // TextViewBindingAdapter.setText skips text that equals what the field already shows, so
        // writing back a value the user just typed does not reset the cursor or loop.
        if ((dirtyFlags & 0xc2L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.changePasswordConfirmation, viewModelFormConfirmPasswordContentGet);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            // The error value is passed to the adaptor as a plain int. It is 0 when the field or
            // the view model is absent.
            com.calberio.authentication.ui.common.AuthenticationBindingAdaptor.setErrorMessage(this.confirmPasswordInputLayout, viewModelFormConfirmPasswordHasErrorInt);
        }
        // The form and the waiting view always take opposite visibilities from the same loading
        // value.
        if ((dirtyFlags & 0xc1L) != 0) {

            this.mainForm.setVisibility(viewModelIsLoadingViewGONEViewVISIBLE);
            this.mboundView11.getRoot().setVisibility(viewModelIsLoadingViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            // The value may be null when the view model or its working text is absent.
            this.mboundView11.setText(viewModelWorkingTextGet);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.passwordInput, viewModelFormPasswordContentGet);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            com.calberio.authentication.ui.common.AuthenticationBindingAdaptor.setErrorMessage(this.passwordInputLayout, viewModelFormPasswordHasErrorInt);
        }
        // Runs the included binding after its text and visibility have been set here, so it
        // applies them in the same frame.
        executeBindingsOn(mboundView11);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.calberio.authentication.ui.register.RegistrationViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // The sourceId is not consulted. With no view model, the click does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.next();
        }
    }
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener changePasswordConfirmationandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Reads the field's current text, then walks viewModel, form, confirmPassword and content,
        // checking each for null. A null at any level drops the edit. A successful set notifies
        // slot 1, which sets bit 0x2, and the following rebind finds the text unchanged.
        @Override
        public void onChange() {
            // Inverse of viewModel.form.confirmPassword.content
            //         is viewModel.form.confirmPassword.content.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(changePasswordConfirmation);
            // localize variables for thread safety
            // viewModel
            com.calberio.authentication.ui.register.RegistrationViewModel viewModel = mViewModel;
            // viewModel.form.confirmPassword
            com.calberio.authentication.ui.common.views.FormItem viewModelFormConfirmPassword = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.form != null
            boolean viewModelFormJavaLangObjectNull = false;
            // viewModel.form.confirmPassword != null
            boolean viewModelFormConfirmPasswordJavaLangObjectNull = false;
            // viewModel.form.confirmPassword.content != null
            boolean viewModelFormConfirmPasswordContentJavaLangObjectNull = false;
            // viewModel.form.confirmPassword.content
            androidx.databinding.ObservableField<java.lang.String> viewModelFormConfirmPasswordContent = null;
            // viewModel.form
            com.calberio.authentication.ui.register.RegisterUserForm viewModelForm = null;
            // The doubled null checks below each guard the same reference.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                // read viewModel.form
                if (viewModel != null) {
                    viewModelForm = viewModel.getForm();
                }


                viewModelFormJavaLangObjectNull = (viewModelForm) != (null);
                if (viewModelFormJavaLangObjectNull) {


                    if (viewModelForm != null) {
                        viewModelFormConfirmPassword = viewModelForm.getConfirmPassword();
                    }

                    viewModelFormConfirmPasswordJavaLangObjectNull = (viewModelFormConfirmPassword) != (null);
                    if (viewModelFormConfirmPasswordJavaLangObjectNull) {


                        viewModelFormConfirmPasswordContent = viewModelFormConfirmPassword.getContent();

                        viewModelFormConfirmPasswordContentJavaLangObjectNull = (viewModelFormConfirmPasswordContent) != (null);
                        if (viewModelFormConfirmPasswordContentJavaLangObjectNull) {




                            viewModelFormConfirmPasswordContent.set(((java.lang.String) (callbackArg_0)));
                        }
                    }
                }
            }
        }
    };
    /**
     * Mirrors the confirmation listener for the password field, writing through
     * form.password.content and reporting back on slot 2.
     */
    private androidx.databinding.InverseBindingListener passwordInputandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Drops the edit if the view model, form, password item or content is null; otherwise the
        // stored string becomes the field's current text.
        @Override
        public void onChange() {
            // Inverse of viewModel.form.password.content
            //         is viewModel.form.password.content.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(passwordInput);
            // localize variables for thread safety
            // viewModel
            com.calberio.authentication.ui.register.RegistrationViewModel viewModel = mViewModel;
            // viewModel.form.password
            com.calberio.authentication.ui.common.views.FormItem viewModelFormPassword = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.form != null
            boolean viewModelFormJavaLangObjectNull = false;
            // viewModel.form.password != null
            boolean viewModelFormPasswordJavaLangObjectNull = false;
            // viewModel.form.password.content != null
            boolean viewModelFormPasswordContentJavaLangObjectNull = false;
            // viewModel.form.password.content
            androidx.databinding.ObservableField<java.lang.String> viewModelFormPasswordContent = null;
            // viewModel.form
            com.calberio.authentication.ui.register.RegisterUserForm viewModelForm = null;
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                // read viewModel.form
                if (viewModel != null) {
                    viewModelForm = viewModel.getForm();
                }


                viewModelFormJavaLangObjectNull = (viewModelForm) != (null);
                if (viewModelFormJavaLangObjectNull) {


                    if (viewModelForm != null) {
                        viewModelFormPassword = viewModelForm.getPassword();
                    }

                    viewModelFormPasswordJavaLangObjectNull = (viewModelFormPassword) != (null);
                    if (viewModelFormPasswordJavaLangObjectNull) {


                        viewModelFormPasswordContent = viewModelFormPassword.getContent();

                        viewModelFormPasswordContentJavaLangObjectNull = (viewModelFormPasswordContent) != (null);
                        if (viewModelFormPasswordContentJavaLangObjectNull) {




                            viewModelFormPasswordContent.set(((java.lang.String) (callbackArg_0)));
                        }
                    }
                }
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.loading
        flag 1 (0x2L): viewModel.form.confirmPassword.content
        flag 2 (0x4L): viewModel.form.password.content
        flag 3 (0x8L): viewModel.form.password.hasError
        flag 4 (0x10L): viewModel.form.confirmPassword.hasError
        flag 5 (0x20L): viewModel.workingText
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): null
        flag 8 (0x100L): viewModel.loading ? View.GONE : View.VISIBLE
        flag 9 (0x200L): viewModel.loading ? View.GONE : View.VISIBLE
        flag 10 (0x400L): viewModel.loading ? View.VISIBLE : View.GONE
        flag 11 (0x800L): viewModel.loading ? View.VISIBLE : View.GONE
    flag mapping end*/
}
