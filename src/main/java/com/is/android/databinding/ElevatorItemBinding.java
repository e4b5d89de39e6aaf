/*
 * Binds one elevator row: a LinearLayout root with a state ImageView and four TextViews for
 * direction, section direction, situation and state. bind resolves the five children one by one,
 * each after storing its id. On the first null it leaves the labeled block to throw with that id's
 * resource name. When all five are found, they go to the private constructor together with the
 * root. The inflate overloads inflate without attaching and delegate to bind.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.is.android.R;

public final class ElevatorItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field is final and set only by the constructor, so a binding always refers to the
   * views it was built with.
   */
  @NonNull
  public final ImageView imageElevatorState;

  @NonNull
  public final TextView textElevatorDirection;

  @NonNull
  public final TextView textElevatorSectionDirection;

  @NonNull
  public final TextView textElevatorSituation;

  @NonNull
  public final TextView textElevatorState;

  private ElevatorItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageElevatorState, @NonNull TextView textElevatorDirection,
      @NonNull TextView textElevatorSectionDirection, @NonNull TextView textElevatorSituation,
      @NonNull TextView textElevatorState) {
    this.rootView = rootView;
    this.imageElevatorState = imageElevatorState;
    this.textElevatorDirection = textElevatorDirection;
    this.textElevatorSectionDirection = textElevatorSectionDirection;
    this.textElevatorSituation = textElevatorSituation;
    this.textElevatorState = textElevatorState;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ElevatorItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ElevatorItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag makes the inflater return the row's own root, which bind then casts. parent
    // only supplies layout parameters.
    View root = inflater.inflate(R.layout.elevator_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ElevatorItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Lookups run in this order, so with both the image and situation views missing, the
      // exception names image_elevator_state.
      id = R.id.image_elevator_state;
      ImageView imageElevatorState = ViewBindings.findChildViewById(rootView, id);
      if (imageElevatorState == null) {
        break missingId;
      }

      id = R.id.text_elevator_direction;
      TextView textElevatorDirection = ViewBindings.findChildViewById(rootView, id);
      if (textElevatorDirection == null) {
        break missingId;
      }

      id = R.id.text_elevator_section_direction;
      TextView textElevatorSectionDirection = ViewBindings.findChildViewById(rootView, id);
      if (textElevatorSectionDirection == null) {
        break missingId;
      }

      id = R.id.text_elevator_situation;
      TextView textElevatorSituation = ViewBindings.findChildViewById(rootView, id);
      if (textElevatorSituation == null) {
        break missingId;
      }

      // Last lookup. Passing it means all five children exist, and the block returns instead of
      // falling through to the throw.
      id = R.id.text_elevator_state;
      TextView textElevatorState = ViewBindings.findChildViewById(rootView, id);
      if (textElevatorState == null) {
        break missingId;
      }

      return new ElevatorItemBinding((LinearLayout) rootView, imageElevatorState,
          textElevatorDirection, textElevatorSectionDirection, textElevatorSituation,
          textElevatorState);
    }
    // Only reachable through a break, so id always holds the id of a child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
