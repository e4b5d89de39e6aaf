/*
 * Binds the small map_line_buspositionmarker_customview layout: a RelativeLayout root holding one
 * required ImageView. inflate builds the layout and passes its root to bind, which fails with a
 * NullPointerException naming icon_bus if that child is absent.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.is.android.R;

public final class MapLineBuspositionmarkerCustomviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView iconBus;

  /**
   * Same object as rootView: bind casts the root into this field instead of looking it up, so both
   * fields refer to one RelativeLayout.
   */
  @NonNull
  public final RelativeLayout rootview;

  private MapLineBuspositionmarkerCustomviewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView iconBus, @NonNull RelativeLayout rootview) {
    this.rootView = rootView;
    this.iconBus = iconBus;
    this.rootview = rootview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MapLineBuspositionmarkerCustomviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapLineBuspositionmarkerCustomviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.map_line_buspositionmarker_customview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapLineBuspositionmarkerCustomviewBinding bind(@NonNull View rootView) {
    // id keeps the id being looked up so the throw below can report it by resource name.
    int id;
    missingId: {
      id = R.id.icon_bus;
      ImageView iconBus = ViewBindings.findChildViewById(rootView, id);
      if (iconBus == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException here, after icon_bus was
      // found.
      RelativeLayout rootview = (RelativeLayout) rootView;

      return new MapLineBuspositionmarkerCustomviewBinding((RelativeLayout) rootView, iconBus,
          rootview);
    }
    // Reached only when icon_bus is absent, so that is the only name this method can report.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
