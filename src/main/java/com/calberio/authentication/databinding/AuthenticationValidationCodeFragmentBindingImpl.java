/*
 * Keeps the validation code form in step with a `RegistrationViewModel`. It pushes the model's
 * loading state, code content, code error, error message, working text and form media into the
 * views, and writes the user's edits of the code field back into the model. Change callbacks on
 * five observed values set bits in `mDirtyFlags`. After `requestRebind`, `executeBindings` takes
 * and clears those bits under the lock, re-reads only the values whose bits are set, and updates
 * the matching views. Clicks on the two buttons come back through `_internalCallbackOnClick`,
 * where an id chooses `resendCode` or `next`. The included waiting view is a nested binding that
 * is invalidated, given the lifecycle owner and executed together with this one.
 */
package com.calberio.authentication.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calberio.authentication.BR;
import com.calberio.authentication.R;

/**
 * Implements the click `Listener` so that the two click listeners created in the constructor route
 * each click back to `_internalCallbackOnClick` with their id.
 */
public class AuthenticationValidationCodeFragmentBindingImpl extends AuthenticationValidationCodeFragmentBinding implements com.calberio.authentication.generated.callback.OnClickListener.Listener {

    /**
     * Describes which view holds an included layout and which slot of the binding array receives
     * that layout's binding.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 14 is the size of the array `mapBindings` fills, covering indices 0 through 13 used in
        // the constructor.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(14);
        // The included waiting view sits inside the view at index 1, the inner constraint layout,
        // and its binding is stored at index 9.
        sIncludes.setIncludes(1, 
            new String[] {"authentication_waiting_view"},
            new int[] {9},
            new int[] {R.layout.authentication_waiting_view});
        // Views that carry ids but no expressions get slots 10–13, so the constructor can still
        // hand them to the superclass fields.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.form_header, 10);
        sViewsWithIds.put(R.id.main_form, 11);
        sViewsWithIds.put(R.id.guideline_start, 12);
        sViewsWithIds.put(R.id.guideline_end, 13);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootConstraintLayout;
    /**
     * Found at index 1 of the mapped array; it is the container that holds the included waiting
     * view.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout innerConstraintLayout;
    @NonNull
    private final com.calberio.authentication.databinding.AuthenticationWaitingViewBinding waitingView;
    /**
     * Its visibility is driven by loading, always opposite to the waiting view's visibility.
     */
    @NonNull
    private final androidx.constraintlayout.widget.Group formGroup;
    // click listeners
    @NonNull
    private final android.view.View.OnClickListener resetCallback;
    /**
     * Both callbacks are final and are attached to the buttons only on the initial binding pass.
     */
    @NonNull
    private final android.view.View.OnClickListener resendCallback;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener emailInputTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs when the code field's text changes, through the watcher installed in
        // `executeBindings`, and copies the text into `viewModel.form.code.content`.
        @Override
        public void onChange() {
            // Inverse of viewModel.form.code.content
            String viewModelFormCodeContent = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(emailInput);
            // viewModel.form
            com.calberio.authentication.ui.register.RegisterUserForm viewModelForm = null;
            // viewModel.form.code
            com.calberio.authentication.ui.common.views.FormItem viewModelFormCode = null;
            // viewModel
            com.calberio.authentication.ui.register.RegistrationViewModel viewModel = mViewModel;
            // viewModel.form.code.content
            androidx.databinding.ObservableField<java.lang.String> viewModelFormCodeContent1 = null;

            // Each link of the chain is checked in turn, so with no model, form, code item or
            // content field, the edit is dropped without error.
            if ((viewModel != null)) {
                viewModelForm = viewModel.getForm();

                if ((viewModelForm != null)) {
                    viewModelFormCode = viewModelForm.getCode();


                    if ((viewModelFormCode != null)) {
                        viewModelFormCodeContent1 = viewModelFormCode.getContent();


                        if ((viewModelFormCodeContent1 != null)) {
                            // Setting the observable field notifies its listeners, which sets flag
                            // 0x4 here and schedules a rebind of the text.
                            viewModelFormCodeContent1.set(((java.lang.String) viewModelFormCodeContent));
                        }
                    }
                }
            }
        }
    };

    /* flag mapping
        flag 0 (0x1L): viewModel.loading
        flag 1 (0x2L): viewModel.form.code.hasError
        flag 2 (0x4L): viewModel.form.code.content
        flag 3 (0x8L): viewModel.errorMessage
        flag 4 (0x10L): viewModel.workingText
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): initial bindings
        flags 7 to 10 (0x80L to 0x400L): branches of viewModel.loading.getValue()
    flag mapping end*/
    private long mDirtyFlags = -1L;

    /**
     * `mapBindings` walks the root view and fills a 14-slot array, using `sIncludes` and
     * `sViewsWithIds` to place each view and the nested binding.
     */
    public AuthenticationValidationCodeFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    /**
     * 5 is the number of observed slots, localFieldId 0 to 4 in `onFieldChange`; the array indices
     * passed to the superclass match the id table above.
     */
    private AuthenticationValidationCodeFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 5
            , (com.google.android.material.button.MaterialButton) bindings[6]
            , (com.google.android.material.button.MaterialButton) bindings[8]
            , (com.google.android.material.textfield.TextInputEditText) bindings[4]
            , (com.google.android.material.textfield.TextInputLayout) bindings[3]
            , (android.widget.TextView) bindings[10]
            , (androidx.constraintlayout.widget.Guideline) bindings[13]
            , (androidx.constraintlayout.widget.Guideline) bindings[12]
            , (android.widget.TextView) bindings[7]
            , (com.google.android.material.card.MaterialCardView) bindings[11]
            , (android.widget.TextView) bindings[5]
            );
        // Clears the tags that were used to locate each view while mapping, so those views carry
        // no tag afterwards.
        this.btnResendSubmit.setTag(null);
        this.btnResetSubmit.setTag(null);
        this.emailInput.setTag(null);
        this.emailInputLayout.setTag(null);
        this.loginError.setTag(null);
        this.rootConstraintLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootConstraintLayout.setTag(null);
        this.innerConstraintLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.innerConstraintLayout.setTag(null);
        this.waitingView = (com.calberio.authentication.databinding.AuthenticationWaitingViewBinding) bindings[9];
        // Registers the included binding as a child of this one.
        setContainedBinding(this.waitingView);
        this.formGroup = (androidx.constraintlayout.widget.Group) bindings[2];
        this.formGroup.setTag(null);
        this.txtHint.setTag(null);
        // Stores this binding on the root view, so later lookups of the binding for that view find
        // this instance.
        setRootTag(root);
        // listeners
        this.resetCallback = new com.calberio.authentication.generated.callback.OnClickListener(this, 2);
        // The ids given here are the `sourceId` values in `_internalCallbackOnClick`: 1 calls
        // `resendCode` and 2 calls `next`.
        this.resendCallback = new com.calberio.authentication.generated.callback.OnClickListener(this, 1);
        // runs a dirty variable check
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is the initial-bindings bit and falls inside every mask in
                // `executeBindings` (0x61, 0x66, 0x62, 0x64, 0x60, 0x68, 0x70), so the next pass
                // re-reads every value and also installs the listeners.
                mDirtyFlags = 0x40L;
        }
        // The nested waiting view is refreshed in full as well, not only this layout.
        waitingView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (waitingView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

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
     * Bit 0x20 lies in every value mask, so a new model, or a null one, makes every value derived
     * from it be read again, and each registration be moved to the new model's observables.
     */
    public void setViewModel(@Nullable com.calberio.authentication.ui.register.RegistrationViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        // Tells observers of this binding that the bindable `viewModel` property changed.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The nested binding needs the same owner so that its `LiveData` observations follow the
        // same lifecycle.
        waitingView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // `localFieldId` is the slot passed to `updateRegistration` or
        // `updateLiveDataRegistration` in `executeBindings`: 0 loading, 1 hasError, 2 content, 3
        // errorMessage, 4 workingText. Any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLoading((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelFormCodeHasError((androidx.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeViewModelFormCodeContent((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelErrorMessage((androidx.lifecycle.LiveData<com.calberio.authentication.ui.common.AuthenticationError>) object, fieldId);
            case 4 :
                return onChangeViewModelWorkingText((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelLoading(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelLoading, int fieldId) {
        // Only a whole-object change (`BR._all`) marks the slot dirty, and returning true asks the
        // base class to schedule a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFormCodeHasError(androidx.databinding.ObservableInt ViewModelFormCodeHasError, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFormCodeContent(androidx.databinding.ObservableField<java.lang.String> ViewModelFormCodeContent, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelErrorMessage(androidx.lifecycle.LiveData<com.calberio.authentication.ui.common.AuthenticationError> ViewModelErrorMessage, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelWorkingText(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelWorkingText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a change that arrives while the views are
        // updated sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer viewModelWorkingTextGetValue = null;
        androidx.databinding.ObservableInt viewModelFormCodeHasError = null;
        com.calberio.authentication.ui.register.RegistrationViewModel viewModel = mViewModel;
        int viewModelFormCodeHasErrorInt0el = 0;
        int viewModelMedia = 0;
        java.lang.String viewModelFormCodeContentGet = null;
        androidx.lifecycle.LiveData<com.calberio.authentication.ui.common.AuthenticationError> viewModelErrorMessage = null;
        int viewModelLoadingGetValueViewGONE = 0;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelLoading = null;
        java.lang.Boolean viewModelLoadingGetValue = null;
        boolean viewModelLoadingGetValue1 = false;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelWorkingText = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelFormCodeContent = null;
        com.calberio.authentication.ui.register.RegisterUserForm viewModelForm = null;
        com.calberio.authentication.ui.common.views.FormItem viewModelFormCode = null;
        com.calberio.authentication.ui.common.AuthenticationError viewModelErrorMessageGetValue = null;
        int viewModelLoadingGetValueViewVISIBLE = 0;

        // 0x7f covers bits 0–6, the observed values plus `viewModel` plus initial; the bits for
        // the loading branches are set only inside this block.
        if ((dirtyFlags & 0x7fL) != 0) {


            // 0x61 is loading, `viewModel` or initial.
            if ((dirtyFlags & 0x61L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.loading
                        viewModelLoading = viewModel.getLoading();
                    }
                    // Moves observation slot 0 to the current loading `LiveData`; when it is null,
                    // nothing is observed in that slot.
                    updateLiveDataRegistration(0, viewModelLoading);


                    if (viewModelLoading != null) {
                        // read viewModel.loading.getValue()
                        viewModelLoadingGetValue = viewModelLoading.getValue();
                    }


                    // read viewModel.loading.getValue(), null counting as false
                    viewModelLoadingGetValue1 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelLoadingGetValue);
                // Records in bits 7–10 which arm of the loading condition was taken.
                if((dirtyFlags & 0x61L) != 0) {
                    if(viewModelLoadingGetValue1) {
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x200L;
                    }
                }
                    // read viewModel.loading.getValue() ? View.GONE : View.VISIBLE
                    viewModelLoadingGetValueViewGONE = ((viewModelLoadingGetValue1) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                    // read viewModel.loading.getValue() ? View.VISIBLE : View.GONE
                    viewModelLoadingGetValueViewVISIBLE = ((viewModelLoadingGetValue1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0x66 is hasError, content, `viewModel` or initial; form and code are read once here
            // and shared by the three reads below.
            if ((dirtyFlags & 0x66L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.form
                        viewModelForm = viewModel.getForm();
                    }


                    if (viewModelForm != null) {
                        // read viewModel.form.code
                        viewModelFormCode = viewModelForm.getCode();
                    }


                // 0x62 is hasError, `viewModel` or initial.
                if ((dirtyFlags & 0x62L) != 0) {


                    if (viewModelFormCode != null) {
                        // read viewModel.form.code.hasError
                        viewModelFormCodeHasError = viewModelFormCode.getHasError();
                    }
                    updateRegistration(1, viewModelFormCodeHasError);


                    // If any link is missing, the error value stays 0.
                    if (viewModelFormCodeHasError != null) {
                        // read viewModel.form.code.hasError.get()
                        viewModelFormCodeHasErrorInt0el = viewModelFormCodeHasError.get();
                    }
                }
                // 0x64 is content, `viewModel` or initial.
                if ((dirtyFlags & 0x64L) != 0) {


                    if (viewModelFormCode != null) {
                        // read viewModel.form.code.content
                        viewModelFormCodeContent = viewModelFormCode.getContent();
                    }
                    updateRegistration(2, viewModelFormCodeContent);


                    if (viewModelFormCodeContent != null) {
                        // read viewModel.form.code.content.get()
                        viewModelFormCodeContentGet = viewModelFormCodeContent.get();
                    }
                }
                // 0x60 is `viewModel` or initial only, because media is not observed: a change to
                // it shows only after the model is set again or everything is invalidated.
                if ((dirtyFlags & 0x60L) != 0) {

                        if (viewModelForm != null) {
                            // read viewModel.form.media
                            viewModelMedia = viewModelForm.getMedia();
                        }
                }
            }
            // 0x68 is errorMessage, `viewModel` or initial; the value read is null when no
            // `LiveData` or no value is present.
            if ((dirtyFlags & 0x68L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.errorMessage
                        viewModelErrorMessage = viewModel.getErrorMessage();
                    }
                    updateLiveDataRegistration(3, viewModelErrorMessage);


                    if (viewModelErrorMessage != null) {
                        // read viewModel.errorMessage.getValue()
                        viewModelErrorMessageGetValue = viewModelErrorMessage.getValue();
                    }
            }
            // 0x70 is workingText, `viewModel` or initial.
            if ((dirtyFlags & 0x70L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.workingText
                        viewModelWorkingText = viewModel.getWorkingText();
                    }
                    updateLiveDataRegistration(4, viewModelWorkingText);


                    if (viewModelWorkingText != null) {
                        // read viewModel.workingText.getValue()
                        viewModelWorkingTextGetValue = viewModelWorkingText.getValue();
                    }
            }
        }
        // The click listeners and the text watcher are installed only on a pass that carries the
        // initial bit.
        if ((dirtyFlags & 0x40L) != 0) {

            this.btnResendSubmit.setOnClickListener(this.resendCallback);
            this.btnResetSubmit.setOnClickListener(this.resetCallback);
            // The watcher's only active part is `emailInputTextAttrChanged`, which writes the
            // edited text back to the model.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.emailInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, emailInputTextAttrChanged);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            // Pushes the model's code text into the field; it is null when any link of the chain
            // is missing.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.emailInput, viewModelFormCodeContentGet);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            // Hands the integer error value, 0 when unavailable, to the project adapter for the
            // input layout.
            com.calberio.authentication.ui.common.AuthenticationBindingAdaptor.setErrorMessage(this.emailInputLayout, viewModelFormCodeHasErrorInt0el);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            // Passes the current `AuthenticationError`, or null, to the project adapter for the
            // error text.
            com.calberio.authentication.ui.common.AuthenticationBindingAdaptor.setInputMode(this.loginError, viewModelErrorMessageGetValue);
        }
        // For example, if loading holds true, the waiting view becomes VISIBLE and the form group
        // GONE; if it holds false, is null or has no `LiveData`, the waiting view becomes GONE and
        // the form group VISIBLE.
        if ((dirtyFlags & 0x61L) != 0) {

            this.waitingView.getRoot().setVisibility(viewModelLoadingGetValueViewVISIBLE);
            this.formGroup.setVisibility(viewModelLoadingGetValueViewGONE);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            // Passes the boxed working text value, null when absent, to the nested binding's text
            // setter.
            this.waitingView.setText(viewModelWorkingTextGetValue);
        }
        if ((dirtyFlags & 0x60L) != 0) {

            // The `int` overload of `TextView.setText` treats `viewModelMedia` as a string
            // resource id.
            this.txtHint.setText(viewModelMedia);
        }
        // Runs the included binding's pending updates after this layout's own views are updated.
        executeBindingsOn(waitingView);
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.calberio.authentication.ui.register.RegistrationViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // Id 1 belongs to the resend button.
                    viewModel.resendCode();
                }
                break;
            }
            case 2: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.calberio.authentication.ui.register.RegistrationViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // Id 2 belongs to the reset/submit button.
                    viewModel.next();
                }
                break;
            }
        }
    }
}
