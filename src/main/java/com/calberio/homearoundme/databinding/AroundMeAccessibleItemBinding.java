/*
 * Maps one row of the around_me_accessible_item layout: a divider, the stop-area name text and a
 * nested list of departures for that row. inflate creates the row without attaching it unless
 * asked, then hands it to bind, which resolves the three children by id and returns the holder or
 * throws for the first missing one.
 */
package com.calberio.homearoundme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calberio.homearoundme.R;

public final class AroundMeAccessibleItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final RecyclerView nextDeparturesList;

  @NonNull
  public final TextView stopAreaName;

  private AroundMeAccessibleItemBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull RecyclerView nextDeparturesList, @NonNull TextView stopAreaName) {
    this.rootView = rootView;
    this.divider = divider;
    this.nextDeparturesList = nextDeparturesList;
    this.stopAreaName = stopAreaName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AroundMeAccessibleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AroundMeAccessibleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the row itself; the parent only
    // supplies layout params.
    View root = inflater.inflate(R.layout.around_me_accessible_item, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AroundMeAccessibleItemBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    // Checks run divider, nextDeparturesList, stopAreaName; on the first null, control breaks to
    // the code after the block with id still set to that view's id.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.nextDeparturesList;
      RecyclerView nextDeparturesList = ViewBindings.findChildViewById(rootView, id);
      if (nextDeparturesList == null) {
        break missingId;
      }

      id = R.id.stopAreaName;
      TextView stopAreaName = ViewBindings.findChildViewById(rootView, id);
      if (stopAreaName == null) {
        break missingId;
      }

      // Succeeds only when all three children exist and the root is a ConstraintLayout; otherwise
      // the cast throws ClassCastException.
      return new AroundMeAccessibleItemBinding((ConstraintLayout) rootView, divider,
          nextDeparturesList, stopAreaName);
    }
    // The id is turned into its resource name so the message shows, for example, id/stopAreaName
    // rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
