/*
 * Binds the waitingroom_proposalmap_fragment layout, exposing a FrameLayout map container and an
 * included toolbar wrapped in ToolbarBinding, under a LinearLayout root. inflate creates the tree
 * and optionally attaches it. bind finds both children or throws with the missing id's name.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.is.android.R;

public final class WaitingroomProposalmapFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout requestMap;

  /**
   * Nested binding for the included toolbar, built in bind from the toolbar view it finds.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  private WaitingroomProposalmapFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout requestMap, @NonNull ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.requestMap = requestMap;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WaitingroomProposalmapFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WaitingroomProposalmapFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. A true attachToParent with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.waitingroom_proposalmap_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WaitingroomProposalmapFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.request_map;
      FrameLayout requestMap = ViewBindings.findChildViewById(rootView, id);
      if (requestMap == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar view is checked for null first, so a missing include is reported by name.
      // Anything ToolbarBinding.bind throws passes straight out.
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      // The root cast throws ClassCastException if the view is not a LinearLayout.
      return new WaitingroomProposalmapFragmentBinding((LinearLayout) rootView, requestMap,
          binding_toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
