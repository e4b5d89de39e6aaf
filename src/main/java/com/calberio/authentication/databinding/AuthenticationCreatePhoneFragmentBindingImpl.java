/*
 * Binds the phone step of registration in both directions. Observable phone fields, the loading
 * flag, the error and the working text flow into the views through executeBindings, and typed text
 * flows back through an inverse listener. Setters and observer callbacks OR a bit into mDirtyFlags
 * under the lock and request a rebind. executeBindings then takes the bits, re-reads only the
 * affected values, moves observer registrations and writes the views. The included waiting view is
 * a child binding that is invalidated, given the lifecycle owner and executed together with this
 * one. Clicks reach viewModel.next() through a generated callback.
 */
package com.calberio.authentication.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;

import com.calberio.authentication.BR;

/**
 * The phone step of the registration: binds form.phone (country label, number, error) of the
 * RegistrationViewModel, its loading and error state, and sends next() on submit. Dirty bits: 0x1
 * loading, 0x2 phone country, 0x4 phone hasError, 0x8 phone number, 0x10 errorMessage, 0x20
 * workingText, 0x40 viewModel, 0x80 full rebind.
 */
public class AuthenticationCreatePhoneFragmentBindingImpl extends AuthenticationCreatePhoneFragmentBinding implements com.calberio.authentication.generated.callback.OnClickListener.Listener {

