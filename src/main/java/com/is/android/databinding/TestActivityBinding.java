/*
 * Gives typed access to the test_activity layout: a frame container and a toolbar under a
 * RelativeLayout root, which is also exposed as drawerLayout. bind casts the root, then looks up
 * the two children by id, and throws a NullPointerException naming the first one missing.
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

/**
 * An immutable {@link ViewBinding} that provides automated assignment of Views to fields based
 * on the XML file.
 */
public final class TestActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The same object as rootView: bind fills it by casting the root, not by a lookup.
   */
  @NonNull
  public final RelativeLayout drawerLayout;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final Toolbar toolbar;

  private TestActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout drawerLayout, @NonNull FrameLayout frameContainer,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.drawerLayout = drawerLayout;
    this.frameContainer = frameContainer;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TestActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TestActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.test_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TestActivityBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      // This cast comes before any id is assigned, so a root that is not a RelativeLayout throws
      // ClassCastException, never the missing-view error.
      RelativeLayout drawerLayout = (RelativeLayout) rootView;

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

      // rootView and drawerLayout both receive the same root view.
      return new TestActivityBinding((RelativeLayout) rootView, drawerLayout, frameContainer,
          toolbar);
    }
    // Only frame_container or toolbar can be named here, since drawerLayout never fails a lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
