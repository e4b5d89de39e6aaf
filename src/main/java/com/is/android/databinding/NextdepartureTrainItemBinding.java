/*
 * Binds the nextdeparture_train_item layout: a LinearLayout root with four nested containers plus
 * text and image views for departure and real-time details. inflate builds the tree and passes its
 * root to bind, which resolves nine children by ID in a fixed order and throws on the first absent
 * one. The root is stored twice, as rootView and as containerItem.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.is.android.R;

public final class NextdepartureTrainItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout containerDeparture;

  @NonNull
  public final LinearLayout containerInfo;

  /**
   * Holds the root itself, the same object getRoot returns.
   */
  @NonNull
  public final LinearLayout containerItem;

  @NonNull
  public final LinearLayout containerRealtimeInfo;

  @NonNull
  public final LinearLayout containerTextInfo;

  @NonNull
  public final TextView departure1Text;

  @NonNull
  public final TextView infoRealtime;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView nbTrain;

  /**
   * The only ImageView bound here; every other field is a layout or a TextView.
   */
  @NonNull
  public final ImageView realtime2;

  private NextdepartureTrainItemBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout containerDeparture, @NonNull LinearLayout containerInfo,
      @NonNull LinearLayout containerItem, @NonNull LinearLayout containerRealtimeInfo,
      @NonNull LinearLayout containerTextInfo, @NonNull TextView departure1Text,
      @NonNull TextView infoRealtime, @NonNull TextView name, @NonNull TextView nbTrain,
      @NonNull ImageView realtime2) {
    this.rootView = rootView;
    this.containerDeparture = containerDeparture;
    this.containerInfo = containerInfo;
    this.containerItem = containerItem;
    this.containerRealtimeInfo = containerRealtimeInfo;
    this.containerTextInfo = containerTextInfo;
    this.departure1Text = departure1Text;
    this.infoRealtime = infoRealtime;
    this.name = name;
    this.nbTrain = nbTrain;
    this.realtime2 = realtime2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached, with no parent.
   */
  @NonNull
  public static NextdepartureTrainItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NextdepartureTrainItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent false keeps the returned view the layout root for bind, while parent still
    // gives layout params. A true flag adds the root afterwards and requires a non-null parent.
    View root = inflater.inflate(R.layout.nextdeparture_train_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NextdepartureTrainItemBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // id is rewritten before each lookup, so at any break it names the view that failed.
    missingId: {
      id = R.id.container_departure;
      RelativeLayout containerDeparture = ViewBindings.findChildViewById(rootView, id);
      if (containerDeparture == null) {
        break missingId;
      }

      id = R.id.container_info;
      LinearLayout containerInfo = ViewBindings.findChildViewById(rootView, id);
      if (containerInfo == null) {
        break missingId;
      }

      // The cast falls after the first two lookups; if the root is not a LinearLayout, a
      // ClassCastException replaces the missing-view error.
      LinearLayout containerItem = (LinearLayout) rootView;

      id = R.id.container_realtime_info;
      LinearLayout containerRealtimeInfo = ViewBindings.findChildViewById(rootView, id);
      if (containerRealtimeInfo == null) {
        break missingId;
      }

      id = R.id.container_text_info;
      LinearLayout containerTextInfo = ViewBindings.findChildViewById(rootView, id);
      if (containerTextInfo == null) {
        break missingId;
      }

      id = R.id.departure1_text;
      TextView departure1Text = ViewBindings.findChildViewById(rootView, id);
      if (departure1Text == null) {
        break missingId;
      }

      id = R.id.info_realtime;
      TextView infoRealtime = ViewBindings.findChildViewById(rootView, id);
      if (infoRealtime == null) {
        break missingId;
      }

      // Lookups follow field declaration order, so if name and nbTrain are both absent, only name
      // is reported.
      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.nb_train;
      TextView nbTrain = ViewBindings.findChildViewById(rootView, id);
      if (nbTrain == null) {
        break missingId;
      }

      id = R.id.realtime2;
      ImageView realtime2 = ViewBindings.findChildViewById(rootView, id);
      if (realtime2 == null) {
        break missingId;
      }

      // The root is cast again here; this cast and the earlier one yield the same object.
      return new NextdepartureTrainItemBinding((LinearLayout) rootView, containerDeparture,
          containerInfo, containerItem, containerRealtimeInfo, containerTextInfo, departure1Text,
          infoRealtime, name, nbTrain, realtime2);
    }
    // For example, with info_realtime missing, the five earlier views are found, id stays
    // R.id.info_realtime, and the thrown message ends with that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
