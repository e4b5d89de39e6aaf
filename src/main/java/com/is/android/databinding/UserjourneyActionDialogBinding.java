/*
 * Binds the userjourney_action_dialog layout, rooted at a RelativeLayout, exposing its two
 * buttons, circular progress bar, title text, two containers and an embedded UserView. Both
 * inflate methods create the views from the layout and end in bind, which finds the seven children
 * by ID in a fixed order and throws NullPointerException for the first one missing. Instances come
 * only from bind, through the private constructor, so every field is set once and is non-null.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.is.android.R;
import com.is.android.views.user.profile.UserView;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;

public final class UserjourneyActionDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout modalRequestStatus;

  @NonNull
  public final Button noButton;

  @NonNull
  public final Button okButton;

  @NonNull
  public final CircularProgressBar progressBarModal;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout titleContainer;

  /**
   * Found by ID like the platform views, so the layout must use this UserView type for that ID;
   * otherwise the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final UserView userView;

  private UserjourneyActionDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout modalRequestStatus, @NonNull Button noButton, @NonNull Button okButton,
      @NonNull CircularProgressBar progressBarModal, @NonNull TextView title,
      @NonNull LinearLayout titleContainer, @NonNull UserView userView) {
    this.rootView = rootView;
    this.modalRequestStatus = modalRequestStatus;
    this.noButton = noButton;
    this.okButton = okButton;
    this.progressBarModal = progressBarModal;
    this.title = title;
    this.titleContainer = titleContainer;
    this.userView = userView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserjourneyActionDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form leaves the root unattached and without layout params derived from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserjourneyActionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if given, only supplies layout params for the root here; attaching is deferred to
    // the addView call below.
    View root = inflater.inflate(R.layout.userjourney_action_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserjourneyActionDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Seven lookups share this block: each writes its ID into id first, so a break at any of them
    // leaves the right ID for the error after the block.
    missingId: {
      id = R.id.modal_request_status;
      LinearLayout modalRequestStatus = ViewBindings.findChildViewById(rootView, id);
      if (modalRequestStatus == null) {
        break missingId;
      }

      id = R.id.noButton;
      Button noButton = ViewBindings.findChildViewById(rootView, id);
      if (noButton == null) {
        break missingId;
      }

      id = R.id.okButton;
      Button okButton = ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      id = R.id.progressBarModal;
      CircularProgressBar progressBarModal = ViewBindings.findChildViewById(rootView, id);
      if (progressBarModal == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.titleContainer;
      LinearLayout titleContainer = ViewBindings.findChildViewById(rootView, id);
      if (titleContainer == null) {
        break missingId;
      }

      id = R.id.userView;
      UserView userView = ViewBindings.findChildViewById(rootView, id);
      if (userView == null) {
        break missingId;
      }

      return new UserjourneyActionDialogBinding((RelativeLayout) rootView, modalRequestStatus,
          noButton, okButton, progressBarModal, title, titleContainer, userView);
    }
    // Turns the failing ID into its resource name for the exception message, for example one
    // ending in id/userView if the last lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
