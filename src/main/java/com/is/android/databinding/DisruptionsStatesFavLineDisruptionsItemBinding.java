/*
 * Holds typed references to the views of one favourite-line disruptions item, so callers reach
 * them without repeated lookups. The inflate methods build the view tree and pass its root to
 * bind. bind finds each required child by id, stops at the first one it cannot find, and throws a
 * NullPointerException naming that id. The root must be a LinearLayout, and it is stored both as
 * the private root and as the public header container field.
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
import com.is.android.components.drawable.line.LineIconViewV2;
import com.is.android.components.view.ModeIconView;

public final class DisruptionsStatesFavLineDisruptionsItemBinding implements ViewBinding {
  /**
   * Same object as disruptionsStatesHeaderContainer; callers reach it through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout disruptionsLayout;

  /**
   * Not found by id: bind casts the root into this field, so any change made through it applies to
   * the whole item.
   */
  @NonNull
  public final LinearLayout disruptionsStatesHeaderContainer;

  @NonNull
  public final LinearLayout header;

  @NonNull
  public final LineIconViewV2 lineIconView;

  @NonNull
  public final ModeIconView modeIconView;

  @NonNull
  public final TextView stopName;

  private DisruptionsStatesFavLineDisruptionsItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout disruptionsLayout,
      @NonNull LinearLayout disruptionsStatesHeaderContainer, @NonNull LinearLayout header,
      @NonNull LineIconViewV2 lineIconView, @NonNull ModeIconView modeIconView,
      @NonNull TextView stopName) {
    this.rootView = rootView;
    this.disruptionsLayout = disruptionsLayout;
    this.disruptionsStatesHeaderContainer = disruptionsStatesHeaderContainer;
    this.header = header;
    this.lineIconView = lineIconView;
    this.modeIconView = modeIconView;
    this.stopName = stopName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DisruptionsStatesFavLineDisruptionsItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no parent layout to take layout params from until a caller
    // adds the view somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DisruptionsStatesFavLineDisruptionsItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach false so the inflater can build layout params from it,
    // while adding the view stays under this method's control. attachToParent true needs a
    // non-null parent, because addView is then called on it.
    View root = inflater.inflate(R.layout.disruptions_states_fav_line_disruptions_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DisruptionsStatesFavLineDisruptionsItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each search, so on a miss it still names the absent view. The lookups run
    // in a fixed order, so if both header and stop_name are missing, header is the one reported.
    missingId: {
      id = R.id.disruptions_layout;
      LinearLayout disruptionsLayout = ViewBindings.findChildViewById(rootView, id);
      if (disruptionsLayout == null) {
        break missingId;
      }

      // This cast runs only after disruptions_layout is found. A root that is not a LinearLayout
      // fails here with ClassCastException instead of the missing-id message.
      LinearLayout disruptionsStatesHeaderContainer = (LinearLayout) rootView;

      id = R.id.header;
      LinearLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.line_icon_view;
      LineIconViewV2 lineIconView = ViewBindings.findChildViewById(rootView, id);
      if (lineIconView == null) {
        break missingId;
      }

      id = R.id.mode_icon_view;
      ModeIconView modeIconView = ViewBindings.findChildViewById(rootView, id);
      if (modeIconView == null) {
        break missingId;
      }

      id = R.id.stop_name;
      TextView stopName = ViewBindings.findChildViewById(rootView, id);
      if (stopName == null) {
        break missingId;
      }

      return new DisruptionsStatesFavLineDisruptionsItemBinding((LinearLayout) rootView,
          disruptionsLayout, disruptionsStatesHeaderContainer, header, lineIconView, modeIconView,
          stopName);
    }
    // Example: if only stop_name is absent, id holds R.id.stop_name and the message ends with
    // "id/stop_name", the package:type/entry form that getResourceName returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
