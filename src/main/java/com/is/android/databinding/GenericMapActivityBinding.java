/*
 * Binds the generic_map_activity layout: a RelativeLayout root with a last-updated text and an
 * included toolbar. inflate creates the tree, and bind checks both children by id, in that order.
 * The toolbar is then wrapped in its own ToolbarBinding before the immutable instance is built. If
 * a child is missing, a NullPointerException names its id.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.is.android.R;

public final class GenericMapActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView lastUpdated;

  /**
   * Nested binding for the toolbar subtree. It is built from the found toolbar view, so its views
   * are reached through this object.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  private GenericMapActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView lastUpdated, @NonNull ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.lastUpdated = lastUpdated;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GenericMapActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // The result is not attached and gets no parent layout params. The caller places getRoot()
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GenericMapActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout root is returned, and addView attaches it only on
    // request. A null parent with attachToParent true throws NullPointerException.
    View root = inflater.inflate(R.layout.generic_map_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GenericMapActivityBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    // id is updated before each lookup so the error path can report which view was absent.
    // last_updated is checked before toolbar.
    missingId: {
      id = R.id.last_updated;
      TextView lastUpdated = ViewBindings.findChildViewById(rootView, id);
      if (lastUpdated == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Reached only after the null check, so ToolbarBinding.bind never gets null.
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      // Casting the root to RelativeLayout throws ClassCastException for any other root type.
      return new GenericMapActivityBinding((RelativeLayout) rootView, lastUpdated, binding_toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
