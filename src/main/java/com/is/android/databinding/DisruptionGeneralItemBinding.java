/*
 * Wraps an inflated disruption_general_item layout, exposing the root RelativeLayout, two
 * ImageViews and a TextView. inflate creates the view detached, adds it to the parent when asked,
 * and passes it to bind. bind looks up each child by id and returns a binding only when all are
 * found.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.is.android.R;

public final class DisruptionGeneralItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView nextIcon;

  @NonNull
  public final TextView title;

  private DisruptionGeneralItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView icon,
      @NonNull ImageView nextIcon, @NonNull TextView title) {
    this.rootView = rootView;
    this.icon = icon;
    this.nextIcon = nextIcon;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DisruptionGeneralItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DisruptionGeneralItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters here; attaching is done by addView, so a null
    // parent with attachToParent true fails there.
    View root = inflater.inflate(R.layout.disruption_general_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DisruptionGeneralItemBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing
    int id;
    // icon is checked first, then next_icon, then title; id keeps the first one that comes back
    // null, and that name goes into the exception.
    missingId: {
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.next_icon;
      ImageView nextIcon = ViewBindings.findChildViewById(rootView, id);
      if (nextIcon == null) {
        break missingId;
      }

      // The same title id name as in other layouts; the lookup is scoped to this rootView, so only
      // this item's views are searched.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Requires a RelativeLayout root, otherwise the cast throws ClassCastException.
      return new DisruptionGeneralItemBinding((RelativeLayout) rootView, icon, nextIcon, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
