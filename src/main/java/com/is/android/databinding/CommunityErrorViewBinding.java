/*
 * Binds the community_error_view layout: a LinearLayout root holding a star image and an error
 * text. inflate adds the root to a parent only when asked and then calls bind. bind looks up
 * img_star, then text_error, and throws NullPointerException naming the first one it cannot find.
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

public final class CommunityErrorViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgStar;

  @NonNull
  public final TextView textError;

  private CommunityErrorViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgStar,
      @NonNull TextView textError) {
    // Both children are found before this constructor runs, so no field here is null.
    this.rootView = rootView;
    this.imgStar = imgStar;
    this.textError = textError;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommunityErrorViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves attaching to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommunityErrorViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is this layout's root and can be passed to bind
    // directly.
    View root = inflater.inflate(R.layout.community_error_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommunityErrorViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Checked before text_error, so when both are missing the exception names img_star.
      id = R.id.img_star;
      ImageView imgStar = ViewBindings.findChildViewById(rootView, id);
      if (imgStar == null) {
        break missingId;
      }

      id = R.id.text_error;
      TextView textError = ViewBindings.findChildViewById(rootView, id);
      if (textError == null) {
        break missingId;
      }

      // Casts the root to LinearLayout, which throws ClassCastException if the layout's root is
      // another type.
      return new CommunityErrorViewBinding((LinearLayout) rootView, imgStar, textError);
    }
    // The message carries the resource name of the missing id, not its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
