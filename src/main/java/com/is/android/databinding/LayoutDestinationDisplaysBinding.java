/*
 * Wraps the layout_destination_displays layout, whose root LinearLayout is itself exposed as
 * destinationDisplaysContainer, so both fields hold the same view. No child lookup is done, so
 * bind has no missing-id failure; it fails only on a null root or a root that is not a
 * LinearLayout.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.is.android.R;

public final class LayoutDestinationDisplaysBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, so children added here are added straight under the root.
   */
  @NonNull
  public final LinearLayout destinationDisplaysContainer;

  private LayoutDestinationDisplaysBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout destinationDisplaysContainer) {
    this.rootView = rootView;
    this.destinationDisplaysContainer = destinationDisplaysContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDestinationDisplaysBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDestinationDisplaysBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.layout_destination_displays, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDestinationDisplaysBinding bind(@NonNull View rootView) {
    // The @NonNull annotation is not enforced at run time, so a null root is rejected here with
    // the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The container is the root itself; there is no separate child view to find.
    LinearLayout destinationDisplaysContainer = (LinearLayout) rootView;

    return new LayoutDestinationDisplaysBinding((LinearLayout) rootView,
        destinationDisplaysContainer);
  }
}
