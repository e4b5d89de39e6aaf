/*
 * Gives typed access to the button and two text views of the stif_empty_view_partial layout, whose
 * root is a LinearLayout. inflate produces the tree and bind fills the fields, throwing a
 * NullPointerException that names the first view it cannot find.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.is.android.R;

/**
 * An immutable {@link ViewBinding} that provides automated assignment of Views to fields based
 * on the XML file.
 */
public final class StifEmptyViewPartialBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton buttonEmptyView;

  @NonNull
  public final TextView summaryText;

  @NonNull
  public final TextView title;

  private StifEmptyViewPartialBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton buttonEmptyView, @NonNull TextView summaryText,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.buttonEmptyView = buttonEmptyView;
    this.summaryText = summaryText;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StifEmptyViewPartialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StifEmptyViewPartialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; adding to it happens separately so the returned
    // view is this layout's root.
    View root = inflater.inflate(R.layout.stif_empty_view_partial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StifEmptyViewPartialBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // The lookups run in order buttonEmptyView, summaryText, title. If both of the last two were
    // absent, only summaryText's name would appear in the error.
    missingId: {
      id = R.id.buttonEmptyView;
      MaterialButton buttonEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (buttonEmptyView == null) {
        break missingId;
      }

      id = R.id.summaryText;
      TextView summaryText = ViewBindings.findChildViewById(rootView, id);
      if (summaryText == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout and throws ClassCastException
      // otherwise.
      return new StifEmptyViewPartialBinding((LinearLayout) rootView, buttonEmptyView, summaryText,
          title);
    }
    // id still holds the value set just before the failed lookup, which is why each step assigns
    // it before searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
