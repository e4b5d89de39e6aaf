/*
 * Binds layout_stop_point_direction, a RelativeLayout root that is also exposed as
 * headerDirectionStopContainer, with three required children: a direction-change ImageButton and
 * two TextViews. Both inflate overloads end in bind, which throws NullPointerException naming the
 * first child it can't find.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.is.android.R;

public final class LayoutStopPointDirectionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton buttonChangeDirection;

  /**
   * The same object as rootView.
   */
  @NonNull
  public final RelativeLayout headerDirectionStopContainer;

  @NonNull
  public final TextView labelDestinationStop;

  @NonNull
  public final TextView textDestinationStop;

  private LayoutStopPointDirectionBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton buttonChangeDirection,
      @NonNull RelativeLayout headerDirectionStopContainer,
      @NonNull TextView labelDestinationStop, @NonNull TextView textDestinationStop) {
    this.rootView = rootView;
    this.buttonChangeDirection = buttonChangeDirection;
    this.headerDirectionStopContainer = headerDirectionStopContainer;
    this.labelDestinationStop = labelDestinationStop;
    this.textDestinationStop = textDestinationStop;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutStopPointDirectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStopPointDirectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A null parent is allowed only while attachToParent is false; otherwise addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.layout_stop_point_direction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutStopPointDirectionBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its id.
    int id;
    // The children are checked in the order button, label, text, and the first failure decides
    // which id is reported.
    missingId: {
      id = R.id.button_change_direction;
      ImageButton buttonChangeDirection = ViewBindings.findChildViewById(rootView, id);
      if (buttonChangeDirection == null) {
        break missingId;
      }

      // This sits between lookups but leaves id unchanged, so a missing label_destination_stop is
      // still reported under its own id.
      RelativeLayout headerDirectionStopContainer = (RelativeLayout) rootView;

      id = R.id.label_destination_stop;
      TextView labelDestinationStop = ViewBindings.findChildViewById(rootView, id);
      if (labelDestinationStop == null) {
        break missingId;
      }

      id = R.id.text_destination_stop;
      TextView textDestinationStop = ViewBindings.findChildViewById(rootView, id);
      if (textDestinationStop == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout without a check.
      return new LayoutStopPointDirectionBinding((RelativeLayout) rootView, buttonChangeDirection,
          headerDirectionStopContainer, labelDestinationStop, textDestinationStop);
    }
    // The resource name of the failing id goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
