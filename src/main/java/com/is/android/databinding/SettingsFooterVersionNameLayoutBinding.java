/*
 * Gives typed access to the single required TextView of the settings_footer_version_name_layout
 * layout under a LinearLayout root. The inflate overloads build that tree and delegate to bind,
 * which finds the view by id or throws naming the missing id.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.is.android.R;

public final class SettingsFooterVersionNameLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView versionName;

  /**
   * Only bind calls this, and only with a non-null view that it has looked up.
   */
  private SettingsFooterVersionNameLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView versionName) {
    this.rootView = rootView;
    this.versionName = versionName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsFooterVersionNameLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the inflated root gets no LayoutParams from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsFooterVersionNameLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater. When attachToParent is true the root is added
    // manually, and a null parent then fails at addView.
    View root = inflater.inflate(R.layout.settings_footer_version_name_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsFooterVersionNameLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // If the lookup fails, breaking out keeps id set to R.id.version_name for the message below.
    missingId: {
      id = R.id.version_name;
      TextView versionName = ViewBindings.findChildViewById(rootView, id);
      if (versionName == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed in is not a LinearLayout.
      return new SettingsFooterVersionNameLayoutBinding((LinearLayout) rootView, versionName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
