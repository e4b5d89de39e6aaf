/*
 * Gives typed access to the stops_list_fragment layout: an indexable list, an empty-state text, a
 * last-updated text, a messages container and a progress bar under a RelativeLayout root. inflate
 * creates the tree and hands it to bind, which resolves every view by id before building the
 * immutable binding. A missing view aborts with a NullPointerException naming its resource.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.is.android.R;
import com.is.android.components.view.list.IndexableListView;

/**
 * An immutable {@link ViewBinding} that provides automated assignment of Views to fields based
 * on the XML file.
 */
public final class StopsListFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Held as a plain TextView; bind only requires that a view with this id exists below the root.
   */
  @NonNull
  public final TextView emptyview;

  @NonNull
  public final TextView lastUpdated;

  @NonNull
  public final IndexableListView list;

  @NonNull
  public final LinearLayout messagesContainer;

  @NonNull
  public final ProgressBar progressBar;

  private StopsListFragmentBinding(@NonNull RelativeLayout rootView, @NonNull TextView emptyview,
      @NonNull TextView lastUpdated, @NonNull IndexableListView list,
      @NonNull LinearLayout messagesContainer, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.emptyview = emptyview;
    this.lastUpdated = lastUpdated;
    this.list = list;
    this.messagesContainer = messagesContainer;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StopsListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StopsListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.stops_list_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StopsListFragmentBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.emptyview;
      TextView emptyview = ViewBindings.findChildViewById(rootView, id);
      if (emptyview == null) {
        break missingId;
      }

      id = R.id.last_updated;
      TextView lastUpdated = ViewBindings.findChildViewById(rootView, id);
      if (lastUpdated == null) {
        break missingId;
      }

      // This id comes from the platform's android.R, not the app's R, so the layout must declare
      // the list as @android:id/list for the lookup to succeed.
      id = android.R.id.list;
      // The returned view is assigned straight to IndexableListView, so a view of another type
      // under this id fails with ClassCastException rather than the missing-view error.
      IndexableListView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.messages_container;
      LinearLayout messagesContainer = ViewBindings.findChildViewById(rootView, id);
      if (messagesContainer == null) {
        break missingId;
      }

      // progressBar is looked up last, so it is reported only when the four views before it were
      // all found.
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // All five children were found; the cast expects a RelativeLayout root.
      return new StopsListFragmentBinding((RelativeLayout) rootView, emptyview, lastUpdated, list,
          messagesContainer, progressBar);
    }
    // For the list view this yields a name in the android package rather than the app's, since its
    // id came from android.R.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