    /**
     * Static, so the layout description is built once per class and shared by every instance of
     * this binding.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 14 binding slots. Slot 1 is the container that holds the included
        // authentication_waiting_view, which is bound into slot 8.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(1, 
            new String[] {"authentication_waiting_view"},
            new int[] {8},
            new int[] {com.calberio.authentication.R.layout.authentication_waiting_view});
        // Views that have ids but no expressions, kept in slots 9 to 13 so the constructor can
        // pass them to the base class.
        sViewsWithIds = new android.util.SparseIntArray();
        // Each value is the slot that mapBindings fills with that view. The constructor casts it
        // back at the same index: form_header lands in slot 9, country_code_input_layout in slot
        // 13.
        sViewsWithIds.put(com.calberio.authentication.R.id.form_header, 9);
        sViewsWithIds.put(com.calberio.authentication.R.id.main_form, 10);
        sViewsWithIds.put(com.calberio.authentication.R.id.guideline_start, 11);
        sViewsWithIds.put(com.calberio.authentication.R.id.guideline_end, 12);
        sViewsWithIds.put(com.calberio.authentication.R.id.country_code_input_layout, 13);
        sViewsWithIds.put(com.calberio.authentication.R.id.form_header_hint, 14);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    /**
     * The child binding taken from slot 8. Its views are updated only when executeBindingsOn runs
     * it at the end of this binding's pass.
     */
    @NonNull
    private final com.calberio.authentication.databinding.AuthenticationWaitingViewBinding mboundView11;
    /**
     * The group whose visibility is always the opposite of the waiting view, both set under the
     * 0xc1 mask.
     */
    @NonNull
    private final androidx.constraintlayout.widget.Group mboundView2;
    /**
     * Created once in the constructor and attached to the button on a full rebind. It forwards
     * clicks to _internalCallbackOnClick with source id 1.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    /**
     * mapBindings walks the inflated tree once and fills a 15-slot array, indexed as above, which
     * the private constructor consumes.
     */
    public AuthenticationCreatePhoneFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    /**
     * Each slot is cast to its view type, so a slot index that does not match the layout fails
     * here with a ClassCastException.
     */
    private AuthenticationCreatePhoneFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 reserves one observer slot per observable the view model exposes, numbered 0 to 5
        // as in onFieldChange.
        super(bindingComponent, root, 6
            , (com.google.android.material.button.MaterialButton) bindings[7]
            , (com.google.android.material.textfield.TextInputEditText) bindings[3]
            , (com.google.android.material.textfield.TextInputLayout) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.constraintlayout.widget.Guideline) bindings[12]
            , (androidx.constraintlayout.widget.Guideline) bindings[11]
            , (android.widget.TextView) bindings[6]
            , (com.google.android.material.card.MaterialCardView) bindings[10]
            , (com.google.android.material.textfield.TextInputEditText) bindings[5]
            , (com.google.android.material.textfield.TextInputLayout) bindings[4]
            );
        // Clears the tags used to find bound views, so the tags cannot be mistaken for user tags
        // later.
        this.btnResetSubmit.setTag(null);
        this.countryCodeInput.setTag(null);
        this.loginError.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Slot 8 holds a binding object rather than a view, because the include is described
        // through sIncludes.
        this.mboundView11 = (com.calberio.authentication.databinding.AuthenticationWaitingViewBinding) bindings[8];
        // Links the included waiting view so it is rebound and owned together with this binding.
        setContainedBinding(this.mboundView11);
        this.mboundView2 = (androidx.constraintlayout.widget.Group) bindings[2];
        this.mboundView2.setTag(null);
        this.phoneInput.setTag(null);
        this.phoneInputLayout.setTag(null);
        // Tags the root with this binding, so a later lookup from that view returns this instance.
        setRootTag(root);
        // listeners
        mCallback1 = new com.calberio.authentication.generated.callback.OnClickListener(this, 1);
        // Must run after mCallback1 is set, because the 0x80 pass attaches it to the button.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing. Bit 0x80 is part of every mask in executeBindings, so
                // this alone re-runs every section.
                mDirtyFlags = 0x80L;
        }
        // The included binding has its own dirty state and must be invalidated separately.
        mboundView11.invalidateAll();
        // Schedules executeBindings rather than running it immediately.
        requestRebind();
    }

    /**
     * Reports pending work if either this binding or the included one has dirty bits.
     * executePendingBindings depends on this to decide whether a pass is needed.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included view also counts, since executeBindings runs it too.
        if (mboundView11.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Generic entry used when the binding is handled through its base type. BR.viewModel is the
     * only id this layout knows.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            // The cast throws a ClassCastException if the value is not a RegistrationViewModel.
            setViewModel((com.calberio.authentication.ui.register.RegistrationViewModel) variable);
        }
        else {
            // Returns false for unknown ids so callers can tell that the variable does not belong
            // to this layout.
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Null is accepted. Every section then reads null, clears its views and drops its observers.
     */
    public void setViewModel(@Nullable com.calberio.authentication.ui.register.RegistrationViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x40 is in every section mask, so a new model re-reads every observable and
            // moves the registrations to it.
            mDirtyFlags |= 0x40L;
        }
        // Notifies observers of the binding itself, separately from this binding's own rebind.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding observes LiveData too, so it needs the same owner.
        mboundView11.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Case numbers must equal the ids passed to updateRegistration and
        // updateLiveDataRegistration. Returning true schedules a rebind.
        switch (localFieldId) {
            // Each case maps to the bit 1 << localFieldId: loading (0) sets 0x1, errorMessage (4)
            // sets 0x10, workingText (5) sets 0x20.
            case 0 :
                return onChangeViewModelLoading((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelFormPhoneCountry((androidx.databinding.ObservableField<com.calberio.authentication.ui.common.views.CountryCode>) object, fieldId);
            case 2 :
                return onChangeViewModelFormPhoneHasError((androidx.databinding.ObservableInt) object, fieldId);
            case 3 :
                return onChangeViewModelFormPhoneNumber((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelErrorMessage((androidx.lifecycle.LiveData<com.calberio.authentication.ui.common.AuthenticationError>) object, fieldId);
            case 5 :
                return onChangeViewModelWorkingText((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
        }
        // An unknown id leaves the flags unchanged and requests no rebind.
        return false;
    }
    /**
     * The handlers below share one shape and differ only in the bit they set.
     */
    private boolean onChangeViewModelLoading(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelLoading, int fieldId) {
        // These observables report whole-value changes as BR._all. Any other field id is ignored.
        if (fieldId == BR._all) {
            // This lock pairs with the one in executeBindings that reads and clears the flags, so
            // no bit set here is lost.
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x2, which executeBindings tests through the 0xce and 0xc2 masks.
     */
    private boolean onChangeViewModelFormPhoneCountry(androidx.databinding.ObservableField<com.calberio.authentication.ui.common.views.CountryCode> ViewModelFormPhoneCountry, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x4, which is tested through the 0xce and 0xc4 masks.
     */
    private boolean onChangeViewModelFormPhoneHasError(androidx.databinding.ObservableInt ViewModelFormPhoneHasError, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x8, which is tested through 0xce and 0xc8. Typing reaches this handler through the
     * inverse listener's set call.
     */
    private boolean onChangeViewModelFormPhoneNumber(androidx.databinding.ObservableField<java.lang.String> ViewModelFormPhoneNumber, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x10, which is tested through 0xd0.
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
    /**
     * Sets 0x20, which is tested through 0xe0.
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

    /**
     * Works in two phases. It first reads every value whose bits are dirty and re-registers
     * observers on the objects just read, then writes the views under the same masks.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes the flags and clears them under the lock. A change arriving during this pass
            // sets new bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults (null, 0, false) are the values written to the views whenever a link in
        // the chain is null.
        java.lang.Boolean viewModelLoadingGetValue = null;
        androidx.databinding.ObservableField<com.calberio.authentication.ui.common.views.CountryCode> viewModelFormPhoneCountry = null;
        androidx.lifecycle.LiveData<com.calberio.authentication.ui.common.AuthenticationError> viewModelErrorMessage = null;
        com.calberio.authentication.ui.common.AuthenticationError viewModelErrorMessageGetValue = null;
        // Reads mViewModel once, so every section in this pass uses the same model even if
        // setViewModel runs meanwhile.
        com.calberio.authentication.ui.register.RegistrationViewModel viewModel = mViewModel;
        androidx.databinding.ObservableInt viewModelFormPhoneHasError = null;
        com.calberio.authentication.ui.register.RegisterUserForm viewModelForm = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelLoading = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelFormPhoneNumber = null;
        int viewModelFormPhoneHasErrorGet = 0;
        com.calberio.authentication.ui.common.views.PhoneFormItem viewModelFormPhone = null;
        java.lang.Integer viewModelWorkingTextGetValue = null;
        java.lang.String viewModelFormPhoneNumberGet = null;
        java.lang.String viewModelFormPhoneCountryGetLabelMboundViewAndroid = null;
        boolean viewModelLoadingGetValueUnbox = false;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelWorkingText = null;
        com.calberio.authentication.ui.common.views.CountryCode viewModelFormPhoneCountryGet = null;
        java.lang.String viewModelFormPhoneCountryGetLabel = null;
        int viewModelFormPhoneHasErrorLoadingViewModelLoadingGetValueInt8 = 0;
        int viewModelFormPhoneHasErrorLoadingViewModelLoadingInt8 = 0;

        // 0xff covers every input bit. Bits above it are only set inside this method.
        if ((dirtyFlags & 0xffL) != 0) {


            // 0xc1 is 0x80 | 0x40 | 0x1: a full rebind, a new view model, or a change in loading.
            if ((dirtyFlags & 0xc1L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.loading
                        viewModelLoading = viewModel.getLoading();
                    }
                    // Registering null while the view model is null drops the observer left by an
                    // earlier model.
                    updateLiveDataRegistration(0, viewModelLoading);


                    if (viewModelLoading != null) {
                        // read viewModel.loading.getValue()
                        viewModelLoadingGetValue = viewModelLoading.getValue();
                    }


                    // A null or unset loading value counts as false.
                    viewModelLoadingGetValueUnbox = androidx.databinding.ViewDataBinding.safeUnbox(viewModelLoadingGetValue);
                if((dirtyFlags & 0xc1L) != 0) {
                    if(viewModelLoadingGetValueUnbox) {
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x400L;
                    }
                }
                    // Both values depend only on loading. When true, the waiting view is VISIBLE
                    // (0) and the mboundView2 group is GONE (8). When false, the reverse.
                    viewModelFormPhoneHasErrorLoadingViewModelLoadingGetValueInt8 = ((viewModelLoadingGetValueUnbox) ? (8) : (0));
                    // The LoadingInt8 value goes to the waiting view and the GetValueInt8 value
                    // goes to mboundView2, both applied under the 0xc1 mask below.
                    viewModelFormPhoneHasErrorLoadingViewModelLoadingInt8 = ((viewModelLoadingGetValueUnbox) ? (0) : (8));
            }

            // 0xce covers the three phone fields plus 0x80 and 0x40. form and phone are read once
            // here and shared by the three sub-blocks below.
            if ((dirtyFlags & 0xceL) != 0) {

                    // form and phone are not observed themselves. Replacing them is picked up only
                    // when 0x40 or 0x80 forces this block.
                    if (viewModel != null) {
                        // read viewModel.form
                        viewModelForm = viewModel.getForm();
                    }


                    if (viewModelForm != null) {
                        // read viewModel.form.phone
                        viewModelFormPhone = viewModelForm.getPhone();
                    }
                // 0xc2 is 0x80 | 0x40 | 0x2: the country changed, a new model was set, or a full
                // rebind is running.
                if ((dirtyFlags & 0xc2L) != 0) {

                        if (viewModelFormPhone != null) {
                            // read viewModel.form.phone.country
                            viewModelFormPhoneCountry = viewModelFormPhone.getCountry();
                        }
                        // Moves observer id 1 to the current country field, or drops it when the
                        // field is null.
                        updateRegistration(1, viewModelFormPhoneCountry);


                        if (viewModelFormPhoneCountry != null) {
                            // read viewModel.form.phone.country.get()
                            viewModelFormPhoneCountryGet = viewModelFormPhoneCountry.get();
                        }


                        // A null country leaves the label null, which clears countryCodeInput.
                        if (viewModelFormPhoneCountryGet != null) {
                            // read viewModel.form.phone.country.get().getLabel(mboundView0.getContext())
                            viewModelFormPhoneCountryGetLabel = viewModelFormPhoneCountryGet.getLabel(getRoot().getContext());
                            // read viewModel.form.phone.country.get().getLabel(mboundView0.getContext())
                            viewModelFormPhoneCountryGetLabelMboundViewAndroid = viewModelFormPhoneCountryGetLabel;
                        }
                }
                // 0xc4 adds the hasError bit. A missing field leaves the value at 0.
                if ((dirtyFlags & 0xc4L) != 0) {

                        if (viewModelFormPhone != null) {
                            // read viewModel.form.phone.hasError
                            viewModelFormPhoneHasError = viewModelFormPhone.getHasError();
                        }
                        // Observer id 2 follows whichever hasError object was read just above.
                        updateRegistration(2, viewModelFormPhoneHasError);


                        if (viewModelFormPhoneHasError != null) {
                            // read viewModel.form.phone.hasError.get()
                            viewModelFormPhoneHasErrorGet = viewModelFormPhoneHasError.get();
                        }
                }
                // 0xc8 adds the phone number bit, which typing also raises through the inverse
                // listener.
                if ((dirtyFlags & 0xc8L) != 0) {

                        if (viewModelFormPhone != null) {
                            // read viewModel.form.phone.number
                            viewModelFormPhoneNumber = viewModelFormPhone.getNumber();
                        }
                        // Observer id 3 follows the number field that the inverse listener writes
                        // into.
                        updateRegistration(3, viewModelFormPhoneNumber);


                        if (viewModelFormPhoneNumber != null) {
                            // read viewModel.form.phone.number.get()
                            viewModelFormPhoneNumberGet = viewModelFormPhoneNumber.get();
                        }
                }
            }
            // 0xd0 is 0x80 | 0x40 | 0x10: the error message changed, a new model was set, or a
            // full rebind is running.
            if ((dirtyFlags & 0xd0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.errorMessage
                        viewModelErrorMessage = viewModel.getErrorMessage();
                    }
                    // LiveData registrations only deliver changes once a lifecycle owner is set,
                    // which is why setLifecycleOwner passes it down.
                    updateLiveDataRegistration(4, viewModelErrorMessage);


                    if (viewModelErrorMessage != null) {
                        // read viewModel.errorMessage.getValue()
                        viewModelErrorMessageGetValue = viewModelErrorMessage.getValue();
                    }
            }
            // 0xe0 is 0x80 | 0x40 | 0x20, for the working text.
            if ((dirtyFlags & 0xe0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.workingText
                        viewModelWorkingText = viewModel.getWorkingText();
                    }
                    updateLiveDataRegistration(5, viewModelWorkingText);


                    if (viewModelWorkingText != null) {
                        // read viewModel.workingText.getValue()
                        viewModelWorkingTextGetValue = viewModelWorkingText.getValue();
                    }
            }
        }
        // Runs only on a full rebind. Both listeners read mViewModel when they fire, so a new
        // model does not require attaching them again.
        if ((dirtyFlags & 0x80L) != 0) {

            this.btnResetSubmit.setOnClickListener(mCallback1);
            // Only the after-change hook is set, to the inverse listener. The three null hooks
            // attach no other callbacks.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.phoneInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, phoneInputandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            // Uses the label computed from the root's context in the read phase.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.countryCodeInput, viewModelFormPhoneCountryGetLabelMboundViewAndroid);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            // A null error, as with no model or no value yet, is passed to the adaptor as is.
            com.calberio.authentication.ui.common.AuthenticationBindingAdaptor.setInputMode(this.loginError, viewModelErrorMessageGetValue);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            // With loading true, the waiting view gets 0 (VISIBLE) and mboundView2 gets 8 (GONE).
            this.mboundView11.getRoot().setVisibility(viewModelFormPhoneHasErrorLoadingViewModelLoadingInt8);
            this.mboundView2.setVisibility(viewModelFormPhoneHasErrorLoadingViewModelLoadingGetValueInt8);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            // Passes the Integer as read, which is null when no working text is set.
            this.mboundView11.setText(viewModelWorkingTextGetValue);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            // setText leaves the field untouched when the text already matches, so the write-back
            // from phoneInputandroidTextAttrChanged does not loop.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.phoneInput, viewModelFormPhoneNumberGet);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            // Passes the raw hasError int, 0 when no field is present.
            com.calberio.authentication.ui.common.AuthenticationBindingAdaptor.setErrorMessage(this.phoneInputLayout, viewModelFormPhoneHasErrorGet);
        }
        // Runs after this binding's setters, so the workingText set on the included binding is
        // applied in this same pass.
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



        // sourceId is not checked because mCallback1 (id 1) is the only callback. With no view
        // model, a click does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        // The model is read at click time, so a model set after binding still receives the click.
        if (viewModelJavaLangObjectNull) {




            viewModel.next();
        }
    }
    // dirty flag
    private long mDirtyFlags = -1L;
    /**
     * Copies typed text into viewModel.form.phone.number. If any link in that chain is null, the
     * text is dropped. A successful set raises bit 0x8 and rebinds phoneInput.
     */
    private  InverseBindingListener phoneInputandroidTextAttrChanged = new InverseBindingListener() {
        // Walks the chain from the model read at typing time. form and phone are re-read on every
        // change rather than cached from the last bind.
        @Override
        public void onChange() {
            // Inverse of viewModel.form.phone.number.get()
            //         is viewModel.form.phone.number.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(phoneInput);
            // localize variables for thread safety
            // viewModel.form.phone != null
            boolean viewModelFormPhoneJavaLangObjectNull = false;
            // viewModel.form.phone
            com.calberio.authentication.ui.common.views.PhoneFormItem viewModelFormPhone = null;
            // viewModel.form.phone.number != null
            boolean viewModelFormPhoneNumberJavaLangObjectNull = false;
            // viewModel
            com.calberio.authentication.ui.register.RegistrationViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.form
            com.calberio.authentication.ui.register.RegisterUserForm viewModelForm1 = null;
            // viewModel.form != null
            boolean viewModelFormJavaLangObjectNull = false;
            // viewModel.form.phone.number
            androidx.databinding.ObservableField<java.lang.String> viewModelFormPhoneNumber = null;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {



                // A null form, phone or number field at any step silently drops the typed text.
                viewModelForm1 = viewModel.getForm();

                viewModelFormJavaLangObjectNull = (viewModelForm1) != (null);
                if (viewModelFormJavaLangObjectNull) {




                    viewModelFormPhone = viewModelForm1.getPhone();

                    viewModelFormPhoneJavaLangObjectNull = (viewModelFormPhone) != (null);
                    if (viewModelFormPhoneJavaLangObjectNull) {




                        viewModelFormPhoneNumber = viewModelFormPhone.getNumber();

                        viewModelFormPhoneNumberJavaLangObjectNull = (viewModelFormPhoneNumber) != (null);
                        if (viewModelFormPhoneNumberJavaLangObjectNull) {




                            // This set feeds back through observer id 3 and bit 0x8 into the 0xc8
                            // section, which writes the same text to phoneInput.
                            viewModelFormPhoneNumber.set(((java.lang.String) (callbackArg_0)));
                        }
                    }
                }
            }
        }
    };
}
