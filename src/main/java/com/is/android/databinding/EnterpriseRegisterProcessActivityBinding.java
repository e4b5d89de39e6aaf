/*
 * Binds the enterprise registration activity layout: a RelativeLayout root with a FrameLayout
 * container and a Toolbar. bind finds the container and then the toolbar, throwing an exception
 * that names the first missing one. Both inflate overloads end in bind, so each way of obtaining
 * the binding checks the same children.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.is.android.R;

public final class EnterpriseRegisterProcessActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final Toolbar toolbar;

  private EnterpriseRegisterProcessActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout frameContainer, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.frameContainer = frameContainer;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EnterpriseRegisterProcessActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attaching, so the root comes back detached and without layout
    // parameters from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EnterpriseRegisterProcessActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.enterprise_register_process_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EnterpriseRegisterProcessActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.frame_container;
      FrameLayout frameContainer = ViewBindings.findChildViewById(rootView, id);
      if (frameContainer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast expects the inflated root to be a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new EnterpriseRegisterProcessActivityBinding((RelativeLayout) rootView, frameContainer,
          toolbar);
    }
    // id is whichever of frame_container or toolbar was missing, for example R.id.toolbar when
    // only the toolbar is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
