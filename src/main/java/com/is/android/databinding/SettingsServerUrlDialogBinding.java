/*
 * Holds typed references to a Material text input container and its edit field from the
 * settings_server_url_dialog layout, under a LinearLayout root. The inflate overloads create that
 * tree and pass it to bind. bind looks up both views in a fixed order and only builds the holder
 * when both exist.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.is.android.R;

public final class SettingsServerUrlDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputLayout nameContainer;

  @NonNull
  public final TextInputEditText url;

  /**
   * Private, so instances come only from bind, which guarantees both inputs are non-null.
   */
  private SettingsServerUrlDialogBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputLayout nameContainer, @NonNull TextInputEditText url) {
    this.rootView = rootView;
    this.nameContainer = nameContainer;
    this.url = url;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsServerUrlDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout attributes are not turned into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsServerUrlDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams here. Attaching happens after inflation, and it throws
    // a NullPointerException if attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.settings_server_url_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsServerUrlDialogBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Lookups run nameContainer first, then url. If nameContainer is missing, url is never
    // searched, and the error names R.id.nameContainer even when both are absent.
    missingId: {
      id = R.id.nameContainer;
      TextInputLayout nameContainer = ViewBindings.findChildViewById(rootView, id);
      if (nameContainer == null) {
        break missingId;
      }

      id = R.id.url;
      TextInputEditText url = ViewBindings.findChildViewById(rootView, id);
      if (url == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new SettingsServerUrlDialogBinding((LinearLayout) rootView, nameContainer, url);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
