/*
 * Binds a layout whose views are inflated straight into a caller-supplied parent. inflate requires
 * a non-null parent, adds the layout's children to it, and then binds the parent itself. bind
 * finds the stand-count text and its background view, throwing NullPointerException for the first
 * absent id, and getRoot returns the parent.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.is.android.R;

public final class RoadmapV2PulseViewInternalBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView textStandCount;

  @NonNull
  public final View viewStandCountBg;

  private RoadmapV2PulseViewInternalBinding(@NonNull View rootView,
      @NonNull TextView textStandCount, @NonNull View viewStandCountBg) {
    this.rootView = rootView;
    this.textStandCount = textStandCount;
    this.viewStandCountBg = viewStandCountBg;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static RoadmapV2PulseViewInternalBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The @NonNull annotation is not checked at run time, so this explicit check gives a clear
    // failure before inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the layout's children to parent, which is why parent, not
    // a separate root, is what gets bound.
    inflater.inflate(R.layout.roadmap_v2_pulse_view_internal, parent);
    return bind(parent);
  }

  @NonNull
  public static RoadmapV2PulseViewInternalBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.text_stand_count;
      TextView textStandCount = ViewBindings.findChildViewById(rootView, id);
      if (textStandCount == null) {
        break missingId;
      }

      id = R.id.view_stand_count_bg;
      View viewStandCountBg = ViewBindings.findChildViewById(rootView, id);
      if (viewStandCountBg == null) {
        break missingId;
      }

      return new RoadmapV2PulseViewInternalBinding(rootView, textStandCount, viewStandCountBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
