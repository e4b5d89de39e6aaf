/*
 * Binds the waitingroom_proposals_fragment layout, exposing a LinearLayout list and a no_proposals
 * text under a LinearLayout root. inflate builds the tree and optionally attaches it, then calls
 * bind. bind looks up both children once and throws naming the first absent one.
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

public final class WaitingroomProposalsFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout list;

  @NonNull
  public final TextView noProposals;

  private WaitingroomProposalsFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout list, @NonNull TextView noProposals) {
    this.rootView = rootView;
    this.list = list;
    this.noProposals = noProposals;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WaitingroomProposalsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is not attached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WaitingroomProposalsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.waitingroom_proposals_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WaitingroomProposalsFragmentBinding bind(@NonNull View rootView) {
    int id;
    // list is searched before no_proposals, so with both missing the message names list.
    missingId: {
      id = R.id.list;
      LinearLayout list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.no_proposals;
      TextView noProposals = ViewBindings.findChildViewById(rootView, id);
      if (noProposals == null) {
        break missingId;
      }

      // Throws ClassCastException when the root passed to bind is not a LinearLayout.
      return new WaitingroomProposalsFragmentBinding((LinearLayout) rootView, list, noProposals);
    }
    // getResourceName converts the failed id into its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
