/*
 * Binds the line_item layout, a LinearLayout root with an image frame, a LineIconView and two
 * TextViews, to typed fields, and also exposes the root itself as containerItem. The inflate
 * overloads inflate and delegate to bind. bind looks the children up in order and throws a
 * NullPointerException naming the first absent id.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.is.android.R;
import com.is.android.components.drawable.line.LineIconView;

public final class LineItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout containerImg;

  /**
   * Same instance as the root returned by getRoot, not a separate child.
   */
  @NonNull
  public final LinearLayout containerItem;

  @NonNull
  public final LineIconView lineIconView;

  @NonNull
  public final TextView lineName;

  @NonNull
  public final TextView subnetworkName;

  private LineItemBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout containerImg,
      @NonNull LinearLayout containerItem, @NonNull LineIconView lineIconView,
      @NonNull TextView lineName, @NonNull TextView subnetworkName) {
    this.rootView = rootView;
    this.containerImg = containerImg;
    this.containerItem = containerItem;
    this.lineIconView = lineIconView;
    this.lineName = lineName;
    this.subnetworkName = subnetworkName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LineItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LineItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached; addView attaches it only when attachToParent is true, and
    // then needs a non-null parent.
    View root = inflater.inflate(R.layout.line_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LineItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.container_img;
      FrameLayout containerImg = ViewBindings.findChildViewById(rootView, id);
      if (containerImg == null) {
        break missingId;
      }

      // No lookup for containerItem: it is the root, cast here. id is not changed, so later misses
      // still report the right id. A root that is not a LinearLayout throws ClassCastException
      // here, after container_img was found.
      LinearLayout containerItem = (LinearLayout) rootView;

      id = R.id.line_icon_view;
      LineIconView lineIconView = ViewBindings.findChildViewById(rootView, id);
      if (lineIconView == null) {
        break missingId;
      }

      id = R.id.line_name;
      TextView lineName = ViewBindings.findChildViewById(rootView, id);
      if (lineName == null) {
        break missingId;
      }

      id = R.id.subnetwork_name;
      TextView subnetworkName = ViewBindings.findChildViewById(rootView, id);
      if (subnetworkName == null) {
        break missingId;
      }

      // The root is cast a second time for the rootView field; both references point to the same
      // LinearLayout.
      return new LineItemBinding((LinearLayout) rootView, containerImg, containerItem, lineIconView,
          lineName, subnetworkName);
    }
    // For example, a layout lacking subnetwork_name reaches here with id set to
    // R.id.subnetwork_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
