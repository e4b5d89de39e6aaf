/*
 * Binds the default_profile_card layout, whose root is a MaterialCardView, to typed references for
 * its child views. These are three constraint Groups, two Guidelines, three icons, an edit button,
 * a title and three item text views. inflate always inflates without attaching, optionally adds
 * the root to the parent, then calls bind. bind looks up each id in a fixed order inside a labeled
 * block. The constructor runs only after every lookup succeeds; otherwise the id of the first
 * missing view goes into a NullPointerException.
 */
package com.calberio.authentication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.calberio.authentication.R;

public final class DefaultProfileCardBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * A ConstraintLayout Group: setting its visibility applies to every view it references, so email
   * and phone work the same way.
   */
  @NonNull
  public final Group address;

  @NonNull
  public final Group email;

  /**
   * Guidelines only position other views and draw nothing.
   */
  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final AppCompatImageView icAddress;

  @NonNull
  public final AppCompatImageView icEmail;

  @NonNull
  public final AppCompatImageView icPhone;

  /**
   * The card's only button-typed field.
   */
  @NonNull
  public final AppCompatImageButton ivProfileEdit;

  @NonNull
  public final Group phone;

  /**
   * A plain TextView, unlike the three AppCompatTextView item fields below.
   */
  @NonNull
  public final TextView titleInfoProfil;

  @NonNull
  public final AppCompatTextView txtItemAddress;

  @NonNull
  public final AppCompatTextView txtItemEmail;

  @NonNull
  public final AppCompatTextView txtItemPhone;

  /**
   * Private, so instances come only from bind, after each argument has been checked for null.
   */
  private DefaultProfileCardBinding(@NonNull MaterialCardView rootView, @NonNull Group address,
      @NonNull Group email, @NonNull Guideline guidelineEnd, @NonNull Guideline guidelineStart,
      @NonNull AppCompatImageView icAddress, @NonNull AppCompatImageView icEmail,
      @NonNull AppCompatImageView icPhone, @NonNull AppCompatImageButton ivProfileEdit,
      @NonNull Group phone, @NonNull TextView titleInfoProfil,
      @NonNull AppCompatTextView txtItemAddress, @NonNull AppCompatTextView txtItemEmail,
      @NonNull AppCompatTextView txtItemPhone) {
    this.rootView = rootView;
    this.address = address;
    this.email = email;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.icAddress = icAddress;
    this.icEmail = icEmail;
    this.icPhone = icPhone;
    this.ivProfileEdit = ivProfileEdit;
    this.phone = phone;
    this.titleInfoProfil = titleInfoProfil;
    this.txtItemAddress = txtItemAddress;
    this.txtItemEmail = txtItemEmail;
    this.txtItemPhone = txtItemPhone;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DefaultProfileCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the card gets no layout parameters until it is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DefaultProfileCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false here so the addView below is the single place the root joins the parent.
    View root = inflater.inflate(R.layout.default_profile_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DefaultProfileCardBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and the first missing id stops the search. A layout lacking both
    // ic_email and txt_item_phone reports only ic_email.
    missingId: {
      id = R.id.address;
      Group address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.email;
      Group email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.guidelineEnd;
      Guideline guidelineEnd = ViewBindings.findChildViewById(rootView, id);
      if (guidelineEnd == null) {
        break missingId;
      }

      id = R.id.guidelineStart;
      Guideline guidelineStart = ViewBindings.findChildViewById(rootView, id);
      if (guidelineStart == null) {
        break missingId;
      }

      id = R.id.ic_address;
      AppCompatImageView icAddress = ViewBindings.findChildViewById(rootView, id);
      if (icAddress == null) {
        break missingId;
      }

      id = R.id.ic_email;
      AppCompatImageView icEmail = ViewBindings.findChildViewById(rootView, id);
      if (icEmail == null) {
        break missingId;
      }

      id = R.id.ic_phone;
      AppCompatImageView icPhone = ViewBindings.findChildViewById(rootView, id);
      if (icPhone == null) {
        break missingId;
      }

      id = R.id.iv_profile_edit;
      AppCompatImageButton ivProfileEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivProfileEdit == null) {
        break missingId;
      }

      id = R.id.phone;
      Group phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.title_info_profil;
      TextView titleInfoProfil = ViewBindings.findChildViewById(rootView, id);
      if (titleInfoProfil == null) {
        break missingId;
      }

      id = R.id.txt_item_address;
      AppCompatTextView txtItemAddress = ViewBindings.findChildViewById(rootView, id);
      if (txtItemAddress == null) {
        break missingId;
      }

      id = R.id.txt_item_email;
      AppCompatTextView txtItemEmail = ViewBindings.findChildViewById(rootView, id);
      if (txtItemEmail == null) {
        break missingId;
      }

      id = R.id.txt_item_phone;
      AppCompatTextView txtItemPhone = ViewBindings.findChildViewById(rootView, id);
      if (txtItemPhone == null) {
        break missingId;
      }

      // The root must be a MaterialCardView, or this cast throws ClassCastException.
      return new DefaultProfileCardBinding((MaterialCardView) rootView, address, email, guidelineEnd,
          guidelineStart, icAddress, icEmail, icPhone, ivProfileEdit, phone, titleInfoProfil,
          txtItemAddress, txtItemEmail, txtItemPhone);
    }
    // Builds the message from the failed id's full resource name, then throws.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
