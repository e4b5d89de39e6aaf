/*
 * Wraps the card-settings layout and finds its single button by id. inflate never attaches during
 * inflation and adds the root to the parent itself when asked, so bind always gets the layout's
 * root. bind throws when the button is missing.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.is.android.R;

/**
 * Card configuration button at the end of the home sheet.
 */
public final class HomeBottomSheetItemSettingsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton button;

  private HomeBottomSheetItemSettingsBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton button) {
    this.rootView = rootView;
    this.button = button;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeBottomSheetItemSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeBottomSheetItemSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns the card's root and not the parent.
    View root = inflater.inflate(R.layout.home_bottom_sheet_item_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeBottomSheetItemSettingsBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out with id still set, and the code below reports it.
    missingId: {
      id = R.id.button;
      MaterialButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout.
      return new HomeBottomSheetItemSettingsBinding((ConstraintLayout) rootView, button);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the missing id's full resource name, from getResourceName.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
