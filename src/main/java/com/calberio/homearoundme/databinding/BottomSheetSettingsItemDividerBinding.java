/*
 * View binding for bottom_sheet_settings_item_divider, whose root is a single TextView with no
 * child views, so bind only checks for null and wraps the root.
 */
package com.calberio.homearoundme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calberio.homearoundme.R;

public final class BottomSheetSettingsItemDividerBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private BottomSheetSettingsItemDividerBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetSettingsItemDividerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetSettingsItemDividerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the parent only supplies layout params; addView then attaches it, so
    // attachToParent true with a null parent fails.
    View root = inflater.inflate(R.layout.bottom_sheet_settings_item_divider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetSettingsItemDividerBinding bind(@NonNull View rootView) {
    // With no child ids to look up, this null check is the only validation bind performs on its
    // input.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the layout's root is not a TextView.
    return new BottomSheetSettingsItemDividerBinding((TextView) rootView);
  }
}
