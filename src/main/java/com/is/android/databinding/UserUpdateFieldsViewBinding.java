/*
 * Declares the binding for the user-fields form layout. It holds one final reference per view in
 * R.layout.user_update_fields_view, three bindable variables and the static factories that create
 * an instance. Each inflate and bind overload ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with that layout id, and the non-deprecated overloads only add
 * DataBindingUtil.getDefaultComponent(). The setters are abstract, so the subclass decides whether
 * writing a variable schedules a rebind. The getters here only read back the protected fields
 * those setters write.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.is.android.R;
import com.is.android.views.user.profile.UserFields;

import java.util.List;

public abstract class UserUpdateFieldsViewBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout LayoutCredentials;

  @NonNull
  public final EditText addressText;

  @NonNull
  public final TextInputLayout addressWrapper;

  @NonNull
  public final LinearLayout adresseSection;

  @NonNull
  public final EditText birthDate;

  @NonNull
  public final TextInputLayout birthDateWrapper;

  @NonNull
  public final LinearLayout birthdaySection;

  @NonNull
  public final EditText cityText;

  @NonNull
  public final TextInputLayout cityWrapper;

  @NonNull
  public final EditText emailText;

  @NonNull
  public final TextInputLayout emailWrapper;

  @NonNull
  public final EditText firstName;

  @NonNull
  public final ImageView icContact;

  @NonNull
  public final ImageView icUserPhoto;

  @NonNull
  public final CardView item;

  @NonNull
  public final EditText lastName;

  @NonNull
  public final LinearLayout nameSection;

  @NonNull
  public final EditText phoneNumberText;

  @NonNull
  public final TextInputLayout phoneNumberWrapper;

  @NonNull
  public final EditText postalCodeText;

  @NonNull
  public final TextInputLayout postalCodeWrapper;

  @NonNull
  public final TextInputLayout prenomWrapper;

  @NonNull
  public final RadioButton radioFemale;

  @NonNull
  public final RadioButton radioMale;

  @NonNull
  public final RadioGroup radioSex;

  @NonNull
  public final EditText transit;

  @NonNull
  public final LinearLayout transitLayout;

  @NonNull
  public final TextInputLayout usernameWrapper;

  @Bindable
  protected boolean mMustHide;

  /**
   * Which form sections to show. It stays null until setFields is called, and the subclass then
   * treats null like an empty list, so every section is passed false.
   */
  @Bindable
  protected List<UserFields> mFields;

  /**
   * Starts false and, like mMustHide, is written only through its abstract setter and read back by
   * its getter.
   */
  @Bindable
  protected boolean mHideWhenWebLogin;

  /**
   * Takes the views by position, in the same order as the fields, and stores each one. The
   * subclass casts entries of its bindings array into these slots, so reordering or inserting a
   * parameter must be mirrored in its super call, or views land in the wrong field or fail the
   * cast.
   */
  protected UserUpdateFieldsViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout LayoutCredentials, EditText addressText, TextInputLayout addressWrapper,
      LinearLayout adresseSection, EditText birthDate, TextInputLayout birthDateWrapper,
      LinearLayout birthdaySection, EditText cityText, TextInputLayout cityWrapper,
      EditText emailText, TextInputLayout emailWrapper, EditText firstName, ImageView icContact,
      ImageView icUserPhoto, CardView item, EditText lastName, LinearLayout nameSection,
      EditText phoneNumberText, TextInputLayout phoneNumberWrapper, EditText postalCodeText,
      TextInputLayout postalCodeWrapper, TextInputLayout prenomWrapper, RadioButton radioFemale,
      RadioButton radioMale, RadioGroup radioSex, EditText transit, LinearLayout transitLayout,
      TextInputLayout usernameWrapper) {
    // _localFieldCount is the number of observable fields the base class tracks; the subclass
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.LayoutCredentials = LayoutCredentials;
    this.addressText = addressText;
    this.addressWrapper = addressWrapper;
    this.adresseSection = adresseSection;
    this.birthDate = birthDate;
    this.birthDateWrapper = birthDateWrapper;
    this.birthdaySection = birthdaySection;
    this.cityText = cityText;
    this.cityWrapper = cityWrapper;
    this.emailText = emailText;
    this.emailWrapper = emailWrapper;
    this.firstName = firstName;
    this.icContact = icContact;
    this.icUserPhoto = icUserPhoto;
    this.item = item;
    this.lastName = lastName;
    this.nameSection = nameSection;
    this.phoneNumberText = phoneNumberText;
    this.phoneNumberWrapper = phoneNumberWrapper;
    this.postalCodeText = postalCodeText;
    this.postalCodeWrapper = postalCodeWrapper;
    this.prenomWrapper = prenomWrapper;
    this.radioFemale = radioFemale;
    this.radioMale = radioMale;
    this.radioSex = radioSex;
    this.transit = transit;
    this.transitLayout = transitLayout;
    this.usernameWrapper = usernameWrapper;
  }

  public abstract void setMustHide(boolean mustHide);

  public boolean getMustHide() {
    return mMustHide;
  }

  /**
   * The implementation stores the list, sets a dirty bit and requests a rebind, so section
   * visibility follows the new list.
   */
  public abstract void setFields(List<UserFields> fields);

  public List<UserFields> getFields() {
    return mFields;
  }

  public abstract void setHideWhenWebLogin(boolean hideWhenWebLogin);

  public boolean getHideWhenWebLogin() {
    return mHideWhenWebLogin;
  }

  /**
   * Uses the default binding component; with attachToRoot false, root only supplies layout
   * parameters.
   */
  @NonNull
  public static UserUpdateFieldsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The non-deprecated three-argument overload forwards here with the default component.
   */
  @Deprecated
  @NonNull
  public static UserUpdateFieldsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<UserUpdateFieldsViewBinding>inflateInternal(inflater, R.layout.user_update_fields_view, root, attachToRoot, component);
  }

  /**
   * No parent and no attachment, so the result gets no layout parameters until it is added to a
   * container.
   */
  @NonNull
  public static UserUpdateFieldsViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UserUpdateFieldsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<UserUpdateFieldsViewBinding>inflateInternal(inflater, R.layout.user_update_fields_view, null, false, component);
  }

  /**
   * The view must come from user_update_fields_view, because the base bind call is keyed by that
   * layout id and its result is cast to this type.
   */
  public static UserUpdateFieldsViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UserUpdateFieldsViewBinding bind(@NonNull View view, @Nullable Object component) {
    return (UserUpdateFieldsViewBinding)bind(component, view, R.layout.user_update_fields_view);
  }
}
