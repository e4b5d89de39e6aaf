/*
 * Wraps an inflated settings_item_checkable_circle layout whose root is a ConstraintLayout,
 * keeping direct references to its two image views and its title text. inflate always inflates
 * without attaching, adds the view to the parent itself only when asked, and passes the root to
 * bind. bind looks up each child by id and fails on the first one it does not find.
 */
package com.calberio.core.utilities.uicomponents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calberio.core.utilities.uicomponents.R;

public final class SettingsItemCheckableCircleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView settingsActive;

  @NonNull
  public final AppCompatImageView settingsIcon;

  @NonNull
  public final TextView title;

  private SettingsItemCheckableCircleBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView settingsActive, @NonNull AppCompatImageView settingsIcon,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.settingsActive = settingsActive;
    this.settingsIcon = settingsIcon;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsItemCheckableCircleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsItemCheckableCircleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and calling addView afterwards means attachToParent true needs a
    // non-null parent, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.settings_item_checkable_circle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsItemCheckableCircleBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any missing view jump past the constructor. id always holds the id
    // looked up last, so the error names the first view not found, checked in the order
    // settingsActive, settingsIcon, title.
    missingId: {
      id = R.id.settingsActive;
      AppCompatImageView settingsActive = ViewBindings.findChildViewById(rootView, id);
      if (settingsActive == null) {
        break missingId;
      }

      id = R.id.settingsIcon;
      AppCompatImageView settingsIcon = ViewBindings.findChildViewById(rootView, id);
      if (settingsIcon == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast assumes the root is a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new SettingsItemCheckableCircleBinding((ConstraintLayout) rootView, settingsActive,
          settingsIcon, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
