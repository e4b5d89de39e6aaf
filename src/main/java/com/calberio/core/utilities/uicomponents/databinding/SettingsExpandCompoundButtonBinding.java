/*
 * View binding for a LinearLayout root holding a switch, its label and a RecyclerView of
 * sub-settings. The inflate overloads inflate without attaching, attach on request, then call
 * bind. bind looks the views up in a fixed order: list, switch, label. It throws with the name of
 * the first one that is missing.
 */
package com.calberio.core.utilities.uicomponents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calberio.core.utilities.uicomponents.R;
import com.google.android.material.switchmaterial.SwitchMaterial;

/**
 * Holds the views of settings_expand_compound_button: a switch with its label, and the list of
 * sub-settings it opens.
 */
public final class SettingsExpandCompoundButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvSwitchSubSettings;

  @NonNull
  public final SwitchMaterial switchButton;

  @NonNull
  public final TextView switchLabel;

  private SettingsExpandCompoundButtonBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvSwitchSubSettings,
      @NonNull SwitchMaterial switchButton,
      @NonNull TextView switchLabel) {
    this.rootView = rootView;
    this.rvSwitchSubSettings = rvSwitchSubSettings;
    this.switchButton = switchButton;
    this.switchLabel = switchLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsExpandCompoundButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater drops the root's XML layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsExpandCompoundButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached, with the parent's layout params, and adds the root in one place
    // below.
    View root = inflater.inflate(R.layout.settings_expand_compound_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsExpandCompoundButtonBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      // Checked first, so when several views are missing this id is the one reported.
      id = R.id.rvSwitchSubSettings;
      RecyclerView rvSwitchSubSettings = ViewBindings.findChildViewById(rootView, id);
      if (rvSwitchSubSettings == null) {
        break missingId;
      }

      id = R.id.switchButton;
      // Checked only once the list has been found.
      SwitchMaterial switchButton = ViewBindings.findChildViewById(rootView, id);
      if (switchButton == null) {
        break missingId;
      }

      id = R.id.switchLabel;
      // Checked last, after the list and the switch.
      TextView switchLabel = ViewBindings.findChildViewById(rootView, id);
      if (switchLabel == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root throws
      // ClassCastException.
      return new SettingsExpandCompoundButtonBinding((LinearLayout) rootView, rvSwitchSubSettings, switchButton, switchLabel);
    }
    // getResourceName turns the id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
