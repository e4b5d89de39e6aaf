/*
 * Exposes each view of the loyalty points layout through a typed final field, so callers can reach
 * each widget without looking it up again. Both `inflate` overloads inflate the layout resource,
 * attach the root to a parent if asked, and pass it to `bind`. `bind` looks up the twelve child
 * ids one after another and builds an instance only when every one is found; otherwise it throws.
 * The root view must be a `RelativeLayout`, because `bind` casts it. An instance holds only these
 * view references and never reassigns them.
 */
package com.calberio.authentication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calberio.authentication.R;

/**
 * Each field refers to a view inside the hierarchy returned by `getRoot`, so the views live as
 * long as that hierarchy.
 */
public final class AuthenticationUserLoyaltyPointsFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout mainContent;

  @NonNull
  public final Button openLoyaltyProvider;

  @NonNull
  public final TextView points;

  @NonNull
  public final Button profileLoyaltyPointsConnectBtn;

  @NonNull
  public final RelativeLayout profileLoyaltyPointsLayoutContainer;

  @NonNull
  public final EditText profileLoyaltyPointsLogin;

  @NonNull
  public final LinearLayout profileLoyaltyPointsLoginContainer;

  @NonNull
  public final EditText profileLoyaltyPointsPassword;

  @NonNull
  public final LinearLayout profileLoyaltyPointsTextContainer;

  @NonNull
  public final LinearLayout progressBar;

  @NonNull
  public final TextView textWhenZeroPoints;

  @NonNull
  public final TextView titlePoints;

  /**
   * Private, so `bind` is the only way to build an instance, and every argument has already passed
   * its null check there.
   */
  private AuthenticationUserLoyaltyPointsFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout mainContent, @NonNull Button openLoyaltyProvider,
      @NonNull TextView points, @NonNull Button profileLoyaltyPointsConnectBtn,
      @NonNull RelativeLayout profileLoyaltyPointsLayoutContainer,
      @NonNull EditText profileLoyaltyPointsLogin,
      @NonNull LinearLayout profileLoyaltyPointsLoginContainer,
      @NonNull EditText profileLoyaltyPointsPassword,
      @NonNull LinearLayout profileLoyaltyPointsTextContainer, @NonNull LinearLayout progressBar,
      @NonNull TextView textWhenZeroPoints, @NonNull TextView titlePoints) {
    this.rootView = rootView;
    this.mainContent = mainContent;
    this.openLoyaltyProvider = openLoyaltyProvider;
    this.points = points;
    this.profileLoyaltyPointsConnectBtn = profileLoyaltyPointsConnectBtn;
    this.profileLoyaltyPointsLayoutContainer = profileLoyaltyPointsLayoutContainer;
    this.profileLoyaltyPointsLogin = profileLoyaltyPointsLogin;
    this.profileLoyaltyPointsLoginContainer = profileLoyaltyPointsLoginContainer;
    this.profileLoyaltyPointsPassword = profileLoyaltyPointsPassword;
    this.profileLoyaltyPointsTextContainer = profileLoyaltyPointsTextContainer;
    this.progressBar = progressBar;
    this.textWhenZeroPoints = textWhenZeroPoints;
    this.titlePoints = titlePoints;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the view that was passed to `bind`, which is the top of the inflated layout.
    return rootView;
  }

  @NonNull
  public static AuthenticationUserLoyaltyPointsFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes a null parent and `attachToParent` false, so the root is inflated without a parent to
    // take layout parameters from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AuthenticationUserLoyaltyPointsFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes attach as false and adds the view by hand below, so `root` is the
    // inflated layout itself and not the parent that `LayoutInflater` returns when it attaches.
    View root = inflater.inflate(R.layout.authentication_user_loyalty_points_fragment, parent, false);
    // When `attachToParent` is true, `parent` must be non-null, because `addView` is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AuthenticationUserLoyaltyPointsFragmentBinding bind(@NonNull View rootView) {
    // `id` is declared outside the labelled block so that, after any `break`, it still holds the
    // id that was not found.
    int id;
    // Every lookup below must succeed in this order, and a null result breaks straight to the
    // error path after the block.
    missingId: {
      id = R.id.main_content;
      // `findChildViewById` returns null when no child of `rootView` carries this id, and that
      // null ends the block.
      LinearLayout mainContent = ViewBindings.findChildViewById(rootView, id);
      if (mainContent == null) {
        break missingId;
      }

      id = R.id.openLoyaltyProvider;
      Button openLoyaltyProvider = ViewBindings.findChildViewById(rootView, id);
      if (openLoyaltyProvider == null) {
        break missingId;
      }

      id = R.id.points;
      TextView points = ViewBindings.findChildViewById(rootView, id);
      if (points == null) {
        break missingId;
      }

      id = R.id.profile_loyalty_points_connect_btn;
      Button profileLoyaltyPointsConnectBtn = ViewBindings.findChildViewById(rootView, id);
      if (profileLoyaltyPointsConnectBtn == null) {
        break missingId;
      }

      id = R.id.profile_loyalty_points_layout_container;
      RelativeLayout profileLoyaltyPointsLayoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (profileLoyaltyPointsLayoutContainer == null) {
        break missingId;
      }

      id = R.id.profile_loyalty_points_login;
      EditText profileLoyaltyPointsLogin = ViewBindings.findChildViewById(rootView, id);
      if (profileLoyaltyPointsLogin == null) {
        break missingId;
      }

      id = R.id.profile_loyalty_points_login_container;
      LinearLayout profileLoyaltyPointsLoginContainer = ViewBindings.findChildViewById(rootView, id);
      if (profileLoyaltyPointsLoginContainer == null) {
        break missingId;
      }

      id = R.id.profile_loyalty_points_password;
      EditText profileLoyaltyPointsPassword = ViewBindings.findChildViewById(rootView, id);
      if (profileLoyaltyPointsPassword == null) {
        break missingId;
      }

      id = R.id.profile_loyalty_points_text_container;
      LinearLayout profileLoyaltyPointsTextContainer = ViewBindings.findChildViewById(rootView, id);
      if (profileLoyaltyPointsTextContainer == null) {
        break missingId;
      }

      id = R.id.progressBar;
      LinearLayout progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.textWhenZeroPoints;
      TextView textWhenZeroPoints = ViewBindings.findChildViewById(rootView, id);
      if (textWhenZeroPoints == null) {
        break missingId;
      }

      id = R.id.titlePoints;
      TextView titlePoints = ViewBindings.findChildViewById(rootView, id);
      if (titlePoints == null) {
        break missingId;
      }

      // Reached only if all twelve lookups succeeded; the cast throws `ClassCastException` if the
      // layout root is not a `RelativeLayout`.
      return new AuthenticationUserLoyaltyPointsFragmentBinding((RelativeLayout) rootView,
          mainContent, openLoyaltyProvider, points, profileLoyaltyPointsConnectBtn,
          profileLoyaltyPointsLayoutContainer, profileLoyaltyPointsLogin,
          profileLoyaltyPointsLoginContainer, profileLoyaltyPointsPassword,
          profileLoyaltyPointsTextContainer, progressBar, textWhenZeroPoints, titlePoints);
    }
    // Turns the numeric id left by the failing `break` into its full resource name, in
    // package:type/entry form, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports only the first missing view in lookup order; for example, if both `points` and
    // `titlePoints` are absent, only the name for `points` appears.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
