/*
 * Turns the inflated alert_dialog_with_anim_header tree into typed fields: both inflate overloads
 * inflate the layout and pass its root to bind, which looks up animation, body and title by id in
 * that order and fails on the first one it cannot find.
 */
package com.calberio.design.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calberio.design.R;

/**
 * Holds the views of alert_dialog_with_anim_header: the animation header, then the title and the
 * body of the alert.
 */
public final class AlertDialogWithAnimHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout animation;

  @NonNull
  public final TextView body;

  @NonNull
  public final TextView title;

  private AlertDialogWithAnimHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout animation,
      @NonNull TextView body,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.animation = animation;
    this.body = body;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertDialogWithAnimHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root is neither attached nor given layout params by a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertDialogWithAnimHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached so that bind gets the layout's own root and not the parent, then
    // attaches by hand; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.alert_dialog_with_anim_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertDialogWithAnimHeaderBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.animation;
      FrameLayout animation = ViewBindings.findChildViewById(rootView, id);
      if (animation == null) {
        break missingId;
      }

      id = R.id.body;
      TextView body = ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Casts the root to LinearLayout only after all three children were found; a root of another
      // type throws ClassCastException here.
      return new AlertDialogWithAnimHeaderBinding((LinearLayout) rootView, animation, body, title);
    }
    // getResourceName gives the full name in package:id/entry form, so the message names the first
    // missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
