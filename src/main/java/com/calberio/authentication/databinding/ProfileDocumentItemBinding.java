/*
 * Wraps one document row layout in typed view fields, found by id beneath a FrameLayout root. Both
 * inflate overloads end in bind, which looks up each required child in a fixed order and returns a
 * binding only when all five are present. The first missing one stops the search, and its resource
 * name goes into a NullPointerException.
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
 * The identity proof row of the documents list: the proof's review status, what it means and, when refused, the button that sends another.
 */
public final class ProfileDocumentItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView status;

  @NonNull
  public final TextView statusDescription;

  @NonNull
  public final MaterialButton update;

  private ProfileDocumentItemBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout container, @NonNull TextView title, @NonNull TextView status, @NonNull TextView statusDescription, @NonNull MaterialButton update) {
    this.rootView = rootView;
    this.container = container;
    this.title = title;
    this.status = status;
    this.statusDescription = statusDescription;
    this.update = update;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileDocumentItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root's layout params from the XML are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileDocumentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with false so root is the row itself rather than parent, which is what bind
    // needs; attaching then happens by hand.
    View root = inflater.inflate(R.layout.profile_document_item, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileDocumentItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each lookup sets id before searching, so after a break id names the child that was
      // missing.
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

      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.status_description;
      TextView statusDescription = ViewBindings.findChildViewById(rootView, id);
      if (statusDescription == null) {
        break missingId;
      }

      id = R.id.update;
      MaterialButton update = ViewBindings.findChildViewById(rootView, id);
      if (update == null) {
        break missingId;
      }

      // The cast needs the row's root to be a FrameLayout; otherwise it throws a
      // ClassCastException.
      return new ProfileDocumentItemBinding((FrameLayout) rootView, container, title, status, statusDescription, update);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, a layout without status breaks out at the third check with id equal to
    // R.id.status, and the message ends with that id's full resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
