/*
 * Binds the edit-profile screen's views to an EditUserProfileViewModel and an EditHandler, with
 * the text fields bound both ways. Data flows out through executeBindings. Each observable the
 * view model exposes is registered under a slot number from 0 to 10, a change in it sets one bit
 * of the shared mDirtyFlags through onFieldChange, and the next binding pass pushes only the
 * values whose bits are set onto the views. Data flows back in two ways: five
 * InverseBindingListeners copy typed text from the birthdate, email, first name, last name and
 * phone fields into the matching form content fields, and the save button's click reaches
 * _internalCallbackOnClick, which calls viewModel.update(). An included waiting view shares this
 * binding's lifecycle owner, invalidation and pending-binding checks, and it replaces the form on
 * screen while the view model reports loading. Outside its initializer, mDirtyFlags is only read
 * or written inside blocks synchronized on this object.
 */
package com.calberio.authentication.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;

import com.calberio.authentication.BR;
import com.calberio.authentication.R;
import com.calberio.authentication.ui.common.views.DateFormItem;
import com.calberio.authentication.ui.common.views.PhoneFormItem;
import com.calberio.authentication.ui.profile.edit.EditProfileForm;
import com.calberio.authentication.ui.profile.edit.EditUserProfileViewModel;

/**
 * Implements OnClickListener.Listener so that mCallback11 can forward save-button clicks, tagged
 * with their source id, back into _internalCallbackOnClick on this object.
 */
public class AuthenticationEditProfileBindingImpl extends AuthenticationEditProfileBinding implements com.calberio.authentication.generated.callback.OnClickListener.Listener {

    /**
     * Records that the view in binding slot 1 (mboundView1) holds the authentication_waiting_view
     * layout, and that its binding is stored in slot 15 of the mapped bindings array.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids that have no binding expressions to fixed slots 16 to 25, so mapBindings still
     * finds these views and the constructor can pass them to the superclass.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Inner layout at slot 1, the parent that hosts the included waiting view declared in
     * sIncludes.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    // include
    @Nullable
    private final com.calberio.authentication.databinding.AuthenticationWaitingViewBinding mboundView11;
    // listeners
    private final android.view.View.OnClickListener mCallback11;
    /**
     * Runs when the birthdate text view's text changes. It reads the current text and writes it
     * into viewModel.form.birthdate.content. If the stored value changes, the resulting
     * notification comes back through onFieldChange slot 0 and marks flag 0x1 for the next pass.
     */
    private InverseBindingListener birthdateTextandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.form.birthdate.content.value
            //         is viewModel.form.birthdate.content.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(birthdateText);
            // localize variables for thread safety
            // viewModel
            EditUserProfileViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.form.birthdate.content
            androidx.databinding.ObservableField<java.lang.String> viewModelFormBirthdateContent = null;
            // viewModel.form.birthdate
            DateFormItem viewModelFormBirthdate = null;
            // viewModel.form
            EditProfileForm viewModelForm = null;
            // viewModel.form.birthdate != null
            boolean viewModelFormBirthdateJavaLangObjectNull = false;
            // viewModel.form != null
            boolean viewModelFormJavaLangObjectNull = false;



            // Each link of viewModel.form.birthdate.content is checked before use. A missing view
            // model, form, birthdate item or content field ends the method without a write, so the
            // typed text then lives only in the view.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelForm = viewModel.getForm();

