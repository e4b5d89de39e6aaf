/*
 * Binds the line_disruptions_fragment layout, a FrameLayout root, to typed references for a
 * content container, a time filter, a placeholder and an included layout. bind resolves each child
 * by id in order; the view found under container_ad is passed to GenericListFragmentBinding.bind
 * so it is exposed as a nested binding rather than a bare view. The inflate overloads only inflate
 * and delegate to bind, and a missing id ends in a NullPointerException naming it.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.is.android.R;
import com.is.android.views.disruptions.DisruptionsTimeFilterLayout;

public final class LineDisruptionsFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Holds a nested binding, not a view; it is built from the view found under container_ad, and
   * that layout's own children are reached through it.
   */
  @NonNull
  public final GenericListFragmentBinding containerAd;

  @NonNull
  public final LinearLayout contentContainer;

  @NonNull
  public final DisruptionsTimeFilterLayout disruptionTimeFilterLayout;

  @NonNull
  public final LinearLayout disruptionsPlaceholder;

  private LineDisruptionsFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull GenericListFragmentBinding containerAd, @NonNull LinearLayout contentContainer,
      @NonNull DisruptionsTimeFilterLayout disruptionTimeFilterLayout,
      @NonNull LinearLayout disruptionsPlaceholder) {
    this.rootView = rootView;
    this.containerAd = containerAd;
    this.contentContainer = contentContainer;
    this.disruptionTimeFilterLayout = disruptionTimeFilterLayout;
    this.disruptionsPlaceholder = disruptionsPlaceholder;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LineDisruptionsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LineDisruptionsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and adding afterwards keeps parent's layout params while
    // letting the caller decide on attachment.
    View root = inflater.inflate(R.layout.line_disruptions_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LineDisruptionsFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.container_ad;
      View containerAd = ViewBindings.findChildViewById(rootView, id);
      if (containerAd == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups, so an exception from it propagates out
      // of this method before content_container is checked.
      GenericListFragmentBinding binding_containerAd = GenericListFragmentBinding.bind(containerAd);

      id = R.id.content_container;
      LinearLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.disruption_time_filter_layout;
      DisruptionsTimeFilterLayout disruptionTimeFilterLayout = ViewBindings.findChildViewById(rootView, id);
      if (disruptionTimeFilterLayout == null) {
        break missingId;
      }

      id = R.id.disruptions_placeholder;
      LinearLayout disruptionsPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (disruptionsPlaceholder == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root; any other root type throws ClassCastException.
      return new LineDisruptionsFragmentBinding((FrameLayout) rootView, binding_containerAd,
          contentContainer, disruptionTimeFilterLayout, disruptionsPlaceholder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
