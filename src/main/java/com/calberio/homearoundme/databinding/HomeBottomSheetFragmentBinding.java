/*
 * Binds the home_bottom_sheet_fragment layout, a ConstraintLayout root, to ten final view fields,
 * among them a RecyclerView, a card, an image, text and plain views. A caller either inflates
 * through one of the two overloads or hands an existing view to bind; both paths end in bind. bind
 * resolves every view before the constructor runs and throws on the first one it cannot find. The
 * fields are final, so an instance keeps the views found at bind time.
 */
package com.calberio.homearoundme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.calberio.homearoundme.R;

public final class HomeBottomSheetFragmentBinding implements ViewBinding {
  /**
   * The inflated root, returned by getRoot; it is the same object as bottomSheetContainer.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not looked up by id: bind fills this by casting the root itself, so it always equals rootView.
   */
  @NonNull
  public final ConstraintLayout bottomSheetContainer;

  @NonNull
  public final RecyclerView bottomSheetRecyclerView;

  /**
   * Typed as plain View, so a view of any class with this id in the layout satisfies the lookup.
   */
  @NonNull
  public final View bottomSheetRecyclerViewBackground;

  @NonNull
  public final AppCompatImageView bottomSheetRecyclerViewBackgroundLogo;

  @NonNull
  public final View bottomSheetRecyclerViewForeground;

  @NonNull
  public final MaterialCardView goNow;

  @NonNull
  public final View goNowDivider;

  @NonNull
  public final ConstraintLayout itemContainer;

  @NonNull
  public final ImageView searchIcon;

  @NonNull
  public final TextView title;

  private HomeBottomSheetFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomSheetContainer,
      @NonNull RecyclerView bottomSheetRecyclerView,
      @NonNull View bottomSheetRecyclerViewBackground,
      @NonNull AppCompatImageView bottomSheetRecyclerViewBackgroundLogo,
      @NonNull View bottomSheetRecyclerViewForeground, @NonNull MaterialCardView goNow,
      @NonNull View goNowDivider, @NonNull ConstraintLayout itemContainer,
      @NonNull ImageView searchIcon, @NonNull TextView title) {
    this.rootView = rootView;
    this.bottomSheetContainer = bottomSheetContainer;
    this.bottomSheetRecyclerView = bottomSheetRecyclerView;
    this.bottomSheetRecyclerViewBackground = bottomSheetRecyclerViewBackground;
    this.bottomSheetRecyclerViewBackgroundLogo = bottomSheetRecyclerViewBackgroundLogo;
    this.bottomSheetRecyclerViewForeground = bottomSheetRecyclerViewForeground;
    this.goNow = goNow;
    this.goNowDivider = goNowDivider;
    this.itemContainer = itemContainer;
    this.searchIcon = searchIcon;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeBottomSheetFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is inflated without a container's layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeBottomSheetFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only to build layout params, and attaching is done by hand below.
    // That step needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.home_bottom_sheet_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeBottomSheetFragmentBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block sends every failed lookup to the single error path after it. Because id is
    // set before each lookup, it still holds the failing id there. If go_now and title were both
    // absent, go_now is checked first, so the message names it.
    missingId: {
      // ViewBindings.findChildViewById searches the root's children and their subtrees, not the
      // root, so this field takes the root by cast. A root that is not a ConstraintLayout fails
      // here with ClassCastException before any lookup runs.
      ConstraintLayout bottomSheetContainer = (ConstraintLayout) rootView;

      id = R.id.bottom_sheet_recycler_view;
      // The generic lookup result is cast to the declared type. A view with this id that is not a
      // RecyclerView throws ClassCastException instead of reaching the missing-view error.
      RecyclerView bottomSheetRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetRecyclerView == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_recycler_view_background;
      View bottomSheetRecyclerViewBackground = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetRecyclerViewBackground == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_recycler_view_background_logo;
      AppCompatImageView bottomSheetRecyclerViewBackgroundLogo = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetRecyclerViewBackgroundLogo == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_recycler_view_foreground;
      View bottomSheetRecyclerViewForeground = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetRecyclerViewForeground == null) {
        break missingId;
      }

      id = R.id.go_now;
      MaterialCardView goNow = ViewBindings.findChildViewById(rootView, id);
      if (goNow == null) {
        break missingId;
      }

      id = R.id.go_now_divider;
      View goNowDivider = ViewBindings.findChildViewById(rootView, id);
      if (goNowDivider == null) {
        break missingId;
      }

      id = R.id.item_container;
      ConstraintLayout itemContainer = ViewBindings.findChildViewById(rootView, id);
      if (itemContainer == null) {
        break missingId;
      }

      id = R.id.searchIcon;
      ImageView searchIcon = ViewBindings.findChildViewById(rootView, id);
      if (searchIcon == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // rootView is passed both as the root and, through bottomSheetContainer, as a field, so the
      // two refer to one view.
      return new HomeBottomSheetFragmentBinding((ConstraintLayout) rootView, bottomSheetContainer,
          bottomSheetRecyclerView, bottomSheetRecyclerViewBackground,
          bottomSheetRecyclerViewBackgroundLogo, bottomSheetRecyclerViewForeground, goNow,
          goNowDivider, itemContainer, searchIcon, title);
    }
    // The full name of the first missing id, in package:type/entry form, becomes part of the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
