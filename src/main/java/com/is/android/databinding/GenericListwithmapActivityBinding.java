/*
 * Binds the generic_listwithmap_activity layout, whose LinearLayout root holds a list, status
 * views, a progress bar, two FrameLayout slots and a toolbar. inflate builds the tree and passes
 * its root to bind, which looks up nine children by id in a fixed order. bind returns a fully
 * filled, immutable instance or throws a NullPointerException naming the first child it could not
 * find. Here the toolbar is kept as an androidx Toolbar view, not as a nested binding.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.is.android.R;

public final class GenericListwithmapActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView emptyview;

  /**
   * FrameLayout found by id frag_behind. Its type is checked only by assignment, so a different
   * view type under that id would throw ClassCastException.
   */
  @NonNull
  public final FrameLayout fragBehind;

  @NonNull
  public final TextView lastUpdated;

  @NonNull
  public final ListView list;

  @NonNull
  public final RelativeLayout mainContent;

  @NonNull
  public final LinearLayout messagesContainer;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Second FrameLayout slot, found by id timesheet_behind.
   */
  @NonNull
  public final FrameLayout timesheetBehind;

  /**
   * Held directly as an androidx Toolbar, so callers reach its API without a nested binding
   * object.
   */
  @NonNull
  public final Toolbar toolbar;

  private GenericListwithmapActivityBinding(@NonNull LinearLayout rootView,
      @NonNull TextView emptyview, @NonNull FrameLayout fragBehind, @NonNull TextView lastUpdated,
      @NonNull ListView list, @NonNull RelativeLayout mainContent,
      @NonNull LinearLayout messagesContainer, @NonNull ProgressBar progressBar,
      @NonNull FrameLayout timesheetBehind, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.emptyview = emptyview;
    this.fragBehind = fragBehind;
    this.lastUpdated = lastUpdated;
    this.list = list;
    this.mainContent = mainContent;
    this.messagesContainer = messagesContainer;
    this.progressBar = progressBar;
    this.timesheetBehind = timesheetBehind;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GenericListwithmapActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the result is detached and has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GenericListwithmapActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the returned view is the layout root, then attaches by hand only when
    // asked. attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.generic_listwithmap_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GenericListwithmapActivityBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    // Lookups run in the order of the constructor's parameters. The first null breaks out with id
    // still set to that view, so later views are not checked.
    missingId: {
      id = R.id.emptyview;
      TextView emptyview = ViewBindings.findChildViewById(rootView, id);
      if (emptyview == null) {
        break missingId;
      }

      id = R.id.frag_behind;
      FrameLayout fragBehind = ViewBindings.findChildViewById(rootView, id);
      if (fragBehind == null) {
        break missingId;
      }

      id = R.id.last_updated;
      TextView lastUpdated = ViewBindings.findChildViewById(rootView, id);
      if (lastUpdated == null) {
        break missingId;
      }

      // The list uses the platform id android.R.id.list.
      id = android.R.id.list;
      ListView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.main_content;
      RelativeLayout mainContent = ViewBindings.findChildViewById(rootView, id);
      if (mainContent == null) {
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

      id = R.id.timesheet_behind;
      FrameLayout timesheetBehind = ViewBindings.findChildViewById(rootView, id);
      if (timesheetBehind == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Typed as Toolbar, so the lookup gives the view itself and needs no separate bind step.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root cast expects a LinearLayout; any other root type throws ClassCastException.
      return new GenericListwithmapActivityBinding((LinearLayout) rootView, emptyview, fragBehind,
          lastUpdated, list, mainContent, messagesContainer, progressBar, timesheetBehind, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
