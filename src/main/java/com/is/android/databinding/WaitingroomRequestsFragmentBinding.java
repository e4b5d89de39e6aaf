/*
 * Binds the waitingroom_requests_fragment layout, exposing the emptyText text, a LinearLayout list
 * and a title text under a LinearLayout root. inflate builds the tree and optionally attaches it
 * before calling bind. bind finds the three children once or throws naming the first absent one.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.is.android.R;

public final class WaitingroomRequestsFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final LinearLayout list;

  @NonNull
  public final TextView requestsTitle;

  private WaitingroomRequestsFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull TextView emptyText, @NonNull LinearLayout list, @NonNull TextView requestsTitle) {
    this.rootView = rootView;
    this.emptyText = emptyText;
    this.list = list;
    this.requestsTitle = requestsTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WaitingroomRequestsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent there is no attachment and no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WaitingroomRequestsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Attachment is the separate addView step, which needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.waitingroom_requests_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WaitingroomRequestsFragmentBinding bind(@NonNull View rootView) {
    int id;
    // The order emptyText, list, requests_title decides which id is reported. With list and
    // requests_title both absent, id is R.id.list at the break.
    missingId: {
      id = R.id.emptyText;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.list;
      LinearLayout list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.requests_title;
      TextView requestsTitle = ViewBindings.findChildViewById(rootView, id);
      if (requestsTitle == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the view given to bind is not a LinearLayout.
      return new WaitingroomRequestsFragmentBinding((LinearLayout) rootView, emptyText, list,
          requestsTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
