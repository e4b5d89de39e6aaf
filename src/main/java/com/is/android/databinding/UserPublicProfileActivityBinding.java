/*
 * Binds the user_public_profile_activity layout, a CoordinatorLayout root holding an AppBarLayout,
 * a Toolbar, three LinearLayouts and three custom profile views, to typed final fields. inflate
 * creates the tree, optionally adds it to a parent, and hands the root to bind. bind checks eight
 * ids in order and builds the binding only if all of them resolve, otherwise throwing with the
 * name of the first one absent. The fields never change after construction.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.is.android.R;
import com.is.android.views.user.profile.UserPreferencesView;
import com.is.android.views.user.profile.UserRatingView;
import com.is.android.views.user.profile.UserVehicleView;

public final class UserPublicProfileActivityBinding implements ViewBinding {
  /**
   * Root of the tree; because it is a CoordinatorLayout, getRoot returns that type and bind casts
   * the given root to it.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final UserPreferencesView infoPrefUser;

  /**
   * Declared as a LinearLayout, so only View and LinearLayout methods such as visibility changes
   * are available on it, not ProgressBar ones.
   */
  @NonNull
  public final LinearLayout progressBar;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final LinearLayout userHeader;

  @NonNull
  public final UserRatingView userRatingView;

  @NonNull
  public final UserVehicleView vehicleView;

  private UserPublicProfileActivityBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull LinearLayout content,
      @NonNull UserPreferencesView infoPrefUser, @NonNull LinearLayout progressBar,
      @NonNull Toolbar toolbar, @NonNull LinearLayout userHeader,
      @NonNull UserRatingView userRatingView, @NonNull UserVehicleView vehicleView) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.content = content;
    this.infoPrefUser = infoPrefUser;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
    this.userHeader = userHeader;
    this.userRatingView = userRatingView;
    this.vehicleView = vehicleView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserPublicProfileActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout parameters are not applied and the caller must attach
    // the view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserPublicProfileActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters; attaching is done below so that root stays
    // the CoordinatorLayout that bind expects.
    View root = inflater.inflate(R.layout.user_public_profile_activity, parent, false);
    // A true flag with a null parent throws at addView, so callers must pass a parent whenever
    // they ask to attach.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookup order is appBarLayout, content, infoPrefUser, progressBar, toolbar, user_header,
   * user_rating_view, vehicleView, and only the first missing id is reported even when several are
   * absent.
   */
  @NonNull
  public static UserPublicProfileActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.infoPrefUser;
      UserPreferencesView infoPrefUser = ViewBindings.findChildViewById(rootView, id);
      if (infoPrefUser == null) {
        break missingId;
      }

      id = R.id.progressBar;
      LinearLayout progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Example: if both user_header and vehicleView are missing, the break here ends the checks,
      // so the message names user_header and never vehicleView.
      id = R.id.user_header;
      LinearLayout userHeader = ViewBindings.findChildViewById(rootView, id);
      if (userHeader == null) {
        break missingId;
      }

      id = R.id.user_rating_view;
      UserRatingView userRatingView = ViewBindings.findChildViewById(rootView, id);
      if (userRatingView == null) {
        break missingId;
      }

      id = R.id.vehicleView;
      UserVehicleView vehicleView = ViewBindings.findChildViewById(rootView, id);
      if (vehicleView == null) {
        break missingId;
      }

      // The cast requires a CoordinatorLayout root; a root of another type throws
      // ClassCastException after every lookup has already passed.
      return new UserPublicProfileActivityBinding((CoordinatorLayout) rootView, appBarLayout,
          content, infoPrefUser, progressBar, toolbar, userHeader, userRatingView, vehicleView);
    }
    // Turns the last id tried into its resource name so the exception text identifies the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
