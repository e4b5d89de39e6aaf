/*
 * Binds the user_preferences_switch_view layout, a RelativeLayout holding an icon, a SwitchCompat
 * and a text label. The inflate overloads inflate the layout and pass its root to bind. bind looks
 * up the three children by ID in that order and builds the binding only when all are present;
 * otherwise it throws a NullPointerException naming the missing ID.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.is.android.R;

public final class UserPreferencesSwitchViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView icPreference;

  @NonNull
  public final SwitchCompat switchPreference;

  @NonNull
  public final TextView txtPreference;

  /**
   * Private, so instances come only from bind after each lookup has matched.
   */
  private UserPreferencesSwitchViewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView icPreference, @NonNull SwitchCompat switchPreference,
      @NonNull TextView txtPreference) {
    this.rootView = rootView;
    this.icPreference = icPreference;
    this.switchPreference = switchPreference;
    this.txtPreference = txtPreference;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserPreferencesSwitchViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserPreferencesSwitchViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent for its layout params but not attached. addView does the attaching
    // and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.user_preferences_switch_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserPreferencesSwitchViewBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block skips the return, leaving id at the first view not found. For
    // example, it holds R.id.switch_preference when the icon is present but the switch is not.
    missingId: {
      id = R.id.ic_preference;
      ImageView icPreference = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (icPreference == null) {
        break missingId;
      }

      id = R.id.switch_preference;
      SwitchCompat switchPreference = (SwitchCompat) ViewBindings.findChildViewById(rootView, id);
      if (switchPreference == null) {
        break missingId;
      }

      id = R.id.txt_preference;
      TextView txtPreference = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtPreference == null) {
        break missingId;
      }

      return new UserPreferencesSwitchViewBinding((RelativeLayout) rootView, icPreference,
          switchPreference, txtPreference);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
