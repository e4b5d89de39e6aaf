/*
 * Holds typed references to the bottom_sheet_settings_item_enabled layout: a card root with two
 * image buttons and a header text. Both inflate overloads end in bind. bind looks up each child by
 * id and either builds the holder with all three children set or throws, so a caller never
 * receives a partly filled instance.
 */
package com.calberio.homearoundme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.calberio.homearoundme.R;

public final class BottomSheetSettingsItemEnabledBinding implements ViewBinding {
  /**
   * The card at the top of the layout, returned by getRoot.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final AppCompatImageButton delete;

  @NonNull
  public final TextView header;

  @NonNull
  public final AppCompatImageButton reorder;

  private BottomSheetSettingsItemEnabledBinding(@NonNull MaterialCardView rootView,
      @NonNull AppCompatImageButton delete, @NonNull TextView header,
      @NonNull AppCompatImageButton reorder) {
    this.rootView = rootView;
    this.delete = delete;
    this.header = header;
    this.reorder = reorder;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetSettingsItemEnabledBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetSettingsItemEnabledBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and adding the view below lets the inflater build layout params for parent
    // without attaching. When attachToParent is true, parent must not be null or addView fails.
    View root = inflater.inflate(R.layout.bottom_sheet_settings_item_enabled, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetSettingsItemEnabledBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id in id, so after a break, id names the first view not found
    // under the root.
    missingId: {
      id = R.id.delete;
      AppCompatImageButton delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.header;
      TextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.reorder;
      AppCompatImageButton reorder = ViewBindings.findChildViewById(rootView, id);
      if (reorder == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed in is not a MaterialCardView.
      return new BottomSheetSettingsItemEnabledBinding((MaterialCardView) rootView, delete, header,
          reorder);
    }
    // The full name of the missing id, in package:type/entry form, goes into the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
