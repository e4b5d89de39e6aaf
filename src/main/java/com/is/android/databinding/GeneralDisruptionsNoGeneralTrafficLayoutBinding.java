/*
 * Holds typed references to a small layout with a RelativeLayout root that contains a star image
 * and a summary text. The root is also exposed as noUserjourneys. inflate builds
 * R.layout.general_disruptions_no_general_traffic_layout and passes it to bind. bind requires both
 * children and throws naming the first one missing.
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

public final class GeneralDisruptionsNoGeneralTrafficLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgStar;

  @NonNull
  public final RelativeLayout noUserjourneys;

  @NonNull
  public final TextView summaryText;

  private GeneralDisruptionsNoGeneralTrafficLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgStar, @NonNull RelativeLayout noUserjourneys,
      @NonNull TextView summaryText) {
    this.rootView = rootView;
    this.imgStar = imgStar;
    this.noUserjourneys = noUserjourneys;
    this.summaryText = summaryText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GeneralDisruptionsNoGeneralTrafficLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GeneralDisruptionsNoGeneralTrafficLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the layout root is what bind receives; parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.general_disruptions_no_general_traffic_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GeneralDisruptionsNoGeneralTrafficLayoutBinding bind(@NonNull View rootView) {
    // Tracks the id currently being looked up for the error message.
    int id;
    missingId: {
      id = R.id.img_star;
      ImageView imgStar = ViewBindings.findChildViewById(rootView, id);
      if (imgStar == null) {
        break missingId;
      }

      // The root itself serves as this view, so it is cast rather than searched for and can never
      // be reported missing; id keeps the value R.id.img_star here.
      RelativeLayout noUserjourneys = (RelativeLayout) rootView;

      id = R.id.summaryText;
      TextView summaryText = ViewBindings.findChildViewById(rootView, id);
      if (summaryText == null) {
        break missingId;
      }

      // rootView and noUserjourneys are the same object.
      return new GeneralDisruptionsNoGeneralTrafficLayoutBinding((RelativeLayout) rootView, imgStar,
          noUserjourneys, summaryText);
    }
    // Reached only through a break, with id set to whichever of img_star or summaryText was
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
