/*
 * Binds app_update_activity to typed fields for its title, description, update button, icon, and
 * start and end guidelines. inflate builds the tree unattached and passes the root to bind. bind
 * looks up the six children in a fixed order and returns them with the ConstraintLayout root. The
 * first missing one aborts the rest and is reported by resource name in a NullPointerException.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.is.android.R;

public final class AppUpdateActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView description;

  /**
   * Guidelines are looked up like any other child, so removing one from the layout makes bind fail
   * even if no code reads the field.
   */
  @NonNull
  public final Guideline end;

  @NonNull
  public final Guideline start;

  @NonNull
  public final TextView title;

  @NonNull
  public final MaterialButton updateButton;

  @NonNull
  public final ImageView updateIcon;

  private AppUpdateActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView description, @NonNull Guideline end, @NonNull Guideline start,
      @NonNull TextView title, @NonNull MaterialButton updateButton,
      @NonNull ImageView updateIcon) {
    this.rootView = rootView;
    this.description = description;
    this.end = end;
    this.start = start;
    this.title = title;
    this.updateButton = updateButton;
    this.updateIcon = updateIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppUpdateActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppUpdateActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, even when given, only provides layout params here; with attachToParent true the root
    // is added by hand, and a null parent then throws.
    View root = inflater.inflate(R.layout.app_update_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppUpdateActivityBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup so that on break it names the child that failed; the
    // order description, end, start, title, updateButton, update_icon decides which one is
    // reported when several are missing.
    missingId: {
      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.end;
      Guideline end = ViewBindings.findChildViewById(rootView, id);
      if (end == null) {
        break missingId;
      }

      id = R.id.start;
      Guideline start = ViewBindings.findChildViewById(rootView, id);
      if (start == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.updateButton;
      MaterialButton updateButton = ViewBindings.findChildViewById(rootView, id);
      if (updateButton == null) {
        break missingId;
      }

      id = R.id.update_icon;
      ImageView updateIcon = ViewBindings.findChildViewById(rootView, id);
      if (updateIcon == null) {
        break missingId;
      }

      // The cast assumes a ConstraintLayout root; any other root type throws ClassCastException.
      return new AppUpdateActivityBinding((ConstraintLayout) rootView, description, end, start,
          title, updateButton, updateIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
