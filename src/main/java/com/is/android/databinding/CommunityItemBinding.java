/*
 * Binds the community_item layout: a LinearLayout root, a community image, a text, a check button,
 * and the root again under the name cardCommunityView. inflate inflates without attaching,
 * optionally adds the root to a parent, then calls bind. bind looks up the three child ids in
 * order and throws NullPointerException naming the first one missing. The root field and
 * cardCommunityView always refer to the same view.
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

public final class CommunityItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView cardCommunityImg;

  @NonNull
  public final TextView cardCommunityTxt;

  /**
   * This is the root LinearLayout itself, not a child, so it holds the same view that getRoot
   * returns.
   */
  @NonNull
  public final LinearLayout cardCommunityView;

  @NonNull
  public final ImageView checkButton;

  private CommunityItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView cardCommunityImg,
      @NonNull TextView cardCommunityTxt, @NonNull LinearLayout cardCommunityView,
      @NonNull ImageView checkButton) {
    this.rootView = rootView;
    this.cardCommunityImg = cardCommunityImg;
    this.cardCommunityTxt = cardCommunityTxt;
    this.cardCommunityView = cardCommunityView;
    this.checkButton = checkButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommunityItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the caller must attach the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommunityItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the item's own root, which bind then treats as
    // cardCommunityView.
    View root = inflater.inflate(R.layout.community_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommunityItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // A missing child breaks out of this block with id set to the failed lookup. Only the three
    // child lookups can fail.
    missingId: {
      // Looked up first, so when several children are missing the exception names
      // card_community_img.
      id = R.id.card_community_img;
      ImageView cardCommunityImg = ViewBindings.findChildViewById(rootView, id);
      if (cardCommunityImg == null) {
        break missingId;
      }

      id = R.id.card_community_txt;
      TextView cardCommunityTxt = ViewBindings.findChildViewById(rootView, id);
      if (cardCommunityTxt == null) {
        break missingId;
      }

      // No lookup is needed because the id belongs to the root view. This step cannot fail, and id
      // is left unchanged until check_button replaces it.
      LinearLayout cardCommunityView = (LinearLayout) rootView;

      id = R.id.check_button;
      ImageView checkButton = ViewBindings.findChildViewById(rootView, id);
      if (checkButton == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as cardCommunityView. A root that is
      // not a LinearLayout throws ClassCastException at these casts.
      return new CommunityItemBinding((LinearLayout) rootView, cardCommunityImg, cardCommunityTxt,
          cardCommunityView, checkButton);
    }
    // Only the three child ids can reach this line, and each is turned into its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
