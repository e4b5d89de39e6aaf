/*
 * Binds the change-password layout to an UpdatePasswordViewModel and a ChangePasswordHandler
 * through androidx data binding. Setters and observer callbacks only set bits in mDirtyFlags and
 * request a rebind. executeBindings then takes and clears those bits, re-reads just the view-model
 * paths whose bits are set, moves its observers onto the current observables and pushes the values
 * into the views. Three inverse listeners carry text typed into the password fields back into the
 * form's content fields. The confirm button reaches viewModel.change() through mCallback6. An
 * included waiting view, held in mboundView11, is shown while loading, and the form group is shown
 * otherwise.
 */
package com.calberio.authentication.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calberio.authentication.BR;
import com.calberio.authentication.R;

/**
 * Implementing the callback listener interface lets the OnClickListener held in mCallback6 forward
 * confirm-button clicks back into _internalCallbackOnClick, so each click reads whichever view
 * model is bound at that moment.
 */
public class AuthenticationChangePasswordFragmentBindingImpl extends AuthenticationChangePasswordFragmentBinding implements com.calberio.authentication.generated.callback.OnClickListener.Listener {

    /**
     * 17 is the total slot count of the bindings array (indices 0 to 16) and must equal the 17
     * passed to mapBindings in the public constructor, or slots would be lost or out of range.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(17);
        // The view in slot 1 (mboundView1) includes authentication_waiting_view, and that layout's
        // binding is placed in slot 12, which the constructor later casts to mboundView11.
        sIncludes.setIncludes(1, 
            new String[] {"authentication_waiting_view"},
            new int[] {12},
            new int[] {com.calberio.authentication.R.layout.authentication_waiting_view});
        // Views that carry an id but no binding expression get fixed slots 13 to 16, so
        // mapBindings can still hand them to the superclass constructor along with the bound
        // views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.form_header, 13);
        sViewsWithIds.put(R.id.main_form, 14);
        sViewsWithIds.put(R.id.guideline_start, 15);
        sViewsWithIds.put(R.id.guideline_end, 16);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Binding of the included waiting view; its root is made visible while loading, it receives
     * workingText, and its own pending bindings are flushed at the end of every executeBindings
     * pass.
     */
    @Nullable
    private final com.calberio.authentication.databinding.AuthenticationWaitingViewBinding mboundView11;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    /**
     * Group whose visibility is always set opposite to the waiting view's root, both from the same
     * loading value.
     */
    @NonNull
    private final androidx.constraintlayout.widget.Group mboundView2;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener changePasswordConfirmationandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs after text in changePasswordConfirmation changes: it reads the current text and
        // writes it into viewModel.form.confirmPassword.content, checking each link of that chain
        // and dropping the edit when any link is null, e.g. before a view model is set.
        @Override
        public void onChange() {
            // Inverse of viewModel.form.confirmPassword.content
            //         is viewModel.form.confirmPassword.content.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(changePasswordConfirmation);
            // localize variables for thread safety
            // viewModel.form.confirmPassword
            com.calberio.authentication.ui.common.views.FormItem viewModelFormConfirmPassword = null;
            // viewModel
            com.calberio.authentication.ui.profile.password.UpdatePasswordViewModel viewModel = mViewModel;
            // viewModel.form.confirmPassword.content
            androidx.databinding.ObservableField<java.lang.String> viewModelFormConfirmPasswordContent = null;
            // viewModel.form
            com.calberio.authentication.ui.profile.password.ChangePasswordForm viewModelForm = null;
            // viewModel.form.confirmPassword != null
            boolean viewModelFormConfirmPasswordJavaLangObjectNull = false;
            // viewModel.form.confirmPassword.content != null
            boolean viewModelFormConfirmPasswordContentJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.form != null
            boolean viewModelFormJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelForm = viewModel.getForm();

                viewModelFormJavaLangObjectNull = (viewModelForm) != (null);
                if (viewModelFormJavaLangObjectNull) {


                    viewModelFormConfirmPassword = viewModelForm.getConfirmPassword();

                    viewModelFormConfirmPasswordJavaLangObjectNull = (viewModelFormConfirmPassword) != (null);
                    if (viewModelFormConfirmPasswordJavaLangObjectNull) {


                        viewModelFormConfirmPasswordContent = viewModelFormConfirmPassword.getContent();

                        viewModelFormConfirmPasswordContentJavaLangObjectNull = (viewModelFormConfirmPasswordContent) != (null);
                        if (viewModelFormConfirmPasswordContentJavaLangObjectNull) {




                            // Setting the field notifies its observers; this binding's own
                            // registration in slot 1 then marks bit 0x2 and requests a rebind,
                            // where setText finds identical text and leaves the field untouched,
                            // so the edit does not loop back.
                            viewModelFormConfirmPasswordContent.set(((java.lang.String) (callbackArg_0)));
                        }
                    }
                }
            }
        }
    };
    /**
     * Same two-way path as the confirmation listener, but from changePasswordCurrent into
     * viewModel.form.oldPassword.content; the write-back is seen through slot 6 and marks bit
     * 0x40.
     */
    private androidx.databinding.InverseBindingListener changePasswordCurrentandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.form.oldPassword.content
            //         is viewModel.form.oldPassword.content.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(changePasswordCurrent);
            // localize variables for thread safety
            // viewModel.form.oldPassword
            com.calberio.authentication.ui.common.views.FormItem viewModelFormOldPassword = null;
            // viewModel
            com.calberio.authentication.ui.profile.password.UpdatePasswordViewModel viewModel = mViewModel;
            // viewModel.form.oldPassword.content
            androidx.databinding.ObservableField<java.lang.String> viewModelFormOldPasswordContent = null;
            // viewModel.form
            com.calberio.authentication.ui.profile.password.ChangePasswordForm viewModelForm = null;
            // viewModel.form.oldPassword != null
            boolean viewModelFormOldPasswordJavaLangObjectNull = false;
            // viewModel.form.oldPassword.content != null
            boolean viewModelFormOldPasswordContentJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.form != null
            boolean viewModelFormJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelForm = viewModel.getForm();

                viewModelFormJavaLangObjectNull = (viewModelForm) != (null);
                if (viewModelFormJavaLangObjectNull) {


                    viewModelFormOldPassword = viewModelForm.getOldPassword();

                    viewModelFormOldPasswordJavaLangObjectNull = (viewModelFormOldPassword) != (null);
                    if (viewModelFormOldPasswordJavaLangObjectNull) {


                        viewModelFormOldPasswordContent = viewModelFormOldPassword.getContent();

                        viewModelFormOldPasswordContentJavaLangObjectNull = (viewModelFormOldPasswordContent) != (null);
                        if (viewModelFormOldPasswordContentJavaLangObjectNull) {




                            viewModelFormOldPasswordContent.set(((java.lang.String) (callbackArg_0)));
                        }
                    }
                }
            }
        }
    };
    /**
     * Same two-way path for changePasswordNew into viewModel.form.newPassword.content; the
     * write-back is seen through slot 0 and marks bit 0x1.
     */
    private androidx.databinding.InverseBindingListener changePasswordNewandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.form.newPassword.content
            //         is viewModel.form.newPassword.content.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(changePasswordNew);
            // localize variables for thread safety
            // viewModel.form.newPassword
            com.calberio.authentication.ui.common.views.FormItem viewModelFormNewPassword = null;
            // viewModel
            com.calberio.authentication.ui.profile.password.UpdatePasswordViewModel viewModel = mViewModel;
            // viewModel.form.newPassword.content
            androidx.databinding.ObservableField<java.lang.String> viewModelFormNewPasswordContent = null;
            // viewModel.form
            com.calberio.authentication.ui.profile.password.ChangePasswordForm viewModelForm = null;
            // viewModel.form.newPassword != null
            boolean viewModelFormNewPasswordJavaLangObjectNull = false;
            // viewModel.form.newPassword.content != null
            boolean viewModelFormNewPasswordContentJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.form != null
            boolean viewModelFormJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelForm = viewModel.getForm();

                viewModelFormJavaLangObjectNull = (viewModelForm) != (null);
                if (viewModelFormJavaLangObjectNull) {


                    viewModelFormNewPassword = viewModelForm.getNewPassword();

                    viewModelFormNewPasswordJavaLangObjectNull = (viewModelFormNewPassword) != (null);
                    if (viewModelFormNewPasswordJavaLangObjectNull) {


                        viewModelFormNewPasswordContent = viewModelFormNewPassword.getContent();

                        viewModelFormNewPasswordContentJavaLangObjectNull = (viewModelFormNewPasswordContent) != (null);
                        if (viewModelFormNewPasswordContentJavaLangObjectNull) {




                            viewModelFormNewPasswordContent.set(((java.lang.String) (callbackArg_0)));
                        }
                    }
                }
            }
        }
    };

    /**
     * One bit per tracked expression, laid out in the flag mapping at the end of the class; every
     * read and write of it happens inside synchronized(this). It starts as all ones, but the
     * constructor's invalidateAll replaces that with 0x800 before any pass runs.
     */
    private long mDirtyFlags = -1L;
    /**
     * mapBindings walks the root view once and fills a 17-slot array from the layout tags,
     * sIncludes and sViewsWithIds; the private constructor then takes every view from that array.
     */
    public AuthenticationChangePasswordFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private AuthenticationChangePasswordFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, java.lang.Object[] bindings) {
        // 9 is the number of observable slots, matching localFieldId 0 to 8 in onFieldChange and
        // the ids passed to updateRegistration and updateLiveDataRegistration in executeBindings.
        super(bindingComponent, root, 9
            , (com.google.android.material.button.MaterialButton) bindings[11]
            , (com.google.android.material.button.MaterialButton) bindings[10]
            , (com.google.android.material.textfield.TextInputEditText) bindings[8]
            , (com.google.android.material.textfield.TextInputEditText) bindings[4]
            , (com.google.android.material.textfield.TextInputEditText) bindings[6]
            , (android.widget.TextView) bindings[13]
            , (androidx.constraintlayout.widget.Guideline) bindings[16]
            , (androidx.constraintlayout.widget.Guideline) bindings[15]
            , (com.google.android.material.card.MaterialCardView) bindings[14]
            , (com.google.android.material.textfield.TextInputLayout) bindings[7]
            , (com.google.android.material.textfield.TextInputLayout) bindings[3]
            , (com.google.android.material.textfield.TextInputLayout) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            );
        // Clearing each bound view's tag removes the marker mapBindings used to find it, leaving
        // the tag free for other use.
        this.btnResetPasswordCancel.setTag(null);
        this.btnResetPasswordConfirm.setTag(null);
        this.changePasswordConfirmation.setTag(null);
        this.changePasswordCurrent.setTag(null);
        this.changePasswordNew.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (com.calberio.authentication.databinding.AuthenticationWaitingViewBinding) bindings[12];
        // Registering the included binding as a child ties it to this binding, so it is rebound
        // and tracked together with this one.
        setContainedBinding(this.mboundView11);
        this.mboundView2 = (androidx.constraintlayout.widget.Group) bindings[2];
        this.mboundView2.setTag(null);
        this.stifResetConfirmPassword.setTag(null);
        this.stifResetCurrentPassword.setTag(null);
        this.stifResetNewPassword.setTag(null);
        this.tvError.setTag(null);
        // Tags the root view with this binding so the binding can be looked up again from the
        // view.
        setRootTag(root);
        // listeners
        mCallback6 = new com.calberio.authentication.generated.callback.OnClickListener(this, 1);
        // Called last, once every field is assigned, so the first full pass, driven by bit 0x800,
        // sees all views and the callback already in place.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x800 is set, yet every mask tested in executeBindings includes it, so
                // one pass with this value re-reads all paths, wires the text watchers and the
                // confirm listener, and refreshes every view.
                mDirtyFlags = 2048L;
        }
        // The included waiting view keeps its own flags, so it is invalidated separately here.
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
        // A pending bind in the included waiting view also counts as pending here, so a caller
        // waiting on this binding also waits for the child.
        if (mboundView11.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true only for the handler and viewModel ids; any other id leaves state as it was
        // and reports false. A value of the wrong type fails with ClassCastException at the cast.
        boolean variableSet = true;
        if (BR.handler == variableId) {
            setHandler((com.calberio.authentication.ui.profile.password.ChangePasswordHandler) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.calberio.authentication.ui.profile.password.UpdatePasswordViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHandler(@Nullable com.calberio.authentication.ui.profile.password.ChangePasswordHandler Handler) {
        // The field is written before the dirty bit is set, so the rebind requested below reads
        // the new handler. Bit 0x200 alone reaches only the cancel-button listener, because the
        // 0xdff block leaves it out.
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.calberio.authentication.ui.profile.password.UpdatePasswordViewModel ViewModel) {
        // Bit 0x400 is inside every view-model mask in executeBindings, so a new view model makes
        // the next pass re-read the whole form chain, loading, errorMessage and workingText, and
        // move every registration onto the new observables.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so that LiveData used by the included waiting view is observed with the same
        // owner as this binding's LiveData.
        mboundView11.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot that executeBindings gave to updateRegistration or
        // updateLiveDataRegistration: 0, 1 and 6 are text contents, 2, 3 and 5 are error ints, and
        // 4, 7 and 8 are LiveData. An unknown slot returns false, meaning no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelFormNewPasswordContent((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelFormConfirmPasswordContent((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelFormNewPasswordHasError((androidx.databinding.ObservableInt) object, fieldId);
            case 3 :
                return onChangeViewModelFormConfirmPasswordHasError((androidx.databinding.ObservableInt) object, fieldId);
            case 4 :
                return onChangeViewModelLoading((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeViewModelFormOldPasswordHasError((androidx.databinding.ObservableInt) object, fieldId);
            case 6 :
                return onChangeViewModelFormOldPasswordContent((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeViewModelErrorMessage((androidx.lifecycle.LiveData<com.calberio.authentication.ui.common.AuthenticationError>) object, fieldId);
            case 8 :
                return onChangeViewModelWorkingText((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelFormNewPasswordContent(androidx.databinding.ObservableField<java.lang.String> ViewModelFormNewPasswordContent, int fieldId) {
        // Only a whole-object change (BR._all, as reported by ObservableField.set and by LiveData
        // updates) marks bit 0x1 and returns true; any other field id returns false, so no rebind
        // is requested. The handlers below have the same shape, each with its own bit.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFormConfirmPasswordContent(androidx.databinding.ObservableField<java.lang.String> ViewModelFormConfirmPasswordContent, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFormNewPasswordHasError(androidx.databinding.ObservableInt ViewModelFormNewPasswordHasError, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFormConfirmPasswordHasError(androidx.databinding.ObservableInt ViewModelFormConfirmPasswordHasError, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 feeds both visibility values, those of the waiting view and of the form group, in
     * the next pass.
     */
    private boolean onChangeViewModelLoading(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelLoading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFormOldPasswordHasError(androidx.databinding.ObservableInt ViewModelFormOldPasswordHasError, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFormOldPasswordContent(androidx.databinding.ObservableField<java.lang.String> ViewModelFormOldPasswordContent, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80 leads only to the tvError update in executeBindings.
     */
    private boolean onChangeViewModelErrorMessage(androidx.lifecycle.LiveData<com.calberio.authentication.ui.common.AuthenticationError> ViewModelErrorMessage, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelWorkingText(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelWorkingText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared together under the lock, so a change that arrives while
        // views are being updated sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel.workingText.getValue()
        java.lang.Integer viewModelWorkingTextGetValue = null;
        // viewModel.workingText
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelWorkingText = null;
        // viewModel.form.confirmPassword
        com.calberio.authentication.ui.common.views.FormItem viewModelFormConfirmPassword = null;
        // viewModel.form.newPassword.content
        androidx.databinding.ObservableField<java.lang.String> viewModelFormNewPasswordContent = null;
        // viewModel.loading.getValue()
        java.lang.Boolean viewModelLoadingGetValue = null;
        // viewModel.form.oldPassword
        com.calberio.authentication.ui.common.views.FormItem viewModelFormOldPassword = null;
        // viewModel.form.oldPassword.hasError
        androidx.databinding.ObservableInt viewModelFormOldPasswordHasError = null;
        // viewModel.form.newPassword
        com.calberio.authentication.ui.common.views.FormItem viewModelFormNewPassword = null;
        // viewModel.form.confirmPassword.hasError
        androidx.databinding.ObservableInt viewModelFormConfirmPasswordHasError = null;
        // viewModel
        com.calberio.authentication.ui.profile.password.UpdatePasswordViewModel viewModel = mViewModel;
        // viewModel.form.confirmPassword.content
        androidx.databinding.ObservableField<java.lang.String> viewModelFormConfirmPasswordContent = null;
        // viewModel.loading
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelLoading = null;
        // viewModel.form.oldPassword.hasError.get()
        int viewModelFormOldPasswordHasErrorGet = 0;
        // viewModel.loading.safeUnbox(viewModel.loading.getValue())
        boolean viewModelLoadingSafeUnboxViewModelLoadingGetValue = false;
        // viewModel.form.confirmPassword.hasError.get()
        int viewModelFormConfirmPasswordHasErrorGet = 0;
        // handler.cancel
        android.view.View.OnClickListener handlerCancel = null;
        // viewModel.errorMessage.getValue()
        com.calberio.authentication.ui.common.AuthenticationError viewModelErrorMessageGetValue = null;
        // viewModel.form.oldPassword.content
        androidx.databinding.ObservableField<java.lang.String> viewModelFormOldPasswordContent = null;
        // viewModel.errorMessage
        androidx.lifecycle.LiveData<com.calberio.authentication.ui.common.AuthenticationError> viewModelErrorMessage = null;
        // viewModel.form
        com.calberio.authentication.ui.profile.password.ChangePasswordForm viewModelForm = null;
        // handler
        com.calberio.authentication.ui.profile.password.ChangePasswordHandler handler = mHandler;
        // viewModel.loading.getValue() ? View.VISIBLE : View.GONE
        int viewModelLoadingGetValueViewModelLoadingViewVISIBLEViewGONE = 0;
        // viewModel.loading.getValue() ? View.GONE : View.VISIBLE
        int viewModelLoadingGetValueViewModelLoadingViewGONEViewVISIBLE = 0;
        // viewModel.form.newPassword.hasError
        androidx.databinding.ObservableInt viewModelFormNewPasswordHasError = null;
        // viewModel.form.confirmPassword.content.get()
        java.lang.String viewModelFormConfirmPasswordContentGet = null;
        // viewModel.form.newPassword.content.get()
        java.lang.String viewModelFormNewPasswordContentGet = null;
        // viewModel.form.oldPassword.content.get()
        java.lang.String viewModelFormOldPasswordContentGet = null;
        // viewModel.form.newPassword.hasError.get()
        int viewModelFormNewPasswordHasErrorGet = 0;

        // 0xdff covers bits 0 to 8 plus 0x400 and 0x800, i.e. everything read from the view model;
        // only the handler bit 0x200 falls outside, so a handler-only change skips this whole
        // block.
        if ((dirtyFlags & 0xdffL) != 0) {


            // 0xc6f is 0x800 and 0x400 plus the six form bits 0x1, 0x2, 0x4, 0x8, 0x20 and 0x40.
            // For example, a change to confirm content alone (0x2) enters here, re-reads
            // viewModel.form, and then takes only the 0xc0a and 0xc02 branches below.
            if ((dirtyFlags & 0xc6fL) != 0) {

                    // read viewModel.form
                    viewModelForm = (viewModel != null) ? viewModel.getForm() : null;


                // 0xc0a re-reads the confirm item when its content (0x2) or error (0x8) changed,
                // or on any full or view-model change.
                if((dirtyFlags & 0xc0aL) != 0) {

                        // read viewModel.form.confirmPassword
                        viewModelFormConfirmPassword = (viewModelForm != null) ? viewModelForm.getConfirmPassword() : null;

                    if((dirtyFlags & 0xc02L) != 0) {
                            // read viewModel.form.confirmPassword.content
                            viewModelFormConfirmPasswordContent = (viewModelFormConfirmPassword != null) ? viewModelFormConfirmPassword.getContent() : null;
                            // Moves the slot-1 observer from the object watched before onto this
                            // one, or drops it when null, so edits on a replaced form item no
                            // longer trigger rebinds.
                            updateRegistration(1, viewModelFormConfirmPasswordContent);

                            // read viewModel.form.confirmPassword.content.get()
                            viewModelFormConfirmPasswordContentGet = (viewModelFormConfirmPasswordContent != null) ? viewModelFormConfirmPasswordContent.get() : null;
                    }
                    // A null item or hasError yields 0 as the error value later passed to the
                    // adaptor.
                    if((dirtyFlags & 0xc08L) != 0) {
                            // read viewModel.form.confirmPassword.hasError
                            viewModelFormConfirmPasswordHasError = (viewModelFormConfirmPassword != null) ? viewModelFormConfirmPassword.getHasError() : null;
                            updateRegistration(3, viewModelFormConfirmPasswordHasError);

                            // read viewModel.form.confirmPassword.hasError.get()
                            viewModelFormConfirmPasswordHasErrorGet = (viewModelFormConfirmPasswordHasError != null) ? viewModelFormConfirmPasswordHasError.get() : 0;
                    }
                }
                // 0xc60 covers the old-password bits, hasError (0x20) and content (0x40), plus the
                // full and view-model bits.
                if((dirtyFlags & 0xc60L) != 0) {

                        // read viewModel.form.oldPassword
                        viewModelFormOldPassword = (viewModelForm != null) ? viewModelForm.getOldPassword() : null;

                    if((dirtyFlags & 0xc20L) != 0) {
                            // read viewModel.form.oldPassword.hasError
                            viewModelFormOldPasswordHasError = (viewModelFormOldPassword != null) ? viewModelFormOldPassword.getHasError() : null;
                            updateRegistration(5, viewModelFormOldPasswordHasError);

                            // read viewModel.form.oldPassword.hasError.get()
                            viewModelFormOldPasswordHasErrorGet = (viewModelFormOldPasswordHasError != null) ? viewModelFormOldPasswordHasError.get() : 0;
                    }
                    if((dirtyFlags & 0xc40L) != 0) {
                            // read viewModel.form.oldPassword.content
                            viewModelFormOldPasswordContent = (viewModelFormOldPassword != null) ? viewModelFormOldPassword.getContent() : null;
                            updateRegistration(6, viewModelFormOldPasswordContent);

                            // read viewModel.form.oldPassword.content.get()
                            viewModelFormOldPasswordContentGet = (viewModelFormOldPasswordContent != null) ? viewModelFormOldPasswordContent.get() : null;
                    }
                }
                // 0xc05 covers the new-password bits, content (0x1) and hasError (0x4), plus the
                // full and view-model bits.
                if((dirtyFlags & 0xc05L) != 0) {

                        // read viewModel.form.newPassword
                        viewModelFormNewPassword = (viewModelForm != null) ? viewModelForm.getNewPassword() : null;

                    if((dirtyFlags & 0xc01L) != 0) {
                            // read viewModel.form.newPassword.content
                            viewModelFormNewPasswordContent = (viewModelFormNewPassword != null) ? viewModelFormNewPassword.getContent() : null;
                            updateRegistration(0, viewModelFormNewPasswordContent);

                            // read viewModel.form.newPassword.content.get()
                            viewModelFormNewPasswordContentGet = (viewModelFormNewPasswordContent != null) ? viewModelFormNewPasswordContent.get() : null;
                    }
                    if((dirtyFlags & 0xc04L) != 0) {
                            // read viewModel.form.newPassword.hasError
                            viewModelFormNewPasswordHasError = (viewModelFormNewPassword != null) ? viewModelFormNewPassword.getHasError() : null;
                            updateRegistration(2, viewModelFormNewPasswordHasError);

                            // read viewModel.form.newPassword.hasError.get()
                            viewModelFormNewPasswordHasErrorGet = (viewModelFormNewPasswordHasError != null) ? viewModelFormNewPasswordHasError.get() : 0;
                    }
                }
            }
            // safeUnbox turns a null Boolean into false, so with no view model, no LiveData or no
            // value yet, the waiting view is GONE and the form group VISIBLE; with true the two
            // are swapped.
            if((dirtyFlags & 0xc10L) != 0) {

                    // read viewModel.loading
                    viewModelLoading = (viewModel != null) ? viewModel.getLoading() : null;
                    // LiveData is observed only once a lifecycle owner has been set through
                    // setLifecycleOwner; until then this registration does not deliver updates.
                    updateLiveDataRegistration(4, viewModelLoading);

                    // read viewModel.loading.getValue()
                    viewModelLoadingGetValue = (viewModelLoading != null) ? viewModelLoading.getValue() : null;

                    // read viewModel.loading.safeUnbox(viewModel.loading.getValue())
                    viewModelLoadingSafeUnboxViewModelLoadingGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelLoadingGetValue);
                if((dirtyFlags & 0xc10L) != 0) {
                    if(viewModelLoadingSafeUnboxViewModelLoadingGetValue) {
                            dirtyFlags |= 0x2000L;
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                            dirtyFlags |= 0x4000L;
                    }
                }


                    // read viewModel.loading.getValue() ? View.VISIBLE : View.GONE
                    viewModelLoadingGetValueViewModelLoadingViewVISIBLEViewGONE = ((viewModelLoadingSafeUnboxViewModelLoadingGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read viewModel.loading.getValue() ? View.GONE : View.VISIBLE
                    viewModelLoadingGetValueViewModelLoadingViewGONEViewVISIBLE = ((viewModelLoadingSafeUnboxViewModelLoadingGetValue) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // The error value is null when the view model, the LiveData or its value is missing,
            // and is passed to the adaptor as it is.
            if((dirtyFlags & 0xc80L) != 0) {

                    // read viewModel.errorMessage
                    viewModelErrorMessage = (viewModel != null) ? viewModel.getErrorMessage() : null;
                    updateLiveDataRegistration(7, viewModelErrorMessage);

                    // read viewModel.errorMessage.getValue()
                    viewModelErrorMessageGetValue = (viewModelErrorMessage != null) ? viewModelErrorMessage.getValue() : null;
            }
            // 0xd00 is bit 0x100 (workingText) plus the full and view-model bits.
            if((dirtyFlags & 0xd00L) != 0) {

                    // read viewModel.workingText
                    viewModelWorkingText = (viewModel != null) ? viewModel.getWorkingText() : null;
                    updateLiveDataRegistration(8, viewModelWorkingText);

                    // read viewModel.workingText.getValue()
                    viewModelWorkingTextGetValue = (viewModelWorkingText != null) ? viewModelWorkingText.getValue() : null;
            }
        }
        // 0xa00 is 0x800 plus the handler bit 0x200; a null handler yields a null listener, which
        // clears any click listener on the cancel button.
        if ((dirtyFlags & 0xa00L) != 0) {



                // read handler.cancel
                handlerCancel = (handler != null) ? handler.getCancel() : null;
        }
        if ((dirtyFlags & 0xa00L) != 0) {

            this.btnResetPasswordCancel.setOnClickListener(handlerCancel);
        }
        // Runs only on passes that follow invalidateAll. The watchers stay attached afterwards and
        // call the inverse listeners on each text change, and mCallback6 reads the view model at
        // click time, so neither needs re-wiring when the view model changes.
        if ((dirtyFlags & 0x800L) != 0) {

            this.btnResetPasswordConfirm.setOnClickListener(mCallback6);
            // The before, on and after callbacks are null; only the inverse listener is attached,
            // so the sole effect of typing is the write-back into the form.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.changePasswordConfirmation, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, changePasswordConfirmationandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.changePasswordCurrent, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, changePasswordCurrentandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.changePasswordNew, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, changePasswordNewandroidTextAttrChanged);
        }
        // TextViewBindingAdapter.setText returns early when the new text equals the current text,
        // which keeps the cursor in place when a typed value comes back from the model.
        if ((dirtyFlags & 0xc02L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.changePasswordConfirmation, viewModelFormConfirmPasswordContentGet);
        }
        if ((dirtyFlags & 0xc40L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.changePasswordCurrent, viewModelFormOldPasswordContentGet);
        }
        if ((dirtyFlags & 0xc01L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.changePasswordNew, viewModelFormNewPasswordContentGet);
        }
        // Both visibilities come from the same boolean, so at any time exactly one of the waiting
        // view's root and the form group is VISIBLE.
        if ((dirtyFlags & 0xc10L) != 0) {

            this.mboundView11.getRoot().setVisibility(viewModelLoadingGetValueViewModelLoadingViewVISIBLEViewGONE);
            this.mboundView2.setVisibility(viewModelLoadingGetValueViewModelLoadingViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0xd00L) != 0) {

            // Passes the Integer, which is null when the view model, the LiveData or its value is
            // missing, into the included binding's text variable.
            this.mboundView11.setText(viewModelWorkingTextGetValue);
        }
        if ((dirtyFlags & 0xc08L) != 0) {

            // Passes the int from confirmPassword.hasError (0 when missing) to the adaptor, which
            // decides what the layout shows.
            com.calberio.authentication.ui.common.AuthenticationBindingAdaptor.setErrorMessage(this.stifResetConfirmPassword, viewModelFormConfirmPasswordHasErrorGet);
        }
        if ((dirtyFlags & 0xc20L) != 0) {

            com.calberio.authentication.ui.common.AuthenticationBindingAdaptor.setErrorMessage(this.stifResetCurrentPassword, viewModelFormOldPasswordHasErrorGet);
        }
        if ((dirtyFlags & 0xc04L) != 0) {

            com.calberio.authentication.ui.common.AuthenticationBindingAdaptor.setErrorMessage(this.stifResetNewPassword, viewModelFormNewPasswordHasErrorGet);
        }
        if ((dirtyFlags & 0xc80L) != 0) {

            // The view model's current AuthenticationError, or null, goes to the adaptor for
            // tvError.
            com.calberio.authentication.ui.common.AuthenticationBindingAdaptor.setInputMode(this.tvError, viewModelErrorMessageGetValue);
        }
        // Runs the included binding's pending work after its visibility and text have been set in
        // this pass, so it shows values from the same pass.
        executeBindingsOn(mboundView11);
    }
    // com.calberio.authentication.ui.profile.password.UpdatePasswordViewModel.change()
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.calberio.authentication.ui.profile.password.UpdatePasswordViewModel viewModel = mViewModel;
        boolean viewModelJavaLangObjectNull = false;



        // mViewModel is read when the click happens; when no view model is bound, the click does
        // nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {





            // Confirm clicks reach the view model here through mCallback6; the form values have
            // already been written into the view model by the inverse listeners as the user typed.
            viewModel.change();
        }
    }

    /* flag mapping
        flag 0 (0x1L): viewModel.form.newPassword.content
        flag 1 (0x2L): viewModel.form.confirmPassword.content
        flag 2 (0x4L): viewModel.form.newPassword.hasError
        flag 3 (0x8L): viewModel.form.confirmPassword.hasError
        flag 4 (0x10L): viewModel.loading
        flag 5 (0x20L): viewModel.form.oldPassword.hasError
        flag 6 (0x40L): viewModel.form.oldPassword.content
        flag 7 (0x80L): viewModel.errorMessage
        flag 8 (0x100L): viewModel.workingText
        flag 9 (0x200L): handler
        flag 10 (0x400L): viewModel
        flag 11 (0x800L): null
        flag 12 (0x1000L): viewModel.loading.safeUnbox(viewModel.loading.getValue())?View.VISIBLE:View.GONE
        flag 13 (0x2000L): viewModel.loading.safeUnbox(viewModel.loading.getValue())?View.VISIBLE:View.GONE
        flag 14 (0x4000L): viewModel.loading.safeUnbox(viewModel.loading.getValue())?View.GONE:View.VISIBLE
        flag 15 (0x8000L): viewModel.loading.safeUnbox(viewModel.loading.getValue())?View.GONE:View.VISIBLE
    flag mapping end*/
}
