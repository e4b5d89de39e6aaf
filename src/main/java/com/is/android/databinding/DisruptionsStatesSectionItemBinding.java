/*
 * Binds a section item made of a LinearLayout root with an icon and a name text. inflate builds
 * the view and calls bind. bind finds section_icon and then text_section_name, and throws a
 * NullPointerException naming the first id that has no matching view.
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

public final class DisruptionsStatesSectionItemBinding implements ViewBinding {
  /**
   * Returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView sectionIcon;

  @NonNull
  public final TextView textSectionName;

  private DisruptionsStatesSectionItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView sectionIcon, @NonNull TextView textSectionName) {
    this.rootView = rootView;
    this.sectionIcon = sectionIcon;
    this.textSectionName = textSectionName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DisruptionsStatesSectionItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the view is returned unattached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DisruptionsStatesSectionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, because addView is then called on it; false
    // leaves attaching to the caller.
    View root = inflater.inflate(R.layout.disruptions_states_section_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DisruptionsStatesSectionItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each id is stored before its lookup, so if the icon is present but the name is not, the
    // exception reports text_section_name.
    missingId: {
      id = R.id.section_icon;
      ImageView sectionIcon = ViewBindings.findChildViewById(rootView, id);
      if (sectionIcon == null) {
        break missingId;
      }

      id = R.id.text_section_name;
      TextView textSectionName = ViewBindings.findChildViewById(rootView, id);
      if (textSectionName == null) {
        break missingId;
      }

      // The cast to LinearLayout is reached only after both children are found; a root of another
      // type fails here with ClassCastException.
      return new DisruptionsStatesSectionItemBinding((LinearLayout) rootView, sectionIcon,
          textSectionName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
