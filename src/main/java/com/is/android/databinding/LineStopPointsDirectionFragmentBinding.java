/*
 * Binds the line_stop_points_direction_fragment layout to typed fields. The views include an error
 * area (container, image and text), a SwipeRefreshLayout, a refresh button, a search container
 * with its SearchView, a RecyclerView, a RelativeLayout list parent, a StopPointDirectionLayout
 * and a divider. bind looks up all eleven ids in a fixed order and throws on the first absent one,
 * naming it. Otherwise it returns an immutable binding with the LinearLayout root. The inflate
 * overloads build the tree and finish in bind.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.is.android.R;
import com.is.android.views.schedules.StopPointDirectionLayout;

public final class LineStopPointsDirectionFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final ConstraintLayout errorContainer;

  @NonNull
  public final ImageView errorImage;

  @NonNull
  public final TextView errorTextView;

  @NonNull
  public final StopPointDirectionLayout layoutStopPointDirection;

  @NonNull
  public final RelativeLayout listParent;

  @NonNull
  public final MaterialButton refreshButton;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final FrameLayout searchContainer;

  @NonNull
  public final SearchView searchView;

  @NonNull
  public final RecyclerView stoplist;

  private LineStopPointsDirectionFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull View divider, @NonNull ConstraintLayout errorContainer,
      @NonNull ImageView errorImage, @NonNull TextView errorTextView,
      @NonNull StopPointDirectionLayout layoutStopPointDirection,
      @NonNull RelativeLayout listParent, @NonNull MaterialButton refreshButton,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull FrameLayout searchContainer,
      @NonNull SearchView searchView, @NonNull RecyclerView stoplist) {
    this.rootView = rootView;
    this.divider = divider;
    this.errorContainer = errorContainer;
    this.errorImage = errorImage;
    this.errorTextView = errorTextView;
    this.layoutStopPointDirection = layoutStopPointDirection;
    this.listParent = listParent;
    this.refreshButton = refreshButton;
    this.refreshLayout = refreshLayout;
    this.searchContainer = searchContainer;
    this.searchView = searchView;
    this.stoplist = stoplist;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LineStopPointsDirectionFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root has no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LineStopPointsDirectionFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, parent only provides layout params; addView below attaches the root
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.line_stop_points_direction_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LineStopPointsDirectionFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // A break leaves id holding the first missing id and skips the rest. For example, if divider
    // and errorContainer exist but errorImage does not, only errorImage is reported and the eight
    // later ids are never searched.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.errorContainer;
      ConstraintLayout errorContainer = ViewBindings.findChildViewById(rootView, id);
      if (errorContainer == null) {
        break missingId;
      }

      id = R.id.errorImage;
      ImageView errorImage = ViewBindings.findChildViewById(rootView, id);
      if (errorImage == null) {
        break missingId;
      }

      id = R.id.errorTextView;
      TextView errorTextView = ViewBindings.findChildViewById(rootView, id);
      if (errorTextView == null) {
        break missingId;
      }

      id = R.id.layout_stop_point_direction;
      // If the view under this id is not a StopPointDirectionLayout, the assignment throws
      // ClassCastException instead of taking the missing-view path.
      StopPointDirectionLayout layoutStopPointDirection = ViewBindings.findChildViewById(rootView, id);
      if (layoutStopPointDirection == null) {
        break missingId;
      }

      id = R.id.list_parent;
      RelativeLayout listParent = ViewBindings.findChildViewById(rootView, id);
      if (listParent == null) {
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

      id = R.id.search_container;
      FrameLayout searchContainer = ViewBindings.findChildViewById(rootView, id);
      if (searchContainer == null) {
        break missingId;
      }

      id = R.id.search_view;
      SearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.stoplist;
      // Last lookup; once it succeeds, all eleven children are known to be present.
      RecyclerView stoplist = ViewBindings.findChildViewById(rootView, id);
      if (stoplist == null) {
        break missingId;
      }

      // The root cast comes after every lookup, so a root of another type passes all checks and
      // fails only here, with ClassCastException.
      return new LineStopPointsDirectionFragmentBinding((LinearLayout) rootView, divider,
          errorContainer, errorImage, errorTextView, layoutStopPointDirection, listParent,
          refreshButton, refreshLayout, searchContainer, searchView, stoplist);
    }
    // Reached only through a break; turns the held id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
