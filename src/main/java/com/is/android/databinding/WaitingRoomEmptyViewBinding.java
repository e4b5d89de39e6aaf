/*
 * Binds the waiting_room_empty_view layout, exposing an image and a summary text under a
 * RelativeLayout root. inflate creates the tree and optionally attaches it before calling bind.
 * bind finds both children or throws with the name of the missing one.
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

public final class WaitingRoomEmptyViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgRs;

  @NonNull
  public final TextView summaryText;

  private WaitingRoomEmptyViewBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgRs,
      @NonNull TextView summaryText) {
    this.rootView = rootView;
    this.imgRs = imgRs;
    this.summaryText = summaryText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WaitingRoomEmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WaitingRoomEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent shapes the layout params only. Attaching happens through addView, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.waiting_room_empty_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WaitingRoomEmptyViewBinding bind(@NonNull View rootView) {
    int id;
    // img_rs is checked before summaryText, so if both are absent the error names img_rs.
    missingId: {
      id = R.id.img_rs;
      ImageView imgRs = ViewBindings.findChildViewById(rootView, id);
      if (imgRs == null) {
        break missingId;
      }

      id = R.id.summaryText;
      TextView summaryText = ViewBindings.findChildViewById(rootView, id);
      if (summaryText == null) {
        break missingId;
      }

      // The root cast throws ClassCastException when the view passed to bind is not a
      // RelativeLayout.
      return new WaitingRoomEmptyViewBinding((RelativeLayout) rootView, imgRs, summaryText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
