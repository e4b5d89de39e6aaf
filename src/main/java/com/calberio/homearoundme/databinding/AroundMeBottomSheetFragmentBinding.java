/*
 * Gives typed access to the around_me_bottom_sheet_fragment layout: an empty-state group with its
 * image and text, the results list, a progress bar, and the sheet container. inflate creates the
 * tree and calls bind, which looks up five children by id in order and returns the holder, or
 * throws with the name of the first one missing. The container is not looked up; it is the root
 * view itself, so it and getRoot return the same object.
 */
package com.calberio.homearoundme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calberio.homearoundme.R;

public final class AroundMeBottomSheetFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Group aroundMeNoItems;

  @NonNull
  public final ImageView aroundMeNoItemsImage;

  @NonNull
  public final TextView aroundMeNoItemsText;

  @NonNull
  public final RecyclerView aroundMeRecyclerView;

  @NonNull
  public final ConstraintLayout bottomSheetContainer;

  @NonNull
  public final ProgressBar itemProgress;

  private AroundMeBottomSheetFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group aroundMeNoItems, @NonNull ImageView aroundMeNoItemsImage,
      @NonNull TextView aroundMeNoItemsText, @NonNull RecyclerView aroundMeRecyclerView,
      @NonNull ConstraintLayout bottomSheetContainer, @NonNull ProgressBar itemProgress) {
    this.rootView = rootView;
    this.aroundMeNoItems = aroundMeNoItems;
    this.aroundMeNoItemsImage = aroundMeNoItemsImage;
    this.aroundMeNoItemsText = aroundMeNoItemsText;
    this.aroundMeRecyclerView = aroundMeRecyclerView;
    this.bottomSheetContainer = bottomSheetContainer;
    this.itemProgress = itemProgress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AroundMeBottomSheetFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AroundMeBottomSheetFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params; with false the call returns this layout's root,
    // which bind needs.
    View root = inflater.inflate(R.layout.around_me_bottom_sheet_fragment, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AroundMeBottomSheetFragmentBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    // Lookups go around_me_no_items, its image, its text, the recycler view, then item_progress; a
    // null from any breaks to the error path with id naming that view.
    missingId: {
      id = R.id.around_me_no_items;
      Group aroundMeNoItems = ViewBindings.findChildViewById(rootView, id);
      if (aroundMeNoItems == null) {
        break missingId;
      }

      id = R.id.around_me_no_items_image;
      ImageView aroundMeNoItemsImage = ViewBindings.findChildViewById(rootView, id);
      if (aroundMeNoItemsImage == null) {
        break missingId;
      }

      id = R.id.around_me_no_items_text;
      TextView aroundMeNoItemsText = ViewBindings.findChildViewById(rootView, id);
      if (aroundMeNoItemsText == null) {
        break missingId;
      }

      id = R.id.around_me_recycler_view;
      RecyclerView aroundMeRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (aroundMeRecyclerView == null) {
        break missingId;
      }

      // No lookup: the container is the root cast to ConstraintLayout, so this step cannot fail
      // and leaves id unchanged; a root of another type throws ClassCastException.
      ConstraintLayout bottomSheetContainer = (ConstraintLayout) rootView;

      id = R.id.item_progress;
      ProgressBar itemProgress = ViewBindings.findChildViewById(rootView, id);
      if (itemProgress == null) {
        break missingId;
      }

      // rootView and bottomSheetContainer are the same object, passed twice.
      return new AroundMeBottomSheetFragmentBinding((ConstraintLayout) rootView, aroundMeNoItems,
          aroundMeNoItemsImage, aroundMeNoItemsText, aroundMeRecyclerView, bottomSheetContainer,
          itemProgress);
    }
    // Resource names here are snake_case while fields are camelCase, so a missing text view is
    // reported as id/around_me_no_items_text, not aroundMeNoItemsText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
