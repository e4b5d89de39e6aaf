/*
 * Binds the user_preferences_spinner_textview layout, whose root is itself a TextView with no
 * child views to look up, so the binding holds only that root.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.is.android.R;

public final class UserPreferencesSpinnerTextviewBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private UserPreferencesSpinnerTextviewBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static UserPreferencesSpinnerTextviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserPreferencesSpinnerTextviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent while attaching is left to addView, which requires a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.user_preferences_spinner_textview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserPreferencesSpinnerTextviewBinding bind(@NonNull View rootView) {
    // Rejects a null view explicitly despite the annotation. A non-null view that is not a
    // TextView fails at the cast below instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new UserPreferencesSpinnerTextviewBinding((TextView) rootView);
  }
}
