/*
 * Holds typed references to a plan group row: an image view and two text views under a
 * ConstraintLayout root. The inflate methods create the layout and pass it to bind, which resolves
 * the three children in order and fails on the first one that is absent.
 */
package com.calberio.feature.transport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calberio.feature.transport.R;

public final class PlanGroupItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView planGroupItemAccess;

  @NonNull
  public final TextView planGroupItemInfo;

  @NonNull
  public final TextView planGroupItemName;

  private PlanGroupItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView planGroupItemAccess, @NonNull TextView planGroupItemInfo,
      @NonNull TextView planGroupItemName) {
    this.rootView = rootView;
    this.planGroupItemAccess = planGroupItemAccess;
    this.planGroupItemInfo = planGroupItemInfo;
    this.planGroupItemName = planGroupItemName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlanGroupItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without parent layout parameters; the caller can add the root to a
    // container later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlanGroupItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the row's own root, which bind then casts. A true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.plan_group_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlanGroupItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run access, info, name, and a break leaves id at the failing lookup. A missing info
    // view therefore yields a message ending in its resource entry plan_group_item_info.
    missingId: {
      id = R.id.plan_group_item_access;
      AppCompatImageView planGroupItemAccess = ViewBindings.findChildViewById(rootView, id);
      if (planGroupItemAccess == null) {
        break missingId;
      }

      id = R.id.plan_group_item_info;
      TextView planGroupItemInfo = ViewBindings.findChildViewById(rootView, id);
      if (planGroupItemInfo == null) {
        break missingId;
      }

      id = R.id.plan_group_item_name;
      TextView planGroupItemName = ViewBindings.findChildViewById(rootView, id);
      if (planGroupItemName == null) {
        break missingId;
      }

      // The cast comes after all lookups and throws ClassCastException if the layout root is not a
      // ConstraintLayout.
      return new PlanGroupItemBinding((ConstraintLayout) rootView, planGroupItemAccess,
          planGroupItemInfo, planGroupItemName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
