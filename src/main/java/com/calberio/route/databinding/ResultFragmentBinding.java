/*
 * Gives typed access to the views of the result_fragment layout: an animation view, an error image
 * and message with their Group, a RecyclerView and a refresh button. inflate creates the layout
 * under an optional parent and hands its root to bind. bind resolves the six children in a fixed
 * order and stops at the first absent one by throwing a NullPointerException that names its id.
 * The root must be a FrameLayout.
 */
package com.calberio.route.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.calberio.design.ui.ISLottieAnimationView;
import com.calberio.route.R;

public final class ResultFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ISLottieAnimationView animationView;

  @NonNull
  public final ImageView errorImage;

  /**
   * A ConstraintLayout Group draws nothing itself; setting its visibility applies to the views it
   * references, which is how the error views can be shown or hidden together.
   */
  @NonNull
  public final Group errorLayout;

  @NonNull
  public final TextView errorTextView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final MaterialButton refreshButton;

  private ResultFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull ISLottieAnimationView animationView, @NonNull ImageView errorImage,
      @NonNull Group errorLayout, @NonNull TextView errorTextView,
      @NonNull RecyclerView recyclerView, @NonNull MaterialButton refreshButton) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.errorImage = errorImage;
    this.errorLayout = errorLayout;
    this.errorTextView = errorTextView;
    this.recyclerView = recyclerView;
    this.refreshButton = refreshButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ResultFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ResultFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false here so the returned View is the layout root; adding it to parent is done
    // just below, and only when requested.
    View root = inflater.inflate(R.layout.result_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResultFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: each failed lookup breaks out with id set to the missing view's id, so only a
    // complete set of children reaches the return.
    missingId: {
      // The field is animationView but the layout id is animation_view; renaming the id in the
      // layout means changing this line too.
      id = R.id.animation_view;
      ISLottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.errorImage;
      ImageView errorImage = ViewBindings.findChildViewById(rootView, id);
      if (errorImage == null) {
        break missingId;
      }

      id = R.id.errorLayout;
      Group errorLayout = ViewBindings.findChildViewById(rootView, id);
      if (errorLayout == null) {
        break missingId;
      }

      id = R.id.errorTextView;
      TextView errorTextView = ViewBindings.findChildViewById(rootView, id);
      if (errorTextView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshButton;
      MaterialButton refreshButton = ViewBindings.findChildViewById(rootView, id);
      if (refreshButton == null) {
        break missingId;
      }

      // A root that is not a FrameLayout fails here with ClassCastException, after all six
      // children were already found.
      return new ResultFragmentBinding((FrameLayout) rootView, animationView, errorImage,
          errorLayout, errorTextView, recyclerView, refreshButton);
    }
    // getResourceName turns the numeric id into its full resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
