/*
 * Binds the empty document row: typed fields for the container, title, description and button
 * under a FrameLayout root. inflate always routes through bind, which checks the four ids in
 * order. It builds the binding only when every one is found; otherwise it throws with the first
 * missing id's resource name.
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
 * The empty identity proof row of the documents list: its title, why it is needed and the button that adds one.
 */
public final class ProfileDocumentItemEmptyBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView statusDescription;

  @NonNull
  public final MaterialButton update;

  private ProfileDocumentItemEmptyBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout container, @NonNull TextView title, @NonNull TextView statusDescription, @NonNull MaterialButton update) {
    this.rootView = rootView;
    this.container = container;
    this.title = title;
    this.statusDescription = statusDescription;
    this.update = update;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileDocumentItemEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent, so the returned root is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileDocumentItemEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the row's own root; with true it would return
    // parent instead.
    View root = inflater.inflate(R.layout.profile_document_item_empty, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileDocumentItemEmptyBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block acts as a shared exit: any failed lookup breaks to the throw below with id
    // still holding the missing view's id.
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

      // This row has no status view, so the checks go straight from title to status_description.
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

      return new ProfileDocumentItemEmptyBinding((FrameLayout) rootView, container, title, statusDescription, update);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // If update is absent, id is R.id.update at the break and the message names that resource.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
