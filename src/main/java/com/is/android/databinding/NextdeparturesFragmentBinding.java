/*
 * Wraps one inflated next-departures screen layout, whose root is a CoordinatorLayout, and hands
 * out typed references to sixteen of its descendant views. Callers either inflate the layout
 * through one of the two inflate overloads or pass an already inflated root to bind. Both routes
 * end in bind, which looks up every view by id and only then calls the private constructor.
 * Because bind throws on the first view it cannot find, an instance that exists holds a non-null
 * reference in every public field, and the fields are final, so they never change afterwards.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.is.android.R;
import com.is.android.views.schedules.StopPointDirectionLayout;

public final class NextdeparturesFragmentBinding implements ViewBinding {
  /**
   * The root given to bind. It is kept private and exposed only through getRoot, which returns it
   * typed as CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final MaterialButton allSchedulesButton;

  @NonNull
  public final MaterialButton busToggle;

  @NonNull
  public final MaterialButtonToggleGroup busTrainButtonGroup;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbarLayout;

  @NonNull
  public final FrameLayout contentContainer;

  @NonNull
  public final ImageView errorImage;

  @NonNull
  public final StopPointDirectionLayout layoutStopPointDirection;

  @NonNull
  public final FrameLayout listContainer;

  @NonNull
  public final ProgressBar loadingSpinner;

  @NonNull
  public final FrameLayout map;

  @NonNull
  public final AppBarLayout mapAppBarLayout;

  @NonNull
  public final TextView placeholderErrorText;

  @NonNull
  public final MaterialButton refreshButton;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  /**
   * Bound as a RecyclerView here, while the map activity binding binds the same results_list id as
   * a ListView; each binding casts to the type used in its own layout.
   */
  @NonNull
  public final RecyclerView resultsList;

  @NonNull
  public final MaterialButton trainToggle;

  /**
   * Private, so instances come only from bind after every lookup has succeeded; it stores its
   * arguments unchanged and does no checks of its own.
   */
  private NextdeparturesFragmentBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MaterialButton allSchedulesButton, @NonNull MaterialButton busToggle,
      @NonNull MaterialButtonToggleGroup busTrainButtonGroup,
      @NonNull CollapsingToolbarLayout collapsingToolbarLayout,
      @NonNull FrameLayout contentContainer, @NonNull ImageView errorImage,
      @NonNull StopPointDirectionLayout layoutStopPointDirection,
      @NonNull FrameLayout listContainer, @NonNull ProgressBar loadingSpinner,
      @NonNull FrameLayout map, @NonNull AppBarLayout mapAppBarLayout,
      @NonNull TextView placeholderErrorText, @NonNull MaterialButton refreshButton,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull RecyclerView resultsList,
      @NonNull MaterialButton trainToggle) {
    this.rootView = rootView;
    this.allSchedulesButton = allSchedulesButton;
    this.busToggle = busToggle;
    this.busTrainButtonGroup = busTrainButtonGroup;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.contentContainer = contentContainer;
    this.errorImage = errorImage;
    this.layoutStopPointDirection = layoutStopPointDirection;
    this.listContainer = listContainer;
    this.loadingSpinner = loadingSpinner;
    this.map = map;
    this.mapAppBarLayout = mapAppBarLayout;
    this.placeholderErrorText = placeholderErrorText;
    this.refreshButton = refreshButton;
    this.refreshLayout = refreshLayout;
    this.resultsList = resultsList;
    this.trainToggle = trainToggle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NextdeparturesFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater builds no LayoutParams from the root's layout attributes and
    // the root stays detached, so the caller must attach getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NextdeparturesFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the inflater build LayoutParams suited to that parent
    // from the root's layout attributes without adding the view; attaching is done separately just
    // below.
    View root = inflater.inflate(R.layout.nextdepartures_fragment, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it
    // directly. The view is attached before bind runs, so if bind then throws, the view is still
    // in the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the sixteen ids in a fixed order and reports only the first one absent, so if several
   * are missing, fixing that one reveals the next. The lookup searches only rootView's
   * descendants. A view of the wrong class under a matching id fails with a ClassCastException at
   * the assignment instead of the NullPointerException below.
   */
  @NonNull
  public static NextdeparturesFragmentBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported in the exception below.
    int id;
    missingId: {
      // Setting id before each lookup is what lets the code after the block name the view that
      // failed. Setting it after the lookup would report the previous id instead.
      id = R.id.all_schedules_button;
      MaterialButton allSchedulesButton = ViewBindings.findChildViewById(rootView, id);
      if (allSchedulesButton == null) {
        break missingId;
      }

      id = R.id.busToggle;
      MaterialButton busToggle = ViewBindings.findChildViewById(rootView, id);
      if (busToggle == null) {
        break missingId;
      }

      id = R.id.busTrainButtonGroup;
      MaterialButtonToggleGroup busTrainButtonGroup = ViewBindings.findChildViewById(rootView, id);
      if (busTrainButtonGroup == null) {
        break missingId;
      }

      id = R.id.collapsing_toolbar_layout;
      CollapsingToolbarLayout collapsingToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbarLayout == null) {
        break missingId;
      }

      id = R.id.content_container;
      FrameLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.errorImage;
      ImageView errorImage = ViewBindings.findChildViewById(rootView, id);
      if (errorImage == null) {
        break missingId;
      }

      id = R.id.layout_stop_point_direction;
      StopPointDirectionLayout layoutStopPointDirection = ViewBindings.findChildViewById(rootView, id);
      if (layoutStopPointDirection == null) {
        break missingId;
      }

      id = R.id.list_container;
      FrameLayout listContainer = ViewBindings.findChildViewById(rootView, id);
      if (listContainer == null) {
        break missingId;
      }

      id = R.id.loading_spinner;
      ProgressBar loadingSpinner = ViewBindings.findChildViewById(rootView, id);
      if (loadingSpinner == null) {
        break missingId;
      }

      id = R.id.map;
      FrameLayout map = ViewBindings.findChildViewById(rootView, id);
      if (map == null) {
        break missingId;
      }

      id = R.id.map_app_bar_layout;
      AppBarLayout mapAppBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (mapAppBarLayout == null) {
        break missingId;
      }

      id = R.id.placeholder_error_text;
      TextView placeholderErrorText = ViewBindings.findChildViewById(rootView, id);
      if (placeholderErrorText == null) {
        break missingId;
      }

      id = R.id.refresh_button;
      MaterialButton refreshButton = ViewBindings.findChildViewById(rootView, id);
      if (refreshButton == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.results_list;
      RecyclerView resultsList = ViewBindings.findChildViewById(rootView, id);
      if (resultsList == null) {
        break missingId;
      }

      id = R.id.trainToggle;
      MaterialButton trainToggle = ViewBindings.findChildViewById(rootView, id);
      if (trainToggle == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a CoordinatorLayout. A root of another class
      // throws ClassCastException here, even after all sixteen child lookups have passed.
      return new NextdeparturesFragmentBinding((CoordinatorLayout) rootView, allSchedulesButton,
          busToggle, busTrainButtonGroup, collapsingToolbarLayout, contentContainer, errorImage,
          layoutStopPointDirection, listContainer, loadingSpinner, map, mapAppBarLayout,
          placeholderErrorText, refreshButton, refreshLayout, resultsList, trainToggle);
    }
    // Reached only through a break, so id holds the id that was not found. getResourceName returns
    // the full package:type/entry form, so a missing busToggle gives a message ending in
    // ":id/busToggle" after the app's package.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
