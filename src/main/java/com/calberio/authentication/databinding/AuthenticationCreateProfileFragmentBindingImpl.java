/*
 * Binds the create-profile form layout to a RegistrationViewModel in both directions. View-model
 * values and observables are pushed into the text fields, switches, submit button, error views and
 * an included waiting view. Text edits and switch toggles are written back into the view model,
 * and a submit click calls the view model's next(). One long of dirty bits is the shared state:
 * setters and observable callbacks set bits under the object lock, and executeBindings takes and
 * clears them, then re-reads and updates only the matching paths and views. invalidateAll sets the
 * full-pass bit that also attaches the widget listeners, so it must run before the first pass, as
 * the constructor does.
 */
package com.calberio.authentication.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.calberio.authentication.BR;
import com.calberio.authentication.R;

/**
 * Implementing the click-listener callback interface lets the single submit-button callback
 * created in the constructor (source id 1) route back into _internalCallbackOnClick on this
 * object.
 */
public class AuthenticationCreateProfileFragmentBindingImpl extends AuthenticationCreateProfileFragmentBinding implements com.calberio.authentication.generated.callback.OnClickListener.Listener {

    /**
     * Describes the one included layout: the waiting view is placed inside slot 1, the inner
     * ConstraintLayout, and its binding object lands in slot 16 of the 26-slot array that
     * mapBindings fills.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots 17 to 25 for views that carry an id but no bound expression, so
     * mapBindings still finds them and the private constructor can hand them to the superclass.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The capacity 26 must match the slot count passed to mapBindings in the public
        // constructor; valid slot indices run from 0 to 25.
        sIncludes = new ViewDataBinding.IncludedLayouts(26);
        sIncludes.setIncludes(1, 
            new String[] {"authentication_waiting_view"},
            new int[] {16},
            new int[] {R.layout.authentication_waiting_view});
        // Slots 17 to 25 hold the header, the main form card, the two guidelines, the static texts
        // and the privacy card; they are looked up by id only and are never written to in
        // executeBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.form_header, 17);
        sViewsWithIds.put(R.id.main_form, 18);
        sViewsWithIds.put(R.id.guideline_start, 19);
        sViewsWithIds.put(R.id.guideline_end, 20);
        sViewsWithIds.put(R.id.ageVerificationText, 21);
        sViewsWithIds.put(R.id.privacyCardView, 22);
        sViewsWithIds.put(R.id.cguText, 23);
        sViewsWithIds.put(R.id.privacyText, 24);
        sViewsWithIds.put(R.id.mentions_legales, 25);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Container that receives the included waiting view (sIncludes targets slot 1).
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    /**
     * Binding of the included waiting view; its root visibility follows viewModel.loading and its
     * text follows viewModel.workingText, both set in executeBindings.
     */
    @Nullable
    private final com.calberio.authentication.databinding.AuthenticationWaitingViewBinding mboundView11;
    /**
     * Group whose visibility is always the opposite of the waiting view, so the form content and
     * the spinner never show at the same time.
     */
    @NonNull
    private final androidx.constraintlayout.widget.Group mboundView2;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    /**
     * mapBindings walks the inflated tree under root once and fills the 26-slot array from the
     * views' binding tags, sIncludes and sViewsWithIds; the private constructor then casts each
     * slot to its widget type.
     */
    public AuthenticationCreateProfileFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    /**
     * The 11 passed up is the number of observed local fields, one for each id 0 to 10 handled in
     * onFieldChange; the widget slots must follow the superclass constructor's parameter order, or
     * a cast would fail at runtime or a field would hold the wrong view.
     */
    private AuthenticationCreateProfileFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 11
            , (androidx.appcompat.widget.SwitchCompat) bindings[11]
            , (android.widget.TextView) bindings[21]
            , (com.google.android.material.textfield.TextInputLayout) bindings[9]
            , (com.google.android.material.textfield.TextInputEditText) bindings[10]
            , (com.google.android.material.button.MaterialButton) bindings[15]
            , (androidx.appcompat.widget.SwitchCompat) bindings[12]
            , (android.widget.TextView) bindings[23]
            , (com.google.android.material.textfield.TextInputEditText) bindings[8]
            , (com.google.android.material.textfield.TextInputLayout) bindings[7]
            , (com.google.android.material.textfield.TextInputEditText) bindings[4]
            , (com.google.android.material.textfield.TextInputLayout) bindings[3]
            , (android.widget.TextView) bindings[17]
            , (androidx.constraintlayout.widget.Guideline) bindings[20]
            , (androidx.constraintlayout.widget.Guideline) bindings[19]
            , (com.google.android.material.textfield.TextInputEditText) bindings[6]
            , (com.google.android.material.textfield.TextInputLayout) bindings[5]
            , (android.widget.TextView) bindings[14]
            , (com.google.android.material.card.MaterialCardView) bindings[18]
            , (android.widget.TextView) bindings[25]
            , (com.google.android.material.card.MaterialCardView) bindings[22]
            , (androidx.appcompat.widget.SwitchCompat) bindings[13]
            , (android.widget.TextView) bindings[24]
            );
        // Clears each tag that mapBindings used to locate a bound view, so the tag no longer
        // carries binding markers once the views are mapped.
        this.ageVerificationCheck.setTag(null);
        this.birthdateInputText.setTag(null);
        this.birthdateText.setTag(null);
        this.btnLoginSubmit.setTag(null);
        this.cguCheck.setTag(null);
        this.emailInput.setTag(null);
        this.emailInputLayout.setTag(null);
        this.firstnameInput.setTag(null);
        this.firstnameInputLayout.setTag(null);
        this.lastnameInput.setTag(null);
        this.lastnameInputLayout.setTag(null);
        this.loginError.setTag(null);
        // Slot 0 is the root layout and slot 1 the inner container; only the root is the outermost
        // view passed in.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Slot 16 holds a binding object rather than a view because sIncludes declared it;
        // setContainedBinding makes this binding its parent so rebinding and lifecycle work flow
        // down to it.
        this.mboundView11 = (com.calberio.authentication.databinding.AuthenticationWaitingViewBinding) bindings[16];
        setContainedBinding(this.mboundView11);
        this.mboundView2 = (androidx.constraintlayout.widget.Group) bindings[2];
        this.mboundView2.setTag(null);
        this.privacyCheck.setTag(null);
        // Associates root with this binding so the binding can later be retrieved from the view.
        setRootTag(root);
        // listeners
        mCallback1 = new com.calberio.authentication.generated.callback.OnClickListener(this, 1);
        // Called last, after the widget fields and the click callback exist, because the first
        // pass attaches mCallback1 and the inverse listeners to those widgets.
        invalidateAll();
    }

    /**
     * Overwrites the dirty bits with only 0x1000 (flag 12) instead of OR-ing them; every mask
     * tested in executeBindings contains that bit, so the next pass re-reads every path and also
     * runs the listener-attaching block that tests 0x1000 alone.
     */
    @Override
    public void invalidateAll() {
        // The lock orders this write against executeBindings, which reads and clears the same
        // field under the same monitor.
        synchronized(this) {
                mDirtyFlags = 0x1000L;
        }
        // The included waiting view is invalidated too; otherwise its own bindings would not be
        // refreshed on a full pass.
        mboundView11.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if this binding has any dirty bit or the included waiting-view binding
     * does; the lock covers only the read of this object's own flags.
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
     * Accepts only the viewModel variable id; for any other id it changes nothing and returns
     * false so the caller can tell the variable does not belong to this layout.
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
     * Sets flag 11 (0x800), which every read mask except the listener block contains, so a new
     * view model causes all paths to be re-read and every observable to be re-registered from the
     * new object. notifyPropertyChanged lets observers of this binding hear about it, and
     * requestRebind schedules executeBindings rather than running it. A null view model is
     * accepted: the next pass drops the old registrations and writes the default values into the
     * views.
     */
    @Override
    public void setViewModel(@Nullable com.calberio.authentication.ui.register.RegistrationViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * The owner is forwarded to the included binding so its own LiveData observations follow the
     * same lifecycle; LiveData registrations made in executeBindings only receive updates while an
     * owner is set.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView11.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * The local id matches the first argument of updateRegistration or updateLiveDataRegistration
     * in executeBindings, and id k sets dirty bit 1 shifted left by k: for example id 5, the
     * loading LiveData, sets 0x20. An unknown id falls through and returns false. A true result
     * makes the base class request a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelFormBirthdateContent((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelFormBirthdateHasError((androidx.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeViewModelFormFirstNameHasError((androidx.databinding.ObservableInt) object, fieldId);
            case 3 :
                return onChangeViewModelFormEmailHasError((androidx.databinding.ObservableInt) object, fieldId);
            case 4 :
                return onChangeViewModelFormLastNameHasError((androidx.databinding.ObservableInt) object, fieldId);
            case 5 :
                return onChangeViewModelLoading((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeViewModelFormEmailContent((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeViewModelFormFirstNameContent((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeViewModelFormLastNameContent((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeViewModelErrorMessage((androidx.lifecycle.LiveData<com.calberio.authentication.ui.common.AuthenticationError>) object, fieldId);
            case 10 :
                return onChangeViewModelWorkingText((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    /**
     * Only a notification for BR._all marks flag 0; a notification naming any other property id
     * returns false and leaves the bits untouched. The ten handlers below follow the same pattern,
     * each with its own bit from 0x2 to 0x400.
     */
    private boolean onChangeViewModelFormBirthdateContent(androidx.databinding.ObservableField<java.lang.String> ViewModelFormBirthdateContent, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Flag 1 (0x2) makes the next pass refresh only the birthdate error display, through the
     * 0x1802 blocks.
     */
    private boolean onChangeViewModelFormBirthdateHasError(androidx.databinding.ObservableInt ViewModelFormBirthdateHasError, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFormFirstNameHasError(androidx.databinding.ObservableInt ViewModelFormFirstNameHasError, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFormEmailHasError(androidx.databinding.ObservableInt ViewModelFormEmailHasError, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFormLastNameHasError(androidx.databinding.ObservableInt ViewModelFormLastNameHasError, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Flag 5 (0x20) is tested only by the 0x1820 blocks, so a loading change re-reads nothing
     * under viewModel.form.
     */
    private boolean onChangeViewModelLoading(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelLoading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFormEmailContent(androidx.databinding.ObservableField<java.lang.String> ViewModelFormEmailContent, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFormFirstNameContent(androidx.databinding.ObservableField<java.lang.String> ViewModelFormFirstNameContent, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFormLastNameContent(androidx.databinding.ObservableField<java.lang.String> ViewModelFormLastNameContent, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Flag 9 (0x200) drives only the 0x1a00 blocks, which refresh the login error view.
     */
    private boolean onChangeViewModelErrorMessage(androidx.lifecycle.LiveData<com.calberio.authentication.ui.common.AuthenticationError> ViewModelErrorMessage, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Flag 10 (0x400) drives only the 0x1c00 blocks, which refresh the waiting view's text.
     */
    private boolean onChangeViewModelWorkingText(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelWorkingText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    /**
     * Takes a snapshot of the dirty bits and clears them under the lock, so bits set by a callback
     * during the pass survive for the next one. Every block then tests a mask of the flags it
     * depends on plus 0x800 (new view model) and 0x1000 (full pass). Trace for a lastName content
     * change, dirty 0x100: the 0x1fff, 0x19df, 0x1910 and 0x1900 tests pass, while 0x1800 and
     * 0x1810 do not. So only form, lastName and its content are read, id 8 is re-registered, and
     * only lastnameInput gets new text.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Locals start at 0, false or null; when a link in a path is null the default remains and
        // is still written into the views if that view's block runs.
        int viewModelButtonText = 0;
        boolean viewModelHasAcceptedPrivacy = false;
        boolean viewModelHasAcceptCGU = false;
        boolean viewModelHasConfirmedAge = false;
        com.calberio.authentication.ui.register.RegisterUserForm viewModelForm = null;
        com.calberio.authentication.ui.common.views.DateFormItem birthdate = null;
        com.calberio.authentication.ui.common.views.FormItem email = null;
        com.calberio.authentication.ui.common.views.FormItem firstName = null;
        com.calberio.authentication.ui.common.views.FormItem lastName = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelFormBirthdateContent1 = null;
        java.lang.String viewModelFormBirthdateContent = null;
        androidx.databinding.ObservableInt viewModelFormBirthdateHasError = null;
        int viewModelFormBirthdateHasErrorGet = 0;
        androidx.databinding.ObservableField<java.lang.String> viewModelFormEmailContent1 = null;
        java.lang.String viewModelFormEmailContent = null;
        androidx.databinding.ObservableInt viewModelFormEmailHasError = null;
        int viewModelFormEmailHasErrorGet = 0;
        androidx.databinding.ObservableField<java.lang.String> viewModelFormFirstNameContent1 = null;
        java.lang.String viewModelFormFirstNameContent = null;
        androidx.databinding.ObservableInt viewModelFormFirstNameHasError = null;
        int viewModelFormFirstNameHasErrorGet = 0;
        androidx.databinding.ObservableField<java.lang.String> viewModelFormLastNameContent1 = null;
        java.lang.String viewModelFormLastNameContent = null;
        androidx.databinding.ObservableInt viewModelFormLastNameHasError = null;
        int viewModelFormLastNameHasErrorGet = 0;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelLoading = null;
        java.lang.Boolean viewModelLoadingGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingGetValue = false;
        int viewModelLoadingViewVISIBLEViewGONE = 0;
        int viewModelLoadingViewGONEViewVISIBLE = 0;
        androidx.lifecycle.LiveData<com.calberio.authentication.ui.common.AuthenticationError> viewModelErrorMessage = null;
        com.calberio.authentication.ui.common.AuthenticationError viewModelErrorMessageGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelWorkingText = null;
        java.lang.Integer viewModelWorkingTextGetValue = null;
        com.calberio.authentication.ui.register.RegistrationViewModel viewModel = mViewModel;

        // 0x1fff covers flags 0 to 12; with none of them set no reads happen, and the write blocks
        // below test subsets of the same bits, so only the included binding's own pending work
        // would run.
        if ((dirtyFlags & 0x1fffL) != 0) {


            // 0x1800 is flag 11 or flag 12; the button text and the three switch states are plain
            // getters with no registration, so only a new view model or a full pass refreshes
            // them.
            if ((dirtyFlags & 0x1800L) != 0) {

                if (viewModel != null) {
                    // read viewModel.buttonText
                    viewModelButtonText = viewModel.getButtonText();
                    // read viewModel.hasAcceptedPrivacy
                    viewModelHasAcceptedPrivacy = viewModel.getHasAcceptedPrivacy();
                    // read viewModel.hasAcceptCGU
                    viewModelHasAcceptCGU = viewModel.getHasAcceptCGU();
                    // read viewModel.hasConfirmedAge
                    viewModelHasConfirmedAge = viewModel.getHasConfirmedAge();
                }
            }
            // 0x19df is every form-derived flag (0 to 4 and 6 to 8) plus 11 and 12; flags 5, 9 and
            // 10 are left out, so loading, errorMessage and workingText changes never re-read
            // viewModel.form.
            if ((dirtyFlags & 0x19dfL) != 0) {

                if (viewModel != null) {
                    // read viewModel.form
                    viewModelForm = viewModel.getForm();
                }

                // 0x1910 is lastName's two flags, 4 (hasError) and 8 (content), plus the
                // view-model and full-pass bits.
                if ((dirtyFlags & 0x1910L) != 0) {

                    if (viewModelForm != null) {
                        // read viewModel.form.lastName
                        lastName = viewModelForm.getLastName();
                    }

                    // 0x1810 is the lastName hasError flag alone plus 11 and 12.
                    if ((dirtyFlags & 0x1810L) != 0) {

                        if (lastName != null) {
                            // read viewModel.form.lastName.hasError
                            viewModelFormLastNameHasError = lastName.getHasError();
                        }
                        // Registers this binding as listener on the current hasError object under
                        // id 4, replacing any listener on an earlier object or dropping it when
                        // the value is null, so later changes reach case 4 of onFieldChange. It
                        // runs even when lastName was null.
                        updateRegistration(4, viewModelFormLastNameHasError);


                        if (viewModelFormLastNameHasError != null) {
                            // read viewModel.form.lastName.hasError.get()
                            viewModelFormLastNameHasErrorGet = viewModelFormLastNameHasError.get();
                        }
                    }
                    // 0x1900 is the lastName content flag 8 plus 11 and 12; the re-registration
                    // under id 8 keeps the listener on whichever ObservableField the form now
                    // returns.
                    if ((dirtyFlags & 0x1900L) != 0) {

                        if (lastName != null) {
                            // read viewModel.form.lastName.content
                            viewModelFormLastNameContent1 = lastName.getContent();
                        }
                        updateRegistration(8, viewModelFormLastNameContent1);


                        if (viewModelFormLastNameContent1 != null) {
                            // read viewModel.form.lastName.content.get()
                            viewModelFormLastNameContent = viewModelFormLastNameContent1.get();
                        }
                    }
                }
                // 0x1803 is birthdate's flags 0 (content) and 1 (hasError); for dirty 0x2 this
                // test and 0x1802 pass but 0x1801 does not, so only the error display is
                // refreshed.
                if ((dirtyFlags & 0x1803L) != 0) {

                    if (viewModelForm != null) {
                        // read viewModel.form.birthdate
                        birthdate = viewModelForm.getBirthdate();
                    }

                    if ((dirtyFlags & 0x1801L) != 0) {

                        if (birthdate != null) {
                            // read viewModel.form.birthdate.content
                            viewModelFormBirthdateContent1 = birthdate.getContent();
                        }
                        // Id 0 must match case 0 of onFieldChange, which sets bit 0x1 that the
                        // 0x1801 tests check.
                        updateRegistration(0, viewModelFormBirthdateContent1);


                        if (viewModelFormBirthdateContent1 != null) {
                            // read viewModel.form.birthdate.content.get()
                            viewModelFormBirthdateContent = viewModelFormBirthdateContent1.get();
                        }
                    }
                    if ((dirtyFlags & 0x1802L) != 0) {

                        if (birthdate != null) {
                            // read viewModel.form.birthdate.hasError
                            viewModelFormBirthdateHasError = birthdate.getHasError();
                        }
                        // Id 1 pairs with bit 0x2 and the 0x1802 tests.
                        updateRegistration(1, viewModelFormBirthdateHasError);


                        if (viewModelFormBirthdateHasError != null) {
                            // read viewModel.form.birthdate.hasError.get()
                            viewModelFormBirthdateHasErrorGet = viewModelFormBirthdateHasError.get();
                        }
                    }
                }
                // 0x1848 is email's flags 3 (hasError) and 6 (content).
                if ((dirtyFlags & 0x1848L) != 0) {

                    if (viewModelForm != null) {
                        // read viewModel.form.email
                        email = viewModelForm.getEmail();
                    }

                    if ((dirtyFlags & 0x1808L) != 0) {

                        if (email != null) {
                            // read viewModel.form.email.hasError
                            viewModelFormEmailHasError = email.getHasError();
                        }
                        // Id 3 pairs with bit 0x8 and the 0x1808 tests.
                        updateRegistration(3, viewModelFormEmailHasError);


                        if (viewModelFormEmailHasError != null) {
                            // read viewModel.form.email.hasError.get()
                            viewModelFormEmailHasErrorGet = viewModelFormEmailHasError.get();
                        }
                    }
                    if ((dirtyFlags & 0x1840L) != 0) {

                        if (email != null) {
                            // read viewModel.form.email.content
                            viewModelFormEmailContent1 = email.getContent();
                        }
                        // Id 6 pairs with bit 0x40 and the 0x1840 tests.
                        updateRegistration(6, viewModelFormEmailContent1);


                        if (viewModelFormEmailContent1 != null) {
                            // read viewModel.form.email.content.get()
                            viewModelFormEmailContent = viewModelFormEmailContent1.get();
                        }
                    }
                }
                // 0x1884 is firstName's flags 2 (hasError) and 7 (content).
                if ((dirtyFlags & 0x1884L) != 0) {

                    if (viewModelForm != null) {
                        // read viewModel.form.firstName
                        firstName = viewModelForm.getFirstName();
                    }

                    if ((dirtyFlags & 0x1804L) != 0) {

                        if (firstName != null) {
                            // read viewModel.form.firstName.hasError
                            viewModelFormFirstNameHasError = firstName.getHasError();
                        }
                        // Id 2 pairs with bit 0x4 and the 0x1804 tests.
                        updateRegistration(2, viewModelFormFirstNameHasError);


                        if (viewModelFormFirstNameHasError != null) {
                            // read viewModel.form.firstName.hasError.get()
                            viewModelFormFirstNameHasErrorGet = viewModelFormFirstNameHasError.get();
                        }
                    }
                    if ((dirtyFlags & 0x1880L) != 0) {

                        if (firstName != null) {
                            // read viewModel.form.firstName.content
                            viewModelFormFirstNameContent1 = firstName.getContent();
                        }
                        // Id 7 pairs with bit 0x80 and the 0x1880 tests.
                        updateRegistration(7, viewModelFormFirstNameContent1);


                        if (viewModelFormFirstNameContent1 != null) {
                            // read viewModel.form.firstName.content.get()
                            viewModelFormFirstNameContent = viewModelFormFirstNameContent1.get();
                        }
                    }
                }
            }
            // 0x1820 is flag 5 plus 11 and 12; this block sits outside the form branch because
            // loading is read from the view model directly.
            if ((dirtyFlags & 0x1820L) != 0) {


                if (viewModel != null) {
                    // read viewModel.loading
                    viewModelLoading = viewModel.getLoading();
                }
                // LiveData is registered through the lifecycle-aware variant; without a lifecycle
                // owner the value read below is still used once, but later changes are not
                // delivered.
                updateLiveDataRegistration(5, viewModelLoading);


                if (viewModelLoading != null) {
                    // read viewModel.loading.getValue()
                    viewModelLoadingGetValue = viewModelLoading.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.loading.getValue())
                androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelLoadingGetValue);
                // safeUnbox above turns a null Boolean into false, so a missing view model, a null
                // LiveData or one with no value yet all count as not loading.
                if((dirtyFlags & 0x1820L) != 0) {
                    // Records which branch was taken in bits 13 to 16 of the local snapshot only;
                    // mDirtyFlags itself is not touched here.
                    if(androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingGetValue) {
                            dirtyFlags |= 0x4000L;
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                            dirtyFlags |= 0x8000L;
                    }
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.loading.getValue()) ? View.VISIBLE : View.GONE
                viewModelLoadingViewVISIBLEViewGONE = (androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.loading.getValue()) ? View.GONE : View.VISIBLE
                viewModelLoadingViewGONEViewVISIBLE = (androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingGetValue) ? (android.view.View.GONE) : (android.view.View.VISIBLE);
            }
            // 0x1a00 is flag 9 (errorMessage) plus 11 and 12.
            if ((dirtyFlags & 0x1a00L) != 0) {


                if (viewModel != null) {
                    // read viewModel.errorMessage
                    viewModelErrorMessage = viewModel.getErrorMessage();
                }
                // Id 9 pairs with bit 0x200; the value read may be null when the LiveData holds
                // nothing yet.
                updateLiveDataRegistration(9, viewModelErrorMessage);


                if (viewModelErrorMessage != null) {
                    // read viewModel.errorMessage.getValue()
                    viewModelErrorMessageGetValue = viewModelErrorMessage.getValue();
                }
            }
            // 0x1c00 is flag 10 (workingText) plus 11 and 12.
            if ((dirtyFlags & 0x1c00L) != 0) {


                if (viewModel != null) {
                    // read viewModel.workingText
                    viewModelWorkingText = viewModel.getWorkingText();
                }
                updateLiveDataRegistration(10, viewModelWorkingText);


                if (viewModelWorkingText != null) {
                    // read viewModel.workingText.getValue()
                    viewModelWorkingTextGetValue = viewModelWorkingText.getValue();
                }
            }
        }
        // Each write block tests the same mask as its read block, so a view is only given values
        // read in this same pass. The checked adapter changes a switch only when its state
        // differs, which avoids firing the inverse listener for an unchanged value.
        if ((dirtyFlags & 0x1800L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.ageVerificationCheck, viewModelHasConfirmedAge);
            // The int overload of setText treats the value as a string resource id.
            this.btnLoginSubmit.setText(viewModelButtonText);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.cguCheck, viewModelHasAcceptCGU);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.privacyCheck, viewModelHasAcceptedPrivacy);
        }
        // Tests the full-pass bit alone: the listeners do not depend on the view model, so they
        // are attached on each invalidateAll pass but not when only setViewModel ran (0x800).
        if ((dirtyFlags & 0x1000L) != 0) {

            // No ordinary checked-change listener is passed; only the inverse listener is
            // attached, and it writes the new state back into the view model.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.ageVerificationCheck, (android.widget.CompoundButton.OnCheckedChangeListener)null, ageVerificationCheckandroidCheckedAttrChanged);
            // Only the after-change hook is supplied, as the inverse listener, so every edit of
            // the birthdate text is copied into viewModel.form.birthdate.content.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.birthdateText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, birthdateTextandroidTextAttrChanged);
            // mCallback1 carries source id 1 and calls _internalCallbackOnClick on this object.
            this.btnLoginSubmit.setOnClickListener(mCallback1);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.cguCheck, (android.widget.CompoundButton.OnCheckedChangeListener)null, cguCheckandroidCheckedAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.emailInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, emailInputandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.firstnameInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, firstnameInputandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.lastnameInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, lastnameInputandroidTextAttrChanged);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.privacyCheck, (android.widget.CompoundButton.OnCheckedChangeListener)null, privacyCheckandroidCheckedAttrChanged);
        }
        // The int read from birthdate.hasError is handed to the module's error adapter together
        // with the TextInputLayout that shows it.
        if ((dirtyFlags & 0x1802L) != 0) {

            com.calberio.authentication.ui.common.AuthenticationBindingAdaptor.setErrorMessage(this.birthdateInputText, viewModelFormBirthdateHasErrorGet);
        }
        if ((dirtyFlags & 0x1801L) != 0) {

            // The text adapter skips the call when the new text equals the current text; that
            // stops the loop of edit, observable set, rebind, setText and watcher from repeating.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.birthdateText, viewModelFormBirthdateContent);
        }
        if ((dirtyFlags & 0x1840L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.emailInput, viewModelFormEmailContent);
        }
        if ((dirtyFlags & 0x1808L) != 0) {

            com.calberio.authentication.ui.common.AuthenticationBindingAdaptor.setErrorMessage(this.emailInputLayout, viewModelFormEmailHasErrorGet);
        }
        if ((dirtyFlags & 0x1880L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.firstnameInput, viewModelFormFirstNameContent);
        }
        if ((dirtyFlags & 0x1804L) != 0) {

            com.calberio.authentication.ui.common.AuthenticationBindingAdaptor.setErrorMessage(this.firstnameInputLayout, viewModelFormFirstNameHasErrorGet);
        }
        if ((dirtyFlags & 0x1900L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.lastnameInput, viewModelFormLastNameContent);
        }
        if ((dirtyFlags & 0x1810L) != 0) {

            com.calberio.authentication.ui.common.AuthenticationBindingAdaptor.setErrorMessage(this.lastnameInputLayout, viewModelFormLastNameHasErrorGet);
        }
        if ((dirtyFlags & 0x1a00L) != 0) {

            // Passes the current AuthenticationError, possibly null, to the module adapter that
            // updates the login error view.
            com.calberio.authentication.ui.common.AuthenticationBindingAdaptor.setInputMode(this.loginError, viewModelErrorMessageGetValue);
        }
        if ((dirtyFlags & 0x1820L) != 0) {

            // Loading true shows the waiting view and hides the form group; false or null does the
            // reverse.
            this.mboundView11.getRoot().setVisibility(viewModelLoadingViewVISIBLEViewGONE);
            this.mboundView2.setVisibility(viewModelLoadingViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x1c00L) != 0) {

            // Pushes workingText into the included binding; the Integer may be null when the
            // LiveData has no value.
            this.mboundView11.setText(viewModelWorkingTextGetValue);
        }
        // Runs the included binding's pending work now, after its visibility and text were set
        // above, so it updates in the same pass instead of waiting for its own scheduled rebind.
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



        // The source id is not checked because only callback 1 exists; with no view model set, a
        // click does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.next();
        }
    }
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener ageVerificationCheckandroidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Reads the switch state and passes it to the view model setter; a missing view model
        // drops the change. hasConfirmedAge is not observed by this binding, so the switch is
        // re-read from the view model only on setViewModel or invalidateAll.
        @Override
        public void onChange() {
            // Inverse of viewModel.hasConfirmedAge
            //         is viewModel.setHasConfirmedAge((boolean) callbackArg_0)
            boolean callbackArg_0 = ageVerificationCheck.isChecked();
            // viewModel
            com.calberio.authentication.ui.register.RegistrationViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModel.setHasConfirmedAge(((boolean) (callbackArg_0)));
            }
        }
    };
    /**
     * Walks viewModel, form, birthdate and content, stopping at the first null link, in which case
     * the edit is silently dropped; otherwise the widget text replaces the observable's value.
     */
    private androidx.databinding.InverseBindingListener birthdateTextandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.form.birthdate.content
            //         is viewModel.form.birthdate.content.set((java.lang.String) callbackArg_0)
            androidx.databinding.ObservableField<java.lang.String> viewModelFormBirthdateContent = null;
            // viewModel.form.birthdate
            com.calberio.authentication.ui.common.views.DateFormItem viewModelFormBirthdate = null;
            // viewModel.form.birthdate.content.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(birthdateText);
            // viewModel
            com.calberio.authentication.ui.register.RegistrationViewModel viewModel = mViewModel;
            // viewModel.form
            com.calberio.authentication.ui.register.RegisterUserForm viewModelForm = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.form != null
            boolean viewModelFormJavaLangObjectNull = false;
            // viewModel.form.birthdate != null
            boolean viewModelFormBirthdateJavaLangObjectNull = false;
            // viewModel.form.birthdate.content != null
            boolean viewModelFormBirthdateContentJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelForm = viewModel.getForm();

                viewModelFormJavaLangObjectNull = (viewModelForm) != (null);
                if (viewModelFormJavaLangObjectNull) {


                    viewModelFormBirthdate = viewModelForm.getBirthdate();

                    viewModelFormBirthdateJavaLangObjectNull = (viewModelFormBirthdate) != (null);
                    if (viewModelFormBirthdateJavaLangObjectNull) {


                        viewModelFormBirthdateContent = viewModelFormBirthdate.getContent();

                        viewModelFormBirthdateContentJavaLangObjectNull = (viewModelFormBirthdateContent) != (null);
                        if (viewModelFormBirthdateContentJavaLangObjectNull) {




                            // Setting the ObservableField notifies the listener registered under
                            // id 0, which marks flag 0 and schedules a pass whose setText finds
                            // the same text and leaves the field alone.
                            viewModelFormBirthdateContent.set(((java.lang.String) (callbackArg_0)));
                        }
                    }
                }
            }
        }
    };
    /**
     * Same pattern as the age switch, writing the switch state into hasAcceptCGU; a null view
     * model drops the change.
     */
    private androidx.databinding.InverseBindingListener cguCheckandroidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.hasAcceptCGU
            //         is viewModel.setHasAcceptCGU((boolean) callbackArg_0)
            boolean callbackArg_0 = cguCheck.isChecked();
            // viewModel
            com.calberio.authentication.ui.register.RegistrationViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModel.setHasAcceptCGU(((boolean) (callbackArg_0)));
            }
        }
    };
    /**
     * Copies the email field's text into viewModel.form.email.content through the same
     * null-checked path walk as the birthdate listener.
     */
    private androidx.databinding.InverseBindingListener emailInputandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.form.email.content
            //         is viewModel.form.email.content.set((java.lang.String) callbackArg_0)
            androidx.databinding.ObservableField<java.lang.String> viewModelFormEmailContent = null;
            // viewModel.form.email
            com.calberio.authentication.ui.common.views.FormItem viewModelFormEmail = null;
            // viewModel.form.email.content.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(emailInput);
            // viewModel
            com.calberio.authentication.ui.register.RegistrationViewModel viewModel = mViewModel;
            // viewModel.form
            com.calberio.authentication.ui.register.RegisterUserForm viewModelForm = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.form != null
            boolean viewModelFormJavaLangObjectNull = false;
            // viewModel.form.email != null
            boolean viewModelFormEmailJavaLangObjectNull = false;
            // viewModel.form.email.content != null
            boolean viewModelFormEmailContentJavaLangObjectNull = false;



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




                            // The resulting notification marks flag 6 (0x40) through id 6, so the
                            // next pass rewrites emailInput only if the text differs.
                            viewModelFormEmailContent.set(((java.lang.String) (callbackArg_0)));
                        }
                    }
                }
            }
        }
    };
    /**
     * Copies the first-name field's text into viewModel.form.firstName.content through the same
     * null-checked path walk.
     */
    private androidx.databinding.InverseBindingListener firstnameInputandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.form.firstName.content
            //         is viewModel.form.firstName.content.set((java.lang.String) callbackArg_0)
            androidx.databinding.ObservableField<java.lang.String> viewModelFormFirstNameContent = null;
            // viewModel.form.firstName
            com.calberio.authentication.ui.common.views.FormItem viewModelFormFirstName = null;
            // viewModel.form.firstName.content.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(firstnameInput);
            // viewModel
            com.calberio.authentication.ui.register.RegistrationViewModel viewModel = mViewModel;
            // viewModel.form
            com.calberio.authentication.ui.register.RegisterUserForm viewModelForm = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.form != null
            boolean viewModelFormJavaLangObjectNull = false;
            // viewModel.form.firstName != null
            boolean viewModelFormFirstNameJavaLangObjectNull = false;
            // viewModel.form.firstName.content != null
            boolean viewModelFormFirstNameContentJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelForm = viewModel.getForm();

                viewModelFormJavaLangObjectNull = (viewModelForm) != (null);
                if (viewModelFormJavaLangObjectNull) {


                    viewModelFormFirstName = viewModelForm.getFirstName();

                    viewModelFormFirstNameJavaLangObjectNull = (viewModelFormFirstName) != (null);
                    if (viewModelFormFirstNameJavaLangObjectNull) {


                        viewModelFormFirstNameContent = viewModelFormFirstName.getContent();

                        viewModelFormFirstNameContentJavaLangObjectNull = (viewModelFormFirstNameContent) != (null);
                        if (viewModelFormFirstNameContentJavaLangObjectNull) {




                            // The resulting notification marks flag 7 (0x80) through id 7.
                            viewModelFormFirstNameContent.set(((java.lang.String) (callbackArg_0)));
                        }
                    }
                }
            }
        }
    };
    /**
     * Copies the last-name field's text into viewModel.form.lastName.content through the same
     * null-checked path walk.
     */
    private androidx.databinding.InverseBindingListener lastnameInputandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.form.lastName.content
            //         is viewModel.form.lastName.content.set((java.lang.String) callbackArg_0)
            androidx.databinding.ObservableField<java.lang.String> viewModelFormLastNameContent = null;
            // viewModel.form.lastName
            com.calberio.authentication.ui.common.views.FormItem viewModelFormLastName = null;
            // viewModel.form.lastName.content.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(lastnameInput);
            // viewModel
            com.calberio.authentication.ui.register.RegistrationViewModel viewModel = mViewModel;
            // viewModel.form
            com.calberio.authentication.ui.register.RegisterUserForm viewModelForm = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.form != null
            boolean viewModelFormJavaLangObjectNull = false;
            // viewModel.form.lastName != null
            boolean viewModelFormLastNameJavaLangObjectNull = false;
            // viewModel.form.lastName.content != null
            boolean viewModelFormLastNameContentJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelForm = viewModel.getForm();

                viewModelFormJavaLangObjectNull = (viewModelForm) != (null);
                if (viewModelFormJavaLangObjectNull) {


                    viewModelFormLastName = viewModelForm.getLastName();

                    viewModelFormLastNameJavaLangObjectNull = (viewModelFormLastName) != (null);
                    if (viewModelFormLastNameJavaLangObjectNull) {


                        viewModelFormLastNameContent = viewModelFormLastName.getContent();

                        viewModelFormLastNameContentJavaLangObjectNull = (viewModelFormLastNameContent) != (null);
                        if (viewModelFormLastNameContentJavaLangObjectNull) {




                            // The resulting notification marks flag 8 (0x100) through id 8, as in
                            // the dirty-bit trace at executeBindings.
                            viewModelFormLastNameContent.set(((java.lang.String) (callbackArg_0)));
                        }
                    }
                }
            }
        }
    };
    /**
     * Writes the privacy switch state into hasAcceptedPrivacy; like the other two switches, this
     * property is refreshed in the view only on setViewModel or invalidateAll.
     */
    private androidx.databinding.InverseBindingListener privacyCheckandroidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.hasAcceptedPrivacy
            //         is viewModel.setHasAcceptedPrivacy((boolean) callbackArg_0)
            boolean callbackArg_0 = privacyCheck.isChecked();
            // viewModel
            com.calberio.authentication.ui.register.RegistrationViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModel.setHasAcceptedPrivacy(((boolean) (callbackArg_0)));
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.form.birthdate.content
        flag 1 (0x2L): viewModel.form.birthdate.hasError
        flag 2 (0x4L): viewModel.form.firstName.hasError
        flag 3 (0x8L): viewModel.form.email.hasError
        flag 4 (0x10L): viewModel.form.lastName.hasError
        flag 5 (0x20L): viewModel.loading
        flag 6 (0x40L): viewModel.form.email.content
        flag 7 (0x80L): viewModel.form.firstName.content
        flag 8 (0x100L): viewModel.form.lastName.content
        flag 9 (0x200L): viewModel.errorMessage
        flag 10 (0x400L): viewModel.workingText
        flag 11 (0x800L): viewModel
        flag 12 (0x1000L): null
        flag 13 (0x2000L), flag 15 (0x8000L): androidx.databinding.ViewDataBinding.safeUnbox(viewModel.loading.getValue()) is false
        flag 14 (0x4000L), flag 16 (0x10000L): androidx.databinding.ViewDataBinding.safeUnbox(viewModel.loading.getValue()) is true
    flag mapping end*/
}
