/*
 * Wraps a category row from R.layout.subscriptions_item_category and holds its description,
 * information link, separator and title views. inflate always inflates without attaching, so the
 * parent can supply layout params, then adds the view itself when asked. bind looks up each
 * required child in turn and fails with the name of the first id it cannot find.
 */
package com.calberio.route.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calberio.route.R;

/**
 * View binding for subscriptions_item_category: a category row opening its sublevel, with its enabled passes and an explanation link.
 */
public final class SubscriptionsItemCategoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView description;

  @NonNull
  public final ImageView informationLink;

  @NonNull
  public final View informationLinkSeparator;

  @NonNull
  public final TextView title;

  private SubscriptionsItemCategoryBinding(@NonNull ConstraintLayout rootView, @NonNull TextView description, @NonNull ImageView informationLink, @NonNull View informationLinkSeparator, @NonNull TextView title) {
    this.rootView = rootView;
    this.description = description;
    this.informationLink = informationLink;
    this.informationLinkSeparator = informationLinkSeparator;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubscriptionsItemCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubscriptionsItemCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.subscriptions_item_category, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubscriptionsItemCategoryBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup records its id before searching, so breaking out of the block leaves id pointing
    // at the first missing view.
    missingId: {
      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.informationLink;
      ImageView informationLink = ViewBindings.findChildViewById(rootView, id);
      if (informationLink == null) {
        break missingId;
      }

      id = R.id.informationLinkSeparator;
      View informationLinkSeparator = ViewBindings.findChildViewById(rootView, id);
      if (informationLinkSeparator == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout here, so a root of another type fails with
      // ClassCastException.
      return new SubscriptionsItemCategoryBinding((ConstraintLayout) rootView, description, informationLink, informationLinkSeparator, title);
    }
    // Example: if informationLink is absent, id is still R.id.informationLink and the message ends
    // with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
