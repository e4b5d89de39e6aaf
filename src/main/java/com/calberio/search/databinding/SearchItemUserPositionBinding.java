/*
 * Wraps the root of search_item_user_position, inflated from the layout or given to bind, as a
 * LinearLayout exposed twice: through getRoot and as the public rootView field.
 */
package com.calberio.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calberio.search.R;

/**
 * Binding of search_item_user_position, whose root is also the rootView the row listens on.
 */
public final class SearchItemUserPositionBinding implements ViewBinding {
  /**
   * Returned by getRoot; the constructor receives the same view for both fields.
   */
  @NonNull
  private final LinearLayout rootView_;

  @NonNull
  public final LinearLayout rootView;

  private SearchItemUserPositionBinding(@NonNull LinearLayout rootView_, @NonNull LinearLayout rootView) {
    this.rootView_ = rootView_;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static SearchItemUserPositionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchItemUserPositionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is attached by hand after inflation, so a null parent with attachToParent true
    // throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.search_item_user_position, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchItemUserPositionBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the layout's root is another view type.
    LinearLayout rootView_ = (LinearLayout) rootView;

    return new SearchItemUserPositionBinding((LinearLayout) rootView, rootView_);
  }
}
