/*
 * Binds the views of the main_header_user_rating_view layout, whose root is a ConstraintLayout, to
 * typed final fields. inflate creates the hierarchy and hands its root to bind. bind looks up each
 * of the nine child views by id and constructs the binding only when all are present; otherwise it
 * throws, naming the first missing id.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.is.android.R;
import com.is.android.components.layouts.RatingBarLayout;

public final class MainHeaderUserRatingViewBinding implements ViewBinding {
  /**
   * Not looked up by id: this is the view passed to bind, cast to ConstraintLayout, and it is what
   * getRoot returns.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llRatingbar;

  @NonNull
  public final TextView points;

  @NonNull
  public final LinearLayout pointsContainer;

  @NonNull
  public final AppCompatTextView userCommunities;

  @NonNull
  public final TextView userNbRating;

  @NonNull
  public final TextView userNom;

  @NonNull
  public final ImageView userPhoto;

  /**
   * Must be the project's RatingBarLayout; bind rejects a view of another class under this id with
   * a ClassCastException.
   */
  @NonNull
  public final RatingBarLayout userRatingbar;

  @NonNull
  public final TextView walletPrice;

  /**
   * Private: bind calls it only after all nine references are found.
   */
  private MainHeaderUserRatingViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llRatingbar, @NonNull TextView points,
      @NonNull LinearLayout pointsContainer, @NonNull AppCompatTextView userCommunities,
      @NonNull TextView userNbRating, @NonNull TextView userNom, @NonNull ImageView userPhoto,
      @NonNull RatingBarLayout userRatingbar, @NonNull TextView walletPrice) {
    this.rootView = rootView;
    this.llRatingbar = llRatingbar;
    this.points = points;
    this.pointsContainer = pointsContainer;
    this.userCommunities = userCommunities;
    this.userNbRating = userNbRating;
    this.userNom = userNom;
    this.userPhoto = userPhoto;
    this.userRatingbar = userRatingbar;
    this.walletPrice = walletPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainHeaderUserRatingViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is left detached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainHeaderUserRatingViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand below rather than by the inflater, so root stays the layout's top
    // view that bind expects; parent still supplies layout params.
    View root = inflater.inflate(R.layout.main_header_user_rating_view, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainHeaderUserRatingViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The first failing lookup in this order jumps to the throw, so only one missing id is
    // reported even if several views are absent.
    missingId: {
      id = R.id.ll_ratingbar;
      LinearLayout llRatingbar = ViewBindings.findChildViewById(rootView, id);
      if (llRatingbar == null) {
        break missingId;
      }

      id = R.id.points;
      TextView points = ViewBindings.findChildViewById(rootView, id);
      if (points == null) {
        break missingId;
      }

      id = R.id.pointsContainer;
      LinearLayout pointsContainer = ViewBindings.findChildViewById(rootView, id);
      if (pointsContainer == null) {
        break missingId;
      }

      id = R.id.user_communities;
      AppCompatTextView userCommunities = ViewBindings.findChildViewById(rootView, id);
      if (userCommunities == null) {
        break missingId;
      }

      id = R.id.user_nb_rating;
      TextView userNbRating = ViewBindings.findChildViewById(rootView, id);
      if (userNbRating == null) {
        break missingId;
      }

      id = R.id.user_nom;
      TextView userNom = ViewBindings.findChildViewById(rootView, id);
      if (userNom == null) {
        break missingId;
      }

      id = R.id.user_photo;
      ImageView userPhoto = ViewBindings.findChildViewById(rootView, id);
      if (userPhoto == null) {
        break missingId;
      }

      id = R.id.user_ratingbar;
      RatingBarLayout userRatingbar = ViewBindings.findChildViewById(rootView, id);
      if (userRatingbar == null) {
        break missingId;
      }

      id = R.id.walletPrice;
      TextView walletPrice = ViewBindings.findChildViewById(rootView, id);
      if (walletPrice == null) {
        break missingId;
      }

      // The root is cast last, so a root that is not a ConstraintLayout throws ClassCastException
      // only after every child was found.
      return new MainHeaderUserRatingViewBinding((ConstraintLayout) rootView, llRatingbar, points,
          pointsContainer, userCommunities, userNbRating, userNom, userPhoto, userRatingbar,
          walletPrice);
    }
    // The full resource name of the missing id makes the NullPointerException message identify the
    // view in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
