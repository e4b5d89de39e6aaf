/*
 * Binds the lines error item layout, a LinearLayout root with an icon and a text view. inflate
 * creates the view and calls bind. bind looks up the icon first and then the text, and throws a
 * NullPointerException with the missing view's resource name if either lookup fails.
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

public final class DisruptionsStatesLinesErrorItemBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the view callers place in a list or container.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView disruptionIcon;

  @NonNull
  public final TextView disruptionText;

  private DisruptionsStatesLinesErrorItemBinding(@NonNull LinearLayout rootView,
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
  public static DisruptionsStatesLinesErrorItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached view with no parent layout params; a caller must attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DisruptionsStatesLinesErrorItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false here even when a parent is given, so the inflater only uses parent for
    // layout params. The explicit addView runs only for attachToParent true, and it requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.disruptions_states_lines_error_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DisruptionsStatesLinesErrorItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id tracks the lookup in progress, so the error names the first absent view. If both children
    // are missing, disruption_icon is reported.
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

      // The root is cast to LinearLayout only after both lookups succeed; any other root type
      // throws ClassCastException.
      return new DisruptionsStatesLinesErrorItemBinding((LinearLayout) rootView, disruptionIcon,
          disruptionText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
