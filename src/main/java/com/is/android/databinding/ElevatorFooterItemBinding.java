/*
 * Binds the elevator footer item, whose layout is a single TextView. The root doubles as textTips,
 * so bind needs no child lookups and only checks for null before casting.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.is.android.R;

public final class ElevatorFooterItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * Same object as rootView, exposed under the tip text name.
   */
  @NonNull
  public final TextView textTips;

  private ElevatorFooterItemBinding(@NonNull TextView rootView, @NonNull TextView textTips) {
    this.rootView = rootView;
    this.textTips = textTips;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ElevatorFooterItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ElevatorFooterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.elevator_footer_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ElevatorFooterItemBinding bind(@NonNull View rootView) {
    // With no lookup to fail, this explicit check is the only guard against a null argument. It
    // reports the parameter name rather than a resource id.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView textTips = (TextView) rootView;

    return new ElevatorFooterItemBinding((TextView) rootView, textTips);
  }
}
