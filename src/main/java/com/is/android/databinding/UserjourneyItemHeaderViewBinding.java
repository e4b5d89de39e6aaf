/*
 * Binds the userjourney_item_header_view layout, a RelativeLayout root with one required TextView,
 * dayOfMonth. inflate creates the views and passes the root to bind, which finds dayOfMonth by ID
 * or throws NullPointerException naming it.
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

public final class UserjourneyItemHeaderViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView dayOfMonth;

  private UserjourneyItemHeaderViewBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView dayOfMonth) {
    this.rootView = rootView;
    this.dayOfMonth = dayOfMonth;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserjourneyItemHeaderViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserjourneyItemHeaderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView after inflating, so parent must be non-null when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.userjourney_item_header_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserjourneyItemHeaderViewBinding bind(@NonNull View rootView) {
    // With a single lookup there is no labeled block; the check and throw sit inline, and the cast
    // of the root below runs only once the child is found.
    int id = R.id.dayOfMonth;
    TextView dayOfMonth = ViewBindings.findChildViewById(rootView, id);
    if (dayOfMonth == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new UserjourneyItemHeaderViewBinding((RelativeLayout) rootView, dayOfMonth);
  }
}
