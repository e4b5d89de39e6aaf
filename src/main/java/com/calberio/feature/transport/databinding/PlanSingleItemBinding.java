/*
 * Holds typed references to a single plan row: an image view, a progress bar and two text views
 * under a ConstraintLayout root. Inflation goes through bind, which resolves the four children in
 * a fixed order and stops at the first one absent. An instance therefore exists only when every
 * field is non-null.
 */
package com.calberio.feature.transport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calberio.feature.transport.R;

public final class PlanSingleItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView planSingleItemDownloadOrView;

  @NonNull
  public final ProgressBar planSingleItemDownloading;

  @NonNull
  public final TextView planSingleItemInfo;

  @NonNull
  public final TextView planSingleItemName;

  private PlanSingleItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView planSingleItemDownloadOrView,
      @NonNull ProgressBar planSingleItemDownloading, @NonNull TextView planSingleItemInfo,
      @NonNull TextView planSingleItemName) {
    this.rootView = rootView;
    this.planSingleItemDownloadOrView = planSingleItemDownloadOrView;
    this.planSingleItemDownloading = planSingleItemDownloading;
    this.planSingleItemInfo = planSingleItemInfo;
    this.planSingleItemName = planSingleItemName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlanSingleItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached; the root gets no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlanSingleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching here keeps root as the row's own top view for bind. Attaching happens
    // separately and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.plan_single_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlanSingleItemBinding bind(@NonNull View rootView) {
    int id;
    // The order is download_or_view, downloading, info, name, and id is reassigned before each
    // lookup so that after a break it names the failing one. For example, if plan_single_item_info
    // is missing while the first two are present, that entry is reported.
    missingId: {
      id = R.id.plan_single_item_download_or_view;
      AppCompatImageView planSingleItemDownloadOrView = ViewBindings.findChildViewById(rootView, id);
      if (planSingleItemDownloadOrView == null) {
        break missingId;
      }

      id = R.id.plan_single_item_downloading;
      ProgressBar planSingleItemDownloading = ViewBindings.findChildViewById(rootView, id);
      if (planSingleItemDownloading == null) {
        break missingId;
      }

      id = R.id.plan_single_item_info;
      TextView planSingleItemInfo = ViewBindings.findChildViewById(rootView, id);
      if (planSingleItemInfo == null) {
        break missingId;
      }

      id = R.id.plan_single_item_name;
      TextView planSingleItemName = ViewBindings.findChildViewById(rootView, id);
      if (planSingleItemName == null) {
        break missingId;
      }

      // The root cast runs only after all four lookups succeed.
      return new PlanSingleItemBinding((ConstraintLayout) rootView, planSingleItemDownloadOrView,
          planSingleItemDownloading, planSingleItemInfo, planSingleItemName);
    }
    // getResourceName turns the numeric id into its package:type/entry name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
