/*
 * Binds the card_go_now_boogi layout, whose root is a CardView containing an image button, a text
 * view and two RelativeLayouts. The inflate overloads build the tree and hand it to bind. bind
 * casts the root and then looks up each child by id in turn. The first absent child ends in a
 * NullPointerException naming its id, and only a full set reaches the constructor.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.is.android.R;

public final class CardGoNowBoogiBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object as cardView, since bind passes the cast root for
   * both.
   */
  @NonNull
  private final CardView rootCardView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final AppCompatImageButton goNowButton;

  @NonNull
  public final TextView rideNowText;

  /**
   * Despite its name this is not the root: it is the child RelativeLayout with id root_view, found
   * by lookup.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout textarea;

  private CardGoNowBoogiBinding(@NonNull CardView rootCardView, @NonNull CardView cardView,
      @NonNull AppCompatImageButton goNowButton, @NonNull TextView rideNowText,
      @NonNull RelativeLayout rootView, @NonNull RelativeLayout textarea) {
    this.rootCardView = rootCardView;
    this.cardView = cardView;
    this.goNowButton = goNowButton;
    this.rideNowText = rideNowText;
    this.rootView = rootView;
    this.textarea = textarea;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootCardView;
  }

  @NonNull
  public static CardGoNowBoogiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardGoNowBoogiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.card_go_now_boogi, parent, false);
    // With attachToParent true the parent must be non-null, because the view is added to it here
    // rather than by the inflater.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardGoNowBoogiBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view is reported by its resource name.
    int id;
    missingId: {
      // The root becomes cardView by cast alone, so a non-CardView root throws ClassCastException
      // instead of the missing-view error.
      CardView cardView = (CardView) rootView;

      id = R.id.goNowButton;
      AppCompatImageButton goNowButton = ViewBindings.findChildViewById(rootView, id);
      if (goNowButton == null) {
        break missingId;
      }

      id = R.id.ride_now_text;
      TextView rideNowText = ViewBindings.findChildViewById(rootView, id);
      if (rideNowText == null) {
        break missingId;
      }

      id = R.id.root_view;
      // The local takes a trailing underscore because the parameter already uses the name
      // rootView.
      RelativeLayout rootView_ = ViewBindings.findChildViewById(rootView, id);
      if (rootView_ == null) {
        break missingId;
      }

      id = R.id.textarea;
      RelativeLayout textarea = ViewBindings.findChildViewById(rootView, id);
      if (textarea == null) {
        break missingId;
      }

      return new CardGoNowBoogiBinding((CardView) rootView, cardView, goNowButton, rideNowText,
          rootView_, textarea);
    }
    // Reached only by a break, so id names the first child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
