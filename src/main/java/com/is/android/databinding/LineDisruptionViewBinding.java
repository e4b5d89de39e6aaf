/*
 * Binds the line_disruption_view layout, a RelativeLayout holding a traffic container, a WebView
 * message, a title and a warning icon, to typed fields. The inflate overloads inflate the layout
 * and hand the result to bind. bind resolves all four children by id and builds the binding only
 * when every one of them is found; otherwise it throws a NullPointerException naming the first
 * missing id.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.is.android.R;

public final class LineDisruptionViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout containerTraffic;

  @NonNull
  public final WebView message;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView warningIcon;

  private LineDisruptionViewBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout containerTraffic, @NonNull WebView message, @NonNull TextView title,
      @NonNull ImageView warningIcon) {
    this.rootView = rootView;
    this.containerTraffic = containerTraffic;
    this.message = message;
    this.title = title;
    this.warningIcon = warningIcon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LineDisruptionViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload: with no parent the root gets no layout params from a container and is
    // left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LineDisruptionViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.line_disruption_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LineDisruptionViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in a fixed order and stop at the first miss, so only one id is reported; for
    // example, with both title and warning_icon absent the message names title.
    missingId: {
      id = R.id.container_traffic;
      LinearLayout containerTraffic = ViewBindings.findChildViewById(rootView, id);
      if (containerTraffic == null) {
        break missingId;
      }

      id = R.id.message;
      WebView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.warning_icon;
      ImageView warningIcon = ViewBindings.findChildViewById(rootView, id);
      if (warningIcon == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new LineDisruptionViewBinding((RelativeLayout) rootView, containerTraffic, message,
          title, warningIcon);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
