/*
 * Binds the userjourney_item_monthonly_view layout, a RelativeLayout root holding a divider view
 * and a month TextView. inflate builds the tree and hands it to bind, which finds both children by
 * ID, divider first, and constructs the instance only when both exist.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.is.android.R;

public final class UserjourneyItemMonthonlyViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as plain View, so bind accepts any view class under the divider ID.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TextView monthText;

  private UserjourneyItemMonthonlyViewBinding(@NonNull RelativeLayout rootView,
      @NonNull View divider, @NonNull TextView monthText) {
    this.rootView = rootView;
    this.divider = divider;
    this.monthText = monthText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserjourneyItemMonthonlyViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserjourneyItemMonthonlyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only provides layout params during inflation; the root is attached by the addView
    // below, which needs parent non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.userjourney_item_monthonly_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserjourneyItemMonthonlyViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is set before each lookup, so if divider is missing, monthText is never searched and the
    // message names divider, ending in id/divider.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.monthText;
      TextView monthText = ViewBindings.findChildViewById(rootView, id);
      if (monthText == null) {
        break missingId;
      }

      return new UserjourneyItemMonthonlyViewBinding((RelativeLayout) rootView, divider, monthText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
