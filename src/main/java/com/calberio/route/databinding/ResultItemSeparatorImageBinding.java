/*
 * Wraps an inflated layout whose root is a single ImageView and exposes that view as the binding
 * root; there is no data to bind.
 */
package com.calberio.route.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calberio.route.R;

public final class ResultItemSeparatorImageBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  private ResultItemSeparatorImageBinding(@NonNull ImageView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ResultItemSeparatorImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ResultItemSeparatorImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and then adds the view itself, so when attachToParent is true the
    // parent must be non-null.
    View root = inflater.inflate(R.layout.result_item_separator_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResultItemSeparatorImageBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root must be an ImageView; any other view type fails this cast with a
    // ClassCastException.
    return new ResultItemSeparatorImageBinding((ImageView) rootView);
  }
}
