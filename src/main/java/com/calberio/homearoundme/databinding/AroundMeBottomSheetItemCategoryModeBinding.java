/*
 * Wraps the category mode item, a ConstraintLayout holding an icon and a text, as a plain view
 * binding with no bindable data, so callers set the icon and text themselves. inflate always
 * inflates without attaching and adds the view to the parent afterwards when asked. bind then
 * looks up each child by id and throws as soon as one is missing, naming that view's resource.
 */
package com.calberio.homearoundme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calberio.homearoundme.R;

public final class AroundMeBottomSheetItemCategoryModeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as rootView, exposed under the layout's id name.
   */
  @NonNull
  public final ConstraintLayout aroundmeModeFabContainer;

  @NonNull
  public final AppCompatImageView aroundmeModeIcon;

  @NonNull
  public final TextView aroundmeModeText;

  private AroundMeBottomSheetItemCategoryModeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout aroundmeModeFabContainer,
      @NonNull AppCompatImageView aroundmeModeIcon, @NonNull TextView aroundmeModeText) {
    this.rootView = rootView;
    this.aroundmeModeFabContainer = aroundmeModeFabContainer;
    this.aroundmeModeIcon = aroundmeModeIcon;
    this.aroundmeModeText = aroundmeModeText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AroundMeBottomSheetItemCategoryModeBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params are not resolved until the caller adds the view
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AroundMeBottomSheetItemCategoryModeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding afterwards keeps root as the inflated item itself;
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.around_me_bottom_sheet_item_category_mode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AroundMeBottomSheetItemCategoryModeBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      // The root is the container itself, so no lookup is made; a root of another type throws
      // ClassCastException.
      ConstraintLayout aroundmeModeFabContainer = (ConstraintLayout) rootView;

      // Children are checked in this order, so if both are missing the error names the icon id.
      id = R.id.aroundme_mode_icon;
      AppCompatImageView aroundmeModeIcon = ViewBindings.findChildViewById(rootView, id);
      if (aroundmeModeIcon == null) {
        break missingId;
      }

      id = R.id.aroundme_mode_text;
      TextView aroundmeModeText = ViewBindings.findChildViewById(rootView, id);
      if (aroundmeModeText == null) {
        break missingId;
      }

      return new AroundMeBottomSheetItemCategoryModeBinding((ConstraintLayout) rootView,
          aroundmeModeFabContainer, aroundmeModeIcon, aroundmeModeText);
    }
    // getResourceName returns the package:type/entry form, which becomes part of the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
