/*
 * Wraps the nearby-stop card layout, finds its container and the included stop row by id, and
 * exposes them as fields. inflate never attaches during inflation and adds the root to the parent
 * itself when asked, so bind always receives the layout's own root. bind checks each required view
 * in turn and throws if any is absent.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.is.android.R;
import com.is.android.databinding.AroundmeV3ItemStopBinding;

/**
 * Nearby stop card of the home sheet.
 */
public final class HomeBottomSheetItemProximityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout itemContainer;

  @NonNull
  public final AroundmeV3ItemStopBinding lineDisruptionView;

  private HomeBottomSheetItemProximityBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout itemContainer, @NonNull AroundmeV3ItemStopBinding lineDisruptionView) {
    this.rootView = rootView;
    this.itemContainer = itemContainer;
    this.lineDisruptionView = lineDisruptionView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeBottomSheetItemProximityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeBottomSheetItemProximityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns the card's root rather than the parent.
    View root = inflater.inflate(R.layout.home_bottom_sheet_item_proximity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeBottomSheetItemProximityBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id holding the missing view's id, which
    // reaches the error below.
    missingId: {
      id = R.id.item_container;
      ConstraintLayout itemContainer = ViewBindings.findChildViewById(rootView, id);
      if (itemContainer == null) {
        break missingId;
      }

      id = R.id.line_disruption_view;
      View lineDisruptionViewView = ViewBindings.findChildViewById(rootView, id);
      if (lineDisruptionViewView == null) {
        break missingId;
      }
      // The included row gets its own binding, built from the view found under
      // line_disruption_view.
      AroundmeV3ItemStopBinding lineDisruptionView = AroundmeV3ItemStopBinding.bind(lineDisruptionViewView);

      // The cast requires the layout's root to be a ConstraintLayout; any other root throws
      // ClassCastException.
      return new HomeBottomSheetItemProximityBinding((ConstraintLayout) rootView, itemContainer, lineDisruptionView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
