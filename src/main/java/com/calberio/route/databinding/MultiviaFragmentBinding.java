/*
 * Binds the multivia screen: a RecyclerView inside a MaterialCardView container, a MaterialButton
 * with id validate, and a label with id viaItemsMaxReachedLabel. inflate inflates without
 * attaching, adds the root to the parent on request, and then hands it to bind. bind looks up the
 * four children in declaration order and throws NullPointerException with the resource name of the
 * first id that is missing.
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

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.calberio.route.R;

public final class MultiviaFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final MaterialCardView recyclerViewContainer;

  @NonNull
  public final MaterialButton validate;

  @NonNull
  public final TextView viaItemsMaxReachedLabel;

  private MultiviaFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull MaterialCardView recyclerViewContainer,
      @NonNull MaterialButton validate, @NonNull TextView viaItemsMaxReachedLabel) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.recyclerViewContainer = recyclerViewContainer;
    this.validate = validate;
    this.viaItemsMaxReachedLabel = viaItemsMaxReachedLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MultiviaFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MultiviaFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent with false applies its layout params without attaching the
    // view.
    View root = inflater.inflate(R.layout.multivia_fragment, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MultiviaFragmentBinding bind(@NonNull View rootView) {
    // The last id attempted is kept here so that the failure message names it.
    int id;
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.recyclerViewContainer;
      // The lookup is cast to MaterialCardView, so a different view class under this id throws
      // ClassCastException.
      MaterialCardView recyclerViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewContainer == null) {
        break missingId;
      }

      id = R.id.validate;
      // The result is cast to MaterialButton, and a plain Button under this id would fail the
      // cast.
      MaterialButton validate = ViewBindings.findChildViewById(rootView, id);
      if (validate == null) {
        break missingId;
      }

      id = R.id.viaItemsMaxReachedLabel;
      TextView viaItemsMaxReachedLabel = ViewBindings.findChildViewById(rootView, id);
      if (viaItemsMaxReachedLabel == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all four lookups have succeeded.
      return new MultiviaFragmentBinding((ConstraintLayout) rootView, recyclerView,
          recyclerViewContainer, validate, viaItemsMaxReachedLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message joins a fixed prefix with the package:type/name of the missing id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
