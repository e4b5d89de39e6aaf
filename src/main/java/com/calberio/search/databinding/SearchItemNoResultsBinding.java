/*
 * Wraps the root of search_item_no_results, either inflated here or given to bind, and exposes
 * only that root.
 */
package com.calberio.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calberio.search.R;

/**
 * Binding of search_item_no_results, a fixed message with no view to look up.
 */
public final class SearchItemNoResultsBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private SearchItemNoResultsBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchItemNoResultsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchItemNoResultsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is added to parent only after inflation, so passing attachToParent true with a null
    // parent throws at addView.
    View root = inflater.inflate(R.layout.search_item_no_results, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchItemNoResultsBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // This cast is the only check on the view: a root that is not a TextView throws
    // ClassCastException.
    return new SearchItemNoResultsBinding((TextView) rootView);
  }
}
