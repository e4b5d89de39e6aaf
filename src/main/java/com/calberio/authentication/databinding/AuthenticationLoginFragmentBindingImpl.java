/*
 * Links the login layout to a LoginViewModel in both directions and owns a second binding for an
 * included waiting view. Observed LiveData and Observable fields call onFieldChange, which sets a
 * bit in mDirtyFlags under synchronized(this); setViewModel and invalidateAll set bits directly
 * and request a rebind. executeBindings takes and clears those bits, rereads only the model paths
 * whose bits are set, re-registers observers on whatever objects it finds, and writes the results
 * into the views. Typing flows back through the two InverseBindingListeners into the form's
 * ObservableFields, and the submit button reaches doLogin through mCallback1 and
 * _internalCallbackOnClick.
 */
package com.calberio.authentication.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calberio.authentication.BR;

public class AuthenticationLoginFragmentBindingImpl extends AuthenticationLoginFragmentBinding implements com.calberio.authentication.generated.callback.OnClickListener.Listener {

    /**
     * Thirteen binding slots: slot 0, the root, includes authentication_waiting_view, whose
     * binding object mapBindings puts in slot 8.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(0, 
            new String[] {"authentication_waiting_view"},
            new int[] {8},
            new int[] {com.calberio.authentication.R.layout.authentication_waiting_view});
        // Views that have ids but no expressions get slots 9 to 12, so mapBindings can place them
        // in the array by id.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.calberio.authentication.R.id.rootScrollView, 9);
        sViewsWithIds.put(com.calberio.authentication.R.id.guideline_start, 10);
        sViewsWithIds.put(com.calberio.authentication.R.id.guideline_end, 11);
        sViewsWithIds.put(com.calberio.authentication.R.id.btn_reset_password, 12);
    }
    /**
     * One click listener for the whole layout; the id 1 given when it is built comes back as
     * sourceId in _internalCallbackOnClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Binding of the included waiting view. Invalidation, pending checks, the lifecycle owner and
     * execution are all passed on to it from this binding.
     */
    @Nullable
    private final com.calberio.authentication.databinding.AuthenticationWaitingViewBinding mboundView8;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener emailInputTextListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // writes the typed text back into viewModel.form.username.content
            java.lang.String text = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(emailInput);
            com.calberio.authentication.ui.login.LoginViewModel viewModel = mViewModel;
            if (viewModel != null) {
                com.calberio.authentication.ui.login.LoginUserForm viewModelForm = viewModel.getForm();
                if (viewModelForm != null) {
                    com.calberio.authentication.ui.common.views.FormItem viewModelFormUsername = viewModelForm.getUsername();
                    if (viewModelFormUsername != null) {
                        androidx.databinding.ObservableField<java.lang.String> formUsernameContent = viewModelFormUsername.getContent();
                        if (formUsernameContent != null) {
                            formUsernameContent.set(text);
                        }
                    }
                }
            }
        }
    };
    /**
     * Mirrors the email listener for passwordInput. Its write lands in slot 1, which sets dirty
     * bit 0x2.
     */
    private androidx.databinding.InverseBindingListener passwordInputTextListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // writes the typed text back into viewModel.form.password.content
            java.lang.String text = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(passwordInput);
            com.calberio.authentication.ui.login.LoginViewModel viewModel = mViewModel;
            if (viewModel != null) {
                com.calberio.authentication.ui.login.LoginUserForm viewModelForm = viewModel.getForm();
                if (viewModelForm != null) {
                    com.calberio.authentication.ui.common.views.FormItem viewModelFormPassword = viewModelForm.getPassword();
                    if (viewModelFormPassword != null) {
                        androidx.databinding.ObservableField<java.lang.String> formPasswordContent = viewModelFormPassword.getContent();
                        if (formPasswordContent != null) {
                            formPasswordContent.set(text);
                        }
                    }
                }
            }
        }
    };

    public AuthenticationLoginFragmentBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and fills a 13-element array by tag, by include and
        // by the id table above; the private constructor then picks the views out of it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private AuthenticationLoginFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 7 is the number of observable slots, 0 to 6, that onFieldChange handles. The array
        // indices must match the slot numbers fixed in sIncludes and sViewsWithIds.
        super(bindingComponent, root, 7
            , (com.google.android.material.button.MaterialButton) bindings[7]
            , (com.google.android.material.button.MaterialButton) bindings[12]
            , (com.google.android.material.textfield.TextInputEditText) bindings[3]
            , (com.google.android.material.textfield.TextInputLayout) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[11]
            , (androidx.constraintlayout.widget.Guideline) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (com.google.android.material.card.MaterialCardView) bindings[1]
            , (com.google.android.material.textfield.TextInputEditText) bindings[5]
            , (com.google.android.material.textfield.TextInputLayout) bindings[4]
            , (android.widget.ScrollView) bindings[9]
            );
        // The tags that mapBindings used to find bound views are cleared here, so application code
        // can use setTag on these views.
        this.btnLoginSubmit.setTag(null);
        this.emailInput.setTag(null);
        this.emailInputLayout.setTag(null);
        this.loginError.setTag(null);
        this.mainForm.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView8 = (com.calberio.authentication.databinding.AuthenticationWaitingViewBinding) bindings[8];
        // Registers the included binding as a child of this one, so its rebinds are tied to this
        // binding.
        setContainedBinding(this.mboundView8);
        this.passwordInput.setTag(null);
        this.passwordInputLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.calberio.authentication.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x100L;
        }
        mboundView8.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView8.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.calberio.authentication.ui.login.LoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x80 is part of every mask except the listener block's plain 0x100. Swapping the model
     * therefore rereads every value, but the text watchers and click listener are not installed
     * again. notifyPropertyChanged informs anyone observing this binding's viewModel property.
     */
    public void setViewModel(@Nullable com.calberio.authentication.ui.login.LoginViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView8.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLoading((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelFormPasswordContent((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelFormUsernameHasError((androidx.databinding.ObservableInt) object, fieldId);
            case 3 :
                return onChangeViewModelFormPasswordHasError((androidx.databinding.ObservableInt) object, fieldId);
            case 4 :
                return onChangeViewModelErrorMessage((androidx.lifecycle.LiveData<com.calberio.authentication.ui.common.AuthenticationError>) object, fieldId);
            case 5 :
                return onChangeViewModelFormUsernameContent((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelWorkingText((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    /**
     * Only a change to the whole object (BR._all) counts. A true result tells ViewDataBinding to
     * request a rebind; a change to a named sub-property returns false and is ignored.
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
     * Password content (slot 1) sets 0x2; a typed password comes back here after
     * passwordInputTextListener writes it.
     */
    private boolean onChangeViewModelFormPasswordContent(androidx.databinding.ObservableField<java.lang.String> ViewModelFormPasswordContent, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Username error state (slot 2) sets 0x4; only the error display on emailInputLayout depends
     * on it.
     */
    private boolean onChangeViewModelFormUsernameHasError(androidx.databinding.ObservableInt ViewModelFormUsernameHasError, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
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
     * Login error LiveData (slot 4) sets 0x10, which drives only loginError.
     */
    private boolean onChangeViewModelErrorMessage(androidx.lifecycle.LiveData<com.calberio.authentication.ui.common.AuthenticationError> ViewModelErrorMessage, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFormUsernameContent(androidx.databinding.ObservableField<java.lang.String> ViewModelFormUsernameContent, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Waiting-text LiveData (slot 6) sets 0x40, which drives only the included view's text.
     */
    private boolean onChangeViewModelWorkingText(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelWorkingText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The bits are copied and cleared inside the lock, so a change that arrives during this
        // pass sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelFormPasswordHasErrorInt = 0;
        java.lang.String viewModelFormPasswordContent = null;
        com.calberio.authentication.ui.login.LoginViewModel viewModel = mViewModel;
        int viewModelLoadingViewGONE = 0;
        boolean viewModelLoadingGetValue = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelLoading = null;
        androidx.databinding.ObservableInt formPasswordHasError = null;
        androidx.databinding.ObservableInt formUsernameHasError = null;
        com.calberio.authentication.ui.common.views.FormItem viewModelFormUsername = null;
        int viewModelFormUsernameHasErrorInt = 0;
        int viewModelLoadingViewVISIBLE = 0;
        androidx.lifecycle.LiveData<com.calberio.authentication.ui.common.AuthenticationError> viewModelErrorMessage = null;
        int viewModelFormPasswordHint = 0;
        int viewModelFormUsernameHint = 0;
        java.lang.String viewModelFormUsernameContent = null;
        com.calberio.authentication.ui.common.views.FormItem viewModelFormPassword = null;
        com.calberio.authentication.ui.common.AuthenticationError viewModelErrorMessageGetValue = null;
        androidx.databinding.ObservableField<java.lang.String> formUsernameContent = null;
        androidx.databinding.ObservableField<java.lang.String> formPasswordContent = null;
        java.lang.Integer viewModelWorkingTextGetValue = null;
        com.calberio.authentication.ui.login.LoginUserForm viewModelForm = null;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelWorkingText = null;

        // 0x1ff covers bits 0 to 8; if none is set, no model value is read and only the included
        // view is executed.
        if ((dirtyFlags & 0x1ffL) != 0) {


            // 0x181 means the loading value, the model or everything changed. Registering slot 0
            // again moves the observer to the current LiveData. safeUnbox turns a missing model,
            // LiveData or value into false. Example: loading is true, so mainForm becomes GONE and
            // the waiting view VISIBLE; false or null gives the reverse.
            if ((dirtyFlags & 0x181L) != 0) {

                    // read viewModel.loading
                    viewModelLoading = null;
                    if (viewModel != null) {
                        // read viewModel.loading
                        viewModelLoading = viewModel.getLoading();
                    }
                    updateLiveDataRegistration(0, viewModelLoading);


                    // read ViewModel.loading.getValue()
                    viewModelLoadingGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelLoading != null ? viewModelLoading.getValue() : null);
                if((dirtyFlags & 0x181L) != 0) {
                    if(viewModelLoadingGetValue) {
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x800L;
                    }
                }


                    // read ViewModel.loading.getValue() ? View.GONE : View.VISIBLE
                    viewModelLoadingViewGONE = ((viewModelLoadingGetValue) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                    // read ViewModel.loading.getValue() ? View.VISIBLE : View.GONE
                    viewModelLoadingViewVISIBLE = ((viewModelLoadingGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0x1ae joins bits 1, 2, 3 and 5 with the model and full-invalidation bits, so form is
            // read only when a form-derived value must be refreshed.
            if ((dirtyFlags & 0x1aeL) != 0) {


                    // read viewModel.form
                    viewModelForm = null;
                    if (viewModel != null) {
                        // read viewModel.form
                        viewModelForm = viewModel.getForm();
                    }


                // 0x1a4 is the username bits (2 and 5) plus the model and full-invalidation bits,
                // so username is read only then.
                if ((dirtyFlags & 0x1a4L) != 0) {
                        // read ViewModel.form.username
                        viewModelFormUsername = null;
                        if (viewModelForm != null) {
                            // read ViewModel.form.username
                            viewModelFormUsername = viewModelForm.getUsername();
                        }


                    // Hints are not observed; they are read again only when the model is replaced
                    // or everything is invalidated. A null username leaves the hint at 0.
                    if ((dirtyFlags & 0x180L) != 0) {
                        // read ViewModel.form.username.getHint()
                        if (viewModelFormUsername != null) {
                            // read ViewModel.form.username.getHint()
                            viewModelFormUsernameHint = viewModelFormUsername.getHint();
                        }
                    }


                    // Slot 2 is registered again on every pass that reaches here, which drops the
                    // old ObservableInt if the username object changed. A missing object gives 0.
                    if ((dirtyFlags & 0x184L) != 0) {
                        // read ViewModel.form.username.getHasError()
                        formUsernameHasError = null;
                        if (viewModelFormUsername != null) {
                            // read ViewModel.form.username.getHasError()
                            formUsernameHasError = viewModelFormUsername.getHasError();
                        }
                        updateRegistration(2, formUsernameHasError);


                        // read ViewModel.form.username.getHasError().get()
                        viewModelFormUsernameHasErrorInt = 0;
                        if (formUsernameHasError != null) {
                            // read ViewModel.form.username.getHasError().get()
                            viewModelFormUsernameHasErrorInt = formUsernameHasError.get();
                        }
                    }


                    // Slot 5 follows the current username content field. A null field or value
                    // leaves the text null for the setText call below.
                    if ((dirtyFlags & 0x1a0L) != 0) {
                        // read ViewModel.form.username.getContent()
                        formUsernameContent = null;
                        if (viewModelFormUsername != null) {
                            // read ViewModel.form.username.getContent()
                            formUsernameContent = viewModelFormUsername.getContent();
                        }
                        updateRegistration(5, formUsernameContent);


                        // read ViewModel.form.username.getContent().get()
                        viewModelFormUsernameContent = null;
                        if (formUsernameContent != null) {
                            // read ViewModel.form.username.getContent().get()
                            viewModelFormUsernameContent = formUsernameContent.get();
                        }
                    }
                }


                // 0x18a is the password bits (1 and 3) plus the model and full-invalidation bits,
                // so password is read only then.
                if ((dirtyFlags & 0x18aL) != 0) {

                        // read ViewModel.form.password
                        viewModelFormPassword = null;
                        if (viewModelForm != null) {
                            // read ViewModel.form.password
                            viewModelFormPassword = viewModelForm.getPassword();
                        }


                    // Slot 1 tracks the current password content field; it is null when the
                    // password item or its field is missing.
                    if ((dirtyFlags & 0x182L) != 0) {
                        // read ViewModel.form.password.getContent()
                        formPasswordContent = null;
                        if (viewModelFormPassword != null) {
                            // read ViewModel.form.password.getContent()
                            formPasswordContent = viewModelFormPassword.getContent();
                        }
                        updateRegistration(1, formPasswordContent);


                        // read ViewModel.form.password.getContent().get()
                        viewModelFormPasswordContent = null;
                        if (formPasswordContent != null) {
                            // read ViewModel.form.password.getContent().get()
                            viewModelFormPasswordContent = formPasswordContent.get();
                        }
                    }


                    // Slot 3 tracks the password error ObservableInt; when it is missing, 0 is
                    // passed on.
                    if ((dirtyFlags & 0x188L) != 0) {
                        // read ViewModel.form.password.getHasError()
                        formPasswordHasError = null;
                        if (viewModelFormPassword != null) {
                            // read ViewModel.form.password.getHasError()
                            formPasswordHasError = viewModelFormPassword.getHasError();
                        }
                        updateRegistration(3, formPasswordHasError);


                        // read ViewModel.form.password.getHasError().get()
                        viewModelFormPasswordHasErrorInt = 0;
                        if (formPasswordHasError != null) {
                            // read ViewModel.form.password.getHasError().get()
                            viewModelFormPasswordHasErrorInt = formPasswordHasError.get();
                        }
                    }


                    // As with the username hint, this stays 0 when the password item is null and
                    // is refreshed only on a model swap or full invalidation.
                    if ((dirtyFlags & 0x180L) != 0) {
                        // read (ViewModel.form.password != null) ? ViewModel.form.password.getHint() : 0
                        if (viewModelFormPassword != null) {
                            // read ViewModel.form.password.getHint()
                            viewModelFormPasswordHint = viewModelFormPassword.getHint();
                        }
                    }
                }
            }
            // Slot 4 follows the current errorMessage LiveData. A null LiveData or value reaches
            // setInputMode on loginError as null.
            if ((dirtyFlags & 0x190L) != 0) {

                    // read viewModel.errorMessage
                    viewModelErrorMessage = null;
                    if (viewModel != null) {
                        // read viewModel.errorMessage
                        viewModelErrorMessage = viewModel.getErrorMessage();
                    }
                    updateLiveDataRegistration(4, viewModelErrorMessage);


                    // read ViewModel.errorMessage.getValue()
                    viewModelErrorMessageGetValue = null;
                    if (viewModelErrorMessage != null) {
                        // read ViewModel.errorMessage.getValue()
                        viewModelErrorMessageGetValue = viewModelErrorMessage.getValue();
                    }
            }
            // Slot 6 follows workingText. The Integer may be null and is passed on to the waiting
            // view unchanged.
            if ((dirtyFlags & 0x1c0L) != 0) {

                    // read viewModel.workingText
                    viewModelWorkingText = null;
                    if (viewModel != null) {
                        // read viewModel.workingText
                        viewModelWorkingText = viewModel.getWorkingText();
                    }
                    updateLiveDataRegistration(6, viewModelWorkingText);


                    // read ViewModel.workingText.getValue()
                    viewModelWorkingTextGetValue = null;
                    if (viewModelWorkingText != null) {
                        // read ViewModel.workingText.getValue()
                        viewModelWorkingTextGetValue = viewModelWorkingText.getValue();
                    }
            }
        }
        // Only a full invalidation installs the watchers and the click listener. They need no
        // reinstalling after a model swap because they read mViewModel each time they fire.
        if ((dirtyFlags & 0x100L) != 0) {

            this.btnLoginSubmit.setOnClickListener(mCallback1);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.emailInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, emailInputTextListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.passwordInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, passwordInputTextListener);
        }
        // Runs on a username content change, a model swap or a full invalidation.
        if ((dirtyFlags & 0x1a0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.emailInput, viewModelFormUsernameContent);
        }
        if ((dirtyFlags & 0x180L) != 0) {

            // setInputMode receives the whole username FormItem, which may be null; the hints
            // share this block because they use the same 0x180 trigger.
            com.calberio.authentication.ui.common.AuthenticationBindingAdaptor.setInputMode(this.emailInput, viewModelFormUsername);
            com.calberio.authentication.ui.common.AuthenticationBindingAdaptor.setHint(this.emailInputLayout, viewModelFormUsernameHint);
            com.calberio.authentication.ui.common.AuthenticationBindingAdaptor.setHint(this.passwordInputLayout, viewModelFormPasswordHint);
        }
        if ((dirtyFlags & 0x184L) != 0) {

            // Receives the hasError int read above, which is 0 when there is no username or no
            // error field.
            com.calberio.authentication.ui.common.AuthenticationBindingAdaptor.setErrorMessage(this.emailInputLayout, viewModelFormUsernameHasErrorInt);
        }
        if ((dirtyFlags & 0x190L) != 0) {

            com.calberio.authentication.ui.common.AuthenticationBindingAdaptor.setInputMode(this.loginError, viewModelErrorMessageGetValue);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            this.mainForm.setVisibility(viewModelLoadingViewGONE);
            // The waiting view is always the reverse of the form: when one is VISIBLE the other is
            // GONE.
            this.mboundView8.getRoot().setVisibility(viewModelLoadingViewVISIBLE);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {

            this.mboundView8.setText(viewModelWorkingTextGetValue);
        }
        if ((dirtyFlags & 0x182L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.passwordInput, viewModelFormPasswordContent);
        }
        if ((dirtyFlags & 0x188L) != 0) {

            com.calberio.authentication.ui.common.AuthenticationBindingAdaptor.setErrorMessage(this.passwordInputLayout, viewModelFormPasswordHasErrorInt);
        }
        // Runs the included view's own pending bindings in the same pass, after its text has been
        // set above.
        executeBindingsOn(mboundView8);
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View view) {
        // localize variables for thread safety
        // viewModel
        com.calberio.authentication.ui.login.LoginViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            viewModel.doLogin();
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.loading
        flag 1 (0x2L): viewModel.form.password.content
        flag 2 (0x4L): viewModel.form.username.hasError
        flag 3 (0x8L): viewModel.form.password.hasError
        flag 4 (0x10L): viewModel.errorMessage
        flag 5 (0x20L): viewModel.form.username.content
        flag 6 (0x40L): viewModel.workingText
        flag 7 (0x80L): viewModel
        flag 8 (0x100L): null
        flag 9 (0x200L): viewModel.loading.getValue() ? View.GONE : View.VISIBLE
        flag 10 (0x400L): viewModel.loading.getValue() ? View.GONE : View.VISIBLE
        flag 11 (0x800L): viewModel.loading.getValue() ? View.VISIBLE : View.GONE
        flag 12 (0x1000L): viewModel.loading.getValue() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
