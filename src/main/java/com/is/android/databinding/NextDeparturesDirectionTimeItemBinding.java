/*
 * Holds typed references to the views of the next_departures_direction_time_item layout, whose
 * CardView root carries destination and direction text plus an UpcomingDepartureView for the time.
 * inflate creates the views and hands the root to bind, which finds the three children in a fixed
 * order and stops at the first one that is absent. nextDepartureDirectionItemItemRoot is the root
 * itself, the same object getRoot returns.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calberio.core.ui.transport.UpcomingDepartureView;
import com.is.android.R;

public final class NextDeparturesDirectionTimeItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView destinationText;

  @NonNull
  public final TextView directionText;

  /**
   * Aliases rootView; no separate child is looked up for it.
   */
  @NonNull
  public final CardView nextDepartureDirectionItemItemRoot;

  @NonNull
  public final UpcomingDepartureView timeText;

  private NextDeparturesDirectionTimeItemBinding(@NonNull CardView rootView,
      @NonNull TextView destinationText, @NonNull TextView directionText,
      @NonNull CardView nextDepartureDirectionItemItemRoot,
      @NonNull UpcomingDepartureView timeText) {
    this.rootView = rootView;
    this.destinationText = destinationText;
    this.directionText = directionText;
    this.nextDepartureDirectionItemItemRoot = nextDepartureDirectionItemItemRoot;
    this.timeText = timeText;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Shortcut that inflates detached, with no parent layout params.
   */
  @NonNull
  public static NextDeparturesDirectionTimeItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NextDeparturesDirectionTimeItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false so that bind always runs on the new root. When attaching
    // is requested, the root is added to parent afterwards, so parent must be non-null.
    View root = inflater.inflate(R.layout.next_departures_direction_time_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NextDeparturesDirectionTimeItemBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Any failed lookup breaks out of this block with id still set to that child's ID; only full
    // success returns from inside it.
    missingId: {
      id = R.id.destination_text;
      TextView destinationText = ViewBindings.findChildViewById(rootView, id);
      if (destinationText == null) {
        break missingId;
      }

      id = R.id.direction_text;
      TextView directionText = ViewBindings.findChildViewById(rootView, id);
      if (directionText == null) {
        break missingId;
      }

      // The cast sits between lookups, so a non-CardView root is detected only after both text
      // views are found, and it fails with ClassCastException.
      CardView nextDepartureDirectionItemItemRoot = (CardView) rootView;

      id = R.id.time_text;
      UpcomingDepartureView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      return new NextDeparturesDirectionTimeItemBinding((CardView) rootView, destinationText,
          directionText, nextDepartureDirectionItemItemRoot, timeText);
    }
    // For example, a layout without time_text leaves id at R.id.time_text, and the exception text
    // ends with that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
