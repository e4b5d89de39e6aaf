/*
 * Finds the recycler view inside maas_ridesharing_ads_fragment and hands it out with the
 * ConstraintLayout root, without data binding. inflate builds the view tree and passes it to bind.
 * bind looks the list up by id once and throws at once if it is absent.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.is.android.R;

/**
 * Binding of the ride sharing search results: a list of ads.
 */
public final class MaasRidesharingAdsFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  private MaasRidesharingAdsFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MaasRidesharingAdsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MaasRidesharingAdsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false and adds the view itself, so root is the layout's own top view
    // rather than parent; bind needs that view to cast it to ConstraintLayout.
    View root = inflater.inflate(R.layout.maas_ridesharing_ads_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MaasRidesharingAdsFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this block by break reaches the error path, with id still holding the view id that
    // was not found.
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new MaasRidesharingAdsFragmentBinding((ConstraintLayout) rootView, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: with no recyclerView child, the message ends with the full resource name of
    // R.id.recyclerView as returned by getResourceName.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
