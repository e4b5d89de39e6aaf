/*
 * Wraps an inflated screen layout whose root is a LinearLayout, binding eleven views including a
 * Toolbar, a FrameLayout under the id map, and a ListView of results. The inflate overloads lead
 * to bind, which checks every id and throws on the first missing one, so a returned binding has
 * all eleven fields set. Several ids here, such as map, loading_spinner, refreshLayout and
 * results_list, are also bound by the next-departures fragment binding. Each class casts to its
 * own layout's types, so the two bindings cannot be swapped between layouts.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.is.android.R;

public final class NextdeparturesmapActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView lastUpdated;

  /**
   * Bound as a RelativeLayout, whereas the fragment binding binds list_container as a FrameLayout.
   * Each binding only succeeds against a layout whose view has the matching class.
   */
  @NonNull
  public final RelativeLayout listContainer;

  @NonNull
  public final ProgressBar loadingSpinner;

  @NonNull
  public final FrameLayout map;

  @NonNull
  public final LinearLayout messagesContainer;

  @NonNull
  public final Button placeholderButton;

  @NonNull
  public final RelativeLayout placeholderContainer;

  @NonNull
  public final TextView placeholderText;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final ListView resultsList;

  /**
   * This is the androidx Toolbar class. The layout must declare that widget under this id, not the
   * platform Toolbar, or the cast in bind fails.
   */
  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so the only way to get an instance is bind, which supplies eleven non-null views and
   * the cast root.
   */
  private NextdeparturesmapActivityBinding(@NonNull LinearLayout rootView,
      @NonNull TextView lastUpdated, @NonNull RelativeLayout listContainer,
      @NonNull ProgressBar loadingSpinner, @NonNull FrameLayout map,
      @NonNull LinearLayout messagesContainer, @NonNull Button placeholderButton,
      @NonNull RelativeLayout placeholderContainer, @NonNull TextView placeholderText,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull ListView resultsList,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.lastUpdated = lastUpdated;
    this.listContainer = listContainer;
    this.loadingSpinner = loadingSpinner;
    this.map = map;
    this.messagesContainer = messagesContainer;
    this.placeholderButton = placeholderButton;
    this.placeholderContainer = placeholderContainer;
    this.placeholderText = placeholderText;
    this.refreshLayout = refreshLayout;
    this.resultsList = resultsList;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NextdeparturesmapActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout attributes produce no LayoutParams and the view is
    // returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NextdeparturesmapActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater derive LayoutParams for that parent while
    // leaving the attach step to the check below.
    View root = inflater.inflate(R.layout.nextdeparturesmap_activity, parent, false);
    // When this is true, parent must be non-null; the root is added before bind, so it stays
    // attached even if bind then throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves the eleven ids in field order under rootView and stops at the first one that is
   * absent. A view found with the wrong class fails with ClassCastException instead.
   */
  @NonNull
  public static NextdeparturesmapActivityBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported in the exception below.
    int id;
    missingId: {
      id = R.id.last_updated;
      TextView lastUpdated = ViewBindings.findChildViewById(rootView, id);
      if (lastUpdated == null) {
        break missingId;
      }

      id = R.id.list_container;
      RelativeLayout listContainer = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.messages_container;
      LinearLayout messagesContainer = ViewBindings.findChildViewById(rootView, id);
      if (messagesContainer == null) {
        break missingId;
      }

      id = R.id.placeholder_button;
      Button placeholderButton = ViewBindings.findChildViewById(rootView, id);
      if (placeholderButton == null) {
        break missingId;
      }

      id = R.id.placeholder_container;
      RelativeLayout placeholderContainer = ViewBindings.findChildViewById(rootView, id);
      if (placeholderContainer == null) {
        break missingId;
      }

      id = R.id.placeholder_text;
      TextView placeholderText = ViewBindings.findChildViewById(rootView, id);
      if (placeholderText == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.results_list;
      ListView resultsList = ViewBindings.findChildViewById(rootView, id);
      if (resultsList == null) {
        break missingId;
      }

      // Checked last, so a layout missing both the toolbar and an earlier view reports only the
      // earlier one.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root must be a LinearLayout. Any other root class throws ClassCastException here,
      // after all eleven child lookups have succeeded.
      return new NextdeparturesmapActivityBinding((LinearLayout) rootView, lastUpdated, listContainer,
          loadingSpinner, map, messagesContainer, placeholderButton, placeholderContainer,
          placeholderText, refreshLayout, resultsList, toolbar);
    }
    // Reached only through a break, with id still set to the view that failed. Its full resource
    // name is put in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
