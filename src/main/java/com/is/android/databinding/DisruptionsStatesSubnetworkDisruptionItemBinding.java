/*
 * Binds the subnetwork disruption item, a LinearLayout root holding an icon and a text view.
 * inflate makes the view and forwards it to bind. bind finds disruption_icon and disruption_text
 * in that order, and throws a NullPointerException with the resource name of the first one that is
 * missing.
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

public final class DisruptionsStatesSubnetworkDisruptionItemBinding implements ViewBinding {
  /**
   * Returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView disruptionIcon;

  @NonNull
  public final TextView disruptionText;

  private DisruptionsStatesSubnetworkDisruptionItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView disruptionIcon, @NonNull TextView disruptionText) {
    this.rootView = rootView;
    this.disruptionIcon = disruptionIcon;
    this.disruptionText = disruptionText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DisruptionsStatesSubnetworkDisruptionItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attach false, so the caller receives a detached view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DisruptionsStatesSubnetworkDisruptionItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. The explicit add happens when attachToParent is
    // true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.disruptions_states_subnetwork_disruption_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DisruptionsStatesSubnetworkDisruptionItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the lookup in progress. Example: with no disruption_icon in the layout, the
    // block exits at once and the message names disruption_icon, even if disruption_text is also
    // absent.
    missingId: {
      id = R.id.disruption_icon;
      ImageView disruptionIcon = ViewBindings.findChildViewById(rootView, id);
      if (disruptionIcon == null) {
        break missingId;
      }

      id = R.id.disruption_text;
      TextView disruptionText = ViewBindings.findChildViewById(rootView, id);
      if (disruptionText == null) {
        break missingId;
      }

      // The root is cast after both lookups; a non-LinearLayout root throws ClassCastException
      // here.
      return new DisruptionsStatesSubnetworkDisruptionItemBinding((LinearLayout) rootView,
          disruptionIcon, disruptionText);
    }
    // getResourceName converts the stored int id into its readable package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
