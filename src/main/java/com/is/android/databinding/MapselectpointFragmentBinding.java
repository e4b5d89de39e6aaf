/*
 * Binds the mapselectpoint_fragment layout, a RelativeLayout holding a map container, a large
 * marker image, an address text and a progress bar. The inflate overloads create the tree and pass
 * its root to bind. bind finds the four children by ID in turn and returns a binding only when all
 * of them exist. A missing child ends bind with a NullPointerException naming the first absent ID.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.is.android.R;

public final class MapselectpointFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView addressText;

  @NonNull
  public final ImageView bigMarker;

  @NonNull
  public final RelativeLayout map;

  @NonNull
  public final ProgressBar progressBar;

  private MapselectpointFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView addressText, @NonNull ImageView bigMarker, @NonNull RelativeLayout map,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.addressText = addressText;
    this.bigMarker = bigMarker;
    this.map = map;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MapselectpointFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapselectpointFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here. Adding to it is left to the
    // attachToParent branch, so that bind receives the fragment root.
    View root = inflater.inflate(R.layout.mapselectpoint_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapselectpointFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    // Lookup order is addressText, bigMarker, map, progressBar. With bigMarker and progressBar
    // both missing, the message names bigMarker.
    missingId: {
      id = R.id.addressText;
      TextView addressText = ViewBindings.findChildViewById(rootView, id);
      if (addressText == null) {
        break missingId;
      }

      id = R.id.bigMarker;
      ImageView bigMarker = ViewBindings.findChildViewById(rootView, id);
      if (bigMarker == null) {
        break missingId;
      }

      id = R.id.map;
      RelativeLayout map = ViewBindings.findChildViewById(rootView, id);
      if (map == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The root cast requires a RelativeLayout and throws ClassCastException for any other root
      // type.
      return new MapselectpointFragmentBinding((RelativeLayout) rootView, addressText, bigMarker,
          map, progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
