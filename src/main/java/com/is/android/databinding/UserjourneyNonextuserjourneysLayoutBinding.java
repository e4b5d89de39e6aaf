/*
 * Binds the userjourney_nonextuserjourneys_layout layout, a RelativeLayout root with one required
 * TextView, summaryText. Both inflate forms end in bind, which looks summaryText up by ID and
 * wraps it with the root in a new instance, or throws NullPointerException if it is absent.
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

public final class UserjourneyNonextuserjourneysLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView summaryText;

  private UserjourneyNonextuserjourneysLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView summaryText) {
    this.rootView = rootView;
    this.summaryText = summaryText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserjourneyNonextuserjourneysLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is given, so the root is left detached and the caller must add getRoot() to a
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserjourneyNonextuserjourneysLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.userjourney_nonextuserjourneys_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserjourneyNonextuserjourneysLayoutBinding bind(@NonNull View rootView) {
    // A single lookup, so the missing-ID check is inline; the message would end in id/summaryText,
    // from getResourceName.
    int id = R.id.summaryText;
    TextView summaryText = ViewBindings.findChildViewById(rootView, id);
    if (summaryText == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The root is cast, not looked up, so a root of another type throws ClassCastException only
    // after summaryText has been found.
    return new UserjourneyNonextuserjourneysLayoutBinding((RelativeLayout) rootView, summaryText);
  }
}
