/*
 * Wraps the userjourney_nouserjourney_layout tree and gives typed references to its button, star
 * image, summary text and RelativeLayout root. Both inflate overloads end in bind, which can also
 * take an already inflated root. bind finds each child once, so later access is a field read
 * rather than a tree search.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.is.android.R;

public final class UserjourneyNouserjourneyLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button buttonEmptyView;

  @NonNull
  public final ImageView imgStar;

  @NonNull
  public final RelativeLayout noUserjourneys;

  @NonNull
  public final TextView summaryText;

  private UserjourneyNouserjourneyLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull Button buttonEmptyView, @NonNull ImageView imgStar,
      @NonNull RelativeLayout noUserjourneys, @NonNull TextView summaryText) {
    this.rootView = rootView;
    this.buttonEmptyView = buttonEmptyView;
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
  public static UserjourneyNouserjourneyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserjourneyNouserjourneyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // the separate addView step, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.userjourney_nouserjourney_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserjourneyNouserjourneyLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is stored before each lookup, so a break leaves it naming the first missing child in the
    // order buttonEmptyView, img_star, summaryText.
    missingId: {
      id = R.id.buttonEmptyView;
      Button buttonEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (buttonEmptyView == null) {
        break missingId;
      }

      id = R.id.img_star;
      ImageView imgStar = ViewBindings.findChildViewById(rootView, id);
      if (imgStar == null) {
        break missingId;
      }

      // noUserjourneys is the root itself, reached by cast rather than by search, so it is never
      // reported missing. A root that is not a RelativeLayout throws ClassCastException here.
      RelativeLayout noUserjourneys = (RelativeLayout) rootView;

      id = R.id.summaryText;
      TextView summaryText = ViewBindings.findChildViewById(rootView, id);
      if (summaryText == null) {
        break missingId;
      }

      return new UserjourneyNouserjourneyLayoutBinding((RelativeLayout) rootView, buttonEmptyView,
          imgStar, noUserjourneys, summaryText);
    }
    // Turns the numeric id into its full resource name, so with img_star absent the message names
    // that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
