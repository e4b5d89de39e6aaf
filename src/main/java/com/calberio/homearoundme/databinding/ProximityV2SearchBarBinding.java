/*
 * Binds the search-bar layout to typed fields: inflate expands the layout resource without
 * attaching it, optionally adds it to the parent, then hands the root to bind. bind looks up each
 * required child by id in a fixed order and either builds the binding or throws, naming the first
 * id it did not find. The root must be a ConstraintLayout, and it is exposed twice, through
 * getRoot and through rootSearchBar.
 */
package com.calberio.homearoundme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.calberio.homearoundme.R;

public final class ProximityV2SearchBarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FloatingActionButton actionCenterPosition;

  @NonNull
  public final FloatingActionButton actionMapCompass;

  @NonNull
  public final FloatingActionButton actionMapOptions;

  @NonNull
  public final AppCompatTextView addressInput;

  @NonNull
  public final MaterialButton backButton;

  @NonNull
  public final ConstraintLayout constraintContainer;

  @NonNull
  public final LinearProgressIndicator progress;

  /**
   * Not looked up by id: bind casts the root itself, so this field and rootView refer to one view.
   */
  @NonNull
  public final ConstraintLayout rootSearchBar;

  @NonNull
  public final MaterialCardView searchCard;

  @NonNull
  public final ConstraintLayout searchContainer;

  private ProximityV2SearchBarBinding(@NonNull ConstraintLayout rootView,
      @NonNull FloatingActionButton actionCenterPosition,
      @NonNull FloatingActionButton actionMapCompass, @NonNull FloatingActionButton actionMapOptions,
      @NonNull AppCompatTextView addressInput, @NonNull MaterialButton backButton,
      @NonNull ConstraintLayout constraintContainer, @NonNull LinearProgressIndicator progress,
      @NonNull ConstraintLayout rootSearchBar, @NonNull MaterialCardView searchCard,
      @NonNull ConstraintLayout searchContainer) {
    this.rootView = rootView;
    this.actionCenterPosition = actionCenterPosition;
    this.actionMapCompass = actionMapCompass;
    this.actionMapOptions = actionMapOptions;
    this.addressInput = addressInput;
    this.backButton = backButton;
    this.constraintContainer = constraintContainer;
    this.progress = progress;
    this.rootSearchBar = rootSearchBar;
    this.searchCard = searchCard;
    this.searchContainer = searchContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProximityV2SearchBarBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attaching, so the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProximityV2SearchBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so a non-null parent only supplies layout params;
    // attaching is done below by addView, which means attachToParent set to true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.proximity_v2_search_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any addView, so the returned fields point at the views that now sit in
    // the parent.
    return bind(root);
  }

  @NonNull
  public static ProximityV2SearchBarBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Every failed lookup breaks out of this block with id still set to the view it was looking
    // for, so the code after the block runs only on failure, while success returns from inside.
    missingId: {
      id = R.id.actionCenterPosition;
      FloatingActionButton actionCenterPosition = ViewBindings.findChildViewById(rootView, id);
      if (actionCenterPosition == null) {
        break missingId;
      }

      id = R.id.actionMapCompass;
      FloatingActionButton actionMapCompass = ViewBindings.findChildViewById(rootView, id);
      if (actionMapCompass == null) {
        break missingId;
      }

      id = R.id.actionMapOptions;
      FloatingActionButton actionMapOptions = ViewBindings.findChildViewById(rootView, id);
      if (actionMapOptions == null) {
        break missingId;
      }

      id = R.id.addressInput;
      AppCompatTextView addressInput = ViewBindings.findChildViewById(rootView, id);
      if (addressInput == null) {
        break missingId;
      }

      id = R.id.backButton;
      MaterialButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.constraint_container;
      ConstraintLayout constraintContainer = ViewBindings.findChildViewById(rootView, id);
      if (constraintContainer == null) {
        break missingId;
      }

      id = R.id.progress;
      LinearProgressIndicator progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      // The root is cast rather than searched, so a root of another type fails here with
      // ClassCastException instead of the missing-view error.
      ConstraintLayout rootSearchBar = (ConstraintLayout) rootView;

      id = R.id.searchCard;
      MaterialCardView searchCard = ViewBindings.findChildViewById(rootView, id);
      if (searchCard == null) {
        break missingId;
      }

      id = R.id.searchContainer;
      ConstraintLayout searchContainer = ViewBindings.findChildViewById(rootView, id);
      if (searchContainer == null) {
        break missingId;
      }

      return new ProximityV2SearchBarBinding((ConstraintLayout) rootView, actionCenterPosition,
          actionMapCompass, actionMapOptions, addressInput, backButton, constraintContainer,
          progress, rootSearchBar, searchCard, searchContainer);
    }
    // Turns the numeric id into its full resource name for the message below, for example the
    // entry for R.id.searchCard when that lookup was the first to fail.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
