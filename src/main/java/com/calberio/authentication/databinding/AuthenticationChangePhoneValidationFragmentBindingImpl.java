/*
 * Binds the phone-change code validation screen to an UpdatePhoneViewModel. It maps the inflated
 * layout into view fields, observes the view model's LiveData and observable fields, and pushes
 * their values into the views. Each change sets a bit in mDirtyFlags, and requestRebind schedules
 * executeBindings, which takes and clears those bits and re-reads only the values whose masks
 * match. Text typed into emailInput flows back into form.code.content through an inverse listener.
 * Clicks on the two buttons reach _internalCallbackOnClick with a numeric id. The included waiting
 * view binding receives the lifecycle owner, invalidation and execution passes together with this
 * binding.
 */
package com.calberio.authentication.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calberio.authentication.BR;

public class AuthenticationChangePhoneValidationFragmentBindingImpl extends AuthenticationChangePhoneValidationFragmentBinding implements com.calberio.authentication.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized 15 to match the 15 slots that mapBindings fills; the waiting view layout is
        // included under view index 1 and its binding lands in slot 8.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(1, 
            new String[] {"authentication_waiting_view"},
            new int[] {8},
            new int[] {com.calberio.authentication.R.layout.authentication_waiting_view});
        // Views with no binding expression still get fields by id: each id maps to a slot from 9
        // to 14, which the private constructor casts into the superclass fields, for example
        // txt_hint into slot 14.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.calberio.authentication.R.id.rootScrollView, 9);
        sViewsWithIds.put(com.calberio.authentication.R.id.form_header, 10);
        sViewsWithIds.put(com.calberio.authentication.R.id.main_form, 11);
        sViewsWithIds.put(com.calberio.authentication.R.id.guideline_start, 12);
        sViewsWithIds.put(com.calberio.authentication.R.id.guideline_end, 13);
        sViewsWithIds.put(com.calberio.authentication.R.id.txt_hint, 14);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    /**
     * Binding of the included waiting view, held from slot 8; its root visibility follows
     * viewModel.loading and its text follows viewModel.workingText.
     */
    @NonNull
    private final com.calberio.authentication.databinding.AuthenticationWaitingViewBinding mboundView11;
    @NonNull
    private final androidx.constraintlayout.widget.Group mboundView2;
    // listeners
    private final android.view.View.OnClickListener mCallback13;
    /**
     * Both listeners are created in the constructor with ids 2 and 1, and each id is routed back
     * to _internalCallbackOnClick; executeBindings attaches them to btnResetSubmit and
     * btnResendSubmit on the first pass.
     */
    private final android.view.View.OnClickListener mCallback12;
    // property waiters
    private androidx.databinding.InverseBindingListener emailInputandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs when emailInput's text changes: reads the text and writes it into
        // viewModel.form.code.content, checking each link for null so nothing is written if the
        // view model, form, code item or field is missing.
        @Override
        public void onChange() {
            // Inverse of viewModel.form.code.content
            //         is viewModel.form.code.content.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(emailInput);
            // localize variables for thread safety
            // viewModel.form
            com.calberio.authentication.ui.profile.phone.ChangePhoneForm viewModelForm = null;
            // viewModel.form.code
            com.calberio.authentication.ui.common.views.FormItem viewModelFormCode = null;
            // viewModel
            com.calberio.authentication.ui.profile.phone.UpdatePhoneViewModel viewModel = mViewModel;
            // viewModel.form.code.content
            androidx.databinding.ObservableField<java.lang.String> viewModelFormCodeContent = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelForm = viewModel.getForm();

                viewModelJavaLangObjectNull = (viewModelForm) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModelFormCode = viewModelForm.getCode();

                    viewModelJavaLangObjectNull = (viewModelFormCode) != (null);
                    if (viewModelJavaLangObjectNull) {


                        viewModelFormCodeContent = viewModelFormCode.getContent();

                        viewModelJavaLangObjectNull = (viewModelFormCodeContent) != (null);
                        if (viewModelJavaLangObjectNull) {




                            // Setting the field notifies onChangeViewModelFormCodeContent, which
                            // marks bit 0x4, so the next pass pushes the same string back into
                            // emailInput through setText.
                            viewModelFormCodeContent.set(((java.lang.String) (callbackArg_0)));
                        }
                    }
                }
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): viewModel.loading
        flag 1 (0x2L): viewModel.form.code.hasError
        flag 2 (0x4L): viewModel.form.code.content
        flag 3 (0x8L): viewModel.errorMessage
        flag 4 (0x10L): viewModel.workingText
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
        flag 7 (0x80L), flag 9 (0x200L): viewModel.loading is false
        flag 8 (0x100L), flag 10 (0x400L): viewModel.loading is true
    flag mapping end*/

    public AuthenticationChangePhoneValidationFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view tree and fills a 15-slot array using sIncludes for the
        // included layout and sViewsWithIds for plain id lookups.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private AuthenticationChangePhoneValidationFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of observed local fields, matching onFieldChange's cases 0 to 4;
        // each cast depends on the slot position, e.g. slot 4 holds the TextInputEditText kept as
        // emailInput.
        super(bindingComponent, root, 5
            , (com.google.android.material.button.MaterialButton) bindings[5]
            , (com.google.android.material.button.MaterialButton) bindings[7]
            , (com.google.android.material.textfield.TextInputEditText) bindings[4]
            , (com.google.android.material.textfield.TextInputLayout) bindings[3]
            , (android.widget.TextView) bindings[10]
            , (androidx.constraintlayout.widget.Guideline) bindings[13]
            , (androidx.constraintlayout.widget.Guideline) bindings[12]
            , (android.widget.TextView) bindings[6]
            , (com.google.android.material.card.MaterialCardView) bindings[11]
            , (android.widget.ScrollView) bindings[9]
            , (android.widget.TextView) bindings[14]
            );
        // Views found through binding tags have those tags cleared once mapped; the root instead
        // receives this binding through setRootTag.
        this.btnResendSubmit.setTag(null);
        this.btnResetSubmit.setTag(null);
        this.emailInput.setTag(null);
        this.emailInputLayout.setTag(null);
        this.loginError.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (com.calberio.authentication.databinding.AuthenticationWaitingViewBinding) bindings[8];
        // Registers the waiting view binding as a child of this binding.
        setContainedBinding(this.mboundView11);
        this.mboundView2 = (androidx.constraintlayout.widget.Group) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback13 = new com.calberio.authentication.generated.callback.OnClickListener(this, 2);
        mCallback12 = new com.calberio.authentication.generated.callback.OnClickListener(this, 1);
        // invalidateAll sets bit 0x40, and every mask in executeBindings includes that bit, so the
        // first pass reads every value and attaches the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than OR-ed, because 0x40 alone already forces the full pass; the
                // included binding is invalidated next so it refreshes too.
                mDirtyFlags = 0x40L;
        }
        mboundView11.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending work exists if this binding or the included one still has unprocessed bits.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id other than BR.viewModel, which tells the caller that this
        // layout has no such variable.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.calberio.authentication.ui.profile.phone.UpdatePhoneViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.calberio.authentication.ui.profile.phone.UpdatePhoneViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x20 is part of every value mask (0x61, 0x62, 0x64, 0x68, 0x70), so every value
            // is re-read from the new model; listeners, which only bit 0x40 attaches, are not
            // attached again. A null model makes each read fall back to null, false or 0.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding needs the owner as well, so that its own LiveData observers follow
        // the same lifecycle.
        mboundView11.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot that executeBindings registers each observable under; the
        // handler for slot n sets bit 1<<n. Each handler acts only on BR._all, a whole-value
        // change, and a true result asks the base class to schedule a rebind.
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
        // Taking and clearing the bits under the lock means a change arriving during this pass
        // sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel.loading ? View.GONE : View.VISIBLE
        int viewModelLoadingViewGONEViewVISIBLE = 0;
        // viewModel.form.code
        com.calberio.authentication.ui.common.views.FormItem viewModelFormCode = null;
        // viewModel.form
        com.calberio.authentication.ui.profile.phone.ChangePhoneForm viewModelForm = null;
        // viewModel
        com.calberio.authentication.ui.profile.phone.UpdatePhoneViewModel viewModel = mViewModel;
        // viewModel.loading
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelLoading = null;
        // viewModel.form.code.content
        androidx.databinding.ObservableField<java.lang.String> viewModelFormCodeContent = null;
        // viewModel.form.code.hasError
        androidx.databinding.ObservableInt viewModelFormCodeHasError = null;
        // viewModel.form.code.hasError.get()
        int viewModelFormCodeHasErrorGet = 0;
        // viewModel.form.code.content
        java.lang.String viewModelFormCodeContentGet = null;
        // viewModel.workingText
        java.lang.Integer viewModelWorkingTextValue = null;
        // viewModel.workingText
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelWorkingText = null;
        // viewModel.errorMessage
        com.calberio.authentication.ui.common.AuthenticationError viewModelErrorMessageValue = null;
        // viewModel.loading ? View.VISIBLE : View.GONE
        int viewModelLoadingViewVISIBLEViewGONE = 0;
        // viewModel.errorMessage
        androidx.lifecycle.LiveData<com.calberio.authentication.ui.common.AuthenticationError> viewModelErrorMessage = null;
        // viewModel.loading
        java.lang.Boolean viewModelLoadingValue = null;

        // Values are read only when at least one of bits 0x1 to 0x40 is set.
        if ((dirtyFlags & 0x7fL) != 0) {


            // 0x61 covers loading (0x1), a new view model (0x20) and the first pass (0x40).
            // Registering slot 0 again moves observation to the current LiveData, or drops it when
            // that LiveData is null.
            if ((dirtyFlags & 0x61L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.loading
                        viewModelLoading = viewModel.getLoading();
                    }
                    updateLiveDataRegistration(0, viewModelLoading);


                    if (viewModelLoading != null) {
                        // read viewModel.loading.getValue()
                        viewModelLoadingValue = viewModelLoading.getValue();
                    }

                    boolean viewModelLoadingSafeUnbox = false;



                    // safeUnbox turns a null Boolean (no model, no LiveData or no value yet) into
                    // false. For example, loading true gives the waiting view VISIBLE and the form
                    // group GONE; null or false gives the reverse.
                    viewModelLoadingSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(viewModelLoadingValue);
                if ((dirtyFlags & 0x61L) != 0) {
                    if (viewModelLoadingSafeUnbox) {
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x200L;
                    }
                }


                    // read viewModel.loading ? View.GONE : View.VISIBLE
                    viewModelLoadingViewGONEViewVISIBLE = ((viewModelLoadingSafeUnbox) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                    // read viewModel.loading ? View.VISIBLE : View.GONE
                    viewModelLoadingViewVISIBLEViewGONE = ((viewModelLoadingSafeUnbox) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0x66 is the shared path for hasError (0x2) and content (0x4): form.code is resolved
            // once, and then each value is read only if its own mask matches.
            if ((dirtyFlags & 0x66L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.form
                        viewModelForm = viewModel.getForm();
                    }


                    if (viewModelForm != null) {
                        // read viewModel.form.code
                        viewModelFormCode = viewModelForm.getCode();
                    }


                if ((dirtyFlags & 0x62L) != 0) {



                        if (viewModelFormCode != null) {
                            // read viewModel.form.code.hasError
                            viewModelFormCodeHasError = viewModelFormCode.getHasError();
                        }
                        // Slot 1 observes the ObservableInt so its changes reach
                        // onChangeViewModelFormCodeHasError; if the code item is null, the value
                        // passed on stays 0.
                        updateRegistration(1, viewModelFormCodeHasError);


                        if (viewModelFormCodeHasError != null) {
                            // read viewModel.form.code.hasError.get()
                            viewModelFormCodeHasErrorGet = viewModelFormCodeHasError.get();
                        }
                }
                if ((dirtyFlags & 0x64L) != 0) {



                        if (viewModelFormCode != null) {
                            // read viewModel.form.code.content
                            viewModelFormCodeContent = viewModelFormCode.getContent();
                        }
                        // Slot 2 observes the text field; a null field or value leaves
                        // viewModelFormCodeContentGet null for setText.
                        updateRegistration(2, viewModelFormCodeContent);


                        if (viewModelFormCodeContent != null) {
                            // read viewModel.form.code.content.get()
                            viewModelFormCodeContentGet = viewModelFormCodeContent.get();
                        }
                }
            }
            // 0x68: the error message is observed in slot 3; its value stays null when there is no
            // model, no LiveData or no value yet.
            if ((dirtyFlags & 0x68L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.errorMessage
                        viewModelErrorMessage = viewModel.getErrorMessage();
                    }
                    updateLiveDataRegistration(3, viewModelErrorMessage);


                    if (viewModelErrorMessage != null) {
                        // read viewModel.errorMessage.getValue()
                        viewModelErrorMessageValue = viewModelErrorMessage.getValue();
                    }
            }
            // 0x70: working text in slot 4; the Integer may be null and is passed on unchanged to
            // the waiting view.
            if ((dirtyFlags & 0x70L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.workingText
                        viewModelWorkingText = viewModel.getWorkingText();
                    }
                    updateLiveDataRegistration(4, viewModelWorkingText);


                    if (viewModelWorkingText != null) {
                        // read viewModel.workingText.getValue()
                        viewModelWorkingTextValue = viewModelWorkingText.getValue();
                    }
            }
        }
        // Only the first pass after invalidateAll carries 0x40, so click listeners and the text
        // watcher are attached once; the watcher gets only the inverse listener, with no before,
        // on or after callbacks.
        if ((dirtyFlags & 0x40L) != 0) {

            this.btnResendSubmit.setOnClickListener(mCallback12);
            this.btnResetSubmit.setOnClickListener(mCallback13);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.emailInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, emailInputandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.emailInput, viewModelFormCodeContentGet);
        }
        // The int from hasError goes straight to AuthenticationBindingAdaptor.setErrorMessage on
        // the input layout.
        if ((dirtyFlags & 0x62L) != 0) {

            com.calberio.authentication.ui.common.AuthenticationBindingAdaptor.setErrorMessage(this.emailInputLayout, viewModelFormCodeHasErrorGet);
        }
        // The AuthenticationError value, possibly null, is handed to
        // AuthenticationBindingAdaptor.setInputMode together with loginError.
        if ((dirtyFlags & 0x68L) != 0) {

            com.calberio.authentication.ui.common.AuthenticationBindingAdaptor.setInputMode(this.loginError, viewModelErrorMessageValue);
        }
        // The two visibilities are always opposite: the waiting view and the form group are never
        // shown together.
        if ((dirtyFlags & 0x61L) != 0) {

            this.mboundView11.getRoot().setVisibility(viewModelLoadingViewVISIBLEViewGONE);
            this.mboundView2.setVisibility(viewModelLoadingViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            this.mboundView11.setText(viewModelWorkingTextValue);
        }
        // Runs the included binding's pending pass right after its visibility and text were set,
        // so it updates within this same pass.
        executeBindingsOn(mboundView11);
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.calberio.authentication.ui.profile.phone.UpdatePhoneViewModel viewModel = mViewModel;



        // Id 2 comes from btnResetSubmit and calls validate; id 1 comes from btnResendSubmit and
        // calls requestCode. With no view model, a click does nothing.
        switch (sourceId) {
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.validate();
                }
                break;
            }
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.requestCode();
                }
                break;
            }
        }
    }
}
