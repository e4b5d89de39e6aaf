/*
 * Holds typed references to the roadalert screen layout: a progress bar, a recycler view and a
 * text view under a ConstraintLayout root. Both inflate methods end in bind, which looks the three
 * children up in order and throws on the first one missing. Every public field is therefore
 * non-null once the object is built.
 */
package com.calberio.feature.transport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calberio.feature.transport.R;

public final class RoadalertFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RecyclerView subscriptionList;

  @NonNull
  public final TextView usageHint;

  private RoadalertFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar progress, @NonNull RecyclerView subscriptionList,
      @NonNull TextView usageHint) {
    this.rootView = rootView;
    this.progress = progress;
    this.subscriptionList = subscriptionList;
    this.usageHint = usageHint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoadalertFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root detached and without container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoadalertFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false, inflate returns the layout root itself, which bind expects. A true
    // attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.roadalert_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoadalertFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run progress, subscriptionList, usageHint, with id set before each. If only
    // usageHint is absent, id stays R.id.usageHint and the message names that entry.
    missingId: {
      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.subscriptionList;
      RecyclerView subscriptionList = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionList == null) {
        break missingId;
      }

      id = R.id.usageHint;
      TextView usageHint = ViewBindings.findChildViewById(rootView, id);
      if (usageHint == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the inflated root is not a ConstraintLayout.
      return new RoadalertFragmentBinding((ConstraintLayout) rootView, progress, subscriptionList,
          usageHint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
