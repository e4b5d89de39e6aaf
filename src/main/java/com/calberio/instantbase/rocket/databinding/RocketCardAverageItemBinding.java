/*
 * Binds the rocket_card_average_item layout to typed view fields. inflate builds the view tree,
 * then bind looks up each required child by id, checks it exists, and hands all of them to the
 * private constructor. The root must be a MaterialCardView and all seven listed children must be
 * present, otherwise bind throws. Both rootView_ and rootView end up holding the same root card.
 */
package com.calberio.instantbase.rocket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.calberio.instantbase.rocket.R;

public final class RocketCardAverageItemBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object as the public rootView field.
   */
  @NonNull
  private final MaterialCardView rootView_;

  @NonNull
  public final ConstraintLayout constraintContainer;

  @NonNull
  public final MaterialCardView descriptionCard;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView iconBackground;

  @NonNull
  public final Guideline iconBackgroundGuideline;

  @NonNull
  public final ImageView iconDarkBackground;

  @NonNull
  public final MaterialCardView rootView;

  @NonNull
  public final TextView title;

  private RocketCardAverageItemBinding(@NonNull MaterialCardView rootView_,
      @NonNull ConstraintLayout constraintContainer, @NonNull MaterialCardView descriptionCard,
      @NonNull ImageView icon, @NonNull ImageView iconBackground,
      @NonNull Guideline iconBackgroundGuideline, @NonNull ImageView iconDarkBackground,
      @NonNull MaterialCardView rootView, @NonNull TextView title) {
    this.rootView_ = rootView_;
    this.constraintContainer = constraintContainer;
    this.descriptionCard = descriptionCard;
    this.icon = icon;
    this.iconBackground = iconBackground;
    this.iconBackgroundGuideline = iconBackgroundGuideline;
    this.iconDarkBackground = iconDarkBackground;
    this.rootView = rootView;
    this.title = title;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView_;
  }

  @NonNull
  public static RocketCardAverageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RocketCardAverageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so the parent only supplies layout params; the view is
    // then added by hand, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.rocket_card_average_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RocketCardAverageItemBinding bind(@NonNull View rootView) {
    // Holds the id being looked up; when a lookup fails, the break leaves this id in place so the
    // message below names the missing view.
    int id;
    // Any break leaves this labelled block and falls through to the exception; reaching the return
    // means all seven children were found.
    missingId: {
      id = R.id.constraintContainer;
      ConstraintLayout constraintContainer = ViewBindings.findChildViewById(rootView, id);
      if (constraintContainer == null) {
        break missingId;
      }

      id = R.id.descriptionCard;
      MaterialCardView descriptionCard = ViewBindings.findChildViewById(rootView, id);
      if (descriptionCard == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.iconBackground;
      ImageView iconBackground = ViewBindings.findChildViewById(rootView, id);
      if (iconBackground == null) {
        break missingId;
      }

      id = R.id.iconBackgroundGuideline;
      Guideline iconBackgroundGuideline = ViewBindings.findChildViewById(rootView, id);
      if (iconBackgroundGuideline == null) {
        break missingId;
      }

      id = R.id.iconDarkBackground;
      ImageView iconDarkBackground = ViewBindings.findChildViewById(rootView, id);
      if (iconDarkBackground == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a MaterialCardView; this cast comes before
      // the title lookup, so a wrong root type surfaces before a missing title.
      MaterialCardView rootView_ = (MaterialCardView) rootView;

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new RocketCardAverageItemBinding((MaterialCardView) rootView, constraintContainer,
          descriptionCard, icon, iconBackground, iconBackgroundGuideline, iconDarkBackground,
          rootView_, title);
    }
    // Turns the int id into its resource name, such as package:id/title, so the
    // NullPointerException says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
