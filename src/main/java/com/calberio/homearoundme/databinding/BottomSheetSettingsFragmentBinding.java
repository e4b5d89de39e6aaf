/*
 * View binding for bottom_sheet_settings_fragment, a ConstraintLayout with a header text, a header
 * title text and a RecyclerView. inflate builds the view and passes it to bind, which resolves the
 * three children in order and throws on the first one missing.
 */
package com.calberio.homearoundme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calberio.homearoundme.R;

public final class BottomSheetSettingsFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView header;

  @NonNull
  public final TextView headerTitle;

  @NonNull
  public final RecyclerView recyclerView;

  private BottomSheetSettingsFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView header, @NonNull TextView headerTitle,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.header = header;
    this.headerTitle = headerTitle;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetSettingsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetSettingsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the parent only supplies layout params; addView then attaches it, so
    // attachToParent true with a null parent fails.
    View root = inflater.inflate(R.layout.bottom_sheet_settings_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetSettingsFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Order is header, headerTitle, recyclerView; id is reassigned before each lookup, so if
    // header is absent, only it is named even when the others are missing too.
    missingId: {
      id = R.id.header;
      TextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.headerTitle;
      TextView headerTitle = ViewBindings.findChildViewById(rootView, id);
      if (headerTitle == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new BottomSheetSettingsFragmentBinding((ConstraintLayout) rootView, header,
          headerTitle, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name of the missing id, in the package:id/name form.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
