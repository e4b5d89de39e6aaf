/*
 * Binds a ResetPasswordLinkViewModel to an email form. It pushes the email text, hint and error
 * state, an error message and a loading state into the views, writes typed email text back into
 * the model and forwards clicks on btnResetSubmit to viewModel.doReset(). Each observable it reads
 * is registered under a local field id from 0 to 4, and a change sets the matching bit in
 * mDirtyFlags; setViewModel sets 0x20 and invalidateAll sets 0x40. executeBindings takes and
 * clears those bits in one synchronized step and rereads only the values whose masks overlap them.
 * An included waiting-view binding is invalidated, given the lifecycle owner and executed along
 * with this one.
 */
package com.calberio.authentication.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.calberio.authentication.BR;
import com.calberio.authentication.generated.callback.OnClickListener;
import com.calberio.authentication.ui.common.AuthenticationError;
import com.calberio.authentication.ui.common.views.FormItem;
import com.calberio.authentication.ui.password.linkreset.ChangePasswordForm;
import com.calberio.authentication.ui.password.linkreset.ResetPasswordLinkViewModel;

/**
 * Implementing OnClickListener.Listener lets the click listener built in the constructor route
 * clicks back to _internalCallbackOnClick.
 */
public class AuthenticationForgetPasswordFragmentBindingImpl extends AuthenticationForgetPasswordFragmentBinding implements com.calberio.authentication.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 14 is the number of binding slots mapBindings fills: 0 to 6 for the views this class
        // casts directly, 7 for the included layout's binding and 8 to 13 for the id-only views
        // below.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(14);
        // The view in slot 1 (mboundView1) contains an include of authentication_waiting_view,
        // whose binding is stored in slot 7.
        sIncludes.setIncludes(1, 
            new String[] {"authentication_waiting_view"},
            new int[] {7},
            new int[] {com.calberio.authentication.R.layout.authentication_waiting_view});
        // Views that only carry an id get a fixed slot here, so mapBindings can store them for the
        // base class fields; for example form_header lands in slot 9 and becomes formHeader.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.calberio.authentication.R.id.rootScrollView, 8);
        sViewsWithIds.put(com.calberio.authentication.R.id.form_header, 9);
        sViewsWithIds.put(com.calberio.authentication.R.id.main_form, 10);
        sViewsWithIds.put(com.calberio.authentication.R.id.guideline_start, 11);
        sViewsWithIds.put(com.calberio.authentication.R.id.guideline_end, 12);
        sViewsWithIds.put(com.calberio.authentication.R.id.reset_help, 13);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    /**
     * Binding of the included waiting view; executeBindings drives its root visibility from
     * viewModel.loading and its text from viewModel.workingText.
     */
    @NonNull
    private final com.calberio.authentication.databinding.AuthenticationWaitingViewBinding mboundView11;
    /**
     * Group whose visibility is the inverse of the waiting view's: shown while not loading, gone
     * while loading.
     */
    @NonNull
    private final androidx.constraintlayout.widget.Group mboundView2;
    // listeners
    private final View.OnClickListener mCallback2;
    // Inverse Binding Event Handlers
    private InverseBindingListener emailInputandroidTextAttrChanged = new InverseBindingListener() {
        // Two-way half of the email binding: the text watcher installed in executeBindings calls
        // this after each edit. Each link of viewModel.form.email.content is null-checked, so with
        // no view model or form the typed text is stored nowhere. Setting the field fires its
        // change, which marks bit 0x2 and rebinds the text, and TextViewBindingAdapter.setText
        // skips the update when the text is unchanged, so this does not loop.
        @Override
        public void onChange() {
            // writes the typed text back to viewModel.form.email.content
            String callbackArg_0 = TextViewBindingAdapter.getTextString(emailInput);
            ResetPasswordLinkViewModel viewModel = mViewModel;
            if (viewModel != null) {
                ChangePasswordForm viewModelForm = viewModel.getForm();
                if (viewModelForm != null) {
                    FormItem viewModelFormEmail = viewModelForm.getEmail();
                    if (viewModelFormEmail != null) {
                        ObservableField<String> viewModelFormEmailContent = viewModelFormEmail.getContent();
                        if (viewModelFormEmailContent != null) {
                            viewModelFormEmailContent.set(callbackArg_0);
                        }
                    }
                }
            }
        }
    };

    /**
     * mapBindings walks root and returns the 14-slot array that the private constructor unpacks.
     */
    public AuthenticationForgetPasswordFragmentBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private AuthenticationForgetPasswordFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the count of local observable ids, 0 to 4, handled in onFieldChange.
        super(bindingComponent, root, 5
            , (com.google.android.material.button.MaterialButton) bindings[6]
            , (com.google.android.material.textfield.TextInputEditText) bindings[4]
            , (com.google.android.material.textfield.TextInputLayout) bindings[3]
            , (android.widget.TextView) bindings[9]
            , (androidx.constraintlayout.widget.Guideline) bindings[12]
            , (androidx.constraintlayout.widget.Guideline) bindings[11]
            , (android.widget.TextView) bindings[5]
            , (com.google.android.material.card.MaterialCardView) bindings[10]
            , (android.widget.TextView) bindings[13]
            , (android.widget.ScrollView) bindings[8]
            );
        // Clears the binding tags that mapBindings used to locate these views.
        this.btnResetSubmit.setTag(null);
        this.emailInput.setTag(null);
        this.emailInputLayout.setTag(null);
        this.loginError.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (com.calberio.authentication.databinding.AuthenticationWaitingViewBinding) bindings[7];
        // Registers the included binding as a child of this one.
        setContainedBinding(this.mboundView11);
        this.mboundView2 = (androidx.constraintlayout.widget.Group) bindings[2];
        this.mboundView2.setTag(null);
        // Tags root with this binding so later lookups on the same root view return this instance.
        setRootTag(root);
        // listeners
        mCallback2 = new OnClickListener(this, 1);
        // Replaces the all-ones starting flags with 0x40 and schedules the first full bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x40 alone overlaps every mask in executeBindings, so
                // all values are reread and the listeners installed, which covers any narrower
                // pending bits.
                mDirtyFlags = 0x40L;
        }
        // The included binding is invalidated too, since executeBindings only runs it through
        // executeBindingsOn.
        mboundView11.invalidateAll();
        requestRebind();
    }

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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // viewModel is the only variable this binding accepts; any other id returns false so a
        // generic setVariable caller can tell it was not applied.
        if (BR.viewModel == variableId) {
            setViewModel((com.calberio.authentication.ui.password.linkreset.ResetPasswordLinkViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.calberio.authentication.ui.password.linkreset.ResetPasswordLinkViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x20 overlaps every value mask (0x61, 0x62, 0x60, 0x64, 0x68, 0x70), so a new view
            // model rereads every property but does not reinstall the listeners guarded by 0x40.
            mDirtyFlags |= 0x20L;
        }
        // Notifies observers of this binding's own viewModel property, then schedules
        // executeBindings instead of running it inline.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed down so the included binding can observe its own LiveData; without an owner,
        // LiveData registrations are not observed.
        mboundView11.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateRegistration or updateLiveDataRegistration in
        // executeBindings, and each case casts to the type registered under it.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLoading((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelFormEmailContent((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelFormEmailHasError((androidx.databinding.ObservableInt) object, fieldId);
            case 3 :
                return onChangeViewModelErrorMessage((androidx.lifecycle.LiveData<com.calberio.authentication.ui.common.AuthenticationError>) object, fieldId);
            case 4 :
                return onChangeViewModelWorkingText((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    /**
     * Whole-object observables report BR._all, and any other fieldId is ignored; returning true
     * after setting the bit makes ViewDataBinding schedule a rebind. The four handlers below
     * follow the same pattern with bits 0x2 to 0x10.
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
    private boolean onChangeViewModelFormEmailContent(androidx.databinding.ObservableField<java.lang.String> ViewModelFormEmailContent, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFormEmailHasError(androidx.databinding.ObservableInt ViewModelFormEmailHasError, int fieldId) {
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
        // Copies and clears the flags under the lock, so a change arriving during the bind sets
        // fresh bits and triggers another pass rather than being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelFormEmailHasErrorGet = 0;
        LiveData<Boolean> viewModelLoading = null;
        ChangePasswordForm viewModelForm = null;
        int viewModelLoadingViewGONEViewVISIBLE = 0;
        int viewModelFormEmailHint = 0;
        int viewModelLoadingViewVISIBLEViewGONE = 0;
        LiveData<AuthenticationError> viewModelErrorMessage = null;
        FormItem viewModelFormEmail = null;
        LiveData<Integer> viewModelWorkingText = null;
        ResetPasswordLinkViewModel viewModel = mViewModel;
        String viewModelFormEmailContentGet = null;
        ObservableField<String> viewModelFormEmailContent = null;
        Integer viewModelWorkingTextGetValue = null;
        AuthenticationError viewModelErrorMessageGetValue = null;
        ObservableInt viewModelFormEmailHasError = null;
        Boolean viewModelLoadingGetValue = null;
        boolean safeUnboxViewModelLoadingGetValue = false;

        // 0x7f covers every value and variable bit, 0x1 to 0x40.
        if ((dirtyFlags & 0x7fL) != 0) {


            // 0x61 means loading, viewModel or everything. Example: a loading change sets only
            // 0x1, so this block and the visibility update run while the email, error and
            // working-text blocks are skipped.
            if ((dirtyFlags & 0x61L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.loading
                        viewModelLoading = viewModel.getLoading();
                    }
                    // Registering under id 0 ties later loading changes to bit 0x1; passing null,
                    // as when there is no view model, drops the earlier registration.
                    updateLiveDataRegistration(0, viewModelLoading);


                    if (viewModelLoading != null) {
                        // read viewModel.loading.getValue()
                        viewModelLoadingGetValue = viewModelLoading.getValue();
                    }


                    // a null loading value counts as not loading
                    safeUnboxViewModelLoadingGetValue = ViewDataBinding.safeUnbox(viewModelLoadingGetValue);
                if((dirtyFlags & 0x61L) != 0) {
                    if(safeUnboxViewModelLoadingGetValue) {
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x200L;
                    }
                }


                    // read safeUnbox(viewModel.loading.getValue()) ? View.VISIBLE : View.GONE
                    viewModelLoadingViewVISIBLEViewGONE = safeUnboxViewModelLoadingGetValue ? View.VISIBLE : View.GONE;
                    // read safeUnbox(viewModel.loading.getValue()) ? View.GONE : View.VISIBLE
                    viewModelLoadingViewGONEViewVISIBLE = safeUnboxViewModelLoadingGetValue ? View.GONE : View.VISIBLE;
            }
            // 0x66 is the union of the three email masks below (0x62, 0x60, 0x64), so form and
            // email are read once for whichever of them is dirty.
            if ((dirtyFlags & 0x66L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.form
                        viewModelForm = viewModel.getForm();
                    }


                    if (viewModelForm != null) {
                        // read viewModel.form.email
                        viewModelFormEmail = viewModelForm.getEmail();
                    }


                if ((dirtyFlags & 0x62L) != 0) {


                        if (viewModelFormEmail != null) {
                            // read viewModel.form.email.content
                            viewModelFormEmailContent = viewModelFormEmail.getContent();
                        }
                        updateRegistration(1, viewModelFormEmailContent);


                        if (viewModelFormEmailContent != null) {
                            // read viewModel.form.email.content.get()
                            viewModelFormEmailContentGet = viewModelFormEmailContent.get();
                        }
                }
                // The hint is read as a plain int with no registration, so it only refreshes when
                // the view model changes or everything is invalidated.
                if ((dirtyFlags & 0x60L) != 0) {


                        if (viewModelFormEmail != null) {
                            // read viewModel.form.email.hint
                            viewModelFormEmailHint = viewModelFormEmail.getHint();
                        }
                }
                if ((dirtyFlags & 0x64L) != 0) {


                        if (viewModelFormEmail != null) {
                            // read viewModel.form.email.hasError
                            viewModelFormEmailHasError = viewModelFormEmail.getHasError();
                        }
                        // Id 2 ties hasError changes to bit 0x4, which refreshes only the error
                        // state on emailInputLayout.
                        updateRegistration(2, viewModelFormEmailHasError);


                        if (viewModelFormEmailHasError != null) {
                            // read viewModel.form.email.hasError.get()
                            viewModelFormEmailHasErrorGet = viewModelFormEmailHasError.get();
                        }
                }
            }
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
            if ((dirtyFlags & 0x70L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.workingText
                        viewModelWorkingText = viewModel.getWorkingText();
                    }
                    // Id 4 ties workingText changes to bit 0x10; the value is handed to the
                    // waiting view as an Integer and may be null.
                    updateLiveDataRegistration(4, viewModelWorkingText);


                    if (viewModelWorkingText != null) {
                        // read viewModel.workingText.getValue()
                        viewModelWorkingTextGetValue = viewModelWorkingText.getValue();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x40L) != 0) {

            // Installed only on a full invalidation (0x40), which the constructor triggers, so
            // they stay across later view-model swaps; both listeners read mViewModel when they
            // fire, not the model present at install time.
            this.btnResetSubmit.setOnClickListener(mCallback2);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.emailInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, emailInputandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            // Runs on content or view-model changes, including those caused by the user's own
            // typing through the inverse listener.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.emailInput, viewModelFormEmailContentGet);
        }
        if ((dirtyFlags & 0x60L) != 0) {

            // With no view model or email item, the hint and error state reach
            // AuthenticationBindingAdaptor as 0.
            com.calberio.authentication.ui.common.AuthenticationBindingAdaptor.setHint(this.emailInputLayout, viewModelFormEmailHint);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            com.calberio.authentication.ui.common.AuthenticationBindingAdaptor.setErrorMessage(this.emailInputLayout, viewModelFormEmailHasErrorGet);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            // Receives the current AuthenticationError value, or null when there is none.
            com.calberio.authentication.ui.common.AuthenticationBindingAdaptor.setInputMode(this.loginError, viewModelErrorMessageGetValue);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            // Example: loading true gives the waiting view VISIBLE and the group GONE; false or
            // null gives the reverse, so one of the two is shown at a time.
            this.mboundView11.getRoot().setVisibility(viewModelLoadingViewVISIBLEViewGONE);
            this.mboundView2.setVisibility(viewModelLoadingViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            this.mboundView11.setText(viewModelWorkingTextGetValue);
        }
        // Runs the included binding's pending updates in the same pass, after its text was set
        // above.
        executeBindingsOn(mboundView11);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.calberio.authentication.ui.password.linkreset.ResetPasswordLinkViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        // A click with no view model set does nothing.
        if (viewModelJavaLangObjectNull) {


            viewModel.doReset();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.loading
        flag 1 (0x2L): viewModel.form.email.content
        flag 2 (0x4L): viewModel.form.email.hasError
        flag 3 (0x8L): viewModel.errorMessage
        flag 4 (0x10L): viewModel.workingText
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
        flags 7-10 (0x80L-0x400L): branches of safeUnbox(viewModel.loading.getValue())
    flag mapping end*/
}
