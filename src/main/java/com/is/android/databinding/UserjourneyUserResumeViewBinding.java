/*
 * Binds the userjourney_user_resume_view layout to typed fields for its name text, status icon and
 * user image, with the RelativeLayout root returned by getRoot. Both inflate overloads end in
 * bind. bind looks up each child once and stops with an exception as soon as one is absent.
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

public final class UserjourneyUserResumeViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView name;

  @NonNull
  public final ImageView statusIcon;

  @NonNull
  public final ImageView userImage;

  private UserjourneyUserResumeViewBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView name, @NonNull ImageView statusIcon, @NonNull ImageView userImage) {
    this.rootView = rootView;
    this.name = name;
    this.statusIcon = statusIcon;
    this.userImage = userImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserjourneyUserResumeViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserjourneyUserResumeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the parent only shapes the layout params. The addView step
    // then attaches the view, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.userjourney_user_resume_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserjourneyUserResumeViewBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so after a break it holds the first absent child in
    // the order name, status_icon, user_image.
    missingId: {
      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.status_icon;
      ImageView statusIcon = ViewBindings.findChildViewById(rootView, id);
      if (statusIcon == null) {
        break missingId;
      }

      id = R.id.user_image;
      ImageView userImage = ViewBindings.findChildViewById(rootView, id);
      if (userImage == null) {
        break missingId;
      }

      // The root is cast rather than checked, so a root of another type throws ClassCastException
      // here, after all three children were found.
      return new UserjourneyUserResumeViewBinding((RelativeLayout) rootView, name, statusIcon,
          userImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
