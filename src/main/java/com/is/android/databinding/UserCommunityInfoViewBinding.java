/*
 * Gives typed access to the three views of the user_community_info_view layout: a community name,
 * a description and an image. The inflate overloads inflate without attaching, add the root to the
 * parent when asked, and then call bind. bind finds each view by ID in a fixed order and builds
 * the binding only if all three are present. Otherwise it throws a NullPointerException naming the
 * first missing ID.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.is.android.R;

public final class UserCommunityInfoViewBinding implements ViewBinding {
  /**
   * Top view of the layout; bind casts its argument to LinearLayout, so the layout root must be
   * one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView communityDescription;

  @NonNull
  public final ImageView communityImage;

  @NonNull
  public final TextView communityName;

  /**
   * Private so that only bind creates instances, after all three views have been found.
   */
  private UserCommunityInfoViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView communityDescription, @NonNull ImageView communityImage,
      @NonNull TextView communityName) {
    this.rootView = rootView;
    this.communityDescription = communityDescription;
    this.communityImage = communityImage;
    this.communityName = communityName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserCommunityInfoViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the view is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserCommunityInfoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters; attachToParent true also needs a non-null
    // parent, since addView is called on it.
    View root = inflater.inflate(R.layout.user_community_info_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserCommunityInfoViewBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up, so the error below can name it.
    int id;
    // A failed lookup breaks out of the block and skips the return; falling through always means a
    // view was missing.
    missingId: {
      // Checked first, so if both this view and communityName are absent, the error names
      // communityDescription.
      id = R.id.communityDescription;
      TextView communityDescription = ViewBindings.findChildViewById(rootView, id);
      if (communityDescription == null) {
        break missingId;
      }

      id = R.id.communityImage;
      ImageView communityImage = ViewBindings.findChildViewById(rootView, id);
      if (communityImage == null) {
        break missingId;
      }

      id = R.id.communityName;
      TextView communityName = ViewBindings.findChildViewById(rootView, id);
      if (communityName == null) {
        break missingId;
      }

      return new UserCommunityInfoViewBinding((LinearLayout) rootView, communityDescription,
          communityImage, communityName);
    }
    // getResourceName gives the full form, such as com.is.android:id/communityImage.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
