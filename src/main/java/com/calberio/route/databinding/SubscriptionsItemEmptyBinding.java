/*
 * Wraps the subscriptions_item_empty layout, whose root is itself the only TextView, so binding
 * needs no child lookups.
 */
package com.calberio.route.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calberio.route.R;

/**
 * View binding for subscriptions_item_empty: the message shown when no transit pass can be listed.
 */
public final class SubscriptionsItemEmptyBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private SubscriptionsItemEmptyBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static SubscriptionsItemEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubscriptionsItemEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching so the parent can supply layout params. It is added
    // by hand only when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.subscriptions_item_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubscriptionsItemEmptyBinding bind(@NonNull View rootView) {
    // With no children to find, this is the only check before the cast; a root that is not a
    // TextView fails with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new SubscriptionsItemEmptyBinding((TextView) rootView);
  }
}
