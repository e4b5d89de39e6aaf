/*
 * Gives typed access to the nine views of the stepper_activity layout. inflate builds the view
 * tree from the layout and passes its root to bind, which finds each child by id and stores them
 * with the root in one immutable object. Only bind calls the private constructor, and it does so
 * only after every lookup succeeds. So any instance holds all nine views, and a missing id ends in
 * a NullPointerException that names it.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.is.android.R;
import com.is.android.components.view.stepper.CircleStepperIndicator;

/**
 * An immutable {@link ViewBinding} that provides automated assignment of Views to fields based
 * on the XML file.
 */
public final class StepperActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout back;

  @NonNull
  public final LinearLayout buttonArea;

  @NonNull
  public final CircleStepperIndicator dots;

  @NonNull
  public final FrameLayout fragment;

  @NonNull
  public final ImageView iconNext;

  @NonNull
  public final LinearLayout next;

  @NonNull
  public final TextView subToolbar;

  @NonNull
  public final TextView text;

  @NonNull
  public final Toolbar toolbar;

  private StepperActivityBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout back,
      @NonNull LinearLayout buttonArea, @NonNull CircleStepperIndicator dots,
      @NonNull FrameLayout fragment, @NonNull ImageView iconNext, @NonNull LinearLayout next,
      @NonNull TextView subToolbar, @NonNull TextView text, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.back = back;
    this.buttonArea = buttonArea;
    this.dots = dots;
    this.fragment = fragment;
    this.iconNext = iconNext;
    this.next = next;
    this.subToolbar = subToolbar;
    this.text = text;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StepperActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StepperActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the parent supply layout params, while
    // inflate still returns the layout's own root and not the parent; attaching is done by hand
    // below.
    View root = inflater.inflate(R.layout.stepper_activity, parent, false);
    // Asking to attach with a null parent fails here with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StepperActivityBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Each lookup sets id before searching and breaks out of this labeled block on null. The code
    // after the block therefore runs only on failure and reads the id that failed; with this
    // order, the first missing view in the list is the one reported.
    missingId: {
      id = R.id.back;
      LinearLayout back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.buttonArea;
      LinearLayout buttonArea = ViewBindings.findChildViewById(rootView, id);
      if (buttonArea == null) {
        break missingId;
      }

      id = R.id.dots;
      CircleStepperIndicator dots = ViewBindings.findChildViewById(rootView, id);
      if (dots == null) {
        break missingId;
      }

      id = R.id.fragment;
      FrameLayout fragment = ViewBindings.findChildViewById(rootView, id);
      if (fragment == null) {
        break missingId;
      }

      id = R.id.icon_next;
      ImageView iconNext = ViewBindings.findChildViewById(rootView, id);
      if (iconNext == null) {
        break missingId;
      }

      id = R.id.next;
      LinearLayout next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      id = R.id.sub_toolbar;
      TextView subToolbar = ViewBindings.findChildViewById(rootView, id);
      if (subToolbar == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed; the cast throws ClassCastException if the root
      // is not a RelativeLayout.
      return new StepperActivityBinding((RelativeLayout) rootView, back, buttonArea, dots, fragment,
          iconNext, next, subToolbar, text, toolbar);
    }
    // Turns the numeric id into its package:type/entry resource name, such as one ending in
    // id/dots, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
