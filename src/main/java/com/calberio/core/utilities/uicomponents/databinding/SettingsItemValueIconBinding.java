/*
 * Looks up and holds the four views of settings_item_value_icon without data binding. inflate
 * inflates the layout, attaches it to parent only when asked, and passes the root to bind. bind
 * finds each view by id in a fixed order and stops at the first missing one, throwing a
 * NullPointerException that names its resource. A successful bind needs all four views and a
 * ConstraintLayout root, which getRoot then returns.
 */
package com.calberio.core.utilities.uicomponents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calberio.core.utilities.uicomponents.R;

/**
 * Holds the views of settings_item_value_icon: a settings row with an icon, a title, a value and an
 * arrow.
 */
public final class SettingsItemValueIconBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView settingsArrow;

  @NonNull
  public final ImageView settingsIcon;

  @NonNull
  public final TextView settingsTitle;

  @NonNull
  public final TextView settingsValue;

  /**
   * Private, so instances come only from bind, which has already checked that every view exists.
   */
  private SettingsItemValueIconBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView settingsArrow,
      @NonNull ImageView settingsIcon,
      @NonNull TextView settingsTitle,
      @NonNull TextView settingsValue) {
    this.rootView = rootView;
    this.settingsArrow = settingsArrow;
    this.settingsIcon = settingsIcon;
    this.settingsTitle = settingsTitle;
    this.settingsValue = settingsValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsItemValueIconBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsItemValueIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the root can take its layout params; attaching is done separately
    // below.
    View root = inflater.inflate(R.layout.settings_item_value_icon, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null, or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsItemValueIconBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.settingsArrow;
      // findChildViewById searches rootView's descendants for id and returns null when it is
      // absent.
      ImageView settingsArrow = ViewBindings.findChildViewById(rootView, id);
      if (settingsArrow == null) {
        break missingId;
      }

      id = R.id.settingsIcon;
      ImageView settingsIcon = ViewBindings.findChildViewById(rootView, id);
      if (settingsIcon == null) {
        break missingId;
      }

      id = R.id.settingsTitle;
      TextView settingsTitle = ViewBindings.findChildViewById(rootView, id);
      if (settingsTitle == null) {
        break missingId;
      }

      id = R.id.settingsValue;
      TextView settingsValue = ViewBindings.findChildViewById(rootView, id);
      if (settingsValue == null) {
        break missingId;
      }

      // The cast expects the layout's root to be a ConstraintLayout; another root type throws
      // ClassCastException.
      return new SettingsItemValueIconBinding((ConstraintLayout) rootView, settingsArrow, settingsIcon, settingsTitle, settingsValue);
    }
    // id still holds the view that failed, and getResourceName turns it into a package:type/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
