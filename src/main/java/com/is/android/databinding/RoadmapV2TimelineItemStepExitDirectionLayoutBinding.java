/*
 * Binds the exit direction layout, a LinearLayout with an icon and a text, to typed fields.
 * inflate builds the tree and passes the root to bind, which looks up both children and throws
 * with the first missing id's name if one is absent.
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

public final class RoadmapV2TimelineItemStepExitDirectionLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView exitDirectionIcon;

  /**
   * Refers to the same object as rootView: the root carries this id, and since lookups search only
   * below the root, bind takes it by cast.
   */
  @NonNull
  public final LinearLayout exitDirectionLayout;

  @NonNull
  public final TextView exitDirectionText;

  private RoadmapV2TimelineItemStepExitDirectionLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView exitDirectionIcon, @NonNull LinearLayout exitDirectionLayout,
      @NonNull TextView exitDirectionText) {
    this.rootView = rootView;
    this.exitDirectionIcon = exitDirectionIcon;
    this.exitDirectionLayout = exitDirectionLayout;
    this.exitDirectionText = exitDirectionText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoadmapV2TimelineItemStepExitDirectionLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoadmapV2TimelineItemStepExitDirectionLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so bind gets this layout's root rather than the parent; a null
    // parent combined with attachToParent true throws on addView.
    View root = inflater.inflate(R.layout.roadmap_v2_timeline_item_step_exit_direction_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoadmapV2TimelineItemStepExitDirectionLayoutBinding bind(@NonNull View rootView) {
    // Looks up each child view in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.exit_direction_icon;
      ImageView exitDirectionIcon = ViewBindings.findChildViewById(rootView, id);
      if (exitDirectionIcon == null) {
        break missingId;
      }

      // This cast runs after the icon lookup, so with a non-LinearLayout root a missing icon is
      // reported first; otherwise ClassCastException is thrown here.
      LinearLayout exitDirectionLayout = (LinearLayout) rootView;

      id = R.id.exit_direction_text;
      TextView exitDirectionText = ViewBindings.findChildViewById(rootView, id);
      if (exitDirectionText == null) {
        break missingId;
      }

      // Passes the root twice, once as the private root and once as exitDirectionLayout, both the
      // same object.
      return new RoadmapV2TimelineItemStepExitDirectionLayoutBinding((LinearLayout) rootView,
          exitDirectionIcon, exitDirectionLayout, exitDirectionText);
    }
    // The failing id is turned into its resource name, so a missing text yields a message ending
    // in "id/exit_direction_text".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
