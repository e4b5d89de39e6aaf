/*
 * Binds the subnetwork section item, a ConstraintLayout root with two text views for a section
 * count and a section name. inflate creates the view and calls bind. bind finds the count first,
 * then the name, and throws a NullPointerException naming the first id it cannot find.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.is.android.R;

public final class DisruptionsStatesSubnetworkSectionItemBinding implements ViewBinding {
  /**
   * Returned by getRoot; typed as ConstraintLayout, which matches the cast made in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView textSectionCount;

  @NonNull
  public final TextView textSectionName;

  private DisruptionsStatesSubnetworkSectionItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView textSectionCount, @NonNull TextView textSectionName) {
    this.rootView = rootView;
    this.textSectionCount = textSectionCount;
    this.textSectionName = textSectionName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DisruptionsStatesSubnetworkSectionItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Returns an unattached view with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DisruptionsStatesSubnetworkSectionItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only; with attachToParent true it must not be null,
    // since addView is called on it.
    View root = inflater.inflate(R.layout.disruptions_states_subnetwork_section_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DisruptionsStatesSubnetworkSectionItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The order matters for error reporting: if both text views are missing, text_section_count is
    // the id named.
    missingId: {
      id = R.id.text_section_count;
      TextView textSectionCount = ViewBindings.findChildViewById(rootView, id);
      if (textSectionCount == null) {
        break missingId;
      }

      id = R.id.text_section_name;
      TextView textSectionName = ViewBindings.findChildViewById(rootView, id);
      if (textSectionName == null) {
        break missingId;
      }

      // The cast to ConstraintLayout happens only once both lookups succeed; any other root type
      // throws ClassCastException.
      return new DisruptionsStatesSubnetworkSectionItemBinding((ConstraintLayout) rootView,
          textSectionCount, textSectionName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the resource name of the id held at the break, such as one ending in
    // "id/text_section_name".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
