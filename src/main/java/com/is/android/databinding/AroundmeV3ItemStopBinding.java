/*
 * Binds aroundme_v3_item_stop. bind finds the connected-lines container and flow layout, then the
 * header include. It binds the header with AroundmeV3ViewBaseHeaderBinding, so the header's
 * address, distance, flow layout and title are reachable through the header field. inflate creates
 * the views unattached, and a missing ID ends in an exception naming it.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.is.android.R;
import com.is.android.components.layouts.modeline.ModesLinesFlowLayout;

public final class AroundmeV3ItemStopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout connectedLineContainer;

  @NonNull
  public final ModesLinesFlowLayout connectedLinesFlowLayout;

  /**
   * Nested binding for the included header; its own bind requires four more views, so a header
   * lacking any of them throws from that class.
   */
  @NonNull
  public final AroundmeV3ViewBaseHeaderBinding header;

  private AroundmeV3ItemStopBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout connectedLineContainer,
      @NonNull ModesLinesFlowLayout connectedLinesFlowLayout,
      @NonNull AroundmeV3ViewBaseHeaderBinding header) {
    this.rootView = rootView;
    this.connectedLineContainer = connectedLineContainer;
    this.connectedLinesFlowLayout = connectedLinesFlowLayout;
    this.header = header;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AroundmeV3ItemStopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AroundmeV3ItemStopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; with attachToParent true the root is added by hand, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.aroundme_v3_item_stop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AroundmeV3ItemStopBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.connected_line_container;
      LinearLayout connectedLineContainer = ViewBindings.findChildViewById(rootView, id);
      if (connectedLineContainer == null) {
        break missingId;
      }

      id = R.id.connected_lines_flow_layout;
      // This flow layout is separate from the one inside the header; each is found under a
      // different ID.
      ModesLinesFlowLayout connectedLinesFlowLayout = ViewBindings.findChildViewById(rootView, id);
      if (connectedLinesFlowLayout == null) {
        break missingId;
      }

      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // findChildViewById gave a plain View; it is bound here, and the header class then casts it
      // to LinearLayout.
      AroundmeV3ViewBaseHeaderBinding binding_header = AroundmeV3ViewBaseHeaderBinding.bind(header);

      return new AroundmeV3ItemStopBinding((LinearLayout) rootView, connectedLineContainer,
          connectedLinesFlowLayout, binding_header);
    }
    // The ID left in id is the first one not found and becomes its resource name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
