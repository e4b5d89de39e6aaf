/*
 * Binds the onboarding screen layout: a RelativeLayout root with a ViewPager, previous and next
 * buttons, and a LinearLayout for navigation. Callers inflate it detached or attached to a parent,
 * and bind resolves all four children by ID, in field order, before building the binding. A
 * missing child stops the lookup at once and raises a NullPointerException carrying that child's
 * resource name.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.is.android.R;

/**
 * Caution: The ordering of parameters passed into the constructor of this class is brittle.
 *
 * This class is an implementation of {@link ViewBinding} for the {@code onboarding_stif_activity}
 * layout file.
 */
public final class OnboardingStifActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout onboardingNavig;

  @NonNull
  public final Button onboardingNextBtn;

  @NonNull
  public final ViewPager onboardingPager;

  @NonNull
  public final Button onboardingPreviousBtn;

  private OnboardingStifActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout onboardingNavig, @NonNull Button onboardingNextBtn,
      @NonNull ViewPager onboardingPager, @NonNull Button onboardingPreviousBtn) {
    this.rootView = rootView;
    this.onboardingNavig = onboardingNavig;
    this.onboardingNextBtn = onboardingNextBtn;
    this.onboardingPager = onboardingPager;
    this.onboardingPreviousBtn = onboardingPreviousBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * No parent and no attach, so the caller must add getRoot() to a window or container itself
   * before it is shown.
   */
  @NonNull
  public static OnboardingStifActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnboardingStifActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.onboarding_stif_activity, parent, false);
    // A true flag with a null parent would fail on this call, so attaching requires a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnboardingStifActivityBinding bind(@NonNull View rootView) {
    // Updated before each lookup so the failure message names the exact view that was absent.
    int id;
    missingId: {
      id = R.id.onboarding_navig;
      LinearLayout onboardingNavig = ViewBindings.findChildViewById(rootView, id);
      if (onboardingNavig == null) {
        break missingId;
      }

      id = R.id.onboarding_next_btn;
      Button onboardingNextBtn = ViewBindings.findChildViewById(rootView, id);
      if (onboardingNextBtn == null) {
        break missingId;
      }

      id = R.id.onboarding_pager;
      // ViewBindings.findChildViewById returns null when the ID is not found among rootView's
      // descendants, which is what triggers the break.
      ViewPager onboardingPager = ViewBindings.findChildViewById(rootView, id);
      if (onboardingPager == null) {
        break missingId;
      }

      id = R.id.onboarding_previous_btn;
      Button onboardingPreviousBtn = ViewBindings.findChildViewById(rootView, id);
      if (onboardingPreviousBtn == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; a root that is not a RelativeLayout makes this
      // cast throw ClassCastException.
      return new OnboardingStifActivityBinding((RelativeLayout) rootView, onboardingNavig,
          onboardingNextBtn, onboardingPager, onboardingPreviousBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
