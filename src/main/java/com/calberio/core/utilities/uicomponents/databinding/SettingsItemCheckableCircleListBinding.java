/*
 * Wraps the settings_item_checkable_circle_list layout, a LinearLayout root holding one
 * RecyclerView, and exposes that recycler once bind has confirmed it exists.
 */
package com.calberio.core.utilities.uicomponents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calberio.core.utilities.uicomponents.R;

public final class SettingsItemCheckableCircleListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView circleRecycler;

  private SettingsItemCheckableCircleListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView circleRecycler) {
    this.rootView = rootView;
    this.circleRecycler = circleRecycler;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsItemCheckableCircleListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsItemCheckableCircleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached. When attachToParent is true it is added through
    // parent.addView, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.settings_item_checkable_circle_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsItemCheckableCircleListBinding bind(@NonNull View rootView) {
    int id;
    // There is only one required view, so breaking out means circle_recycler was not found among
    // the root's children. The exception message then carries that id's resource name.
    missingId: {
      id = R.id.circle_recycler;
      RecyclerView circleRecycler = ViewBindings.findChildViewById(rootView, id);
      if (circleRecycler == null) {
        break missingId;
      }

      // Casting fails with ClassCastException if the root is not a LinearLayout.
      return new SettingsItemCheckableCircleListBinding((LinearLayout) rootView, circleRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
