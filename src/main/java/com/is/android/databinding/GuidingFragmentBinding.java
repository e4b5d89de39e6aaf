/*
 * Binds the guiding_fragment layout to typed fields: four floating action buttons, two
 * FrameLayouts, a status bar background view and the top ConstraintLayout. inflate creates the
 * tree and hands it to bind. bind checks each required child in a fixed order and throws on the
 * first one missing, so a returned binding never holds a null field. The top view is exposed
 * twice, as the private root behind getRoot and as the public rootView field. Both hold the same
 * object, cast from the view passed to bind.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.is.android.R;

public final class GuidingFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final FloatingActionButton back;

  @NonNull
  public final FrameLayout mapFragmentContainer;

  @NonNull
  public final FloatingActionButton newJourney;

  @NonNull
  public final FloatingActionButton rocketShortcut;

  /**
   * Public handle on the top ConstraintLayout, letting callers treat it as a named view alongside
   * the other fields instead of going through getRoot.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View statusBarBackground;

  @NonNull
  public final FrameLayout stepsFragmentContainer;

  @NonNull
  public final FloatingActionButton stopGuidance;

  private GuidingFragmentBinding(@NonNull ConstraintLayout root,
      @NonNull FloatingActionButton back, @NonNull FrameLayout mapFragmentContainer,
      @NonNull FloatingActionButton newJourney, @NonNull FloatingActionButton rocketShortcut,
      @NonNull ConstraintLayout rootView, @NonNull View statusBarBackground,
      @NonNull FrameLayout stepsFragmentContainer, @NonNull FloatingActionButton stopGuidance) {
    this.root = root;
    this.back = back;
    this.mapFragmentContainer = mapFragmentContainer;
    this.newJourney = newJourney;
    this.rocketShortcut = rocketShortcut;
    this.rootView = rootView;
    this.statusBarBackground = statusBarBackground;
    this.stepsFragmentContainer = stepsFragmentContainer;
    this.stopGuidance = stopGuidance;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static GuidingFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached: no parent is used, so root layout params are not resolved against a
    // container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GuidingFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout's top view, which bind requires; when
    // attachToParent is set, the view is added to the parent afterwards instead.
    View root = inflater.inflate(R.layout.guiding_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GuidingFragmentBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // The lookups run in field order, and id is overwritten before each one. A break therefore
    // leaves it naming exactly the view that was not found; for example, a missing newJourney
    // stops the search before rocket_shortcut is checked.
    missingId: {
      id = R.id.back;
      FloatingActionButton back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.map_fragment_container;
      FrameLayout mapFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (mapFragmentContainer == null) {
        break missingId;
      }

      id = R.id.newJourney;
      FloatingActionButton newJourney = ViewBindings.findChildViewById(rootView, id);
      if (newJourney == null) {
        break missingId;
      }

      id = R.id.rocket_shortcut;
      FloatingActionButton rocketShortcut = ViewBindings.findChildViewById(rootView, id);
      if (rocketShortcut == null) {
        break missingId;
      }

      // The top view is not searched for among the children but cast directly. A top view of
      // another type therefore throws ClassCastException here, before statusBarBackground and the
      // views after it are checked.
      ConstraintLayout rootView_ = (ConstraintLayout) rootView;

      id = R.id.statusBarBackground;
      View statusBarBackground = ViewBindings.findChildViewById(rootView, id);
      if (statusBarBackground == null) {
        break missingId;
      }

      id = R.id.steps_fragment_container;
      FrameLayout stepsFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (stepsFragmentContainer == null) {
        break missingId;
      }

      id = R.id.stop_guidance;
      FloatingActionButton stopGuidance = ViewBindings.findChildViewById(rootView, id);
      if (stopGuidance == null) {
        break missingId;
      }

      // The same view is cast twice and stored in both root and rootView_.
      return new GuidingFragmentBinding((ConstraintLayout) rootView, back, mapFragmentContainer,
          newJourney, rocketShortcut, rootView_, statusBarBackground, stepsFragmentContainer,
          stopGuidance);
    }
    // Converts the id left by the break into its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
