/*
 * Binds line_disruption_activity, a RelativeLayout root with two required children: a FrameLayout
 * disruption container and a Toolbar. Both inflate overloads go through bind, which looks up the
 * children in order and throws NullPointerException naming the first one that is absent.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.is.android.R;

public final class LineDisruptionActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout disruptionContainer;

  @NonNull
  public final Toolbar toolbar;

  private LineDisruptionActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout disruptionContainer, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.disruptionContainer = disruptionContainer;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LineDisruptionActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LineDisruptionActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here, so the view is checked by bind before addView; with attachToParent
    // true and a null parent, addView throws.
    View root = inflater.inflate(R.layout.line_disruption_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LineDisruptionActivityBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its id.
    int id;
    // The container is checked first, so if both children are missing, only
    // R.id.disruption_container is reported.
    missingId: {
      id = R.id.disruption_container;
      FrameLayout disruptionContainer = ViewBindings.findChildViewById(rootView, id);
      if (disruptionContainer == null) {
        break missingId;
      }

      // The search is limited to this root's own view tree, so only a toolbar inside this layout
      // can match.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout without a check; another root type throws
      // ClassCastException.
      return new LineDisruptionActivityBinding((RelativeLayout) rootView, disruptionContainer,
          toolbar);
    }
    // The resource name of the last id tried becomes part of the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
