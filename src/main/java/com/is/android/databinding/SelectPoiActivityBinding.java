/*
 * Wraps the views of the select_poi_activity layout in typed fields so callers skip id lookups.
 * Both inflate overloads build the tree from that layout and pass its root to bind. bind finds
 * seven required children by id, casts the root to ConstraintLayout and stores everything in final
 * fields. bind also accepts a tree inflated elsewhere, and the returned holder never changes
 * afterwards.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.is.android.R;

public final class SelectPoiActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView addressText;

  @NonNull
  public final ImageView bigMarker;

  @NonNull
  public final Button buttonValid;

  @NonNull
  public final RelativeLayout map;

  @NonNull
  public final RelativeLayout mapContainer;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private so that bind is the only caller, and bind calls it only after every lookup returned a
   * view, which is what keeps the NonNull fields true.
   */
  private SelectPoiActivityBinding(@NonNull ConstraintLayout rootView, @NonNull TextView addressText,
      @NonNull ImageView bigMarker, @NonNull Button buttonValid, @NonNull RelativeLayout map,
      @NonNull RelativeLayout mapContainer, @NonNull ProgressBar progressBar,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.addressText = addressText;
    this.bigMarker = bigMarker;
    this.buttonValid = buttonValid;
    this.map = map;
    this.mapContainer = mapContainer;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectPoiActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater cannot build LayoutParams, so layout attributes on the
    // layout's root element are ignored until the view is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectPoiActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so it can supply LayoutParams for the root, and attaching is done
    // by hand below. Calling with attachToParent true and a null parent throws a
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.select_poi_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectPoiActivityBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding that lookup's id,
    // so the error names the first missing view. For example, if buttonValid is absent, the two
    // earlier hits are dropped and R.id.buttonValid is reported.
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

      id = R.id.buttonValid;
      Button buttonValid = ViewBindings.findChildViewById(rootView, id);
      if (buttonValid == null) {
        break missingId;
      }

      id = R.id.map;
      RelativeLayout map = ViewBindings.findChildViewById(rootView, id);
      if (map == null) {
        break missingId;
      }

      id = R.id.mapContainer;
      RelativeLayout mapContainer = ViewBindings.findChildViewById(rootView, id);
      if (mapContainer == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Throws ClassCastException if bind is given a root that is not a ConstraintLayout.
      return new SelectPoiActivityBinding((ConstraintLayout) rootView, addressText, bigMarker,
          buttonValid, map, mapContainer, progressBar, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
