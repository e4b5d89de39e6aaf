/*
 * Binds the generic_recyclerview_fragment layout: a RelativeLayout root holding a RecyclerView
 * inside a SwipeRefreshLayout setting, a progress bar, an error image and text, a refresh
 * MaterialButton, a no-traffic-info container and a messages container. inflate builds the tree,
 * and bind finds nine required children by id in a fixed order. It then builds one immutable
 * instance, or throws a NullPointerException naming the first id it could not find. Ids mix
 * camelCase and snake_case, so a layout change must keep each id exactly as used in bind.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.is.android.R;

public final class GenericRecyclerviewFragmentBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the root to RelativeLayout, so any other root type throws
   * ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView errorImageView;

  @NonNull
  public final TextView errorTextView;

  @NonNull
  public final TextView lastUpdated;

  /**
   * Container found by id ll_no_traffic_info. Only its presence and LinearLayout type are checked.
   */
  @NonNull
  public final LinearLayout llNoTrafficInfo;

  @NonNull
  public final LinearLayout messagesContainer;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Material Components button, found by id refreshButton. It is distinct from the refreshLayout
   * swipe container.
   */
  @NonNull
  public final MaterialButton refreshButton;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  private GenericRecyclerviewFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView errorImageView, @NonNull TextView errorTextView,
      @NonNull TextView lastUpdated, @NonNull LinearLayout llNoTrafficInfo,
      @NonNull LinearLayout messagesContainer, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView recyclerView, @NonNull MaterialButton refreshButton,
      @NonNull SwipeRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.errorImageView = errorImageView;
    this.errorTextView = errorTextView;
    this.lastUpdated = lastUpdated;
    this.llNoTrafficInfo = llNoTrafficInfo;
    this.messagesContainer = messagesContainer;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.refreshButton = refreshButton;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GenericRecyclerviewFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent layout params. The caller attaches getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GenericRecyclerviewFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the layout root is returned. It is attached to parent
    // only when asked, and then a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.generic_recyclerview_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GenericRecyclerviewFragmentBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    // A break leaves id at the view that was not found. Because checks stop at the first null,
    // only one missing id is ever reported.
    missingId: {
      id = R.id.errorImageView;
      ImageView errorImageView = ViewBindings.findChildViewById(rootView, id);
      if (errorImageView == null) {
        break missingId;
      }

      id = R.id.errorTextView;
      TextView errorTextView = ViewBindings.findChildViewById(rootView, id);
      if (errorTextView == null) {
        break missingId;
      }

      id = R.id.last_updated;
      TextView lastUpdated = ViewBindings.findChildViewById(rootView, id);
      if (lastUpdated == null) {
        break missingId;
      }

      // Snake_case id, unlike the camelCase ids used for the error views and the button.
      id = R.id.ll_no_traffic_info;
      LinearLayout llNoTrafficInfo = ViewBindings.findChildViewById(rootView, id);
      if (llNoTrafficInfo == null) {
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

      // The lookup is typed, so a view under recycler_view that is not a RecyclerView throws
      // ClassCastException.
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshButton;
      MaterialButton refreshButton = ViewBindings.findChildViewById(rootView, id);
      if (refreshButton == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned views. The root cast is the last check.
      return new GenericRecyclerviewFragmentBinding((RelativeLayout) rootView, errorImageView,
          errorTextView, lastUpdated, llNoTrafficInfo, messagesContainer, progressBar, recyclerView,
          refreshButton, refreshLayout);
    }
    // Turns the recorded numeric id into its package:type/name string, so the exception names the
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
