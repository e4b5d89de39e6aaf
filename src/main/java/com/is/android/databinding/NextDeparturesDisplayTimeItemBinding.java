/*
 * Binds the next_departures_display_time_item layout: a LinearLayout root with one TextView for
 * the destination and one for the time. inflate builds the view tree and passes its root to bind,
 * which fetches both children, fails on the first absent one, and returns a holder whose fields
 * never change.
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

public final class NextDeparturesDisplayTimeItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView destinationText;

  @NonNull
  public final TextView timeText;

  private NextDeparturesDisplayTimeItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView destinationText, @NonNull TextView timeText) {
    this.rootView = rootView;
    this.destinationText = destinationText;
    this.timeText = timeText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NextDeparturesDisplayTimeItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NextDeparturesDisplayTimeItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded, so the parent only supplies layout params here. A true flag
    // then adds the root explicitly and needs a non-null parent.
    View root = inflater.inflate(R.layout.next_departures_display_time_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NextDeparturesDisplayTimeItemBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // destination_text is checked before time_text, so when both are absent the error names
    // destination_text.
    missingId: {
      id = R.id.destination_text;
      TextView destinationText = ViewBindings.findChildViewById(rootView, id);
      if (destinationText == null) {
        break missingId;
      }

      id = R.id.time_text;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      // The root is cast only here, after both lookups succeed; a root that is not a LinearLayout
      // throws ClassCastException at this point.
      return new NextDeparturesDisplayTimeItemBinding((LinearLayout) rootView, destinationText,
          timeText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
