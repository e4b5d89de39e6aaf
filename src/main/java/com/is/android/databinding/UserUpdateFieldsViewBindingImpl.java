/*
 * Turns the list held in mFields into visibility for eight sections of the user form. The
 * constructor maps the inflated layout into a 29-slot array, hands the slots to the base class,
 * clears the tags of the bound views and calls invalidateAll. setFields sets bit 0x2 and requests
 * a rebind. executeBindings later snapshots and clears mDirtyFlags under the object lock, tests
 * each UserFields constant with contains and calls BindingAdapters.showHide once per section. The
 * other two variables are only stored, and no observable fields are tracked, so onFieldChange
 * answers false.
 */
package com.is.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.calberio.sdk.adapters.BindingAdapters;
import com.is.android.BR;
import com.is.android.R;

public class UserUpdateFieldsViewBindingImpl extends UserUpdateFieldsViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Gives views that have an id but no binding expression slots 9 to 28; slots 0 to 8 hold
        // the views the layout marks for binding.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.LayoutCredentials, 9);
        sViewsWithIds.put(R.id.ic_user_photo, 10);
        sViewsWithIds.put(R.id.radioMale, 11);
        sViewsWithIds.put(R.id.radioFemale, 12);
        sViewsWithIds.put(R.id.ic_contact, 13);
        sViewsWithIds.put(R.id.usernameWrapper, 14);
        sViewsWithIds.put(R.id.last_name, 15);
        sViewsWithIds.put(R.id.prenomWrapper, 16);
        sViewsWithIds.put(R.id.first_name, 17);
        sViewsWithIds.put(R.id.phoneNumberText, 18);
        sViewsWithIds.put(R.id.emailText, 19);
        sViewsWithIds.put(R.id.birthDateWrapper, 20);
        sViewsWithIds.put(R.id.birthDate, 21);
        sViewsWithIds.put(R.id.addressWrapper, 22);
        sViewsWithIds.put(R.id.addressText, 23);
        sViewsWithIds.put(R.id.cityWrapper, 24);
        sViewsWithIds.put(R.id.cityText, 25);
        sViewsWithIds.put(R.id.postalCodeWrapper, 26);
        sViewsWithIds.put(R.id.postalCodeText, 27);
        sViewsWithIds.put(R.id.transit, 28);
    }
    /**
     * Slot 1 of the bindings array. It has no field in the base class, so its reference is kept
     * here for the picture toggle in executeBindings.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView1;

    public UserUpdateFieldsViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 29 is the array size, covering slots 0 to 28, the highest index put in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    private UserUpdateFieldsViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.EditText) bindings[23]
            , (com.google.android.material.textfield.TextInputLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.EditText) bindings[21]
            , (com.google.android.material.textfield.TextInputLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.EditText) bindings[25]
            , (com.google.android.material.textfield.TextInputLayout) bindings[24]
            , (android.widget.EditText) bindings[19]
            , (com.google.android.material.textfield.TextInputLayout) bindings[5]
            , (android.widget.EditText) bindings[17]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[10]
            , (androidx.cardview.widget.CardView) bindings[0]
            , (android.widget.EditText) bindings[15]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.EditText) bindings[18]
            , (com.google.android.material.textfield.TextInputLayout) bindings[4]
            , (android.widget.EditText) bindings[27]
            , (com.google.android.material.textfield.TextInputLayout) bindings[26]
            , (com.google.android.material.textfield.TextInputLayout) bindings[16]
            , (android.widget.RadioButton) bindings[12]
            , (android.widget.RadioButton) bindings[11]
            , (android.widget.RadioGroup) bindings[2]
            , (android.widget.EditText) bindings[28]
            , (android.widget.LinearLayout) bindings[8]
            , (com.google.android.material.textfield.TextInputLayout) bindings[14]
            );
        // Removes the marker tag from each of the nine bound views (slots 0 to 8) now that they
        // have been located.
        this.adresseSection.setTag(null);
        this.birthdaySection.setTag(null);
        this.emailWrapper.setTag(null);
        this.item.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.nameSection.setTag(null);
        this.phoneNumberWrapper.setTag(null);
        this.radioSex.setTag(null);
        this.transitLayout.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial value of mDirtyFlags with 0x8 and requests a rebind. The
        // first executeBindings pass then updates every section, all with false while fields is
        // still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment is enough: bit 0x8 alone already passes the 0xa mask, so
                // earlier bits need not be kept.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for variable ids this layout does not declare. The boolean casts unbox, so
        // passing null for mustHide or hideWhenWebLogin throws NullPointerException.
        boolean variableSet = true;
        if (BR.mustHide == variableId) {
            setMustHide((boolean) variable);
        }
        else if (BR.fields == variableId) {
            setFields((java.util.List<com.is.android.views.user.profile.UserFields>) variable);
        }
        else if (BR.hideWhenWebLogin == variableId) {
            setHideWhenWebLogin((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMustHide(boolean MustHide) {
        // Stores the flag only: no dirty bit is set and no rebind is requested.
        this.mMustHide = MustHide;
    }

    @Override
    public void setFields(@Nullable java.util.List<com.is.android.views.user.profile.UserFields> Fields) {
        // Bit 0x2 is one of the two bits executeBindings tests with mask 0xa; listeners of
        // BR.fields are notified before the rebind request.
        this.mFields = Fields;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.fields);
        super.requestRebind();
    }

    @Override
    public void setHideWhenWebLogin(boolean HideWhenWebLogin) {
        this.mHideWhenWebLogin = HideWhenWebLogin;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the flags in one locked step, so a setFields call during this pass
        // leaves its bit for the next pass instead of losing it.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.util.List<com.is.android.views.user.profile.UserFields> fields = mFields;
        boolean showEmail = false;
        boolean showPicture = false;
        boolean showName = false;
        boolean showBirthday = false;
        boolean showAddress = false;
        boolean showPhone = false;
        boolean showGender = false;
        boolean showTransit = false;

        // 0x2: fields changed, 0x8: everything invalidated
        if ((dirtyFlags & 0xaL) != 0) {



                // Example: with fields = [EMAIL, PHONE], showEmail and showPhone become true and
                // the other six stay false. Duplicates change nothing, because only membership is
                // tested.
                if (fields != null) {
                    showEmail = fields.contains(com.is.android.views.user.profile.UserFields.EMAIL);
                    showPicture = fields.contains(com.is.android.views.user.profile.UserFields.PICTURE);
                    showName = fields.contains(com.is.android.views.user.profile.UserFields.NAME);
                    showBirthday = fields.contains(com.is.android.views.user.profile.UserFields.BIRTHDAY);
                    showAddress = fields.contains(com.is.android.views.user.profile.UserFields.ADDRESS);
                    showPhone = fields.contains(com.is.android.views.user.profile.UserFields.PHONE);
                    showGender = fields.contains(com.is.android.views.user.profile.UserFields.GENDER);
                    showTransit = fields.contains(com.is.android.views.user.profile.UserFields.TRANSIT);
                }
        }
        if ((dirtyFlags & 0xaL) != 0) {

            // PICTURE drives mboundView1 rather than icUserPhoto, and NAME drives the whole
            // nameSection.
            BindingAdapters.showHide(this.adresseSection, showAddress);
            BindingAdapters.showHide(this.birthdaySection, showBirthday);
            BindingAdapters.showHide(this.emailWrapper, showEmail);
            BindingAdapters.showHide(this.mboundView1, showPicture);
            BindingAdapters.showHide(this.nameSection, showName);
            BindingAdapters.showHide(this.phoneNumberWrapper, showPhone);
            BindingAdapters.showHide(this.radioSex, showGender);
            BindingAdapters.showHide(this.transitLayout, showTransit);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
