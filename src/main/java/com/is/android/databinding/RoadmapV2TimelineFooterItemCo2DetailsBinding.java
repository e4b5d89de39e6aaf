/*
 * Binds a LinearLayout-rooted layout with two LinearLayout groups and three text views. Inflation
 * is detached, with optional attachment to a parent, and the resulting root is passed to bind.
 * bind can also wrap a tree that is already inflated. It resolves five ids in order, casts the
 * root to LinearLayout, and throws naming the first missing view.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.is.android.R;

public final class RoadmapV2TimelineFooterItemCo2DetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout co2CarLayout;

  @NonNull
  public final TextView co2Savings;

  @NonNull
  public final LinearLayout co2SavingsLayout;

  @NonNull
  public final TextView tauxCo2;

  @NonNull
  public final TextView tauxCo2Car;

  private RoadmapV2TimelineFooterItemCo2DetailsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout co2CarLayout, @NonNull TextView co2Savings,
      @NonNull LinearLayout co2SavingsLayout, @NonNull TextView tauxCo2,
      @NonNull TextView tauxCo2Car) {
    this.rootView = rootView;
    this.co2CarLayout = co2CarLayout;
    this.co2Savings = co2Savings;
    this.co2SavingsLayout = co2SavingsLayout;
    this.tauxCo2 = tauxCo2;
    this.tauxCo2Car = tauxCo2Car;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoadmapV2TimelineFooterItemCo2DetailsBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Shorthand for a detached, unattached inflate.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoadmapV2TimelineFooterItemCo2DetailsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root here; only the explicit addView below does.
    View root = inflater.inflate(R.layout.roadmap_v2_timeline_footer_item_co2_details, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoadmapV2TimelineFooterItemCo2DetailsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    // A missing view breaks out with id unchanged, so the throw below knows which lookup failed.
    missingId: {
      id = R.id.co2_car_layout;
      LinearLayout co2CarLayout = ViewBindings.findChildViewById(rootView, id);
      if (co2CarLayout == null) {
        break missingId;
      }

      id = R.id.co2_savings;
      TextView co2Savings = ViewBindings.findChildViewById(rootView, id);
      if (co2Savings == null) {
        break missingId;
      }

      id = R.id.co2_savings_layout;
      LinearLayout co2SavingsLayout = ViewBindings.findChildViewById(rootView, id);
      if (co2SavingsLayout == null) {
        break missingId;
      }

      id = R.id.taux_co2;
      TextView tauxCo2 = ViewBindings.findChildViewById(rootView, id);
      if (tauxCo2 == null) {
        break missingId;
      }

      id = R.id.taux_co2_car;
      TextView tauxCo2Car = ViewBindings.findChildViewById(rootView, id);
      if (tauxCo2Car == null) {
        break missingId;
      }

      // Every lookup passed. The cast then requires the root itself to be a LinearLayout.
      return new RoadmapV2TimelineFooterItemCo2DetailsBinding((LinearLayout) rootView, co2CarLayout,
          co2Savings, co2SavingsLayout, tauxCo2, tauxCo2Car);
    }
    // For example, if co2_savings_layout is absent, the two earlier lookups succeeded and the
    // message names co2_savings_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
