/*
 * Holds typed references to the plan_no_item layout: an image and a text under a ConstraintLayout
 * root. Inflation always goes through bind, which checks both children before building the object.
 */
package com.calberio.feature.transport.databinding;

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

import com.calberio.feature.transport.R;

public final class PlanNoItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView planNoItemImage;

  @NonNull
  public final TextView planNoItemText;

  private PlanNoItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView planNoItemImage, @NonNull TextView planNoItemText) {
    this.rootView = rootView;
    this.planNoItemImage = planNoItemImage;
    this.planNoItemText = planNoItemText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlanNoItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no container to supply layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlanNoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so root is the inflated layout itself. With attachToParent true, parent
    // must be non-null.
    View root = inflater.inflate(R.layout.plan_no_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlanNoItemBinding bind(@NonNull View rootView) {
    int id;
    // The label block lets both lookups share one error path. id still holds the failed lookup, so
    // a missing plan_no_item_text is named in the NullPointerException message.
    missingId: {
      id = R.id.plan_no_item_image;
      ImageView planNoItemImage = ViewBindings.findChildViewById(rootView, id);
      if (planNoItemImage == null) {
        break missingId;
      }

      id = R.id.plan_no_item_text;
      TextView planNoItemText = ViewBindings.findChildViewById(rootView, id);
      if (planNoItemText == null) {
        break missingId;
      }

      // Reached only when both children were found; the root cast throws if the layout root is not
      // a ConstraintLayout.
      return new PlanNoItemBinding((ConstraintLayout) rootView, planNoItemImage, planNoItemText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
