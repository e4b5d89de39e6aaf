/*
 * Holds the views of the line-icon layout without any data binding. inflate builds the layout, and
 * bind looks up its single child by id, failing at once when that child is absent. Both root
 * fields refer to the same ConstraintLayout, which is the one getRoot returns.
 */
package com.calberio.homearoundme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calberio.homearoundme.R;

public final class AroundMeBottomSheetItemLineMoreLinesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView_;

  @NonNull
  public final AppCompatImageView lineIcon;

  @NonNull
  public final ConstraintLayout rootView;

  private AroundMeBottomSheetItemLineMoreLinesBinding(@NonNull ConstraintLayout rootView_,
      @NonNull AppCompatImageView lineIcon, @NonNull ConstraintLayout rootView) {
    this.rootView_ = rootView_;
    this.lineIcon = lineIcon;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static AroundMeBottomSheetItemLineMoreLinesBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AroundMeBottomSheetItemLineMoreLinesBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater and attaches by hand, so attachToParent set to true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.around_me_bottom_sheet_item_line_more_lines, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AroundMeBottomSheetItemLineMoreLinesBinding bind(@NonNull View view) {
    int id;
    // A missing view breaks out of this labeled block to the error below, which reports the
    // resource name of the id that was looked up.
    missingId: {
      id = R.id.lineIcon;
      AppCompatImageView lineIcon = ViewBindings.findChildViewById(view, id);
      if (lineIcon == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout rootView = (ConstraintLayout) view;

      return new AroundMeBottomSheetItemLineMoreLinesBinding((ConstraintLayout) view,
          lineIcon, rootView);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
