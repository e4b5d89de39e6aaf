/*
 * Holds typed references to the children of the favorites_nextdepartures_fragment layout and to
 * its RelativeLayout root. Unlike the other required children, emptyview is an included layout:
 * bind finds its root view and wraps it in a nested
 * FavoriteNextDeparturesNoFavoritesLayoutBinding, so this field exposes that binding rather than a
 * view. inflate builds the layout and delegates to bind, which checks every id before the
 * constructor runs.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.is.android.R;

public final class FavoritesNextdeparturesFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Nested binding made from the view under the emptyview id; that view itself is reached through
   * the nested binding's getRoot.
   */
  @NonNull
  public final FavoriteNextDeparturesNoFavoritesLayoutBinding emptyview;

  @NonNull
  public final TextView lastUpdated;

  @NonNull
  public final ListView list;

  @NonNull
  public final LinearLayout messagesContainer;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  private FavoritesNextdeparturesFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull FavoriteNextDeparturesNoFavoritesLayoutBinding emptyview,
      @NonNull TextView lastUpdated, @NonNull ListView list,
      @NonNull LinearLayout messagesContainer, @NonNull ProgressBar progressBar,
      @NonNull SwipeRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.emptyview = emptyview;
    this.lastUpdated = lastUpdated;
    this.list = list;
    this.messagesContainer = messagesContainer;
    this.progressBar = progressBar;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FavoritesNextdeparturesFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FavoritesNextdeparturesFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the parent only supplies layout parameters; attachToParent
    // true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.favorites_nextdepartures_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FavoritesNextdeparturesFragmentBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception below.
    int id;
    missingId: {
      id = R.id.emptyview;
      View emptyview = ViewBindings.findChildViewById(rootView, id);
      if (emptyview == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups, so any exception it throws comes from
      // here, before last_updated and the later ids are searched.
      FavoriteNextDeparturesNoFavoritesLayoutBinding binding_emptyview = FavoriteNextDeparturesNoFavoritesLayoutBinding.bind(emptyview);

      id = R.id.last_updated;
      TextView lastUpdated = ViewBindings.findChildViewById(rootView, id);
      if (lastUpdated == null) {
        break missingId;
      }

      // Uses the framework id android.R.id.list, not an app id, so a missing list is reported as
      // android:id/list.
      id = android.R.id.list;
      ListView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.messages_container;
      LinearLayout messagesContainer = ViewBindings.findChildViewById(rootView, id);
      if (messagesContainer == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // The cast to RelativeLayout happens only after every lookup succeeds.
      return new FavoritesNextdeparturesFragmentBinding((RelativeLayout) rootView, binding_emptyview,
          lastUpdated, list, messagesContainer, progressBar, refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
