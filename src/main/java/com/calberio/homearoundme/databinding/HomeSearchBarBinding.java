/*
 * Binds the home_search_bar layout to twelve final fields, among them three floating action
 * buttons, two Guidelines and several ConstraintLayouts. Both inflate overloads pass the inflated
 * root to bind. bind looks up eleven ids in order, fills searchRootView from the root itself, and
 * builds the holder only when every lookup succeeds. Otherwise it throws, naming the first missing
 * id.
 */
package com.calberio.homearoundme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.calberio.homearoundme.R;

public final class HomeSearchBarBinding implements ViewBinding {
  /**
   * Returned by getRoot; the same object as searchRootView.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FloatingActionButton back;

  @NonNull
  public final ConstraintLayout constraintContainer;

  /**
   * Guidelines are views in the hierarchy, so they are found by id like any other child and must
   * be present.
   */
  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final MaterialCardView goToClickZone;

  @NonNull
  public final FloatingActionButton layersFab;

  @NonNull
  public final FloatingActionButton locateMe;

  /**
   * Typed as plain View, so a view of any class with this id satisfies the lookup.
   */
  @NonNull
  public final View searchBackground;

  @NonNull
  public final ConstraintLayout searchContainerView;

  @NonNull
  public final ImageView searchIcon;

  /**
   * Filled by casting the root in bind, because the child search never matches the root's own id.
   */
  @NonNull
  public final ConstraintLayout searchRootView;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final TextView title;

  private HomeSearchBarBinding(@NonNull ConstraintLayout rootView,
      @NonNull FloatingActionButton back, @NonNull ConstraintLayout constraintContainer,
      @NonNull Guideline endGuideline, @NonNull MaterialCardView goToClickZone,
      @NonNull FloatingActionButton layersFab, @NonNull FloatingActionButton locateMe,
      @NonNull View searchBackground, @NonNull ConstraintLayout searchContainerView,
      @NonNull ImageView searchIcon, @NonNull ConstraintLayout searchRootView,
      @NonNull Guideline startGuideline, @NonNull TextView title) {
    this.rootView = rootView;
    this.back = back;
    this.constraintContainer = constraintContainer;
    this.endGuideline = endGuideline;
    this.goToClickZone = goToClickZone;
    this.layersFab = layersFab;
    this.locateMe = locateMe;
    this.searchBackground = searchBackground;
    this.searchContainerView = searchContainerView;
    this.searchIcon = searchIcon;
    this.searchRootView = searchRootView;
    this.startGuideline = startGuideline;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeSearchBarBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate: the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeSearchBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params here. The manual addView below needs parent to be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.home_search_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeSearchBarBinding bind(@NonNull View rootView) {
    int id;
    // If layersFab were absent, back, constraint_container, endGuideline and goToClickZone are
    // found first. The break at layersFab then skips the rest, and the message names layersFab.
    missingId: {
      id = R.id.back;
      FloatingActionButton back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.constraint_container;
      ConstraintLayout constraintContainer = ViewBindings.findChildViewById(rootView, id);
      if (constraintContainer == null) {
        break missingId;
      }

      id = R.id.endGuideline;
      // The generic lookup result is cast to the declared type. A view with this id that is not a
      // Guideline throws ClassCastException instead of the missing-view error.
      Guideline endGuideline = ViewBindings.findChildViewById(rootView, id);
      if (endGuideline == null) {
        break missingId;
      }

      id = R.id.goToClickZone;
      MaterialCardView goToClickZone = ViewBindings.findChildViewById(rootView, id);
      if (goToClickZone == null) {
        break missingId;
      }

      id = R.id.layersFab;
      FloatingActionButton layersFab = ViewBindings.findChildViewById(rootView, id);
      if (layersFab == null) {
        break missingId;
      }

      id = R.id.locateMe;
      FloatingActionButton locateMe = ViewBindings.findChildViewById(rootView, id);
      if (locateMe == null) {
        break missingId;
      }

      id = R.id.search_background;
      View searchBackground = ViewBindings.findChildViewById(rootView, id);
      if (searchBackground == null) {
        break missingId;
      }

      id = R.id.search_container_view;
      ConstraintLayout searchContainerView = ViewBindings.findChildViewById(rootView, id);
      if (searchContainerView == null) {
        break missingId;
      }

      id = R.id.searchIcon;
      ImageView searchIcon = ViewBindings.findChildViewById(rootView, id);
      if (searchIcon == null) {
        break missingId;
      }

      // This cast runs after nine lookups. A root that is not a ConstraintLayout throws
      // ClassCastException here only once those nine ids are found.
      ConstraintLayout searchRootView = (ConstraintLayout) rootView;

      id = R.id.startGuideline;
      Guideline startGuideline = ViewBindings.findChildViewById(rootView, id);
      if (startGuideline == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root appears twice, cast here for getRoot and as searchRootView, so both fields hold
      // one view.
      return new HomeSearchBarBinding((ConstraintLayout) rootView, back, constraintContainer,
          endGuideline, goToClickZone, layersFab, locateMe, searchBackground,
          searchContainerView, searchIcon, searchRootView, startGuideline, title);
    }
    // id still names the view whose lookup failed. Its full resource name ends the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
