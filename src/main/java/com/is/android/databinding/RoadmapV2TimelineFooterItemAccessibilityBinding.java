/*
 * Binds a layout whose root is a LinearLayout holding three text views, two LinearLayout sections
 * and a title text view. The one-argument inflate delegates to the three-argument one with no
 * parent. That overload inflates detached, optionally adds the root to the parent, then calls bind
 * on the new root. bind resolves the six child ids in order and casts the root to LinearLayout,
 * returning a complete binding or throwing with the name of the first missing view.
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

public final class RoadmapV2TimelineFooterItemAccessibilityBinding implements ViewBinding {
  /**
   * Typed as LinearLayout because bind casts the root, so getRoot can return the concrete type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView accessibilityCaptionAssist;

  @NonNull
  public final TextView accessibilityCaptionAssistResa;

  @NonNull
  public final TextView accessibilityPhone;

  @NonNull
  public final LinearLayout busTipsLayout;

  @NonNull
  public final LinearLayout infoMobiLayout;

  @NonNull
  public final TextView title;

  private RoadmapV2TimelineFooterItemAccessibilityBinding(@NonNull LinearLayout rootView,
      @NonNull TextView accessibilityCaptionAssist,
      @NonNull TextView accessibilityCaptionAssistResa, @NonNull TextView accessibilityPhone,
      @NonNull LinearLayout busTipsLayout, @NonNull LinearLayout infoMobiLayout,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.accessibilityCaptionAssist = accessibilityCaptionAssist;
    this.accessibilityCaptionAssistResa = accessibilityCaptionAssistResa;
    this.accessibilityPhone = accessibilityPhone;
    this.busTipsLayout = busTipsLayout;
    this.infoMobiLayout = infoMobiLayout;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoadmapV2TimelineFooterItemAccessibilityBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container, so whoever adds it
    // somewhere must supply them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoadmapV2TimelineFooterItemAccessibilityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when a parent is given. The parent is still used so the
    // inflater can build layout params for the root, and attaching is done separately below.
    View root = inflater.inflate(R.layout.roadmap_v2_timeline_footer_item_accessibility, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binds against the inflated root, not the parent, so the lookups see only this layout's own
    // views.
    return bind(root);
  }

  @NonNull
  public static RoadmapV2TimelineFooterItemAccessibilityBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    // A failed lookup breaks to the throw with id left at the missing view, and later lookups are
    // skipped.
    missingId: {
      id = R.id.accessibilityCaptionAssist;
      TextView accessibilityCaptionAssist = ViewBindings.findChildViewById(rootView, id);
      if (accessibilityCaptionAssist == null) {
        break missingId;
      }

      id = R.id.accessibilityCaptionAssistResa;
      TextView accessibilityCaptionAssistResa = ViewBindings.findChildViewById(rootView, id);
      if (accessibilityCaptionAssistResa == null) {
        break missingId;
      }

      id = R.id.accessibilityPhone;
      TextView accessibilityPhone = ViewBindings.findChildViewById(rootView, id);
      if (accessibilityPhone == null) {
        break missingId;
      }

      id = R.id.busTipsLayout;
      LinearLayout busTipsLayout = ViewBindings.findChildViewById(rootView, id);
      if (busTipsLayout == null) {
        break missingId;
      }

      id = R.id.infoMobiLayout;
      LinearLayout infoMobiLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoMobiLayout == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout. Calling bind on any other view type
      // throws ClassCastException here, after all lookups pass.
      return new RoadmapV2TimelineFooterItemAccessibilityBinding((LinearLayout) rootView,
          accessibilityCaptionAssist, accessibilityCaptionAssistResa, accessibilityPhone,
          busTipsLayout, infoMobiLayout, title);
    }
    // Converts the missing id into its resource name for the message, for example
    // R.id.busTipsLayout when the first three views exist but that one does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
