/*
 * Wraps the inflated rideshare dialog card layout in an object whose public fields point at its
 * child views, so callers reach them without their own lookups. The inflate overloads build the
 * view tree, optionally add it to a parent, and then hand it to bind. bind looks up each required
 * child by resource id and returns the binding only when every one is found. The first id that has
 * no matching view aborts the lookup with an exception that names it.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.is.android.R;
import com.is.android.views.user.profile.UserRatingView;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;

/**
 * Holds one reference per child view of the dialog layout, fixed at construction. Instances come
 * only from bind, through the private constructor.
 */
public final class RidesharingDynamicDialogViewBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. bind casts the view it receives to CardView, so the
   * layout's root must be a CardView or bind throws ClassCastException.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView fromText;

  @NonNull
  public final LinearLayout modalRequestStatus;

  @NonNull
  public final Button noButton;

  @NonNull
  public final Button okButton;

  @NonNull
  public final CircularProgressBar progressBarModal;

  @NonNull
  public final TextView start;

  @NonNull
  public final TextView stop;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout titleContainer;

  @NonNull
  public final TextView toText;

  @NonNull
  public final LinearLayout userItinerary;

  @NonNull
  public final UserRatingView userRatingView;

  /**
   * Private, so every instance is built by bind after all fourteen child lookups have succeeded.
   * None of the fields is ever null.
   */
  private RidesharingDynamicDialogViewBinding(@NonNull CardView rootView, @NonNull View divider,
      @NonNull TextView fromText, @NonNull LinearLayout modalRequestStatus, @NonNull Button noButton,
      @NonNull Button okButton, @NonNull CircularProgressBar progressBarModal,
      @NonNull TextView start, @NonNull TextView stop, @NonNull TextView text,
      @NonNull TextView title, @NonNull LinearLayout titleContainer, @NonNull TextView toText,
      @NonNull LinearLayout userItinerary, @NonNull UserRatingView userRatingView) {
    this.rootView = rootView;
    this.divider = divider;
    this.fromText = fromText;
    this.modalRequestStatus = modalRequestStatus;
    this.noButton = noButton;
    this.okButton = okButton;
    this.progressBarModal = progressBarModal;
    this.start = start;
    this.stop = stop;
    this.text = text;
    this.title = title;
    this.titleContainer = titleContainer;
    this.toText = toText;
    this.userItinerary = userItinerary;
    this.userRatingView = userRatingView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Shortcut for a detached view: no parent is given and nothing is attached, so the caller must
   * add getRoot() to a container itself.
   */
  @NonNull
  public static RidesharingDynamicDialogViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RidesharingDynamicDialogViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create layout params that suit it. Attaching
    // is always deferred to the step below, so the view is added at most once. With a null parent,
    // the root gets no parent-derived layout params.
    View root = inflater.inflate(R.layout.ridesharing_dynamic_dialog_view, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent set to true fails here with a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the fourteen views in a fixed order. id always holds the id being tried, so when a
   * lookup returns null, the break leaves the labelled block and the code after it reports that
   * exact id. For example, if from_text is absent, divider is found, id becomes R.id.from_text,
   * and the message names that resource.
   */
  @NonNull
  public static RidesharingDynamicDialogViewBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets every null check share the single error path below instead of
    // repeating the throw.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.from_text;
      TextView fromText = ViewBindings.findChildViewById(rootView, id);
      if (fromText == null) {
        break missingId;
      }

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

      id = R.id.start;
      TextView start = ViewBindings.findChildViewById(rootView, id);
      if (start == null) {
        break missingId;
      }

      id = R.id.stop;
      TextView stop = ViewBindings.findChildViewById(rootView, id);
      if (stop == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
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

      id = R.id.to_text;
      TextView toText = ViewBindings.findChildViewById(rootView, id);
      if (toText == null) {
        break missingId;
      }

      id = R.id.user_itinerary;
      LinearLayout userItinerary = ViewBindings.findChildViewById(rootView, id);
      if (userItinerary == null) {
        break missingId;
      }

      id = R.id.userRatingView;
      UserRatingView userRatingView = ViewBindings.findChildViewById(rootView, id);
      if (userRatingView == null) {
        break missingId;
      }

      // Reached only when all lookups succeed.
      return new RidesharingDynamicDialogViewBinding((CardView) rootView, divider, fromText,
          modalRequestStatus, noButton, okButton, progressBarModal, start, stop, text, title,
          titleContainer, toText, userItinerary, userRatingView);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so the error message
    // names the view and not a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
