/*
 * Binds aroundme_v3_view_base_header, which is used on its own and as an include inside the stop
 * item binding. bind looks up the address text, distance, flow layout and title in that order
 * under a LinearLayout root. A missing one breaks out of the labeled block and is reported by
 * resource name.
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
import com.is.android.components.layouts.modeline.ModesLinesFlowLayout;

public final class AroundmeV3ViewBaseHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addressText;

  @NonNull
  public final TextView distance;

  @NonNull
  public final ModesLinesFlowLayout modesLinesFlowLayout;

  @NonNull
  public final TextView title;

  private AroundmeV3ViewBaseHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView addressText, @NonNull TextView distance,
      @NonNull ModesLinesFlowLayout modesLinesFlowLayout, @NonNull TextView title) {
    this.rootView = rootView;
    this.addressText = addressText;
    this.distance = distance;
    this.modesLinesFlowLayout = modesLinesFlowLayout;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AroundmeV3ViewBaseHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AroundmeV3ViewBaseHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; with attachToParent true the root is added by hand, so parent must then
    // be non-null.
    View root = inflater.inflate(R.layout.aroundme_v3_view_base_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Called with an inflated root or with an include's root from another binding; either way
   * rootView must be a LinearLayout.
   */
  @NonNull
  public static AroundmeV3ViewBaseHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.address_text;
      TextView addressText = ViewBindings.findChildViewById(rootView, id);
      if (addressText == null) {
        break missingId;
      }

      id = R.id.distance;
      TextView distance = ViewBindings.findChildViewById(rootView, id);
      if (distance == null) {
        break missingId;
      }

      id = R.id.modes_lines_flow_layout;
      ModesLinesFlowLayout modesLinesFlowLayout = ViewBindings.findChildViewById(rootView, id);
      if (modesLinesFlowLayout == null) {
        break missingId;
      }

      // R.id.title also appears in AppUpdateActivityBinding; the lookup searches only under this
      // root, so the shared ID does not clash.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new AroundmeV3ViewBaseHeaderBinding((LinearLayout) rootView, addressText, distance,
          modesLinesFlowLayout, title);
    }
    // Converts the first missing ID to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
