/*
 * Wraps an inflated disruption_detail_fragment layout, exposing the root ScrollView, a
 * ProgressBar, a TextView and a LineDisruptionLayout. Callers use inflate, which creates the
 * layout without attaching it, adds it to the parent when asked, and delegates to bind. bind
 * resolves the three children in a fixed order and throws a NullPointerException naming the first
 * one it cannot find.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.is.android.R;
import com.is.android.views.disruptions.LineDisruptionLayout;

public final class DisruptionDetailFragmentBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ProgressBar disruptionDetailProgress;

  @NonNull
  public final TextView disruptionGone;

  @NonNull
  public final LineDisruptionLayout lineDisruptionView;

  /**
   * Called only from bind after all three lookups succeed, so no field holds null.
   */
  private DisruptionDetailFragmentBinding(@NonNull ScrollView rootView,
      @NonNull ProgressBar disruptionDetailProgress, @NonNull TextView disruptionGone,
      @NonNull LineDisruptionLayout lineDisruptionView) {
    this.rootView = rootView;
    this.disruptionDetailProgress = disruptionDetailProgress;
    this.disruptionGone = disruptionGone;
    this.lineDisruptionView = lineDisruptionView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DisruptionDetailFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DisruptionDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and calling addView separately keeps the parent's layout
    // parameters while leaving attachment optional; attachToParent true requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.disruption_detail_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DisruptionDetailFragmentBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing
    int id;
    // The order of lookups decides which id is reported: if both the progress bar and the text are
    // absent, the message names disruption_detail_progress.
    missingId: {
      id = R.id.disruption_detail_progress;
      ProgressBar disruptionDetailProgress = ViewBindings.findChildViewById(rootView, id);
      if (disruptionDetailProgress == null) {
        break missingId;
      }

      id = R.id.disruption_gone;
      TextView disruptionGone = ViewBindings.findChildViewById(rootView, id);
      if (disruptionGone == null) {
        break missingId;
      }

      id = R.id.line_disruption_view;
      // The custom LineDisruptionLayout is looked up the same way as the framework views; its
      // declared type must match the view in the layout.
      LineDisruptionLayout lineDisruptionView = ViewBindings.findChildViewById(rootView, id);
      if (lineDisruptionView == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ScrollView; any other root type throws
      // ClassCastException.
      return new DisruptionDetailFragmentBinding((ScrollView) rootView, disruptionDetailProgress,
          disruptionGone, lineDisruptionView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
