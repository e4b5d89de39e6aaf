/*
 * Turns the inflated hint_text_view tree into typed fields: inflate builds the layout and hands
 * its root to bind, which looks up hint, startDrawable and text by id in that order and stops at
 * the first one missing.
 */
package com.calberio.design.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calberio.design.R;

/**
 * Holds the views of hint_text_view; its root, rootLayout, is the ConstraintLayout holding the hint
 * and the text.
 */
public final class HintTextViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView hint;

  /**
   * The same object as rootView, made public; getRoot and rootLayout return one view.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView startDrawable;

  @NonNull
  public final TextView text;

  private HintTextViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView hint,
      @NonNull ConstraintLayout rootLayout,
      @NonNull ImageView startDrawable,
      @NonNull TextView text) {
    this.rootView = rootView;
    this.hint = hint;
    this.rootLayout = rootLayout;
    this.startDrawable = startDrawable;
    this.text = text;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HintTextViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HintTextViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so that bind receives the layout's root rather than the parent, then
    // attaches by hand; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.hint_text_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HintTextViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.hint;
      TextView hint = ViewBindings.findChildViewById(rootView, id);
      if (hint == null) {
        break missingId;
      }

      // No lookup: the root itself is the rootLayout view, so this cast and the rootView passed
      // below are the same object, and a root that is not a ConstraintLayout throws
      // ClassCastException.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.startDrawable;
      ImageView startDrawable = ViewBindings.findChildViewById(rootView, id);
      if (startDrawable == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      return new HintTextViewBinding((ConstraintLayout) rootView, hint, rootLayout, startDrawable, text);
    }
    // Names the first missing id in package:id/entry form, e.g. a layout lacking text reports its
    // text id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
