/*
 * Wraps an inflated disruptions_no_disruptions_layout, exposing its root RelativeLayout, an
 * ImageView, a TextView and the root again under the field noUserjourneys. inflate creates the
 * layout detached, optionally adds it to the parent, and passes it to bind. bind finds the two
 * children by id and throws if either is missing.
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

public final class DisruptionsNoDisruptionsLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgStar;

  @NonNull
  public final RelativeLayout noUserjourneys;

  @NonNull
  public final TextView summaryText;

  private DisruptionsNoDisruptionsLayoutBinding(@NonNull RelativeLayout rootView,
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
  public static DisruptionsNoDisruptionsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DisruptionsNoDisruptionsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only; attaching goes through addView, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.disruptions_no_disruptions_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DisruptionsNoDisruptionsLayoutBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing
    int id;
    missingId: {
      id = R.id.img_star;
      ImageView imgStar = ViewBindings.findChildViewById(rootView, id);
      if (imgStar == null) {
        break missingId;
      }

      // noUserjourneys is the root view itself, so no lookup or null check is done; id is left
      // unchanged and still names img_star at this point.
      RelativeLayout noUserjourneys = (RelativeLayout) rootView;

      // If summaryText is missing, id now names summaryText, which is what the exception reports.
      id = R.id.summaryText;
      TextView summaryText = ViewBindings.findChildViewById(rootView, id);
      if (summaryText == null) {
        break missingId;
      }

      // rootView is cast twice to RelativeLayout, once here and once for noUserjourneys, so both
      // fields point to the same object; a root of any other type throws ClassCastException.
      return new DisruptionsNoDisruptionsLayoutBinding((RelativeLayout) rootView, imgStar,
          noUserjourneys, summaryText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
