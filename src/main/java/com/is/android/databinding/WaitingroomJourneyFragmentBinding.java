/*
 * Binds the waitingroom_journey_fragment layout to typed fields: a content LinearLayout, date,
 * from and to texts, start and stop texts, a progress bar, and the root RelativeLayout, which is
 * also exposed as topLayout. inflate creates the tree and optionally attaches it before bind runs.
 * bind searches the seven children in a fixed order and then stores them. After a successful bind
 * every field is non-null, matching its annotation.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.is.android.R;

public final class WaitingroomJourneyFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView fromText;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView start;

  @NonNull
  public final TextView stop;

  @NonNull
  public final TextView toText;

  /**
   * This is the same RelativeLayout object as rootView, so getRoot and topLayout refer to one
   * view.
   */
  @NonNull
  public final RelativeLayout topLayout;

  private WaitingroomJourneyFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout content, @NonNull TextView date, @NonNull TextView fromText,
      @NonNull ProgressBar progressBar, @NonNull TextView start, @NonNull TextView stop,
      @NonNull TextView toText, @NonNull RelativeLayout topLayout) {
    this.rootView = rootView;
    this.content = content;
    this.date = date;
    this.fromText = fromText;
    this.progressBar = progressBar;
    this.start = start;
    this.stop = stop;
    this.toText = toText;
    this.topLayout = topLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WaitingroomJourneyFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WaitingroomJourneyFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater build layout params for the root without attaching it.
    // The addView below attaches only when asked, and then needs a non-null parent.
    View root = inflater.inflate(R.layout.waitingroom_journey_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WaitingroomJourneyFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Seven lookups run in the order content, date, from_text, progressBar, start, stop, to_text.
    // The first null breaks out with id still holding that entry; for example, a missing stop
    // leaves id equal to R.id.stop.
    missingId: {
      id = R.id.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.from_text;
      TextView fromText = ViewBindings.findChildViewById(rootView, id);
      if (fromText == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.start;
      TextView start = ViewBindings.findChildViewById(rootView, id);
      if (start == null) {
        break missingId;
      }

      id = R.id.stop;
      TextView stop = ViewBindings.findChildViewById(rootView, id);
      if (stop == null) {
        break missingId;
      }

      id = R.id.to_text;
      TextView toText = ViewBindings.findChildViewById(rootView, id);
      if (toText == null) {
        break missingId;
      }

      // topLayout comes from a cast of the root, not a search, so it cannot be reported missing. A
      // root of another type throws ClassCastException.
      RelativeLayout topLayout = (RelativeLayout) rootView;

      return new WaitingroomJourneyFragmentBinding((RelativeLayout) rootView, content, date,
          fromText, progressBar, start, stop, toText, topLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
