/*
 * Binds a RegistrationViewModel to the email-entry screen. It mirrors the email text in both
 * directions, shows a field error and a general error, and swaps the form for a waiting view while
 * loading. The submit button is routed to viewModel.next(). A new view model or any observed
 * change sets a bit in mDirtyFlags and asks for a rebind. executeBindings then takes and clears
 * those bits and recomputes and pushes only the values whose bits are set. The included
 * waiting-view binding is invalidated, given the lifecycle owner and executed along with this one,
 * and typing in the email box flows back into the model through the inverse listener.
 */
package com.calberio.authentication.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calberio.authentication.BR;
import com.calberio.authentication.R;

public class AuthenticationCreateEmailFragmentBindingImpl extends AuthenticationCreateEmailFragmentBinding implements com.calberio.authentication.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Twelve slots match the 12 passed to mapBindings. Slot 1, the inner ConstraintLayout,
        // hosts the included waiting view, whose binding lands in slot 7.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(1, 
            new String[] {"authentication_waiting_view"},
            new int[] {7},
            new int[] {R.layout.authentication_waiting_view});
        // Views that have ids but no bound expressions get slots 8 to 11, so that mapBindings
        // still captures them for the superclass fields (header, guidelines, hint).
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.form_header, 8);
        sViewsWithIds.put(R.id.guideline_start, 9);
        sViewsWithIds.put(R.id.guideline_end, 10);
        sViewsWithIds.put(R.id.form_header_hint, 11);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    /**
     * Binding of the included waiting view, taken from slot 7. Its root's visibility and its text
     * are driven from executeBindings.
     */
    @NonNull
    private final com.calberio.authentication.databinding.AuthenticationWaitingViewBinding mboundView11;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener emailInputandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Walks viewModel.form.email.content one link at a time and stops silently at the first
        // null link, so typed text is dropped unless the whole chain exists. Setting the field
        // fires local field 1, which marks flag 0x2 and leads to a rebind that pushes the text
        // back into emailInput.
        @Override
        public void onChange() {
            // Inverse of viewModel.form.email.content
            //         is viewModel.form.email.content.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(emailInput);
            // localize variables for thread safety
            // viewModel
            com.calberio.authentication.ui.register.RegistrationViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.form.email.content
            androidx.databinding.ObservableField<java.lang.String> viewModelFormEmailContent = null;
            // viewModel.form.email.content != null
            boolean viewModelFormEmailContentJavaLangObjectNull = false;
            // viewModel.form.email != null
            boolean viewModelFormEmailJavaLangObjectNull = false;
            // viewModel.form
            com.calberio.authentication.ui.register.RegisterUserForm viewModelForm = null;
            // viewModel.form.email
            com.calberio.authentication.ui.common.views.FormItem viewModelFormEmail = null;
            // viewModel.form != null
            boolean viewModelFormJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelForm = viewModel.getForm();

                viewModelFormJavaLangObjectNull = (viewModelForm) != (null);
                if (viewModelFormJavaLangObjectNull) {


                    viewModelFormEmail = viewModelForm.getEmail();

                    viewModelFormEmailJavaLangObjectNull = (viewModelFormEmail) != (null);
                    if (viewModelFormEmailJavaLangObjectNull) {


                        viewModelFormEmailContent = viewModelFormEmail.getContent();

                        viewModelFormEmailContentJavaLangObjectNull = (viewModelFormEmailContent) != (null);
                        if (viewModelFormEmailContentJavaLangObjectNull) {




                            viewModelFormEmailContent.set(((java.lang.String) (callbackArg_0)));
                        }
                    }
                }
            }
        }
    };
    // End Inverse Binding Event Handlers

    public AuthenticationCreateEmailFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated hierarchy into a 12-element array, using sIncludes for
        // the included layout and sViewsWithIds for the id-only views. The private constructor
        // then reads views by slot index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private AuthenticationCreateEmailFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of observed local fields, ids 0 to 4 as dispatched in onFieldChange.
        // Each bindings[n] cast must match the view type found at that slot.
        super(bindingComponent, root, 5
            , (com.google.android.material.button.MaterialButton) bindings[6]
            , (com.google.android.material.textfield.TextInputEditText) bindings[4]
            , (com.google.android.material.textfield.TextInputLayout) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.constraintlayout.widget.Guideline) bindings[10]
            , (androidx.constraintlayout.widget.Guideline) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (com.google.android.material.card.MaterialCardView) bindings[2]
            );
        // Tags that were used to locate the bound views while mapping are cleared once each view
        // has been captured.
        this.btnResetSubmit.setTag(null);
        this.emailInput.setTag(null);
        this.emailInputLayout.setTag(null);
        this.loginError.setTag(null);
        this.mainForm.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (com.calberio.authentication.databinding.AuthenticationWaitingViewBinding) bindings[7];
        // Registers the included binding as a child of this binding.
        setContainedBinding(this.mboundView11);
        setRootTag(root);
        // listeners
        mCallback5 = new com.calberio.authentication.generated.callback.OnClickListener(this, 1);
        // Runs last so that the first executeBindings pass sets up listeners and every value,
        // after all fields are assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only flag 6 (0x40) is set here, yet every mask tested in executeBindings (0x61,
                // 0x60, 0x62, 0x64, 0x68, 0x70) contains 0x40. This one bit therefore refreshes
                // every value and also reattaches the listeners. It replaces the all-ones starting
                // value of mDirtyFlags.
                mDirtyFlags = 0x40L;
        }
        mboundView11.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending work means either this binding has unprocessed bits or the included
            // waiting-view binding does.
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
        // Only BR.viewModel is accepted. Any other id leaves the state untouched and returns
        // false, so the caller can tell the variable does not belong to this layout.
        if (BR.viewModel == variableId) {
            setViewModel((com.calberio.authentication.ui.register.RegistrationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.calberio.authentication.ui.register.RegistrationViewModel ViewModel) {
        // The reference is stored before the flag is raised under the lock, so the next
        // executeBindings reads the new model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Flag 5 (0x20) is also inside every mask. A new model therefore re-reads every
            // property and re-registers all five observers on the new model's objects.
            mDirtyFlags |= 0x20L;
        }
        // Notifies observers of the @Bindable viewModel property before the rebind is scheduled.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView11.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The localFieldId values are the ids given to
        // updateLiveDataRegistration/updateRegistration in executeBindings: 0 loading, 1 email
        // content, 2 email hasError, 3 errorMessage, 4 workingText. An unknown id returns false.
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
     * Each handler below records a change only for whole-value notifications (BR._all) and returns
     * true. Any other field id is ignored and returns false. The bits set are 0x1, 0x2, 0x4, 0x8
     * and 0x10 for fields 0 to 4 in turn.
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
        long dirtyFlags = 0;
        // Flags are copied and zeroed under the lock. A change that arrives while binding runs
        // sets a fresh bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelButtonText = 0;
        java.lang.Boolean viewModelLoadingGetValue = null;
        int viewModelFormEmailHasErrorGet = 0;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelLoading = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelFormEmailContent = null;
        int viewModelLoadingInt0x8VISIBLEInt0x0 = 0;
        com.calberio.authentication.ui.register.RegisterUserForm viewModelForm = null;
        java.lang.Integer viewModelWorkingTextGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelWorkingText = null;
        com.calberio.authentication.ui.register.RegistrationViewModel viewModel = mViewModel;
        java.lang.String viewModelFormEmailContentGet = null;
        com.calberio.authentication.ui.common.views.FormItem viewModelFormEmail = null;
        com.calberio.authentication.ui.common.AuthenticationError viewModelErrorMessageGetValue = null;
        androidx.databinding.ObservableInt viewModelFormEmailHasError = null;
        java.lang.Boolean viewModelLoadingGetValueViewGONEViewVISIBLE = null;
        int viewModelLoadingViewVISIBLEViewGONE = 0;
        androidx.lifecycle.LiveData<com.calberio.authentication.ui.common.AuthenticationError> viewModelErrorMessage = null;

        // 0x7f covers flags 0 to 6. With no bit set, all reads are skipped.
        if ((dirtyFlags & 0x7fL) != 0) {


            // 0x61 is loading (0x1) plus viewModel (0x20) plus the full-refresh bit (0x40).
            if ((dirtyFlags & 0x61L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.loading
                        viewModelLoading = viewModel.getLoading();
                    }
                    // Observes the current loading LiveData in slot 0, replacing any earlier one.
                    // With no model this registers null, so nothing is observed.
                    updateLiveDataRegistration(0, viewModelLoading);


                    if (viewModelLoading != null) {
                        // read viewModel.loading.getValue()
                        viewModelLoadingGetValue = viewModelLoading.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.loading.getValue())
                    viewModelLoadingGetValueViewGONEViewVISIBLE = androidx.databinding.ViewDataBinding.safeUnbox(viewModelLoadingGetValue);
                if((dirtyFlags & 0x61L) != 0) {
                    // safeUnbox turns a null Boolean into false. With no model or no value yet,
                    // the form shows and the waiting view is hidden.
                    if(viewModelLoadingGetValueViewGONEViewVISIBLE) {
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x200L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.loading.getValue()) ? View.GONE : View.VISIBLE
                    viewModelLoadingInt0x8VISIBLEInt0x0 = ((viewModelLoadingGetValueViewGONEViewVISIBLE) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.loading.getValue()) ? View.VISIBLE : View.GONE
                    viewModelLoadingViewVISIBLEViewGONE = ((viewModelLoadingGetValueViewGONEViewVISIBLE) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x60L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.buttonText
                        viewModelButtonText = viewModel.getButtonText();
                    }
            }
            // 0x66 covers email content (0x2) or hasError (0x4), plus viewModel and full refresh.
            // form and email are read once and shared by both inner branches.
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
                        // Re-registers local field 1 on whatever content field the current chain
                        // yields, or null if any link is missing.
                        updateRegistration(1, viewModelFormEmailContent);


                        if (viewModelFormEmailContent != null) {
                            // read viewModel.form.email.content.get()
                            viewModelFormEmailContentGet = viewModelFormEmailContent.get();
                        }
                }
                if ((dirtyFlags & 0x64L) != 0) {

                        if (viewModelFormEmail != null) {
                            // read viewModel.form.email.hasError
                            viewModelFormEmailHasError = viewModelFormEmail.getHasError();
                        }
                        // hasError is observed as local field 2. If any link in the chain is null,
                        // the value pushed stays 0.
                        updateRegistration(2, viewModelFormEmailHasError);


                        if (viewModelFormEmailHasError != null) {
                            // read viewModel.form.email.hasError.get()
                            viewModelFormEmailHasErrorGet = viewModelFormEmailHasError.get();
                        }
                }
            }
            // 0x68 is errorMessage (0x8) plus viewModel and full refresh. A null LiveData or value
            // leaves null to be pushed.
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
            // 0x70 is workingText (0x10) plus viewModel and full refresh.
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
        // batch finished
        if ((dirtyFlags & 0x40L) != 0) {

            // The click listener and text watcher are attached only on a full refresh (0x40).
            // After each text change the watcher invokes the inverse handler, which writes the
            // text into the model.
            this.btnResetSubmit.setOnClickListener(mCallback5);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.emailInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, emailInputandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x60L) != 0) {

            this.btnResetSubmit.setText(viewModelButtonText);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            // The text is pushed only when the content or model changed, so an unrelated error
            // update does not overwrite what the user is typing.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.emailInput, viewModelFormEmailContentGet);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            // The int read from email.hasError is handed to the layout, which owns the error
            // display.
            com.calberio.authentication.ui.common.AuthenticationBindingAdaptor.setErrorMessage(this.emailInputLayout, viewModelFormEmailHasErrorGet);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            com.calberio.authentication.ui.common.AuthenticationBindingAdaptor.setInputMode(this.loginError, viewModelErrorMessageGetValue);
        }
        // Both visibilities are applied together from the one loading value so that the form and
        // the waiting view never disagree.
        if ((dirtyFlags & 0x61L) != 0) {

            this.mainForm.setVisibility(viewModelLoadingInt0x8VISIBLEInt0x0);
            this.mboundView11.getRoot().setVisibility(viewModelLoadingViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            // Passes the working-text Integer to the included binding, which may be null when the
            // model or value is missing.
            this.mboundView11.setText(viewModelWorkingTextGetValue);
        }
        // The included binding runs its own pending bindings after this binding has pushed its
        // values into it.
        executeBindingsOn(mboundView11);
    }
    // Listener Stub Implementations
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {

        // localize variables for thread safety
        // viewModel
        com.calberio.authentication.ui.register.RegistrationViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        // A click with no model attached does nothing.
        if (viewModelJavaLangObjectNull) {




            viewModel.next();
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
    flag mapping end*/
}
