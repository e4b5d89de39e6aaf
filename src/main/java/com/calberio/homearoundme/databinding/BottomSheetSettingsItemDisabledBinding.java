/*
 * View binding for bottom_sheet_settings_item_disabled, a MaterialCardView holding an add image
 * button, a constraint Barrier and a header text. inflate builds the view and passes it to bind,
 * which resolves the three children in order and throws on the first one missing.
 */
package com.calberio.homearoundme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.calberio.homearoundme.R;

public final class BottomSheetSettingsItemDisabledBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final AppCompatImageButton add;

  /**
   * A Barrier only positions other views in the constraint layout and draws nothing, yet bind
   * still requires it to be present.
   */
  @NonNull
  public final Barrier addBarrier;

  @NonNull
  public final TextView header;

  private BottomSheetSettingsItemDisabledBinding(@NonNull MaterialCardView rootView,
      @NonNull AppCompatImageButton add, @NonNull Barrier addBarrier, @NonNull TextView header) {
    this.rootView = rootView;
    this.add = add;
    this.addBarrier = addBarrier;
    this.header = header;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetSettingsItemDisabledBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetSettingsItemDisabledBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the parent only supplies layout params; addView then attaches it, so
    // attachToParent true with a null parent fails.
    View root = inflater.inflate(R.layout.bottom_sheet_settings_item_disabled, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetSettingsItemDisabledBinding bind(@NonNull View rootView) {
    int id;
    // Order is add, addBarrier, header; id is reassigned before each lookup so the throw names the
    // first view not found.
    missingId: {
      id = R.id.add;
      AppCompatImageButton add = ViewBindings.findChildViewById(rootView, id);
      if (add == null) {
        break missingId;
      }

      id = R.id.addBarrier;
      Barrier addBarrier = ViewBindings.findChildViewById(rootView, id);
      if (addBarrier == null) {
        break missingId;
      }

      id = R.id.header;
      TextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a MaterialCardView.
      return new BottomSheetSettingsItemDisabledBinding((MaterialCardView) rootView, add,
          addBarrier, header);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name of the missing id, in the package:id/name form.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
