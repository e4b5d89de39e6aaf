/*
 * Wraps the ridesharing_buttons_layout, whose root must be a LinearLayout holding three Buttons,
 * and exposes the buttons as fields. Both inflate overloads inflate the layout unattached and then
 * call bind. bind finds each button by id under the given root and throws NullPointerException
 * naming the first id it cannot find.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.is.android.R;

public final class RidesharingButtonsLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonCreateRideSharingAd;

  @NonNull
  public final Button buttonGoTC;

  @NonNull
  public final Button buttonListRideSharingAd;

  private RidesharingButtonsLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull Button buttonCreateRideSharingAd, @NonNull Button buttonGoTC,
      @NonNull Button buttonListRideSharingAd) {
    this.rootView = rootView;
    this.buttonCreateRideSharingAd = buttonCreateRideSharingAd;
    this.buttonGoTC = buttonGoTC;
    this.buttonListRideSharingAd = buttonListRideSharingAd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RidesharingButtonsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is never attached to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RidesharingButtonsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches. A true attachToParent adds the root to parent afterward, which
    // needs a non-null parent, and bind still runs on the inflated root rather than on parent.
    View root = inflater.inflate(R.layout.ridesharing_buttons_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RidesharingButtonsLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing id is reported after the block.
    int id;
    missingId: {
      // Buttons are looked up in this order and only the first missing one is reported. For
      // example, if buttonGoTC and buttonListRideSharingAd are both absent, the message names
      // buttonGoTC.
      id = R.id.buttonCreateRideSharingAd;
      Button buttonCreateRideSharingAd = ViewBindings.findChildViewById(rootView, id);
      if (buttonCreateRideSharingAd == null) {
        break missingId;
      }

      id = R.id.buttonGoTC;
      Button buttonGoTC = ViewBindings.findChildViewById(rootView, id);
      if (buttonGoTC == null) {
        break missingId;
      }

      id = R.id.buttonListRideSharingAd;
      Button buttonListRideSharingAd = ViewBindings.findChildViewById(rootView, id);
      if (buttonListRideSharingAd == null) {
        break missingId;
      }

      // Casting rootView to LinearLayout throws ClassCastException for any other root type.
      return new RidesharingButtonsLayoutBinding((LinearLayout) rootView,
          buttonCreateRideSharingAd, buttonGoTC, buttonListRideSharingAd);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
