/*
 * Holds direct references to the views of the more-infos card, a layout whose root is itself a
 * MaterialCardView. inflate builds the view tree and hands it to bind. bind looks up the open-map
 * button and the title by id and fails fast with a NullPointerException naming the first id it
 * cannot find. No data is kept here; callers work on the returned fields directly.
 */
package com.calberio.homearoundme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.calberio.homearoundme.R;

public final class AroundMeBottomSheetItemMoreInfosBinding implements ViewBinding {
  /**
   * Same object as cardView, because bind casts the root view itself to a card.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final MaterialButton openMap;

  @NonNull
  public final TextView title;

  private AroundMeBottomSheetItemMoreInfosBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView cardView, @NonNull MaterialButton openMap,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.openMap = openMap;
    this.title = title;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AroundMeBottomSheetItemMoreInfosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AroundMeBottomSheetItemMoreInfosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and adds the view afterwards, so attachToParent true needs a non-null
    // parent or addView throws.
    View root = inflater.inflate(R.layout.around_me_bottom_sheet_item_more_infos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AroundMeBottomSheetItemMoreInfosBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child view that is missing.
    int id;
    missingId: {
      // The root is the card itself; a root of any other view type fails this cast with a
      // ClassCastException.
      MaterialCardView cardView = (MaterialCardView) rootView;

      id = R.id.openMap;
      MaterialButton openMap = ViewBindings.findChildViewById(rootView, id);
      if (openMap == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new AroundMeBottomSheetItemMoreInfosBinding((MaterialCardView) rootView, cardView,
          openMap, title);
    }
    // Example: a layout lacking the title view arrives here with id = R.id.title, and the message
    // ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
