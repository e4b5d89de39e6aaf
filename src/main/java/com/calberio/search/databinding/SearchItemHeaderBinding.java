/*
 * Finds the views of the search_item_header layout; bind wraps an inflated root, and both inflate
 * forms go through it.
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
 * Binding of search_item_header, whose root is the title itself.
 */
public final class SearchItemHeaderBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView title;

  private SearchItemHeaderBinding(@NonNull TextView rootView, @NonNull TextView title) {
    this.rootView = rootView;
    this.title = title;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchItemHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchItemHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated with attach false and then added by hand, so attachToParent true needs
    // a non-null parent, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.search_item_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchItemHeaderBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Root and title are the same TextView, so a root of another class fails here with
    // ClassCastException.
    TextView title = (TextView) rootView;

    return new SearchItemHeaderBinding((TextView) rootView, title);
  }
}
