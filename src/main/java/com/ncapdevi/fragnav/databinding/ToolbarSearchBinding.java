/*
 * Holds typed references to the views of the toolbar_search layout: a CircularRevealFrameLayout
 * root holding back and clear buttons, a magnify card and a search text field. Both inflate
 * overloads build the layout and hand its root to bind. bind looks up each required child by id
 * and creates the binding only when all four are found. Otherwise it throws, naming the first id
 * it could not find.
 */
package com.ncapdevi.fragnav.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.circularreveal.CircularRevealFrameLayout;
import com.ncapdevi.fragnav.R;

public final class ToolbarSearchBinding implements ViewBinding {
  @NonNull
  private final CircularRevealFrameLayout rootView;

  @NonNull
  public final AppCompatImageButton backButton;

  @NonNull
  public final AppCompatImageButton clear;

  @NonNull
  public final MaterialCardView magnify;

  @NonNull
  public final EditText searchEditText;

  @NonNull
  public final CircularRevealFrameLayout toolbarSearchRoot;

  private ToolbarSearchBinding(@NonNull CircularRevealFrameLayout rootView,
      @NonNull AppCompatImageButton backButton, @NonNull AppCompatImageButton clear,
      @NonNull MaterialCardView magnify, @NonNull EditText searchEditText,
      @NonNull CircularRevealFrameLayout toolbarSearchRoot) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.clear = clear;
    this.magnify = magnify;
    this.searchEditText = searchEditText;
    this.toolbarSearchRoot = toolbarSearchRoot;
  }

  @Override
  @NonNull
  public CircularRevealFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout parameters are not resolved against any container and the
    // view stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and then adds the view itself; when attachToParent is true,
    // parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.toolbar_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarSearchBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // A failed lookup breaks out of this labeled block while id still holds the id that was not
    // found, so the code after the block reports exactly that one.
    missingId: {
      id = R.id.backButton;
      AppCompatImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.clear;
      AppCompatImageButton clear = ViewBindings.findChildViewById(rootView, id);
      if (clear == null) {
        break missingId;
      }

      id = R.id.magnify;
      MaterialCardView magnify = ViewBindings.findChildViewById(rootView, id);
      if (magnify == null) {
        break missingId;
      }

      id = R.id.searchEditText;
      EditText searchEditText = ViewBindings.findChildViewById(rootView, id);
      if (searchEditText == null) {
        break missingId;
      }

      // The root doubles as toolbarSearchRoot, so one object fills both fields; a root of any
      // other type throws ClassCastException.
      CircularRevealFrameLayout toolbarSearchRoot = (CircularRevealFrameLayout) rootView;

      return new ToolbarSearchBinding((CircularRevealFrameLayout) rootView, backButton, clear,
          magnify, searchEditText, toolbarSearchRoot);
    }
    // getResourceName turns the numeric id into its readable resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
