/*
 * Binds the user_profile_community layout: a ConstraintLayout root with an edit icon, a community
 * image and two text views. The inflate overloads inflate the layout and hand the root to bind.
 * bind finds the four children by ID in order and builds the binding only when each is present;
 * otherwise it throws a NullPointerException naming the first missing ID.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.is.android.R;

public final class UserProfileCommunityBinding implements ViewBinding {
  /**
   * Private root, exposed by getRoot and typed as ConstraintLayout rather than View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivCommunityEdit;

  @NonNull
  public final ImageView ivCommunityImage;

  @NonNull
  public final TextView tvCommunityName;

  @NonNull
  public final TextView tvCommunityTitle;

  private UserProfileCommunityBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivCommunityEdit, @NonNull ImageView ivCommunityImage,
      @NonNull TextView tvCommunityName, @NonNull TextView tvCommunityTitle) {
    this.rootView = rootView;
    this.ivCommunityEdit = ivCommunityEdit;
    this.ivCommunityImage = ivCommunityImage;
    this.tvCommunityName = tvCommunityName;
    this.tvCommunityTitle = tvCommunityTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserProfileCommunityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserProfileCommunityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. addView attaches afterwards and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.user_profile_community, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserProfileCommunityBinding bind(@NonNull View rootView) {
    int id;
    // On any failed lookup, control breaks to the throw with id unchanged. For example, with the
    // edit icon and image present but no tv_community_name, the message ends with
    // id/tv_community_name.
    missingId: {
      id = R.id.iv_community_edit;
      AppCompatImageView ivCommunityEdit =
          (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivCommunityEdit == null) {
        break missingId;
      }

      id = R.id.iv_community_image;
      ImageView ivCommunityImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivCommunityImage == null) {
        break missingId;
      }

      id = R.id.tv_community_name;
      TextView tvCommunityName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCommunityName == null) {
        break missingId;
      }

      id = R.id.tv_community_title;
      TextView tvCommunityTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCommunityTitle == null) {
        break missingId;
      }

      // The root cast requires the layout's top view to be a ConstraintLayout; otherwise a
      // ClassCastException is thrown here.
      return new UserProfileCommunityBinding((ConstraintLayout) rootView, ivCommunityEdit,
          ivCommunityImage, tvCommunityName, tvCommunityTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
