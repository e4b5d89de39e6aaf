/*
 * Wraps the zoom popup layout, whose RelativeLayout root is the only view referenced, so bind
 * looks up no children. The inflate methods create the layout and hand it to bind.
 */
package com.calberio.feature.transport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calberio.feature.transport.R;

public final class PopupZoomSchematicPlanLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private PopupZoomSchematicPlanLayoutBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupZoomSchematicPlanLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupZoomSchematicPlanLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so root is the layout's own RelativeLayout. When attachToParent is true,
    // parent must be non-null.
    View root = inflater.inflate(R.layout.popup_zoom_schematic_plan_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupZoomSchematicPlanLayoutBinding bind(@NonNull View rootView) {
    // A null root fails here with the message rootView. A root of another type fails at the cast
    // below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new PopupZoomSchematicPlanLayoutBinding((RelativeLayout) rootView);
  }
}
