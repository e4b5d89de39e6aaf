/*
 * Binds the carsharingstation_item layout: a LinearLayout root with three nested LinearLayouts and
 * three TextViews. The inflate overloads build the tree and give it to bind. bind looks up all six
 * children by id and passes them to the private constructor. The first absent child stops the
 * lookups and raises a NullPointerException naming its id.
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

public final class CarsharingstationItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by lookup of R.id.container_id; unlike the other bindings in this package, no field here
   * duplicates the root, so getRoot is the only way to reach it.
   */
  @NonNull
  public final LinearLayout containerId;

  @NonNull
  public final LinearLayout containerInfo;

  @NonNull
  public final LinearLayout containerItem;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView text;

  private CarsharingstationItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout containerId, @NonNull LinearLayout containerInfo,
      @NonNull LinearLayout containerItem, @NonNull TextView name, @NonNull TextView subtitle,
      @NonNull TextView text) {
    this.rootView = rootView;
    this.containerId = containerId;
    this.containerInfo = containerInfo;
    this.containerItem = containerItem;
    this.name = name;
    this.subtitle = subtitle;
    this.text = text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CarsharingstationItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CarsharingstationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params during inflation; when attachToParent is true the
    // view is added below, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.carsharingstation_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CarsharingstationItemBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view is reported by its resource name.
    int id;
    // Each failed lookup breaks out of this block with id naming the view that was missing, so the
    // throw after it can report it.
    missingId: {
      id = R.id.container_id;
      LinearLayout containerId = ViewBindings.findChildViewById(rootView, id);
      if (containerId == null) {
        break missingId;
      }

      id = R.id.container_info;
      LinearLayout containerInfo = ViewBindings.findChildViewById(rootView, id);
      if (containerInfo == null) {
        break missingId;
      }

      id = R.id.container_item;
      LinearLayout containerItem = ViewBindings.findChildViewById(rootView, id);
      if (containerItem == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups, so a root that is not a LinearLayout fails
      // with ClassCastException once every child has been found.
      return new CarsharingstationItemBinding((LinearLayout) rootView, containerId, containerInfo,
          containerItem, name, subtitle, text);
    }
    // For example, if subtitle is absent, the four earlier lookups succeed and the message carries
    // the resource name of R.id.subtitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
