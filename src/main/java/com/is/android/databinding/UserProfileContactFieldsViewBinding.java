/*
 * Binds the views of the user_profile_contact_fields_view layout to typed, final fields, so
 * callers can reach its edit texts, image views, text views and two buttons without repeated
 * lookups. A caller gets an instance either through inflate, which creates the view tree and hands
 * its root to bind, or by calling bind directly on a tree that already exists. bind resolves every
 * required id in a fixed order and builds the object only once all twenty-three children are
 * found; otherwise it throws. After construction the object just holds references and does no
 * further work.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.is.android.R;

/**
 * Instances can only come from bind, because the constructor is private, so every field is
 * non-null whenever an instance exists.
 */
public final class UserProfileContactFieldsViewBinding implements ViewBinding {
  /**
   * Outermost view of the bound tree, exposed through getRoot rather than as a public field.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout ButtonFacebook;

  @NonNull
  public final LinearLayout addressContainer;

  @NonNull
  public final EditText birthDate;

  @NonNull
  public final LinearLayout birthdayContainer;

  @NonNull
  public final Button cancelUpdate;

  @NonNull
  public final LinearLayout emailContainer;

  @NonNull
  public final EditText firstName;

  @NonNull
  public final ImageView icAddress;

  @NonNull
  public final ImageView icContact;

  @NonNull
  public final ImageView icMail;

  @NonNull
  public final ImageView icPhone;

  @NonNull
  public final AppCompatImageView ivProfileEdit;

  @NonNull
  public final EditText lastName;

  @NonNull
  public final LinearLayout phoneContainer;

  @NonNull
  public final EditText textItemAddress;

  @NonNull
  public final EditText textItemCity;

  @NonNull
  public final EditText textItemPostalcode;

  @NonNull
  public final LinearLayout titleArea;

  @NonNull
  public final TextView titleInfoProfil;

  @NonNull
  public final TextView txtItemEmail;

  @NonNull
  public final TextView txtItemPhone;

  @NonNull
  public final Button updateUserButton;

  @NonNull
  public final LinearLayout usernameContainer;

  /**
   * Stores each looked-up view as given; keeping it private makes bind the only way in, so every
   * argument has been checked for null first.
   */
  private UserProfileContactFieldsViewBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout ButtonFacebook, @NonNull LinearLayout addressContainer,
      @NonNull EditText birthDate, @NonNull LinearLayout birthdayContainer,
      @NonNull Button cancelUpdate, @NonNull LinearLayout emailContainer,
      @NonNull EditText firstName, @NonNull ImageView icAddress, @NonNull ImageView icContact,
      @NonNull ImageView icMail, @NonNull ImageView icPhone,
      @NonNull AppCompatImageView ivProfileEdit, @NonNull EditText lastName,
      @NonNull LinearLayout phoneContainer, @NonNull EditText textItemAddress,
      @NonNull EditText textItemCity, @NonNull EditText textItemPostalcode,
      @NonNull LinearLayout titleArea, @NonNull TextView titleInfoProfil,
      @NonNull TextView txtItemEmail, @NonNull TextView txtItemPhone,
      @NonNull Button updateUserButton, @NonNull LinearLayout usernameContainer) {
    this.rootView = rootView;
    this.ButtonFacebook = ButtonFacebook;
    this.addressContainer = addressContainer;
    this.birthDate = birthDate;
    this.birthdayContainer = birthdayContainer;
    this.cancelUpdate = cancelUpdate;
    this.emailContainer = emailContainer;
    this.firstName = firstName;
    this.icAddress = icAddress;
    this.icContact = icContact;
    this.icMail = icMail;
    this.icPhone = icPhone;
    this.ivProfileEdit = ivProfileEdit;
    this.lastName = lastName;
    this.phoneContainer = phoneContainer;
    this.textItemAddress = textItemAddress;
    this.textItemCity = textItemCity;
    this.textItemPostalcode = textItemPostalcode;
    this.titleArea = titleArea;
    this.titleInfoProfil = titleInfoProfil;
    this.txtItemEmail = txtItemEmail;
    this.txtItemPhone = txtItemPhone;
    this.updateUserButton = updateUserButton;
    this.usernameContainer = usernameContainer;
  }

  /**
   * Returns the same object that was passed to bind, so a caller that inflated without a parent
   * must attach this view itself before it can be shown.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root's layout parameters from the XML are
   * not applied; use the three-argument form when a container's LayoutParams matter.
   */
  @NonNull
  public static UserProfileContactFieldsViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null when attachToParent is true, because the method calls
   * parent.addView on it directly.
   */
  @NonNull
  public static UserProfileContactFieldsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout parameters that suit it, while false stops the
    // inflater from attaching, so attaching happens below as a separate step.
    View root = inflater.inflate(R.layout.user_profile_contact_fields_view, parent, false);
    // Attaching here rather than through the inflater's own flag keeps root equal to the layout's
    // outermost view, which bind needs; with attachToRoot true, inflate would return the parent
    // instead.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the twenty-three required children under rootView in declaration order, and id always
   * holds the id being checked, so when a lookup returns null the break leaves id naming exactly
   * the first missing view.
   */
  @NonNull
  public static UserProfileContactFieldsViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every break jumps to the error path after this block, and the block itself can only end by
    // returning, so the code after it runs only when a view is missing.
    missingId: {
      // Each check assigns id before it can break, which also satisfies Java's definite-assignment
      // rule for its use on the error path.
      id = R.id.ButtonFacebook;
      RelativeLayout ButtonFacebook = ViewBindings.findChildViewById(rootView, id);
      if (ButtonFacebook == null) {
        break missingId;
      }

      id = R.id.addressContainer;
      LinearLayout addressContainer = ViewBindings.findChildViewById(rootView, id);
      if (addressContainer == null) {
        break missingId;
      }

      id = R.id.birthDate;
      EditText birthDate = ViewBindings.findChildViewById(rootView, id);
      if (birthDate == null) {
        break missingId;
      }

      id = R.id.birthdayContainer;
      LinearLayout birthdayContainer = ViewBindings.findChildViewById(rootView, id);
      if (birthdayContainer == null) {
        break missingId;
      }

      id = R.id.cancelUpdate;
      Button cancelUpdate = ViewBindings.findChildViewById(rootView, id);
      if (cancelUpdate == null) {
        break missingId;
      }

      id = R.id.emailContainer;
      LinearLayout emailContainer = ViewBindings.findChildViewById(rootView, id);
      if (emailContainer == null) {
        break missingId;
      }

      // Example: if the layout lacks first_name but has every earlier view, the six lookups above
      // succeed, id is left at R.id.first_name, the later ids are never checked, and the message
      // names first_name.
      id = R.id.first_name;
      EditText firstName = ViewBindings.findChildViewById(rootView, id);
      if (firstName == null) {
        break missingId;
      }

      id = R.id.ic_address;
      ImageView icAddress = ViewBindings.findChildViewById(rootView, id);
      if (icAddress == null) {
        break missingId;
      }

      id = R.id.ic_contact;
      ImageView icContact = ViewBindings.findChildViewById(rootView, id);
      if (icContact == null) {
        break missingId;
      }

      id = R.id.ic_mail;
      ImageView icMail = ViewBindings.findChildViewById(rootView, id);
      if (icMail == null) {
        break missingId;
      }

      id = R.id.ic_phone;
      ImageView icPhone = ViewBindings.findChildViewById(rootView, id);
      if (icPhone == null) {
        break missingId;
      }

      id = R.id.iv_profile_edit;
      AppCompatImageView ivProfileEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivProfileEdit == null) {
        break missingId;
      }

      id = R.id.last_name;
      EditText lastName = ViewBindings.findChildViewById(rootView, id);
      if (lastName == null) {
        break missingId;
      }

      id = R.id.phoneContainer;
      LinearLayout phoneContainer = ViewBindings.findChildViewById(rootView, id);
      if (phoneContainer == null) {
        break missingId;
      }

      id = R.id.text_item_address;
      EditText textItemAddress = ViewBindings.findChildViewById(rootView, id);
      if (textItemAddress == null) {
        break missingId;
      }

      id = R.id.text_item_city;
      EditText textItemCity = ViewBindings.findChildViewById(rootView, id);
      if (textItemCity == null) {
        break missingId;
      }

      id = R.id.text_item_postalcode;
      EditText textItemPostalcode = ViewBindings.findChildViewById(rootView, id);
      if (textItemPostalcode == null) {
        break missingId;
      }

      id = R.id.titleArea;
      LinearLayout titleArea = ViewBindings.findChildViewById(rootView, id);
      if (titleArea == null) {
        break missingId;
      }

      id = R.id.title_info_profil;
      TextView titleInfoProfil = ViewBindings.findChildViewById(rootView, id);
      if (titleInfoProfil == null) {
        break missingId;
      }

      id = R.id.txt_item_email;
      TextView txtItemEmail = ViewBindings.findChildViewById(rootView, id);
      if (txtItemEmail == null) {
        break missingId;
      }

      id = R.id.txt_item_phone;
      TextView txtItemPhone = ViewBindings.findChildViewById(rootView, id);
      if (txtItemPhone == null) {
        break missingId;
      }

      id = R.id.updateUserButton;
      Button updateUserButton = ViewBindings.findChildViewById(rootView, id);
      if (updateUserButton == null) {
        break missingId;
      }

      id = R.id.usernameContainer;
      LinearLayout usernameContainer = ViewBindings.findChildViewById(rootView, id);
      if (usernameContainer == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other root type throws
      // ClassCastException here, after all the lookups have already passed.
      return new UserProfileContactFieldsViewBinding((LinearLayout) rootView, ButtonFacebook,
          addressContainer, birthDate, birthdayContainer, cancelUpdate, emailContainer, firstName,
          icAddress, icContact, icMail, icPhone, ivProfileEdit, lastName, phoneContainer,
          textItemAddress, textItemCity, textItemPostalcode, titleArea, titleInfoProfil,
          txtItemEmail, txtItemPhone, updateUserButton, usernameContainer);
    }
    // getResourceName turns the numeric id into its package:type/entry form, such as one ending in
    // id/first_name, so the error names the view rather than printing a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null keeps the @NonNull promise of bind, so callers never
    // need a null check on the result.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
