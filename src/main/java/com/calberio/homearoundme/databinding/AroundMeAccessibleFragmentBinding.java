/*
 * Turns the around_me_accessible_fragment layout into typed fields. Both inflate overloads build
 * the view tree and end in bind. bind finds the departures list, the empty-state text and the
 * progress bar under the root and returns a holder, or throws naming the first view it could not
 * find. getRoot returns the root that bind cast to ConstraintLayout.
 */
package com.calberio.homearoundme.databinding;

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

import com.calberio.homearoundme.R;

public final class AroundMeAccessibleFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView nextDeparturesList;

  @NonNull
  public final TextView noAreas;

  @NonNull
  public final ProgressBar progress;

  private AroundMeAccessibleFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView nextDeparturesList, @NonNull TextView noAreas,
      @NonNull ProgressBar progress) {
    this.rootView = rootView;
    this.nextDeparturesList = nextDeparturesList;
    this.noAreas = noAreas;
    this.progress = progress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AroundMeAccessibleFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AroundMeAccessibleFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params while attachToRoot stays false, so inflate
    // returns the layout's own root rather than the parent; attaching is done by hand just below.
    View root = inflater.inflate(R.layout.around_me_accessible_fragment, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AroundMeAccessibleFragmentBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this labeled block past the constructor to the shared error
    // path, with id still holding the view not found. Lookups run in the order nextDeparturesList,
    // noAreas, progress, so only the first gap is reported.
    missingId: {
      id = R.id.nextDeparturesList;
      RecyclerView nextDeparturesList = ViewBindings.findChildViewById(rootView, id);
      if (nextDeparturesList == null) {
        break missingId;
      }

      id = R.id.noAreas;
      TextView noAreas = ViewBindings.findChildViewById(rootView, id);
      if (noAreas == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new AroundMeAccessibleFragmentBinding((ConstraintLayout) rootView, nextDeparturesList,
          noAreas, progress);
    }
    // getResourceName turns the numeric id into package:type/name form, so a missing text view
    // gives a message ending in id/noAreas.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
