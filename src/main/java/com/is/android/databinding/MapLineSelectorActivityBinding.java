/*
 * Binds the map_line_selector_activity layout, exposing its RecyclerView and Toolbar as final
 * fields beside a RelativeLayout root. The inflate overloads build the view tree and pass its root
 * to bind. bind looks up both children by ID and fails with a NullPointerException naming the
 * first one it cannot find.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.is.android.R;

public final class MapLineSelectorActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView mlsaRecyclerView;

  @NonNull
  public final Toolbar mlsaToolbar;

  private MapLineSelectorActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView mlsaRecyclerView, @NonNull Toolbar mlsaToolbar) {
    this.rootView = rootView;
    this.mlsaRecyclerView = mlsaRecyclerView;
    this.mlsaToolbar = mlsaToolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MapLineSelectorActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapLineSelectorActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachment off so the returned view is the layout root even when a parent is
    // given. The parent, if any, then receives it through addView.
    View root = inflater.inflate(R.layout.map_line_selector_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapLineSelectorActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      // The recycler view is checked first, so when both views are missing the message names
      // mlsa_recycler_view.
      id = R.id.mlsa_recycler_view;
      RecyclerView mlsaRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mlsaRecyclerView == null) {
        break missingId;
      }

      id = R.id.mlsa_toolbar;
      Toolbar mlsaToolbar = ViewBindings.findChildViewById(rootView, id);
      if (mlsaToolbar == null) {
        break missingId;
      }

      // The cast ties this binding to layouts whose root is a RelativeLayout.
      return new MapLineSelectorActivityBinding((RelativeLayout) rootView, mlsaRecyclerView,
          mlsaToolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
