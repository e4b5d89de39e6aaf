/*
 * Binds the rocket_horizontal_recycler_item layout, whose root is itself a RecyclerView with no
 * child views to look up. inflate creates the view and calls bind, which checks for null and casts
 * the root; rootView_ and rootView hold the same RecyclerView.
 */
package com.calberio.instantbase.rocket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.calberio.instantbase.rocket.R;

public final class RocketHorizontalRecyclerItemBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView_;

  @NonNull
  public final RecyclerView rootView;

  private RocketHorizontalRecyclerItemBinding(@NonNull RecyclerView rootView_,
      @NonNull RecyclerView rootView) {
    this.rootView_ = rootView_;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView_;
  }

  @NonNull
  public static RocketHorizontalRecyclerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RocketHorizontalRecyclerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with false so the parent only supplies layout params; with attachToParent true a
    // null parent makes addView throw.
    View root = inflater.inflate(R.layout.rocket_horizontal_recycler_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RocketHorizontalRecyclerItemBinding bind(@NonNull View rootView) {
    // The explicit check gives a NullPointerException that names rootView, instead of failing at
    // the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout's root is not a RecyclerView.
    RecyclerView rootView_ = (RecyclerView) rootView;

    return new RocketHorizontalRecyclerItemBinding((RecyclerView) rootView, rootView_);
  }
}
