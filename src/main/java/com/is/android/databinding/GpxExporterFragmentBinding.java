/*
 * Binds the views of the gpx_exporter_fragment layout to typed fields. inflate builds the view
 * tree and passes it to bind. bind looks up each required child by id and either returns a binding
 * holding all of them or throws, naming the first id it could not find. Once a binding exists, its
 * copy and save buttons, text view and scroll view are fixed references, so callers read them
 * directly instead of searching the tree again.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.is.android.R;

public final class GpxExporterFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button gpxCopyBT;

  @NonNull
  public final Button gpxSaveBT;

  @NonNull
  public final TextView gpxText;

  @NonNull
  public final NestedScrollView nestedScrollView;

  private GpxExporterFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button gpxCopyBT, @NonNull Button gpxSaveBT, @NonNull TextView gpxText,
      @NonNull NestedScrollView nestedScrollView) {
    this.rootView = rootView;
    this.gpxCopyBT = gpxCopyBT;
    this.gpxSaveBT = gpxSaveBT;
    this.gpxText = gpxText;
    this.nestedScrollView = nestedScrollView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GpxExporterFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the layout params declared on the root are not resolved against any
    // container, and the new tree is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GpxExporterFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, the inflater returns the layout's own top view rather than the parent, which is
    // the view bind needs; attaching is then done by hand below.
    View root = inflater.inflate(R.layout.gpx_exporter_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GpxExporterFragmentBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.gpxCopyBT;
      Button gpxCopyBT = ViewBindings.findChildViewById(rootView, id);
      if (gpxCopyBT == null) {
        break missingId;
      }

      id = R.id.gpxSaveBT;
      Button gpxSaveBT = ViewBindings.findChildViewById(rootView, id);
      if (gpxSaveBT == null) {
        break missingId;
      }

      id = R.id.gpxText;
      TextView gpxText = ViewBindings.findChildViewById(rootView, id);
      if (gpxText == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      // Every lookup above has succeeded by this point, so each constructor argument is non-null.
      return new GpxExporterFragmentBinding((ConstraintLayout) rootView, gpxCopyBT, gpxSaveBT,
          gpxText, nestedScrollView);
    }
    // The id still holds the value set just before the failed lookup. For example, if gpxSaveBT is
    // absent, the message ends with that entry's resource name rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