                viewModelFormJavaLangObjectNull = (viewModelForm) != (null);
                if (viewModelFormJavaLangObjectNull) {


                    viewModelFormBirthdate = viewModelForm.getBirthdate();

                    viewModelFormBirthdateJavaLangObjectNull = (viewModelFormBirthdate) != (null);
                    if (viewModelFormBirthdateJavaLangObjectNull) {


                        viewModelFormBirthdateContent = viewModelFormBirthdate.getContent();

                        if (viewModelFormBirthdateContent != null) {
                            // The text replaces whatever the content field held. The cast is a
                            // no-op because getTextString already returns a String.
                            viewModelFormBirthdateContent.set(((java.lang.String) (callbackArg_0)));
                        }
                    }
                }
            }
        }
    };
    /**
     * Same pattern for the email field: typed text goes to viewModel.form.email.content, and a
     * resulting change returns through slot 6 as flag 0x40.
     */
    private InverseBindingListener etEditInfoEmailandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.form.email.content.value
            //         is viewModel.form.email.content.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etEditInfoEmail);
            // localize variables for thread safety
            // viewModel
            EditUserProfileViewModel viewModel = mViewModel;
            // viewModel.form.email
            com.calberio.authentication.ui.common.views.FormItem viewModelFormEmail = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.form.email != null
            boolean viewModelFormEmailJavaLangObjectNull = false;
            // viewModel.form.email.content
            androidx.databinding.ObservableField<java.lang.String> viewModelFormEmailContent = null;
            // viewModel.form
            EditProfileForm viewModelForm = null;
            // viewModel.form != null
            boolean viewModelFormJavaLangObjectNull = false;



            // Any null link in the chain leaves the email text unsaved in the model without
            // raising an error.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelForm = viewModel.getForm();

                viewModelFormJavaLangObjectNull = (viewModelForm) != (null);
                if (viewModelFormJavaLangObjectNull) {


                    viewModelFormEmail = viewModelForm.getEmail();

                    viewModelFormEmailJavaLangObjectNull = (viewModelFormEmail) != (null);
                    if (viewModelFormEmailJavaLangObjectNull) {


                        viewModelFormEmailContent = viewModelFormEmail.getContent();

                        if (viewModelFormEmailContent != null) {
                            viewModelFormEmailContent.set(((java.lang.String) (callbackArg_0)));
                        }
                    }
                }
            }
        }
    };
    /**
     * Same pattern for the first-name field: text goes to viewModel.form.firstName.content, and a
     * change returns through slot 7 as flag 0x80.
     */
    private InverseBindingListener etEditInfoFirstnameandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.form.firstName.content.value
            //         is viewModel.form.firstName.content.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etEditInfoFirstname);
            // localize variables for thread safety
            // viewModel.form.firstName
            com.calberio.authentication.ui.common.views.FormItem viewModelFormFirstName = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.form.firstName.content
            androidx.databinding.ObservableField<java.lang.String> viewModelFormFirstNameContent = null;
            // viewModel
            EditUserProfileViewModel viewModel = mViewModel;
            // viewModel.form.firstName != null
            boolean viewModelFormFirstNameJavaLangObjectNull = false;
            // viewModel.form
            EditProfileForm viewModelForm = null;
            // viewModel.form != null
            boolean viewModelFormJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelForm = viewModel.getForm();

                viewModelFormJavaLangObjectNull = (viewModelForm) != (null);
                if (viewModelFormJavaLangObjectNull) {


                    // firstName is read as a plain FormItem; only its content ObservableField is
                    // written.
                    viewModelFormFirstName = viewModelForm.getFirstName();

                    viewModelFormFirstNameJavaLangObjectNull = (viewModelFormFirstName) != (null);
                    if (viewModelFormFirstNameJavaLangObjectNull) {


                        viewModelFormFirstNameContent = viewModelFormFirstName.getContent();

                        if (viewModelFormFirstNameContent != null) {
                            viewModelFormFirstNameContent.set(((java.lang.String) (callbackArg_0)));
                        }
                    }
                }
            }
        }
    };
    /**
     * Same pattern for the last-name field: text goes to viewModel.form.lastName.content, and a
     * change returns through slot 8 as flag 0x100.
     */
    private InverseBindingListener etEditInfoLastnameandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.form.lastName.content.value
            //         is viewModel.form.lastName.content.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etEditInfoLastname);
            // localize variables for thread safety
            // viewModel.form
            EditProfileForm viewModelForm = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.form != null
            boolean viewModelFormJavaLangObjectNull = false;
            // viewModel.form.lastName.content
            androidx.databinding.ObservableField<java.lang.String> viewModelFormLastNameContent = null;
            // viewModel
            EditUserProfileViewModel viewModel = mViewModel;
            // viewModel.form.lastName != null
            boolean viewModelFormLastNameJavaLangObjectNull = false;
            // viewModel.form.lastName
            com.calberio.authentication.ui.common.views.FormItem viewModelFormLastName = null;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelForm = viewModel.getForm();

                viewModelFormJavaLangObjectNull = (viewModelForm) != (null);
                if (viewModelFormJavaLangObjectNull) {


                    // A missing lastName item stops the write here, leaving the content field
                    // untouched.
                    viewModelFormLastName = viewModelForm.getLastName();

                    viewModelFormLastNameJavaLangObjectNull = (viewModelFormLastName) != (null);
                    if (viewModelFormLastNameJavaLangObjectNull) {


                        viewModelFormLastNameContent = viewModelFormLastName.getContent();

                        if (viewModelFormLastNameContent != null) {
                            viewModelFormLastNameContent.set(((java.lang.String) (callbackArg_0)));
                        }
                    }
                }
            }
        }
    };
    /**
     * Same pattern for the phone field: text goes to viewModel.form.phone.content, and a change
     * returns through slot 2 as flag 0x4. The same view also gets handler.changePhone as its click
     * listener in executeBindings.
     */
    private InverseBindingListener etEditInfoPhoneandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.form.phone.content.value
            //         is viewModel.form.phone.content.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etEditInfoPhone);
            // localize variables for thread safety
            // viewModel.form.phone.content
            androidx.databinding.ObservableField<java.lang.String> viewModelFormPhoneContent = null;
            // viewModel.form
            EditProfileForm viewModelForm = null;
            // viewModel
            EditUserProfileViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.form != null
            boolean viewModelFormJavaLangObjectNull = false;
            // viewModel.form.phone != null
            boolean viewModelFormPhoneJavaLangObjectNull = false;
            // viewModel.form.phone
            PhoneFormItem viewModelFormPhone = null;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelForm = viewModel.getForm();

                viewModelFormJavaLangObjectNull = (viewModelForm) != (null);
                if (viewModelFormJavaLangObjectNull) {


                    // phone is a PhoneFormItem rather than a FormItem, but its content is read and
                    // written the same way as the others.
                    viewModelFormPhone = viewModelForm.getPhone();

                    viewModelFormPhoneJavaLangObjectNull = (viewModelFormPhone) != (null);
                    if (viewModelFormPhoneJavaLangObjectNull) {


                        viewModelFormPhoneContent = viewModelFormPhone.getContent();

                        if (viewModelFormPhoneContent != null) {
                            viewModelFormPhoneContent.set(((java.lang.String) (callbackArg_0)));
                        }
                    }
                }
            }
        }
    };

    static {
        // 26 is the number of slots mapBindings fills: 0 to 15 for the views and the include that
        // carry bindings, and 16 to 25 for the id-only views listed below.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(26);
        // The first argument is the slot of the parent view. The arrays pair each included layout
        // name with its binding slot and its layout resource, one entry each.
        sIncludes.setIncludes(1,
                new String[]{"authentication_waiting_view"},
                new int[]{15},
                new int[]{com.calberio.authentication.R.layout.authentication_waiting_view});
        // A view must appear here to be placed in its slot; a view with an id that is missing from
        // this table would be passed to the superclass as null.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rootScrollView, 16);
        sViewsWithIds.put(R.id.guideline_start, 17);
        sViewsWithIds.put(R.id.guideline_end, 18);
        sViewsWithIds.put(R.id.ico_edit_picture, 19);
        sViewsWithIds.put(R.id.til_edit_info_firstname, 20);
        sViewsWithIds.put(R.id.til_edit_info_lastname, 21);
        sViewsWithIds.put(R.id.til_edit_info_email, 22);
        sViewsWithIds.put(R.id.til_edit_info_phone, 23);
        sViewsWithIds.put(R.id.til_edit_info_password, 24);
        sViewsWithIds.put(R.id.til_edit_info_address, 25);
    }
    // General
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks root once and fills a 26-slot array using sIncludes and sViewsWithIds; the
     * private constructor then takes the views out of that array.
     */
    public AuthenticationEditProfileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }

    /**
     * The array holds views at slots 0 to 14 and 16 to 25, and the waiting view's binding at slot
     * 15.
     */
    private AuthenticationEditProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 11 is the number of observable slots, matching cases 0 to 10 in onFieldChange and flags
        // 0x1 to 0x400. Each cast takes a view from its slot, and the argument order must match
        // the superclass constructor's parameter list.
        super(bindingComponent, root, 11
        , (com.google.android.material.textfield.TextInputLayout) bindings[9], (com.google.android.material.textfield.TextInputEditText) bindings[10], (com.google.android.material.button.MaterialButton) bindings[14], (com.google.android.material.textfield.TextInputEditText) bindings[12], (com.google.android.material.textfield.TextInputEditText) bindings[7], (com.google.android.material.textfield.TextInputEditText) bindings[5], (com.google.android.material.textfield.TextInputEditText) bindings[6], (com.google.android.material.textfield.TextInputEditText) bindings[11], (com.google.android.material.textfield.TextInputEditText) bindings[8], (androidx.constraintlayout.widget.Guideline) bindings[18], (androidx.constraintlayout.widget.Guideline) bindings[17], (androidx.appcompat.widget.AppCompatImageView) bindings[19], (androidx.appcompat.widget.AppCompatImageView) bindings[4], (android.widget.FrameLayout) bindings[3], (com.google.android.material.card.MaterialCardView) bindings[2], (android.widget.ScrollView) bindings[16], (com.google.android.material.textfield.TextInputLayout) bindings[25], (com.google.android.material.textfield.TextInputLayout) bindings[22], (com.google.android.material.textfield.TextInputLayout) bindings[20], (com.google.android.material.textfield.TextInputLayout) bindings[21], (com.google.android.material.textfield.TextInputLayout) bindings[24], (com.google.android.material.textfield.TextInputLayout) bindings[23], (androidx.appcompat.widget.AppCompatTextView) bindings[13]);
        // Views located through binding tags have the tag cleared once they are mapped, which
        // leaves the tag free for other uses.
        this.birthdateInputText.setTag(null);
        this.birthdateText.setTag(null);
        this.btnEditAccountSave.setTag(null);
        this.etEditInfoAddress.setTag(null);
        this.etEditInfoEmail.setTag(null);
        this.etEditInfoFirstname.setTag(null);
        this.etEditInfoLastname.setTag(null);
        this.etEditInfoPassword.setTag(null);
        this.etEditInfoPhone.setTag(null);
        this.ivEditInfoPicture.setTag(null);
        this.layoutEditInfoPicture.setTag(null);
        this.loginForm.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Slot 15 holds the waiting view's binding. setContainedBinding registers it as a child of
        // this binding.
        this.mboundView11 = (com.calberio.authentication.databinding.AuthenticationWaitingViewBinding) bindings[15];
        setContainedBinding(this.mboundView11);
        this.tvEditInfoBirthdateWarning.setTag(null);
        // Tagging the root lets a later binding lookup on that view find this object.
        setRootTag(root);
        // listeners
        mCallback11 = new com.calberio.authentication.generated.callback.OnClickListener(this, 1);
        // Called last, after every field is set, because it calls mboundView11.invalidateAll() and
        // schedules the first binding pass; calling it before mboundView11 is assigned would throw
        // a NullPointerException.
        invalidateAll();
    }

    /**
     * Forces a full rebind of this binding and of the included waiting view.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 8192 is 0x2000, flag 13. Every mask in executeBindings includes it, so the next pass
            // redoes all reads, registrations and view writes. It is also the only bit that
            // installs the text watchers and the save click listener. Assigning instead of OR-ing
            // replaces the all-ones start value of mDirtyFlags.
            mDirtyFlags = 8192L;
        }
        // The include is invalidated as well, so its own values are rebound and not just its
        // visibility.
        mboundView11.invalidateAll();
        // Schedules executeBindings rather than running it immediately.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including a bit set between scheduling and running, counts as pending
            // work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included waiting view also counts, even when this binding's own
        // flags are clear.
        if (mboundView11.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Routes a variable by its BR id to the typed setter. A value of the wrong type throws
     * ClassCastException at the cast. Unknown ids return false, so the caller can tell that the
     * variable does not belong to this layout.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.handler == variableId) {
            setHandler((com.calberio.authentication.ui.profile.edit.EditHandler) variable);
        } else if (BR.viewModel == variableId) {
            setViewModel((com.calberio.authentication.ui.profile.edit.EditUserProfileViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setHandler(@Nullable com.calberio.authentication.ui.profile.edit.EditHandler Handler) {
        // The field is assigned before the flag is set, so a pass that sees flag 0x800 always
        // reads the new handler.
        this.mHandler = Handler;
        synchronized (this) {
            // Flag 11 (0x800). Only the 0x2800 block reads it, so a new handler rebuilds the four
            // click listeners and leaves every view-model value alone.
            mDirtyFlags |= 0x800L;
        }
        // Observers of the binding's own handler property are told first, then a binding pass is
        // scheduled.
        notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable com.calberio.authentication.ui.profile.edit.EditUserProfileViewModel ViewModel) {
        // The view model is stored first, so the pass triggered by flag 0x1000 reads the new
        // object.
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Flag 12 (0x1000) is in every view-model mask (0x37ff, 0x31df and each 0x3xxx mask).
            // Replacing the view model therefore rereads every value and moves every registration,
            // but it does not rebuild the handler listeners, whose mask 0x2800 excludes it.
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Passes the owner down to the included binding as well, so any LiveData-backed expressions in
     * the waiting view are observed under the same owner as this binding.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Listen to the lifecycle of the variable includes
        mboundView11.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateRegistration or
        // updateLiveDataRegistration in executeBindings. Slot n ends up setting bit 1<<n; for
        // example, slot 9 (errorMessage) sets 0x200. A true return asks the base class to schedule
        // a rebind.
        switch (localFieldId) {
            case 0:
                // These casts are unchecked; each slot must only ever be registered with the
                // observable type named in its case.
                return onChangeViewModelFormBirthdateContent((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1:
                return onChangeViewModelFormBirthdateHasError((androidx.databinding.ObservableInt) object, fieldId);
            case 2:
                return onChangeViewModelFormPhoneContent((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3:
                return onChangeViewModelFormImageUrl((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4:
                return onChangeViewModelFormAddressContent((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5:
                return onChangeViewModelLoading((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 6:
                return onChangeViewModelFormEmailContent((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7:
                return onChangeViewModelFormFirstNameContent((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 8:
                return onChangeViewModelFormLastNameContent((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 9:
                return onChangeViewModelErrorMessage((androidx.lifecycle.LiveData<com.calberio.authentication.ui.common.AuthenticationError>) object, fieldId);
            case 10:
                return onChangeViewModelWorkingText((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
        }
        // A slot outside 0 to 10 has no registration, so it is ignored and no rebind is requested.
        return false;
    }

    private boolean onChangeViewModelFormBirthdateContent(androidx.databinding.ObservableField<java.lang.String> ViewModelFormBirthdateContent, int fieldId) {
        // Only a whole-object change (BR._all) marks the flag. Notifications for any other fieldId
        // return false and cause no rebind.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Same rule for the birthdate hasError ObservableInt in slot 1, marking 0x2.
     */
    private boolean onChangeViewModelFormBirthdateHasError(androidx.databinding.ObservableInt ViewModelFormBirthdateHasError, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Phone content in slot 2 marks 0x4, which only the 0x3004 read and write blocks test.
     */
    private boolean onChangeViewModelFormPhoneContent(androidx.databinding.ObservableField<java.lang.String> ViewModelFormPhoneContent, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * The imageUrl field in slot 3 marks 0x8, so a new URL reruns only the setUserImage step.
     */
    private boolean onChangeViewModelFormImageUrl(androidx.databinding.ObservableField<java.lang.String> ViewModelFormImageUrl, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelFormAddressContent(androidx.databinding.ObservableField<java.lang.String> ViewModelFormAddressContent, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * LiveData slot 5 for loading. Marking 0x20 reruns only the visibility swap between the form
     * and the waiting view.
     */
    private boolean onChangeViewModelLoading(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelLoading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelFormEmailContent(androidx.databinding.ObservableField<java.lang.String> ViewModelFormEmailContent, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelFormFirstNameContent(androidx.databinding.ObservableField<java.lang.String> ViewModelFormFirstNameContent, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelFormLastNameContent(androidx.databinding.ObservableField<java.lang.String> ViewModelFormLastNameContent, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    /**
     * LiveData slot 9 for errorMessage; 0x200 refreshes the birthdate warning's visibility and
     * input mode.
     */
    private boolean onChangeViewModelErrorMessage(androidx.lifecycle.LiveData<com.calberio.authentication.ui.common.AuthenticationError> ViewModelErrorMessage, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    /**
     * LiveData slot 10 for workingText; 0x400 pushes the new value into the waiting view.
     */
    private boolean onChangeViewModelWorkingText(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelWorkingText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Works from a local copy of the flags so each block tests one stable value throughout the
        // pass.
        long dirtyFlags = 0;
        // The flags are copied and zeroed under the lock. Changes that arrive while views are
        // being written then set fresh bits and cause another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // handler
        com.calberio.authentication.ui.profile.edit.EditHandler handler = mHandler;
        // viewModel
        EditUserProfileViewModel viewModel = mViewModel;
        // handler.changePhoto
        android.view.View.OnClickListener handlerChangePhoto = null;
        // handler.changePassword
        android.view.View.OnClickListener handlerChangePassword = null;
        // handler.changeAddress
        android.view.View.OnClickListener handlerChangeAddress = null;
        // handler.changePhone
        android.view.View.OnClickListener handlerChangePhone = null;
        java.lang.String viewModelFormLastNameContentGet = null;
        java.lang.String viewModelFormImageUrlGet = null;
        java.lang.String viewModelFormBirthdateContentGet = null;
        int viewModelFormBirthdateHasErrorGet = 0;
        java.lang.String viewModelFormEmailContentGet = null;
        java.lang.String viewModelFormFirstNameContentGet = null;
        java.lang.String viewModelFormAddressContentGet = null;
        java.lang.String viewModelFormPhoneContentGet = null;
        // viewModel.loading ? View.VISIBLE : View.GONE
        int viewModelLoadingViewVISIBLEViewGONE = 0;
        // viewModel.loading ? View.GONE : View.VISIBLE
        int viewModelLoadingViewGONEViewVISIBLE = 0;
        // viewModel.errorMessage.value
        com.calberio.authentication.ui.common.AuthenticationError viewModelErrorMessageValue = null;
        // viewModel.errorMessage.value.show ? View.VISIBLE : View.GONE
        int viewModelErrorMessageValueShowViewVISIBLEViewGONE = 0;
        java.lang.Integer viewModelWorkingTextGetValue = null;

        // 0x2800 means flag 0x800 (handler) or flag 0x2000 (full refresh). With a null handler all
        // four listeners stay null, which clears the click listeners on the address, password,
        // phone and picture views.
        if ((dirtyFlags & 0x2800L) != 0) {

            if (handler != null) {
                // read handler.changePhoto
                handlerChangePhoto = handler.getChangePhoto();
                // read handler.changePassword
                handlerChangePassword = handler.getChangePassword();
                // read handler.changeAddress
                handlerChangeAddress = handler.getChangeAddress();
                // read handler.changePhone
                handlerChangePhone = handler.getChangePhone();
            }
        }

        // 0x37ff covers every bit except 0x800. For example, after setHandler alone the flags are
        // 0x800, 0x800 & 0x37ff is 0, and no view-model getter is called.
        if ((dirtyFlags & 0x37ffL) != 0) {

            // 0x31df narrows this to the form-backed bits 0 to 4 and 6 to 8 plus 0x1000 and
            // 0x2000. A change only to loading, errorMessage or workingText therefore skips
            // getForm().
            if ((dirtyFlags & 0x31dfL) != 0) {

                // read viewModel.form
                EditProfileForm viewModelForm = (viewModel != null) ? viewModel.getForm() : null;

                // Runs for the lastName bit 0x100, a new view model (0x1000) or a full refresh
                // (0x2000). Trace: typing a last name sets 0x100, so of the form blocks only this
                // one runs, and only etEditInfoLastname gets setText.
                if ((dirtyFlags & 0x3100L) != 0) {

                    // read viewModel.form.lastName
                    com.calberio.authentication.ui.common.views.FormItem viewModelFormLastName = (viewModelForm != null) ? viewModelForm.getLastName() : null;
                    // read viewModel.form.lastName.content
                    androidx.databinding.ObservableField<java.lang.String> viewModelFormLastNameContent = (viewModelFormLastName != null) ? viewModelFormLastName.getContent() : null;
                    // Moves the slot-8 listener onto the current content object, so a replaced
                    // view model or form is watched from now on. A null argument leaves the slot
                    // with nothing to watch.
                    updateRegistration(8, viewModelFormLastNameContent);
                    // read viewModel.form.lastName.content.value
                    viewModelFormLastNameContentGet = (viewModelFormLastNameContent != null) ? viewModelFormLastNameContent.get() : null;
                }
                // imageUrl is an ObservableField directly on the form, not wrapped in a FormItem
                // like the other fields.
                if ((dirtyFlags & 0x3008L) != 0) {

                    // read viewModel.form.imageUrl
                    androidx.databinding.ObservableField<java.lang.String> viewModelFormImageUrl = (viewModelForm != null) ? viewModelForm.getImageUrl() : null;
                    // Slot 3 listens to the image URL field, whose changes reach
                    // onChangeViewModelFormImageUrl.
                    updateRegistration(3, viewModelFormImageUrl);
                    // read viewModel.form.imageUrl.value
                    viewModelFormImageUrlGet = (viewModelFormImageUrl != null) ? viewModelFormImageUrl.get() : null;
                }
                // The outer mask 0x3003 covers both birthdate bits, so getBirthdate() is called
                // once whether the content, the error state or both changed.
                if ((dirtyFlags & 0x3003L) != 0) {

                    // read viewModel.form.birthdate
                    DateFormItem viewModelFormBirthdate = (viewModelForm != null) ? viewModelForm.getBirthdate() : null;

                    if ((dirtyFlags & 0x3001L) != 0) {

                        // read viewModel.form.birthdate.content
                        androidx.databinding.ObservableField<java.lang.String> viewModelFormBirthdateContent = (viewModelFormBirthdate != null) ? viewModelFormBirthdate.getContent() : null;
                        // Slot 0 watches the birthdate text, closing the loop with
                        // birthdateTextandroidTextAttrChanged.
                        updateRegistration(0, viewModelFormBirthdateContent);
                        // read viewModel.form.birthdate.content.value
                        viewModelFormBirthdateContentGet = (viewModelFormBirthdateContent != null) ? viewModelFormBirthdateContent.get() : null;
                    }
                    if ((dirtyFlags & 0x3002L) != 0) {

                        // read viewModel.form.birthdate.hasError
                        androidx.databinding.ObservableInt viewModelFormBirthdateHasError = (viewModelFormBirthdate != null) ? viewModelFormBirthdate.getHasError() : null;
                        // With no birthdate item the error value stays 0, and that 0 is what
                        // setErrorMessage receives.
                        updateRegistration(1, viewModelFormBirthdateHasError);
                        // read viewModel.form.birthdate.hasError.get()
                        viewModelFormBirthdateHasErrorGet = (viewModelFormBirthdateHasError != null) ? viewModelFormBirthdateHasError.get() : 0;
                    }
                }
                // Email block: bit 0x40, or a view-model or full refresh.
                if ((dirtyFlags & 0x3040L) != 0) {

                    // read viewModel.form.email
                    com.calberio.authentication.ui.common.views.FormItem viewModelFormEmail = (viewModelForm != null) ? viewModelForm.getEmail() : null;
                    // read viewModel.form.email.content
                    androidx.databinding.ObservableField<java.lang.String> viewModelFormEmailContent = (viewModelFormEmail != null) ? viewModelFormEmail.getContent() : null;
                    // Slot 6 watches the email content the inverse listener writes to.
                    updateRegistration(6, viewModelFormEmailContent);
                    // read viewModel.form.email.content.value
                    viewModelFormEmailContentGet = (viewModelFormEmailContent != null) ? viewModelFormEmailContent.get() : null;
                }
                if ((dirtyFlags & 0x3080L) != 0) {

                    // read viewModel.form.firstName
                    com.calberio.authentication.ui.common.views.FormItem viewModelFormFirstName = (viewModelForm != null) ? viewModelForm.getFirstName() : null;
                    // read viewModel.form.firstName.content
                    androidx.databinding.ObservableField<java.lang.String> viewModelFormFirstNameContent = (viewModelFormFirstName != null) ? viewModelFormFirstName.getContent() : null;
                    // Slot 7 watches first-name content; a null chain yields null, and setText
                    // then clears the field.
                    updateRegistration(7, viewModelFormFirstNameContent);
                    // read viewModel.form.firstName.content.value
                    viewModelFormFirstNameContentGet = (viewModelFormFirstNameContent != null) ? viewModelFormFirstNameContent.get() : null;
                }
                if ((dirtyFlags & 0x3010L) != 0) {

                    // read viewModel.form.address
                    com.calberio.authentication.ui.common.views.FormItem viewModelFormAddress = (viewModelForm != null) ? viewModelForm.getAddress() : null;
                    // read viewModel.form.address.content
                    androidx.databinding.ObservableField<java.lang.String> viewModelFormAddressContent = (viewModelFormAddress != null) ? viewModelFormAddress.getContent() : null;
                    // Address has no inverse listener. Its content only flows from the model to
                    // etEditInfoAddress, whose taps go to handler.changeAddress.
                    updateRegistration(4, viewModelFormAddressContent);
                    // read viewModel.form.address.content.value
                    viewModelFormAddressContentGet = (viewModelFormAddressContent != null) ? viewModelFormAddressContent.get() : null;
                }
                if ((dirtyFlags & 0x3004L) != 0) {

                    // read viewModel.form.phone
                    PhoneFormItem viewModelFormPhone = (viewModelForm != null) ? viewModelForm.getPhone() : null;
                    // read viewModel.form.phone.content
                    androidx.databinding.ObservableField<java.lang.String> viewModelFormPhoneContent = (viewModelFormPhone != null) ? viewModelFormPhone.getContent() : null;
                    // Slot 2 watches phone content, written back by
                    // etEditInfoPhoneandroidTextAttrChanged.
                    updateRegistration(2, viewModelFormPhoneContent);
                    // read viewModel.form.phone.content.value
                    viewModelFormPhoneContentGet = (viewModelFormPhoneContent != null) ? viewModelFormPhoneContent.get() : null;
                }
            }
            // Only flag 0x20, 0x1000 or 0x2000 brings execution here, never a form-field change.
            if ((dirtyFlags & 0x3020L) != 0) {

                // read viewModel.loading
                androidx.lifecycle.LiveData<java.lang.Boolean> viewModelLoading = (viewModel != null) ? viewModel.getLoading() : null;
                // A LiveData registration is observed through the owner given to
                // setLifecycleOwner, not through property callbacks.
                updateLiveDataRegistration(5, viewModelLoading);

                // read ViewDataBinding.safeUnbox(viewModel.loading == null ? null : viewModel.loading.value)
                boolean androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingGetValue = androidx.databinding.ViewDataBinding.safeUnbox((viewModelLoading != null) ? viewModelLoading.getValue() : null);

                if (androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingGetValue) {
                    dirtyFlags |= 0x20000L;
                    dirtyFlags |= 0x80000L;
                } else {
                    dirtyFlags |= 0x10000L;
                    dirtyFlags |= 0x40000L;
                }

                // the waiting view is shown while loading, the form is hidden
                viewModelLoadingViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                viewModelLoadingViewGONEViewVISIBLE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingGetValue) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // Runs for flag 0x200, a new view model or a full refresh.
            if ((dirtyFlags & 0x3200L) != 0) {

                // read viewModel.errorMessage
                androidx.lifecycle.LiveData<com.calberio.authentication.ui.common.AuthenticationError> viewModelErrorMessage = (viewModel != null) ? viewModel.getErrorMessage() : null;
                updateLiveDataRegistration(9, viewModelErrorMessage);

                // read viewModel.errorMessage.value
                viewModelErrorMessageValue = (viewModelErrorMessage != null) ? viewModelErrorMessage.getValue() : null;
                // read viewModel.errorMessage.value.show
                boolean viewModelErrorMessageValueShow = (viewModelErrorMessageValue != null) ? viewModelErrorMessageValue.getShow() : false;

                dirtyFlags |= viewModelErrorMessageValueShow ? 0x8000L : 0x4000L;

                // read viewModel.errorMessage.value.show ? View.VISIBLE : View.GONE
                viewModelErrorMessageValueShowViewVISIBLEViewGONE = ((viewModelErrorMessageValueShow) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // workingText may yield a null Integer; it is passed unchanged to the waiting view's
            // setText.
            if ((dirtyFlags & 0x3400L) != 0) {

                // read viewModel.workingText
                androidx.lifecycle.LiveData<java.lang.Integer> viewModelWorkingText = (viewModel != null) ? viewModel.getWorkingText() : null;
                updateLiveDataRegistration(10, viewModelWorkingText);

                // read viewModel.workingText == null ? null : viewModel.workingText.value
                viewModelWorkingTextGetValue = (viewModelWorkingText != null) ? viewModelWorkingText.getValue() : null;
            }
        }
        // batch finished
        if ((dirtyFlags & 0x3002L) != 0) {
        // api target 1

            com.calberio.authentication.ui.common.AuthenticationBindingAdaptor.setErrorMessage(this.birthdateInputText, viewModelFormBirthdateHasErrorGet);
        }
        // The birthdate text comes from the model here, and the watcher installed below sends
        // edits back the other way.
        if ((dirtyFlags & 0x3001L) != 0) {
        // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.birthdateText, viewModelFormBirthdateContentGet);
        }
        // Flag 0x2000 is only set by invalidateAll, so the watchers and save listener are
        // installed on the first pass and again after any full invalidation. They are not
        // reinstalled when the view model changes, because each listener reads mViewModel at event
        // time.
        if ((dirtyFlags & 0x2000L) != 0) {
        // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.birthdateText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, birthdateTextandroidTextAttrChanged);
            // mCallback11 forwards to _internalCallbackOnClick, so the save action uses whatever
            // view model is set at the moment of the click.
            this.btnEditAccountSave.setOnClickListener(mCallback11);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etEditInfoEmail, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etEditInfoEmailandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etEditInfoFirstname, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etEditInfoFirstnameandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etEditInfoLastname, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etEditInfoLastnameandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etEditInfoPhone, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etEditInfoPhoneandroidTextAttrChanged);
        }
        // The handler's four listeners are written here together, even when some are null.
        if ((dirtyFlags & 0x2800L) != 0) {
        // api target 1

            this.etEditInfoAddress.setOnClickListener(handlerChangeAddress);
            this.etEditInfoPassword.setOnClickListener(handlerChangePassword);
            // The phone field carries both a text watcher (installed above) and this click
            // listener.
            this.etEditInfoPhone.setOnClickListener(handlerChangePhone);
            this.layoutEditInfoPicture.setOnClickListener(handlerChangePhoto);
        }
        // Address text is written only when flag 0x10 or a view-model or full refresh is set.
        if ((dirtyFlags & 0x3010L) != 0) {
        // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etEditInfoAddress, viewModelFormAddressContentGet);
        }
        if ((dirtyFlags & 0x3040L) != 0) {
        // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etEditInfoEmail, viewModelFormEmailContentGet);
        }
        // First-name text is refreshed on its own bit 0x80; typing in the field round-trips
        // through this write.
        if ((dirtyFlags & 0x3080L) != 0) {
        // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etEditInfoFirstname, viewModelFormFirstNameContentGet);
        }
        if ((dirtyFlags & 0x3100L) != 0) {
        // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etEditInfoLastname, viewModelFormLastNameContentGet);
        }
        if ((dirtyFlags & 0x3004L) != 0) {
        // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etEditInfoPhone, viewModelFormPhoneContentGet);
        }
        // The image URL is handed to setUserImage, which may receive null when no form or URL is
        // present.
        if ((dirtyFlags & 0x3008L) != 0) {
        // api target 1

            com.calberio.authentication.ui.common.AuthenticationBindingAdaptor.setUserImage(this.ivEditInfoPicture, viewModelFormImageUrlGet);
        }
        // Both visibilities come from the same loading value, so the form and the waiting view are
        // never visible together.
        if ((dirtyFlags & 0x3020L) != 0) {
        // api target 1

            this.loginForm.setVisibility(viewModelLoadingViewGONEViewVISIBLE);
            // The include is reached through its root view, since it is a binding rather than a
            // view.
            this.mboundView11.getRoot().setVisibility(viewModelLoadingViewVISIBLEViewGONE);
        }
        // Writes the working-text value into the included view's variable; that view applies it in
        // its own pass.
        if ((dirtyFlags & 0x3400L) != 0) {
        // api target 1

            this.mboundView11.setText(viewModelWorkingTextGetValue);
        }
        if ((dirtyFlags & 0x3200L) != 0) {

            // Visibility follows errorMessage.value.show, which is GONE when no error object
            // exists.
            this.tvEditInfoBirthdateWarning.setVisibility(viewModelErrorMessageValueShowViewVISIBLEViewGONE);
            // Receives the whole AuthenticationError, which may be null, not only its show flag.
            com.calberio.authentication.ui.common.AuthenticationBindingAdaptor.setInputMode(this.tvEditInfoBirthdateWarning, viewModelErrorMessageValue);
        }
        // Runs the included binding's pending work inside this pass, so the waiting view's text
        // and visibility update together with the rest of the screen.
        executeBindingsOn(mboundView11);
    }
    // Listener Stub Implementations

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.calberio.authentication.ui.profile.edit.EditUserProfileViewModel viewModel = mViewModel;



        // Only one click callback exists (source id 1, the save button), so sourceId is not
        // checked.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            // With no view model set, a save click does nothing.
            viewModel.update();
        }
    }

    // dirty flag
    /* flag mapping
        flag 0 (0x1L): viewModel.form.birthdate.content
        flag 1 (0x2L): viewModel.form.birthdate.hasError
        flag 2 (0x4L): viewModel.form.phone.content
        flag 3 (0x8L): viewModel.form.imageUrl
        flag 4 (0x10L): viewModel.form.address.content
        flag 5 (0x20L): viewModel.loading
        flag 6 (0x40L): viewModel.form.email.content
        flag 7 (0x80L): viewModel.form.firstName.content
        flag 8 (0x100L): viewModel.form.lastName.content
        flag 9 (0x200L): viewModel.errorMessage
        flag 10 (0x400L): viewModel.workingText
        flag 11 (0x800L): handler
        flag 12 (0x1000L): viewModel
        flag 13 (0x2000L): null
        flag 14 (0x4000L): viewModel.errorMessage.value.show ? View.VISIBLE : View.GONE
        flag 15 (0x8000L): viewModel.errorMessage.value.show ? View.VISIBLE : View.GONE
        flag 16 (0x10000L): androidx.databinding.ViewDataBinding.safeUnbox(viewModel.loading == null ? null : viewModel.loading.value) ? View.VISIBLE : View.GONE
        flag 17 (0x20000L): androidx.databinding.ViewDataBinding.safeUnbox(viewModel.loading == null ? null : viewModel.loading.value) ? View.VISIBLE : View.GONE
        flag 18 (0x40000L): androidx.databinding.ViewDataBinding.safeUnbox(viewModel.loading == null ? null : viewModel.loading.value) ? View.GONE : View.VISIBLE
        flag 19 (0x80000L): androidx.databinding.ViewDataBinding.safeUnbox(viewModel.loading == null ? null : viewModel.loading.value) ? View.GONE : View.VISIBLE
    flag mapping end*/
}
