/*
 * Holds the views of the disruptions states screen, whose root is a MultiStateView that is also
 * exposed as multiStateView. inflate builds the tree and passes it to bind. bind resolves the
 * content container, the time filter, the list and the refresh layout, in that order. If any of
 * them is missing, bind returns nothing and throws a NullPointerException that carries that view's
 * resource name.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.is.android.R;
import com.is.android.views.disruptions.DisruptionsTimeFilterLayout;
import com.kennyc.view.MultiStateView;

public final class DisruptionsStatesFragmentBinding implements ViewBinding {
  /**
   * Same instance as multiStateView; getRoot returns it.
   */
  @NonNull
  private final MultiStateView rootView;

  @NonNull
  public final LinearLayout contentContainer;

  @NonNull
  public final DisruptionsTimeFilterLayout disruptionTimeFilterLayout;

  /**
   * Filled by casting the root, not by an id lookup, so it can never be a separate child view.
   */
  @NonNull
  public final MultiStateView multiStateView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  private DisruptionsStatesFragmentBinding(@NonNull MultiStateView rootView,
      @NonNull LinearLayout contentContainer,
      @NonNull DisruptionsTimeFilterLayout disruptionTimeFilterLayout,
      @NonNull MultiStateView multiStateView, @NonNull RecyclerView recyclerView,
      @NonNull SwipeRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.contentContainer = contentContainer;
    this.disruptionTimeFilterLayout = disruptionTimeFilterLayout;
    this.multiStateView = multiStateView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public MultiStateView getRoot() {
    return rootView;
  }

  @NonNull
  public static DisruptionsStatesFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: the root is created detached, without layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DisruptionsStatesFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so layout params can be built from it; the view is added further
    // down only when attachToParent is true, and a null parent then fails in addView.
    View root = inflater.inflate(R.layout.disruptions_states_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DisruptionsStatesFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups stop at the first miss. If both recycler_view and refreshLayout are missing, only
    // recycler_view is named in the exception.
    missingId: {
      id = R.id.content_container;
      LinearLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.disruption_time_filter_layout;
      DisruptionsTimeFilterLayout disruptionTimeFilterLayout = ViewBindings.findChildViewById(rootView, id);
      if (disruptionTimeFilterLayout == null) {
        break missingId;
      }

      // A root that is not a MultiStateView throws ClassCastException here, and only after the
      // content container and time filter were found.
      MultiStateView multiStateView = (MultiStateView) rootView;

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Binding is by this exact id name; renaming it in the layout without matching it here makes
      // bind throw.
      id = R.id.refreshLayout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      return new DisruptionsStatesFragmentBinding((MultiStateView) rootView, contentContainer,
          disruptionTimeFilterLayout, multiStateView, recyclerView, refreshLayout);
    }
    // getResourceName turns the int id held at the break into its package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
