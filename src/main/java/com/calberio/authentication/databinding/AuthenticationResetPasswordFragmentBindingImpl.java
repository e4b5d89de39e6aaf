/*
 * Binds the reset-password layout to a ResetPasswordViewModel. Views are found once from the
 * inflated hierarchy, and the view model's loading, working-text, error-message and password
 * fields are observed. Each observed change sets a bit in the shared mDirtyFlags mask, and
 * executeBindings later clears that mask and pushes only the affected values into views. Password
 * text flows both ways: executeBindings writes the model's content into passwordInput, and a
 * text-change listener writes typed text back into the same ObservableField. Submit clicks reach
 * the view model's doReset through a numbered callback, and the included waiting view's
 * invalidation, lifecycle owner and execution are forwarded from here.
 */
package com.calberio.authentication.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.calberio.authentication.BR;
import com.calberio.authentication.R;
import com.calberio.authentication.ui.common.views.FormItem;
import com.calberio.authentication.ui.password.ResetPasswordForm;
import com.calberio.authentication.ui.password.ResetPasswordViewModel;

public class AuthenticationResetPasswordFragmentBindingImpl extends AuthenticationResetPasswordFragmentBinding implements com.calberio.authentication.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The bindings array has 14 slots; slot 1 (the content layout) holds the included
        // waiting-view layout, whose binding lands at index 7.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(1, 
            new String[] {"authentication_waiting_view"},
            new int[] {7},
            new int[] {R.layout.authentication_waiting_view});
        // Views that carry an id but no binding expression get fixed indexes 8 to 13, so the
        // constructor can pick them out of the same array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rootScrollView, 8);
        sViewsWithIds.put(R.id.form_header, 9);
        sViewsWithIds.put(R.id.main_form, 10);
        sViewsWithIds.put(R.id.guideline_start, 11);
        sViewsWithIds.put(R.id.guideline_end, 12);
        sViewsWithIds.put(R.id.reset_help, 13);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout contentLayout;
    @NonNull
    private final com.calberio.authentication.databinding.AuthenticationWaitingViewBinding waitingView;
    @NonNull
    private final androidx.constraintlayout.widget.Group loadingGroup;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    // listeners
    private InverseBindingListener passwordInputandroidTextAttrChanged = new InverseBindingListener() {
        // Takes the text currently in passwordInput and stores it in
        // viewModel.form.password.content, checking each link of that chain for null; if any link
        // is null the typed text is simply dropped.
        @Override
        public void onChange() {
            // Inverse of viewModel.form.password.content.getValue()
            //         is viewModel.form.password.content.setValue((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(passwordInput);
            // viewModel.form.password.content
            androidx.databinding.ObservableField<java.lang.String> viewModelFormPasswordContent = null;
            // viewModel
            ResetPasswordViewModel viewModel = mViewModel;
            // viewModel.form.password != null
            boolean viewModelFormPasswordJavaLangObjectNull = false;
            // viewModel.form.password.content != null
            boolean viewModelFormPasswordContentJavaLangObjectNull = false;
            // viewModel.form.password
            FormItem viewModelFormPassword = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.form
            ResetPasswordForm viewModelForm = null;
            // viewModel.form != null
            boolean viewModelFormJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelForm = viewModel.getForm();

                viewModelFormJavaLangObjectNull = (viewModelForm) != (null);
                if (viewModelFormJavaLangObjectNull) {


                    viewModelFormPassword = viewModelForm.getPassword();

                    viewModelFormPasswordJavaLangObjectNull = (viewModelFormPassword) != (null);
                    if (viewModelFormPasswordJavaLangObjectNull) {


                        viewModelFormPasswordContent = viewModelFormPassword.getContent();

                        viewModelFormPasswordContentJavaLangObjectNull = (viewModelFormPasswordContent) != (null);
                        if (viewModelFormPasswordContentJavaLangObjectNull) {




                            // Setting the field notifies its observers, so onFieldChange case 1
                            // raises flag 0x2 and the next bind writes this same string back to
                            // passwordInput; TextViewBindingAdapter.setText leaves equal text
                            // untouched, which keeps this round trip from disturbing the cursor.
                            viewModelFormPasswordContent.set(callbackArg_0);
                        }
                    }
                }
            }
        }
    };

    /**
     * mapBindings walks the root view and fills a 14-element array, using sIncludes and
     * sViewsWithIds to decide which index each view and the included binding go to.
     */
    public AuthenticationResetPasswordFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private AuthenticationResetPasswordFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of observed local fields, matching ids 0 to 4 in onFieldChange; the
        // remaining arguments hand base-class view fields their slots from the array.
        super(bindingComponent, root, 5
            , (com.google.android.material.button.MaterialButton) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (androidx.constraintlayout.widget.Guideline) bindings[12]
            , (androidx.constraintlayout.widget.Guideline) bindings[11]
            , (com.google.android.material.card.MaterialCardView) bindings[10]
            , (android.widget.TextView) bindings[5]
            , (com.google.android.material.textfield.TextInputEditText) bindings[4]
            , (com.google.android.material.textfield.TextInputLayout) bindings[3]
            , (android.widget.TextView) bindings[13]
            , (android.widget.ScrollView) bindings[8]
            );
        // Clears the tag that marked each bound view during mapping, so those tags are free again.
        this.btnResetSubmit.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.contentLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.waitingView = (com.calberio.authentication.databinding.AuthenticationWaitingViewBinding) bindings[7];
        // Registers the waiting view as a child binding of this one.
        setContainedBinding(this.waitingView);
        this.loadingGroup = (androidx.constraintlayout.widget.Group) bindings[2];
        this.loadingGroup.setTag(null);
        this.passwordError.setTag(null);
        this.passwordInput.setTag(null);
        this.passwordInputLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback4 = new com.calberio.authentication.generated.callback.OnClickListener(this, 1);
        // Schedules the first full bind, so every view gets its initial value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 0x40 is part of every mask tested in executeBindings (0x61, 0x66, 0x68,
                // 0x70 and the rest), so this single bit makes every branch run; plain assignment
                // replaces any bits already pending.
                mDirtyFlags = 0x40L;
        }
        // The included binding is invalidated too, so both are rebuilt from scratch.
        waitingView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending work is reported when either this binding's mask or the child's is non-zero.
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
        // Only the viewModel variable is accepted; any other id leaves state untouched and returns
        // false.
        if (BR.viewModel == variableId) {
            setViewModel((ResetPasswordViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ResetPasswordViewModel ViewModel) {
        // Flag 0x20 also appears in every read mask, so a new view model causes every value to be
        // reread from it, including a null model, which resets views to defaults.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarding the owner lets LiveData inside the included waiting view follow the same
        // lifecycle.
        waitingView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id passed to updateRegistration or updateLiveDataRegistration in
        // executeBindings; true means a dirty bit was set and a rebind is needed, and unknown ids
        // return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLoading((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelFormPasswordContent((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelFormPasswordHasError((androidx.databinding.ObservableInt) object, fieldId);
            case 3 :
                return onChangeViewModelErrorMessage((androidx.lifecycle.LiveData<com.calberio.authentication.ui.common.AuthenticationError>) object, fieldId);
            case 4 :
                return onChangeViewModelWorkingText((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelLoading(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelLoading, int fieldId) {
        // Only a whole-object change (BR._all) sets flag 0x1; a notice for any other property id
        // is ignored and returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule as above, mapped to flag 0x2 for the password content.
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
     * Same rule, mapped to flag 0x4 for the password error state.
     */
    private boolean onChangeViewModelFormPasswordHasError(androidx.databinding.ObservableInt ViewModelFormPasswordHasError, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule, mapped to flag 0x8 for the error message.
     */
    private boolean onChangeViewModelErrorMessage(androidx.lifecycle.LiveData<com.calberio.authentication.ui.common.AuthenticationError> ViewModelErrorMessage, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule, mapped to flag 0x10 for the working text.
     */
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
        synchronized(this) {
            // The mask is copied and cleared under the lock, so a change that arrives during this
            // pass sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean viewModelLoadingAndroidxLifecycleLiveDataGetValue = null;
        java.lang.String viewModelFormPasswordContentGet = null;
        int viewModelFormPasswordHint = 0;
        com.calberio.authentication.ui.common.AuthenticationError viewModelErrorMessageAndroidxLifecycleLiveDataGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelLoading = null;
        int viewModelLoadingViewGONEViewVISIBLE = 0;
        int viewModelLoadingViewVISIBLEViewGONE = 0;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelWorkingText = null;
        com.calberio.authentication.ui.common.views.FormItem viewModelFormPassword = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelFormPasswordContent = null;
        boolean viewModelLoadingBooleanTrue = false;
        androidx.databinding.ObservableInt viewModelFormPasswordHasError = null;
        int viewModelFormPasswordHasErrorGet = 0;
        androidx.lifecycle.LiveData<com.calberio.authentication.ui.common.AuthenticationError> viewModelErrorMessage = null;
        java.lang.Integer viewModelWorkingTextAndroidxLifecycleLiveDataGetValue = null;
        com.calberio.authentication.ui.password.ResetPasswordViewModel viewModel = mViewModel;
        com.calberio.authentication.ui.password.ResetPasswordForm viewModelForm = null;

        // 0x7f covers flags 0 to 6; when none are set, no model value is reread.
        if ((dirtyFlags & 0x7fL) != 0) {


            // 0x61 combines a loading change (0x1), a new view model (0x20) and full invalidation
            // (0x40).
            if ((dirtyFlags & 0x61L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.loading
                        viewModelLoading = viewModel.getLoading();
                    }
                    // Moves observation to the current LiveData, or drops it when that is null, so
                    // later changes come back as local field 0.
                    updateLiveDataRegistration(0, viewModelLoading);


                    // A missing LiveData or a null value unboxes to false; for example, before
                    // loading holds a value the waiting view is GONE and loadingGroup is VISIBLE.
                    if (viewModelLoading != null) {
                        // read viewModel.loading.getValue()
                        viewModelLoadingAndroidxLifecycleLiveDataGetValue = viewModelLoading.getValue();
                    }

                    // read safeUnbox(viewModel.loading.getValue())
                    viewModelLoadingBooleanTrue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelLoadingAndroidxLifecycleLiveDataGetValue);
                if((dirtyFlags & 0x61L) != 0) {
                    if(viewModelLoadingBooleanTrue) {
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x200L;
                    }
                }
                    // read viewModel.loading.getValue() ? View.VISIBLE : View.GONE
                    viewModelLoadingViewVISIBLEViewGONE = viewModelLoadingBooleanTrue ? android.view.View.VISIBLE : android.view.View.GONE;
                    // read viewModel.loading.getValue() ? View.GONE : View.VISIBLE
                    viewModelLoadingViewGONEViewVISIBLE = viewModelLoadingBooleanTrue ? android.view.View.GONE : android.view.View.VISIBLE;
            }
            // 0x66 covers content (0x2) and hasError (0x4) plus 0x60, so form and password are
            // read once and shared by the three sub-branches below.
            if ((dirtyFlags & 0x66L) != 0) {



                    if (viewModel != null) {
                        // read viewModel.form
                        viewModelForm = viewModel.getForm();
                    }


                    if (viewModelForm != null) {
                        // read viewModel.form.password
                        viewModelFormPassword = viewModelForm.getPassword();
                    }
                if((dirtyFlags & 0x62L) != 0) {

                        if (viewModelFormPassword != null) {
                            // read viewModel.form.password.content
                            viewModelFormPasswordContent = viewModelFormPassword.getContent();
                        }
                    // Observes the content field as local field 1, replacing any earlier
                    // registration.
                    updateRegistration(1, viewModelFormPasswordContent);


                        if (viewModelFormPasswordContent != null) {
                            // read viewModel.form.password.content.get()
                            viewModelFormPasswordContentGet = viewModelFormPasswordContent.get();
                        }
                }
                // A missing hasError field leaves the value at 0.
                if((dirtyFlags & 0x64L) != 0) {


                        if (viewModelFormPassword != null) {
                            // read viewModel.form.password.hasError
                            viewModelFormPasswordHasError = viewModelFormPassword.getHasError();
                        }
                    // Observes the error state as local field 2.
                    updateRegistration(2, viewModelFormPasswordHasError);


                        if (viewModelFormPasswordHasError != null) {
                            // read viewModel.form.password.hasError.get()
                            viewModelFormPasswordHasErrorGet = viewModelFormPasswordHasError.get();
                        }
                }
                // The hint has no observable of its own, so it is reread only when the view model
                // changes or on full invalidation (0x60).
                if((dirtyFlags & 0x60L) != 0) {


                        if (viewModelFormPassword != null) {
                            // read viewModel.form.password.hint
                            viewModelFormPasswordHint = viewModelFormPassword.getHint();
                        }
                }
            }
            if ((dirtyFlags & 0x68L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.errorMessage
                        viewModelErrorMessage = viewModel.getErrorMessage();
                    }
                    // Observes the error message LiveData as local field 3.
                    updateLiveDataRegistration(3, viewModelErrorMessage);


                    if (viewModelErrorMessage != null) {
                        // read viewModel.errorMessage.getValue()
                        viewModelErrorMessageAndroidxLifecycleLiveDataGetValue = viewModelErrorMessage.getValue();
                    }
            }
            if ((dirtyFlags & 0x70L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.workingText
                        viewModelWorkingText = viewModel.getWorkingText();
                    }
                    // Observes the working text as local field 4; a null value is passed on as
                    // null.
                    updateLiveDataRegistration(4, viewModelWorkingText);


                    if (viewModelWorkingText != null) {
                        // read viewModel.workingText.getValue()
                        viewModelWorkingTextAndroidxLifecycleLiveDataGetValue = viewModelWorkingText.getValue();
                    }
            }
        }
        // Only full invalidation installs the click callback and the text watcher, so they are set
        // once rather than on every change; the before, on and after hooks are null and only the
        // inverse listener is used.
        if ((dirtyFlags & 0x40L) != 0) {

            this.btnResetSubmit.setOnClickListener(mCallback4);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.passwordInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, passwordInputandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            // The waiting view and loadingGroup always take opposite visibilities.
            this.waitingView.getRoot().setVisibility(viewModelLoadingViewVISIBLEViewGONE);
            this.loadingGroup.setVisibility(viewModelLoadingViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            this.waitingView.setText(viewModelWorkingTextAndroidxLifecycleLiveDataGetValue);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            // The message may be null when none has been posted.
            com.calberio.authentication.ui.common.AuthenticationBindingAdaptor.setInputMode(this.passwordError, viewModelErrorMessageAndroidxLifecycleLiveDataGetValue);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.passwordInput, viewModelFormPasswordContentGet);
        }
        if ((dirtyFlags & 0x60L) != 0) {

            com.calberio.authentication.ui.common.AuthenticationBindingAdaptor.setHint(this.passwordInputLayout, viewModelFormPasswordHint);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            com.calberio.authentication.ui.common.AuthenticationBindingAdaptor.setErrorMessage(this.passwordInputLayout, viewModelFormPasswordHasErrorGet);
        }
        // The child binding runs its own pending work after this one's views are updated.
        executeBindingsOn(waitingView);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // viewModel
        com.calberio.authentication.ui.password.ResetPasswordViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // sourceId is not checked, since this binding creates a single callback with id 1; a click
        // without a view model does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.doReset();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.loading
        flag 1 (0x2L): viewModel.form.password.content
        flag 2 (0x4L): viewModel.form.password.hasError
        flag 3 (0x8L): viewModel.errorMessage
        flag 4 (0x10L): viewModel.workingText
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
        flags 7, 9 (0x80L, 0x200L): viewModel.loading.getValue() is false
        flags 8, 10 (0x100L, 0x400L): viewModel.loading.getValue() is true
    flag mapping end*/
}
