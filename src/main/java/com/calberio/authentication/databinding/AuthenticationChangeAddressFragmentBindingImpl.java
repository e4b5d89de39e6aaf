/*
 * Binds a change-address form inside a ScrollView to a ChangeAddressViewModel. Address, postal
 * code and city text flow both ways between the form's observable fields and three edit texts.
 * Each item's hasError int goes to an input layout, the loading flag swaps an included waiting
 * view against a Group, and the confirm button calls viewModel.change(). Shared state is one long
 * of dirty bits, mDirtyFlags: setViewModel, invalidateAll and the change handlers set bits under
 * the object's lock, and executeBindings takes and clears them, then reads and pushes only the
 * paths whose bits are set. Observables met while binding are registered under local ids 0 to 8,
 * so their later changes come back through onFieldChange as the bit of the same index.
 */
package com.calberio.authentication.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calberio.authentication.BR;
import com.calberio.authentication.R;

/**
 * Also serves as the Listener for the click callback made in the constructor, so a press of the
 * confirm button arrives at _internalCallbackOnClick.
 */
public class AuthenticationChangeAddressFragmentBindingImpl extends AuthenticationChangeAddressFragmentBinding implements com.calberio.authentication.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized for the 17 slots that mapBindings fills; slot 1, the ConstraintLayout, hosts the
        // included waiting view layout, whose binding is placed in slot 11.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(17);
        sIncludes.setIncludes(1, 
            new String[] {"authentication_waiting_view"},
            new int[] {11},
            new int[] {com.calberio.authentication.R.layout.authentication_waiting_view});
        // Views reached only by id, with no expressions on them, get the fixed slots 12 to 16 so
        // the constructor can pick them out of the bindings array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.form_header, 12);
        sViewsWithIds.put(R.id.main_form, 13);
        sViewsWithIds.put(R.id.guideline_start, 14);
        sViewsWithIds.put(R.id.guideline_end, 15);
        sViewsWithIds.put(R.id.btn_cancel, 16);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    /**
     * Parent of the included waiting view.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    /**
     * Binding of the included waiting view; its root is shown or hidden with the loading state,
     * and its text comes from workingText.
     */
    @NonNull
    private final com.calberio.authentication.databinding.AuthenticationWaitingViewBinding mboundView11;
    /**
     * Shown only while loading is false, together with the views it references.
     */
    @NonNull
    private final androidx.constraintlayout.widget.Group mboundView2;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    /**
     * mapBindings walks the root view tree once and returns 17 entries, indexed as set by the two
     * static tables and the layout's own markers; the private constructor below unpacks them.
     */
    public AuthenticationChangeAddressFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    /**
     * Slots are addressed by the fixed indices from mapBindings, so a slot holding a view of
     * another type fails at its cast here.
     */
    private AuthenticationChangeAddressFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 9 is the number of local observable ids, 0 to 8, later used by updateRegistration
        // and onFieldChange; it must stay in step with the highest id registered in
        // executeBindings.
        super(bindingComponent, root, 9
            , (com.google.android.material.button.MaterialButton) bindings[16]
            , (com.google.android.material.button.MaterialButton) bindings[10]
            , (com.google.android.material.textfield.TextInputEditText) bindings[8]
            , (android.widget.TextView) bindings[12]
            , (androidx.constraintlayout.widget.Guideline) bindings[15]
            , (androidx.constraintlayout.widget.Guideline) bindings[14]
            , (com.google.android.material.textfield.TextInputEditText) bindings[4]
            , (com.google.android.material.textfield.TextInputLayout) bindings[3]
            , (com.google.android.material.textfield.TextInputLayout) bindings[5]
            , (com.google.android.material.card.MaterialCardView) bindings[13]
            , (com.google.android.material.textfield.TextInputEditText) bindings[6]
            , (com.google.android.material.textfield.TextInputLayout) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            );
        // Each bound view drops the tag that mapBindings used to locate it, which leaves the tag
        // free for other use.
        this.btnConfirm.setTag(null);
        this.changePasswordConfirmation.setTag(null);
        this.inputAddress.setTag(null);
        this.inputLayoutAddress.setTag(null);
        this.inputLayoutPostalCode.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        // The included layout arrives already bound; setContainedBinding records this binding as
        // its container.
        this.mboundView11 = (com.calberio.authentication.databinding.AuthenticationWaitingViewBinding) bindings[11];
        setContainedBinding(this.mboundView11);
        this.mboundView2 = (androidx.constraintlayout.widget.Group) bindings[2];
        this.mboundView2.setTag(null);
        this.postalCode.setTag(null);
        this.stifResetConfirmPassword.setTag(null);
        this.tvError.setTag(null);
        // Links the root view to this binding so the binding can be found from the view later.
        setRootTag(root);
        // listeners
        mCallback1 = new com.calberio.authentication.generated.callback.OnClickListener(this, 1);
        // Must stay last: it replaces the all-ones start value of mDirtyFlags with exactly 0x400
        // and asks for the first pass, which wires the click and text listeners. Every mask tested
        // in executeBindings contains 0x400, so that first pass also pushes every value.
        invalidateAll();
    }

    /**
     * Assigns instead of ORing, because 0x400 alone already matches every block of
     * executeBindings; any bits set earlier are covered by it.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x400L;
        }
        // The included binding keeps its own flags, so it is invalidated separately before the
        // rebind request.
        mboundView11.invalidateAll();
        requestRebind();
    }

    /**
     * True while any bit is set here or in the included binding; for example, a view model set but
     * not yet bound still counts through bit 0x200.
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
     * Only BR.viewModel is accepted, and an object of another type then fails at the cast; any
     * other id returns false and changes nothing.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.calberio.authentication.ui.profile.address.ChangeAddressViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x200 is part of every mask that reads a viewModel path, so the next pass re-reads form,
     * loading, errorMessage and workingText from the new object and moves each registration to its
     * observables. A null view model is allowed: every read then stays at its default.
     */
    @Override
    public void setViewModel(@Nullable com.calberio.authentication.ui.profile.address.ChangeAddressViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        // Lets listeners on this binding's viewModel property hear of the replacement.
        notifyPropertyChanged(BR.viewModel);
        // Only schedules executeBindings; views are not updated inside this call.
        super.requestRebind();
    }

    /**
     * The LiveData registrations 4 to 6 observe through this owner, so loading, errorMessage and
     * workingText are only followed once one is set; the included binding gets the same owner.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView11.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Dispatches by the local id given at registration: 0 to 2 are hasError ints, 3, 7 and 8 are
     * content strings, and 4 to 6 are LiveData. Each id equals its bit index, so id 7 sets 0x80.
     * True asks for a rebind; an unknown id returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelFormPostalCodeHasError((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeViewModelFormAddressHasError((androidx.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeViewModelFormCityHasError((androidx.databinding.ObservableInt) object, fieldId);
            case 3 :
                return onChangeViewModelFormAddressContent((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelLoading((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeViewModelErrorMessage((androidx.lifecycle.LiveData<com.calberio.authentication.ui.common.AuthenticationError>) object, fieldId);
            case 6 :
                return onChangeViewModelWorkingText((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 7 :
                return onChangeViewModelFormPostalCodeContent((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeViewModelFormCityContent((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object change (BR._all) marks bit 0x1 and returns true; any other field id
     * returns false and leaves the flags untouched. The eight handlers below keep the same rule,
     * each with its own bit.
     */
    private boolean onChangeViewModelFormPostalCodeHasError(androidx.databinding.ObservableInt ViewModelFormPostalCodeHasError, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFormAddressHasError(androidx.databinding.ObservableInt ViewModelFormAddressHasError, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFormCityHasError(androidx.databinding.ObservableInt ViewModelFormCityHasError, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFormAddressContent(androidx.databinding.ObservableField<java.lang.String> ViewModelFormAddressContent, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * LiveData changes are reported with BR._all, so each new loading value sets 0x10.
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
    private boolean onChangeViewModelErrorMessage(androidx.lifecycle.LiveData<com.calberio.authentication.ui.common.AuthenticationError> ViewModelErrorMessage, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelWorkingText(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelWorkingText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFormPostalCodeContent(androidx.databinding.ObservableField<java.lang.String> ViewModelFormPostalCodeContent, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFormCityContent(androidx.databinding.ObservableField<java.lang.String> ViewModelFormCityContent, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    /**
     * Reads start at the view model and walk down each path with a null check at every link,
     * registering each observable they meet. The writes that follow are each guarded by the same
     * mask as their read.
     */
    @Override
    protected void executeBindings() {
        // Taking and clearing the flags under the lock means a change that arrives during this
        // pass sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Defaults stand whenever a link is null: observables and strings stay null, the error
        // ints 0, loading false.
        androidx.databinding.ObservableInt viewModelFormPostalCodeHasError = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelFormPostalCodeContent = null;
        java.lang.String viewModelFormPostalCodeContentGet = null;
        com.calberio.authentication.ui.profile.address.ChangeAddressViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.String> viewModelFormAddressContent = null;
        java.lang.String viewModelFormAddressContentGet = null;
        boolean viewModelLoadingSafeUnbox = false;
        java.lang.Boolean viewModelLoadingGetValue = null;
        androidx.databinding.ObservableInt viewModelFormCityHasError = null;
        com.calberio.authentication.ui.common.AuthenticationError viewModelErrorMessageGetValue = null;
        boolean viewModelLoadingInverse = false;
        androidx.databinding.ObservableField<java.lang.String> viewModelFormCityContent = null;
        java.lang.String viewModelFormCityContentGet = null;
        androidx.databinding.ObservableInt viewModelFormAddressHasError = null;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelWorkingText = null;
        com.calberio.authentication.ui.profile.address.ChangeAddressForm viewModelForm = null;
        com.calberio.authentication.ui.common.views.FormItem viewModelFormPostalCode = null;
        int viewModelFormCityHasError_int1 = 0;
        int viewModelFormAddressHasError_int = 0;
        int viewModelFormPostalCodeHasError_int = 0;
        java.lang.Integer viewModelWorkingTextGetValue = null;
        com.calberio.authentication.ui.common.views.FormItem viewModelFormAddress = null;
        com.calberio.authentication.ui.common.views.FormItem viewModelFormCity = null;
        androidx.lifecycle.LiveData<com.calberio.authentication.ui.common.AuthenticationError> viewModelErrorMessage = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelLoading = null;

        // 0x7ff covers all eleven bits; if none is set, only the included binding is run at the
        // end.
        if ((dirtyFlags & 0x7ffL) != 0) {


            // 0x78f joins every form-path mask, so form is read once for all three items. Example:
            // only city content changed (0x100); 0x100 & 0x78f is nonzero, so form is read, and of
            // the inner blocks only 0x704 and then 0x700 match.
            if ((dirtyFlags & 0x78fL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.form
                        viewModelForm = viewModel.getForm();
                    }


                    // 0x681 is postal code hasError (0x1) or content (0x80), plus the viewModel
                    // and first-pass bits 0x600 that every mask carries.
                    if ((dirtyFlags & 0x681L) != 0) {

                            if (viewModelForm != null) {
                                // read viewModel.form.postalCode
                                viewModelFormPostalCode = viewModelForm.getPostalCode();
                            }


                            if ((dirtyFlags & 0x601L) != 0) {

                                    if (viewModelFormPostalCode != null) {
                                        // read viewModel.form.postalCode.hasError
                                        viewModelFormPostalCodeHasError = viewModelFormPostalCode.getHasError();
                                    }
                                    // A null argument drops the earlier registration for id 0, so
                                    // a replaced or missing hasError stops feeding this binding.
                                    updateRegistration(0, viewModelFormPostalCodeHasError);


                                    // Left at 0 when the observable is null.
                                    if (viewModelFormPostalCodeHasError != null) {
                                        // read viewModel.form.postalCode.hasError.get()
                                        viewModelFormPostalCodeHasError_int = viewModelFormPostalCodeHasError.get();
                                    }
                            }
                            if ((dirtyFlags & 0x680L) != 0) {

                                    if (viewModelFormPostalCode != null) {
                                        // read viewModel.form.postalCode.content
                                        viewModelFormPostalCodeContent = viewModelFormPostalCode.getContent();
                                    }
                                    // Registered as id 7, matching bit 0x80 that its change sets.
                                    updateRegistration(7, viewModelFormPostalCodeContent);


                                    if (viewModelFormPostalCodeContent != null) {
                                        // read viewModel.form.postalCode.content.get()
                                        viewModelFormPostalCodeContentGet = viewModelFormPostalCodeContent.get();
                                    }
                            }
                    }
                    // 0x60a is address hasError (0x2) or address content (0x8).
                    if ((dirtyFlags & 0x60aL) != 0) {

                            if (viewModelForm != null) {
                                // read viewModel.form.address
                                viewModelFormAddress = viewModelForm.getAddress();
                            }


                            if ((dirtyFlags & 0x602L) != 0) {

                                    if (viewModelFormAddress != null) {
                                        // read viewModel.form.address.hasError
                                        viewModelFormAddressHasError = viewModelFormAddress.getHasError();
                                    }
                                    // Id 1 pairs with bit 0x2.
                                    updateRegistration(1, viewModelFormAddressHasError);


                                    if (viewModelFormAddressHasError != null) {
                                        // read viewModel.form.address.hasError.get()
                                        viewModelFormAddressHasError_int = viewModelFormAddressHasError.get();
                                    }
                            }
                            if ((dirtyFlags & 0x608L) != 0) {

                                    if (viewModelFormAddress != null) {
                                        // read viewModel.form.address.content
                                        viewModelFormAddressContent = viewModelFormAddress.getContent();
                                    }
                                    // Id 3 pairs with bit 0x8.
                                    updateRegistration(3, viewModelFormAddressContent);


                                    if (viewModelFormAddressContent != null) {
                                        // read viewModel.form.address.content.get()
                                        viewModelFormAddressContentGet = viewModelFormAddressContent.get();
                                    }
                            }
                    }
                    // 0x704 is city hasError (0x4) or city content (0x100); the content block
                    // alone uses 0x700.
                    if ((dirtyFlags & 0x704L) != 0) {

                            if (viewModelForm != null) {
                                // read viewModel.form.city
                                viewModelFormCity = viewModelForm.getCity();
                            }


                            if ((dirtyFlags & 0x604L) != 0) {

                                    if (viewModelFormCity != null) {
                                        // read viewModel.form.city.hasError
                                        viewModelFormCityHasError = viewModelFormCity.getHasError();
                                    }
                                    // Id 2 pairs with bit 0x4.
                                    updateRegistration(2, viewModelFormCityHasError);


                                    if (viewModelFormCityHasError != null) {
                                        // read viewModel.form.city.hasError.get()
                                        viewModelFormCityHasError_int1 = viewModelFormCityHasError.get();
                                    }
                            }
                            if ((dirtyFlags & 0x700L) != 0) {

                                    if (viewModelFormCity != null) {
                                        // read viewModel.form.city.content
                                        viewModelFormCityContent = viewModelFormCity.getContent();
                                    }
                                    // Id 8 pairs with bit 0x100.
                                    updateRegistration(8, viewModelFormCityContent);


                                    if (viewModelFormCityContent != null) {
                                        // read viewModel.form.city.content.get()
                                        viewModelFormCityContentGet = viewModelFormCityContent.get();
                                    }
                            }
                    }
            }


            // Loading is read apart from form, so a loading change (0x10) never re-reads the form
            // items.
            if ((dirtyFlags & 0x610L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.loading
                        viewModelLoading = viewModel.getLoading();
                    }
                    // LiveData uses ids 4 to 6; a null LiveData removes the earlier registration.
                    updateLiveDataRegistration(4, viewModelLoading);




                    // A null LiveData and a null value both become false after safeUnbox, so the
                    // Group shows and the waiting view hides; true gives the reverse. The inverse
                    // is taken here once, so the two views always get opposite states.
                    if (viewModelLoading != null) {
                        // read viewModel.loading.getValue()
                        viewModelLoadingGetValue = viewModelLoading.getValue();
                    }

                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.loading.getValue())
                    viewModelLoadingSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(viewModelLoadingGetValue);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(!viewModel.loading.getValue())
                    viewModelLoadingInverse = androidx.databinding.ViewDataBinding.safeUnbox(!viewModelLoadingSafeUnbox);
            }
            // The error value may be null and is passed on as is.
            if ((dirtyFlags & 0x620L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.errorMessage
                        viewModelErrorMessage = viewModel.getErrorMessage();
                    }
                    updateLiveDataRegistration(5, viewModelErrorMessage);




                    if (viewModelErrorMessage != null) {
                        // read viewModel.errorMessage.getValue()
                        viewModelErrorMessageGetValue = viewModelErrorMessage.getValue();
                    }
            }
            // Bit 0x40 alone re-reads workingText; its value may be null and is passed on
            // unchanged.
            if ((dirtyFlags & 0x640L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.workingText
                        viewModelWorkingText = viewModel.getWorkingText();
                    }
                    updateLiveDataRegistration(6, viewModelWorkingText);




                    if (viewModelWorkingText != null) {
                        // read viewModel.workingText.getValue()
                        viewModelWorkingTextGetValue = viewModelWorkingText.getValue();
                    }
            }
        }
        // Only on the first pass and after invalidateAll: the click callback and the three inverse
        // text watchers are attached once. They read mViewModel when they fire, so a later view
        // model needs no re-wiring.
        if ((dirtyFlags & 0x400L) != 0) {

            this.btnConfirm.setOnClickListener(mCallback1);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.changePasswordConfirmation, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, changePasswordConfirmationandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.inputAddress, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, inputAddressandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.postalCode, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, postalCodeandroidTextAttrChanged);
        }
        // changePasswordConfirmation shows the city content string.
        if ((dirtyFlags & 0x700L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.changePasswordConfirmation, viewModelFormCityContentGet);
        }
        if ((dirtyFlags & 0x608L) != 0) {

            // inputAddress shows the address content string.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inputAddress, viewModelFormAddressContentGet);
        }
        if ((dirtyFlags & 0x602L) != 0) {

            // The address hasError int goes to AuthenticationBindingAdaptor.setErrorMessage on the
            // layout, not on the edit text.
            com.calberio.authentication.ui.common.AuthenticationBindingAdaptor.setErrorMessage(this.inputLayoutAddress, viewModelFormAddressHasError_int);
        }
        if ((dirtyFlags & 0x601L) != 0) {

            // Postal code hasError goes to its layout the same way; a missing observable sends 0.
            com.calberio.authentication.ui.common.AuthenticationBindingAdaptor.setErrorMessage(this.inputLayoutPostalCode, viewModelFormPostalCodeHasError_int);
        }
        if ((dirtyFlags & 0x610L) != 0) {

            // The waiting view's root shows while loading is true, the Group while it is false.
            com.calberio.sdk.adapters.BindingAdapters.showHide(this.mboundView11.getRoot(), viewModelLoadingSafeUnbox);
            com.calberio.sdk.adapters.BindingAdapters.showHide(this.mboundView2, viewModelLoadingInverse);
        }
        if ((dirtyFlags & 0x640L) != 0) {

            // The workingText value, possibly null, becomes the included binding's text and is
            // applied when executeBindingsOn runs below.
            this.mboundView11.setText(viewModelWorkingTextGetValue);
        }
        if ((dirtyFlags & 0x680L) != 0) {

            // postalCode shows the postal code content string.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.postalCode, viewModelFormPostalCodeContentGet);
        }
        if ((dirtyFlags & 0x604L) != 0) {

            // stifResetConfirmPassword receives the city hasError int.
            com.calberio.authentication.ui.common.AuthenticationBindingAdaptor.setErrorMessage(this.stifResetConfirmPassword, viewModelFormCityHasError_int1);
        }
        if ((dirtyFlags & 0x620L) != 0) {

            // The errorMessage value, possibly null, is handed to setInputMode on tvError.
            com.calberio.authentication.ui.common.AuthenticationBindingAdaptor.setInputMode(this.tvError, viewModelErrorMessageGetValue);
        }
        // Runs the included binding after its text and visibility are set above, so it binds
        // within this same pass.
        executeBindingsOn(mboundView11);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.calberio.authentication.ui.profile.address.ChangeAddressViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // sourceId and the view are not read, since this binding makes one click callback, id 1; a
        // click with no view model set does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.change();
        }
    }
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener changePasswordConfirmationandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Called by the text watcher on changePasswordConfirmation after an edit; copies the
        // current text into viewModel.form.city.content, walking the chain with null checks and
        // dropping the edit if any link is null.
        @Override
        public void onChange() {
            // Inverse of viewModel.form.city.content
            //         is viewModel.form.city.content.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(changePasswordConfirmation);
            // localize variables for thread safety
            // viewModel.form.city.content != null
            boolean viewModelFormCityContentJavaLangObjectNull = false;
            // viewModel.form.city.content
            androidx.databinding.ObservableField<java.lang.String> viewModelFormCityContent = null;
            // viewModel.form.city
            com.calberio.authentication.ui.common.views.FormItem viewModelFormCity = null;
            // viewModel.form
            com.calberio.authentication.ui.profile.address.ChangeAddressForm viewModelForm = null;
            // viewModel
            com.calberio.authentication.ui.profile.address.ChangeAddressViewModel viewModel = mViewModel;



            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.form != null
            boolean viewModelFormJavaLangObjectNull = false;
            // viewModel.form.city != null
            boolean viewModelFormCityJavaLangObjectNull = false;


            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelForm = viewModel.getForm();

                viewModelFormJavaLangObjectNull = (viewModelForm) != (null);
                if (viewModelFormJavaLangObjectNull) {


                    viewModelFormCity = viewModelForm.getCity();

                    viewModelFormCityJavaLangObjectNull = (viewModelFormCity) != (null);
                    if (viewModelFormCityJavaLangObjectNull) {




                        viewModelFormCityContent = viewModelFormCity.getContent();

                        viewModelFormCityContentJavaLangObjectNull = (viewModelFormCityContent) != (null);
                        if (viewModelFormCityContentJavaLangObjectNull) {




                            // Setting the field re-enters this binding through registration id 8,
                            // marking 0x100, so the next pass writes the same string back to the
                            // view.
                            viewModelFormCityContent.set(((java.lang.String) (callbackArg_0)));
                        }
                    }
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener inputAddressandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Same walk for inputAddress into viewModel.form.address.content; with a null view model,
        // form, address or content the typed text is not stored.
        @Override
        public void onChange() {
            // Inverse of viewModel.form.address.content
            //         is viewModel.form.address.content.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(inputAddress);
            // localize variables for thread safety
            // viewModel.form.address.content != null
            boolean viewModelFormAddressContentJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.form != null
            boolean viewModelFormJavaLangObjectNull = false;
            // viewModel.form
            com.calberio.authentication.ui.profile.address.ChangeAddressForm viewModelForm = null;
            // viewModel.form.address != null
            boolean viewModelFormAddressJavaLangObjectNull = false;
            // viewModel.form.address
            com.calberio.authentication.ui.common.views.FormItem viewModelFormAddress = null;
            // viewModel.form.address.content
            androidx.databinding.ObservableField<java.lang.String> viewModelFormAddressContent = null;
            // viewModel
            com.calberio.authentication.ui.profile.address.ChangeAddressViewModel viewModel = mViewModel;




            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelForm = viewModel.getForm();

                viewModelFormJavaLangObjectNull = (viewModelForm) != (null);
                if (viewModelFormJavaLangObjectNull) {


                    viewModelFormAddress = viewModelForm.getAddress();

                    viewModelFormAddressJavaLangObjectNull = (viewModelFormAddress) != (null);
                    if (viewModelFormAddressJavaLangObjectNull) {




                        viewModelFormAddressContent = viewModelFormAddress.getContent();

                        viewModelFormAddressContentJavaLangObjectNull = (viewModelFormAddressContent) != (null);
                        if (viewModelFormAddressContentJavaLangObjectNull) {




                            // The set comes back through registration id 3 and bit 0x8.
                            viewModelFormAddressContent.set(((java.lang.String) (callbackArg_0)));
                        }
                    }
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener postalCodeandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Same walk for postalCode into viewModel.form.postalCode.content.
        @Override
        public void onChange() {
            // Inverse of viewModel.form.postalCode.content
            //         is viewModel.form.postalCode.content.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(postalCode);
            // localize variables for thread safety
            // viewModel.form.postalCode != null
            boolean viewModelFormPostalCodeJavaLangObjectNull = false;
            // viewModel.form
            com.calberio.authentication.ui.profile.address.ChangeAddressForm viewModelForm = null;
            // viewModel.form.postalCode
            com.calberio.authentication.ui.common.views.FormItem viewModelFormPostalCode = null;
            // viewModel.form != null
            boolean viewModelFormJavaLangObjectNull = false;
            // viewModel
            com.calberio.authentication.ui.profile.address.ChangeAddressViewModel viewModel = mViewModel;
            // viewModel.form.postalCode.content != null
            boolean viewModelFormPostalCodeContentJavaLangObjectNull = false;
            // viewModel.form.postalCode.content
            androidx.databinding.ObservableField<java.lang.String> viewModelFormPostalCodeContent = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelForm = viewModel.getForm();

                viewModelFormJavaLangObjectNull = (viewModelForm) != (null);
                if (viewModelFormJavaLangObjectNull) {


                    viewModelFormPostalCode = viewModelForm.getPostalCode();

                    viewModelFormPostalCodeJavaLangObjectNull = (viewModelFormPostalCode) != (null);
                    if (viewModelFormPostalCodeJavaLangObjectNull) {




                        viewModelFormPostalCodeContent = viewModelFormPostalCode.getContent();

                        viewModelFormPostalCodeContentJavaLangObjectNull = (viewModelFormPostalCodeContent) != (null);
                        if (viewModelFormPostalCodeContentJavaLangObjectNull) {




                            // The set comes back through registration id 7 and bit 0x80.
                            viewModelFormPostalCodeContent.set(((java.lang.String) (callbackArg_0)));
                        }
                    }
                }
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.form.postalCode.hasError
        flag 1 (0x2L): viewModel.form.address.hasError
        flag 2 (0x4L): viewModel.form.city.hasError
        flag 3 (0x8L): viewModel.form.address.content
        flag 4 (0x10L): viewModel.loading
        flag 5 (0x20L): viewModel.errorMessage
        flag 6 (0x40L): viewModel.workingText
        flag 7 (0x80L): viewModel.form.postalCode.content
        flag 8 (0x100L): viewModel.form.city.content
        flag 9 (0x200L): viewModel
        flag 10 (0x400L): null
    flag mapping end*/
}
