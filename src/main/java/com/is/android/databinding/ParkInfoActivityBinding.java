/*
 * Binds the park information screen: a RelativeLayout root with a toolbar, a scroll view, an
 * image, a map container and a LinearLayout for information entries. inflate creates the root
 * detached, attaches it on request, and bind resolves all five children by ID before the root is
 * cast and the binding built. The first child not found ends the search with a
 * NullPointerException naming its ID.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.is.android.R;

/**
 * Caution: The ordering of parameters passed into the constructor of this class is brittle.
 *
 * This class is an implementation of {@link ViewBinding} for the {@code park_info_activity} layout
 * file.
 */
public final class ParkInfoActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout containerInfos;

  @NonNull
  public final ImageView img;

  @NonNull
  public final RelativeLayout mapContainer;

  @NonNull
  public final ScrollView scroll;

  @NonNull
  public final Toolbar toolbar;

  private ParkInfoActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout containerInfos, @NonNull ImageView img,
      @NonNull RelativeLayout mapContainer, @NonNull ScrollView scroll, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.containerInfos = containerInfos;
    this.img = img;
    this.mapContainer = mapContainer;
    this.scroll = scroll;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ParkInfoActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ParkInfoActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout parameters only; the add itself waits for the attach flag so the
    // inflater returns the layout root.
    View root = inflater.inflate(R.layout.park_info_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ParkInfoActivityBinding bind(@NonNull View rootView) {
    // Keeps the last ID searched for; if toolbar is the only view missing, the four earlier
    // lookups succeed and id ends as R.id.toolbar.
    int id;
    missingId: {
      id = R.id.container_infos;
      LinearLayout containerInfos = ViewBindings.findChildViewById(rootView, id);
      if (containerInfos == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.map_container;
      RelativeLayout mapContainer = ViewBindings.findChildViewById(rootView, id);
      if (mapContainer == null) {
        break missingId;
      }

      id = R.id.scroll;
      ScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Runs only when every lookup succeeded; a root of another type makes this cast throw
      // ClassCastException.
      return new ParkInfoActivityBinding((RelativeLayout) rootView, containerInfos, img,
          mapContainer, scroll, toolbar);
    }
    // The message is the fixed prefix joined to the full resource name, for example one ending in
    // "id/scroll" when the scroll view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
