/*
 * Typed view holder for the IBAN row, whose FrameLayout root holds a container, title, number text
 * and delete button. inflate creates the row and passes its root to bind. bind fetches the four
 * children by id one after another and constructs the binding once all are found. Otherwise it
 * throws, naming the first id it could not find.
 */
package com.calberio.authentication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.calberio.authentication.R;
import com.google.android.material.button.MaterialButton;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * The IBAN row of the documents list: the account number and the button that deletes it.
 */
public final class ProfileIbanDocumentItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView ibanNumber;

  @NonNull
  public final MaterialButton delete;

  private ProfileIbanDocumentItemBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout container, @NonNull TextView title, @NonNull TextView ibanNumber, @NonNull MaterialButton delete) {
    this.rootView = rootView;
    this.container = container;
    this.title = title;
    this.ibanNumber = ibanNumber;
    this.delete = delete;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileIbanDocumentItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileIbanDocumentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the row root that bind expects; parent still
    // supplies its layout params.
    View root = inflater.inflate(R.layout.profile_iban_document_item, parent, false);
    if (attachToParent) {
      // Only reached with attachToParent true, which requires parent to be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileIbanDocumentItemBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup so the code after the block knows which child was missing.
    missingId: {
      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Unlike the document rows, this row looks up iban_number and delete in place of the status
      // and update views.
      id = R.id.iban_number;
      TextView ibanNumber = ViewBindings.findChildViewById(rootView, id);
      if (ibanNumber == null) {
        break missingId;
      }

      id = R.id.delete;
      MaterialButton delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      return new ProfileIbanDocumentItemBinding((FrameLayout) rootView, container, title, ibanNumber, delete);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName turns the int id into its full resource name for the message; a row missing
    // delete produces one ending in that id's name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
