/*
 * Binds the home_buttons_layout layout, a ConstraintLayout root holding a floating action button
 * and a large MaterialButton, to final typed fields. Both inflate overloads end in bind. bind
 * resolves the two children by id, reuses the root for homeButtons, and throws naming the first id
 * it cannot find.
 */
package com.calberio.homearoundme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.calberio.homearoundme.R;

public final class HomeButtonsLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FloatingActionButton floatingActionButton;

  /**
   * Same object as rootView, because the child search used by bind never returns the root itself.
   */
  @NonNull
  public final ConstraintLayout homeButtons;

  @NonNull
  public final MaterialButton largeButton;

  private HomeButtonsLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull FloatingActionButton floatingActionButton,
      @NonNull ConstraintLayout homeButtons, @NonNull MaterialButton largeButton) {
    this.rootView = rootView;
    this.floatingActionButton = floatingActionButton;
    this.homeButtons = homeButtons;
    this.largeButton = largeButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeButtonsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate: the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeButtonsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.home_buttons_layout, parent, false);
    // Calling with attachToParent true and a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeButtonsLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.floating_action_button;
      FloatingActionButton floatingActionButton = ViewBindings.findChildViewById(rootView, id);
      if (floatingActionButton == null) {
        break missingId;
      }

      // This cast sits between the two lookups. It throws ClassCastException for a root that is
      // not a ConstraintLayout, but only after floating_action_button has been found.
      ConstraintLayout homeButtons = (ConstraintLayout) rootView;

      id = R.id.large_button;
      MaterialButton largeButton = ViewBindings.findChildViewById(rootView, id);
      if (largeButton == null) {
        break missingId;
      }

      return new HomeButtonsLayoutBinding((ConstraintLayout) rootView, floatingActionButton,
          homeButtons, largeButton);
    }
    // id still holds the last id tried, which is the missing one. Its full resource name is put in
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
