/*
 * Binds the user_rating_view layout, a ConstraintLayout root, to fields for five text views, an
 * image view, two LinearLayouts and a RatingBarLayout. inflate builds the tree, using the given
 * parent only for layout parameters, adds it to that parent when asked, and passes the root to
 * bind. bind resolves nine ids in order and builds the binding only when all are present;
 * otherwise it throws a NullPointerException naming the first id it could not find.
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

public final class UserRatingViewBinding implements ViewBinding {
  /**
   * Root of the tree; it is a ConstraintLayout, which fixes getRoot's return type and the cast in
   * bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llRatingbar;

  @NonNull
  public final TextView points;

  @NonNull
  public final LinearLayout pointsContainer;

  /**
   * Typed as AppCompatTextView, unlike the plain TextView fields, so callers can use its AppCompat
   * methods without a cast.
   */
  @NonNull
  public final AppCompatTextView userCommunities;

  @NonNull
  public final TextView userNbRating;

  @NonNull
  public final TextView userNom;

  @NonNull
  public final ImageView userPhoto;

  /**
   * Holds only the reference to the custom rating component; the binding itself sets no value on
   * it.
   */
  @NonNull
  public final RatingBarLayout userRatingbar;

  @NonNull
  public final TextView walletPrice;

  private UserRatingViewBinding(@NonNull ConstraintLayout rootView,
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
  public static UserRatingViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller must add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserRatingViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.user_rating_view, parent, false);
    // Precondition: parent must be non-null when this flag is true, because addView is called on
    // it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // root is the layout's own top view, not the parent, because the inflater was told not to
    // attach.
    return bind(root);
  }

  /**
   * Checks ll_ratingbar, points, pointsContainer, user_communities, user_nb_rating, user_nom,
   * user_photo, user_ratingbar and walletPrice in that order, and the first one missing stops the
   * checks with id still set to it.
   */
  @NonNull
  public static UserRatingViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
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

      // Example: if user_ratingbar is absent, the seven earlier lookups pass, the break here
      // leaves id at R.id.user_ratingbar, and walletPrice is never looked up.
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

      // The cast requires a ConstraintLayout root; any other root type throws ClassCastException
      // here.
      return new UserRatingViewBinding((ConstraintLayout) rootView, llRatingbar, points,
          pointsContainer, userCommunities, userNbRating, userNom, userPhoto, userRatingbar,
          walletPrice);
    }
    // Resolves the id left by the failed check into its package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing keeps bind's @NonNull result, so a caller either gets a complete binding or none.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
