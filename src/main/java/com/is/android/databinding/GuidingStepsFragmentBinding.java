/*
 * Binds the guiding steps screen, a ConstraintLayout holding a step pager list, next and previous
 * buttons, a background view and a circle page indicator. Both inflate variants create the layout
 * detached and hand its root to bind. bind resolves the five children by id in a fixed order and
 * returns a binding whose public fields point at those views.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.is.android.R;
import com.is.android.views.guiding.steps.view.pager.GuidingStepsRecyclerView;

import me.relex.circleindicator.CircleIndicator2;

public final class GuidingStepsFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GuidingStepsRecyclerView guidingStepsRecyclerView;

  @NonNull
  public final ImageButton nextStepButton;

  @NonNull
  public final ImageButton previousStepButton;

  @NonNull
  public final View stepperBg;

  @NonNull
  public final CircleIndicator2 stepperIndicator;

  private GuidingStepsFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull GuidingStepsRecyclerView guidingStepsRecyclerView,
      @NonNull ImageButton nextStepButton, @NonNull ImageButton previousStepButton,
      @NonNull View stepperBg, @NonNull CircleIndicator2 stepperIndicator) {
    this.rootView = rootView;
    this.guidingStepsRecyclerView = guidingStepsRecyclerView;
    this.nextStepButton = nextStepButton;
    this.previousStepButton = previousStepButton;
    this.stepperBg = stepperBg;
    this.stepperIndicator = stepperIndicator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GuidingStepsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GuidingStepsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the parent only as a source of layout params, and attaching is done
    // separately so that the returned root is the layout's own view. With attachToParent true the
    // parent must be non-null, or addView throws.
    View root = inflater.inflate(R.layout.guiding_steps_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GuidingStepsFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup writes its id first, so a break reports the first of the five views that is
    // absent, checked in field order.
    missingId: {
      id = R.id.guidingStepsRecyclerView;
      GuidingStepsRecyclerView guidingStepsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (guidingStepsRecyclerView == null) {
        break missingId;
      }

      id = R.id.nextStepButton;
      ImageButton nextStepButton = ViewBindings.findChildViewById(rootView, id);
      if (nextStepButton == null) {
        break missingId;
      }

      id = R.id.previousStepButton;
      ImageButton previousStepButton = ViewBindings.findChildViewById(rootView, id);
      if (previousStepButton == null) {
        break missingId;
      }

      id = R.id.stepperBg;
      View stepperBg = ViewBindings.findChildViewById(rootView, id);
      if (stepperBg == null) {
        break missingId;
      }

      id = R.id.stepperIndicator;
      CircleIndicator2 stepperIndicator = ViewBindings.findChildViewById(rootView, id);
      if (stepperIndicator == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other view type fails this cast with a
      // ClassCastException.
      return new GuidingStepsFragmentBinding((ConstraintLayout) rootView, guidingStepsRecyclerView,
          nextStepButton, previousStepButton, stepperBg, stepperIndicator);
    }
    // getResourceName gives the full package-qualified id name used in the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
