/*
 * Binds the operator-mode settings screen: a ConstraintLayout used as the main switch row, the
 * SwitchMaterial inside the layout, a RecyclerView and a title. The inflate overloads inflate
 * without attaching and then add the root to the parent on request. bind resolves the four
 * children in a fixed order and throws NullPointerException naming the first id that cannot be
 * found. Each found view is cast to the type of its field, so a view of another class throws
 * ClassCastException.
 */
package com.calberio.route.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.calberio.route.R;

public final class JourneyOperatorModeSettingsFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A container row found by id, distinct from the root, with ConstraintLayout type.
   */
  @NonNull
  public final ConstraintLayout mainSwitch;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwitchMaterial switchValue;

  @NonNull
  public final TextView title;

  private JourneyOperatorModeSettingsFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout mainSwitch, @NonNull RecyclerView recyclerView,
      @NonNull SwitchMaterial switchValue, @NonNull TextView title) {
    this.rootView = rootView;
    this.mainSwitch = mainSwitch;
    this.recyclerView = recyclerView;
    this.switchValue = switchValue;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JourneyOperatorModeSettingsFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JourneyOperatorModeSettingsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout params only, and attachment follows below.
    View root = inflater.inflate(R.layout.journey_operator_mode_settings_fragment, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JourneyOperatorModeSettingsFragmentBinding bind(@NonNull View rootView) {
    // Keeps the id of the current lookup so that a failure reports the right view.
    int id;
    missingId: {
      id = R.id.mainSwitch;
      // findChildViewById searches the views below rootView and does not match rootView itself.
      ConstraintLayout mainSwitch = ViewBindings.findChildViewById(rootView, id);
      if (mainSwitch == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.switchValue;
      // The result is cast to SwitchMaterial, so a plain switch under this id would throw
      // ClassCastException.
      SwitchMaterial switchValue = ViewBindings.findChildViewById(rootView, id);
      if (switchValue == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root view is cast to ConstraintLayout at this point; any other root type throws
      // ClassCastException.
      return new JourneyOperatorModeSettingsFragmentBinding((ConstraintLayout) rootView, mainSwitch,
          recyclerView, switchValue, title);
    }
    // Builds the package:type/name string of the missing id for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
