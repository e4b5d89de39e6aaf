/*
 * Holds typed references to the views of the identity-proof layout, so callers use fields instead
 * of repeated ID lookups. Both inflate overloads build the view tree from the layout resource and
 * pass its root to bind. bind finds each required child by ID and fails with the resource name of
 * the first one that is absent. getRoot returns the top ConstraintLayout, which the caller
 * displays or attaches.
 */
package com.calberio.authentication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.calberio.authentication.R;

public final class AddIdentityProofFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextInputEditText backEditText;

  @NonNull
  public final TextInputLayout backLayout;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextInputEditText frontEditText;

  @NonNull
  public final TextInputLayout frontLayout;

  @NonNull
  public final CircularProgressIndicator progress;

  @NonNull
  public final MaterialButton validate;

  /**
   * Private, so instances come only from bind, after every field has been checked as non-null.
   */
  private AddIdentityProofFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputEditText backEditText, @NonNull TextInputLayout backLayout,
      @NonNull TextView description, @NonNull TextInputEditText frontEditText,
      @NonNull TextInputLayout frontLayout, @NonNull CircularProgressIndicator progress,
      @NonNull MaterialButton validate) {
    this.rootView = rootView;
    this.backEditText = backEditText;
    this.backLayout = backLayout;
    this.description = description;
    this.frontEditText = frontEditText;
    this.frontLayout = frontLayout;
    this.progress = progress;
    this.validate = validate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // This is the view passed to bind, already cast to ConstraintLayout there.
    return rootView;
  }

  @NonNull
  public static AddIdentityProofFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attachment, so the returned root is detached and must be added to a
    // hierarchy by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddIdentityProofFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachment off, so the call returns the layout's own root rather than
    // the parent, which bind needs. If attachToParent is true, parent must be non-null, or addView
    // throws a NullPointerException.
    View root = inflater.inflate(R.layout.add_identity_proof_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddIdentityProofFragmentBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    // A lookup that returns null breaks out of this labeled block with id still holding the
    // failing ID. Reaching the return means all seven views were found. The check order decides
    // which ID is reported: if backEditText and validate are both missing, backEditText is named.
    missingId: {
      id = R.id.backEditText;
      TextInputEditText backEditText = ViewBindings.findChildViewById(rootView, id);
      if (backEditText == null) {
        break missingId;
      }

      id = R.id.backLayout;
      TextInputLayout backLayout = ViewBindings.findChildViewById(rootView, id);
      if (backLayout == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.frontEditText;
      TextInputEditText frontEditText = ViewBindings.findChildViewById(rootView, id);
      if (frontEditText == null) {
        break missingId;
      }

      id = R.id.frontLayout;
      TextInputLayout frontLayout = ViewBindings.findChildViewById(rootView, id);
      if (frontLayout == null) {
        break missingId;
      }

      id = R.id.progress;
      CircularProgressIndicator progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.validate;
      MaterialButton validate = ViewBindings.findChildViewById(rootView, id);
      if (validate == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other type throws a
      // ClassCastException.
      return new AddIdentityProofFragmentBinding((ConstraintLayout) rootView, backEditText,
          backLayout, description, frontEditText, frontLayout, progress, validate);
    }
    // getResourceName returns the full package:type/entry form, so the message names the exact
    // view that is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
