/*
 * Gives typed, non-null handles to the views of the generic_list_activity layout, so a screen can
 * use them without doing its own lookups. Both inflate overloads build the view tree and pass its
 * root to bind. bind finds each required child by id, wraps the toolbar child in a ToolbarBinding,
 * and builds one immutable instance. If any child is missing, bind throws a NullPointerException
 * naming its id, so a half-filled binding is never returned.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.is.android.R;

public final class GenericListActivityBinding implements ViewBinding {
  /**
   * Outer view of the layout. bind casts the passed root to LinearLayout, so binding a view of
   * another type throws ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView emptyview;

  @NonNull
  public final TextView lastUpdated;

  @NonNull
  public final ListView list;

  @NonNull
  public final RelativeLayout listParent;

  @NonNull
  public final LinearLayout messagesContainer;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * Nested binding over the toolbar child, giving typed access to that subtree instead of a bare
   * View.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  private GenericListActivityBinding(@NonNull LinearLayout rootView, @NonNull TextView emptyview,
      @NonNull TextView lastUpdated, @NonNull ListView list, @NonNull RelativeLayout listParent,
      @NonNull LinearLayout messagesContainer, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.emptyview = emptyview;
    this.lastUpdated = lastUpdated;
    this.list = list;
    this.listParent = listParent;
    this.messagesContainer = messagesContainer;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GenericListActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attaching, the root gets no parent layout params, and the caller must
    // add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GenericListActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes LayoutInflater return the layout's own root, while a
    // non-null parent still supplies layout params. Attaching is then done by hand. With
    // attachToParent true and a null parent, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.generic_list_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GenericListActivityBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    // Each step sets id before its lookup, so a break leaves id holding the view that was not
    // found. Checks run in this fixed order, so only the first missing view is reported.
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

      // The list is found by the platform id android.R.id.list, not by an app id.
      id = android.R.id.list;
      ListView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.list_parent;
      RelativeLayout listParent = ViewBindings.findChildViewById(rootView, id);
      if (listParent == null) {
        break missingId;
      }

      id = R.id.messages_container;
      LinearLayout messagesContainer = ViewBindings.findChildViewById(rootView, id);
      if (messagesContainer == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      return new GenericListActivityBinding((LinearLayout) rootView, emptyview, lastUpdated, list,
          listParent, messagesContainer, swipeRefreshLayout, binding_toolbar);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
