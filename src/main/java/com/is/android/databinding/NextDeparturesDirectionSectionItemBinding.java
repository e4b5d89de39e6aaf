/*
 * Wraps the root LinearLayout of the next_departures_direction_section_item layout with typed
 * references to its line icon and text children, so callers read fields instead of searching the
 * view tree. Both inflate overloads end in bind, which checks that each required child exists
 * before building the holder, whose fields are final. The root also serves as
 * nextDepartureDirectionSection, so that field and getRoot return the same view.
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
import com.is.android.components.drawable.line.LineIconView;

public final class NextDeparturesDirectionSectionItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView; bind assigns the root view to both.
   */
  @NonNull
  public final LinearLayout nextDepartureDirectionSection;

  @NonNull
  public final LineIconView nextDepartureDirectionSectionLineIcon;

  @NonNull
  public final TextView nextDepartureDirectionSectionText;

  private NextDeparturesDirectionSectionItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout nextDepartureDirectionSection,
      @NonNull LineIconView nextDepartureDirectionSectionLineIcon,
      @NonNull TextView nextDepartureDirectionSectionText) {
    this.rootView = rootView;
    this.nextDepartureDirectionSection = nextDepartureDirectionSection;
    this.nextDepartureDirectionSectionLineIcon = nextDepartureDirectionSectionLineIcon;
    this.nextDepartureDirectionSectionText = nextDepartureDirectionSectionText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and stays
   * detached.
   */
  @NonNull
  public static NextDeparturesDirectionSectionItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NextDeparturesDirectionSectionItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToParent is false lets the inflater take layout params from the
    // parent without adding the root to it. Any attaching is done below, so a true attachToParent
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.next_departures_direction_section_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NextDeparturesDirectionSectionItemBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    LinearLayout nextDepartureDirectionSection = (LinearLayout) rootView;

    // Holds the ID of the lookup in progress, so after a break it names the child that was not
    // found.
    int id;
    missingId: {
      id = R.id.next_departure_direction_section_line_icon;
      LineIconView nextDepartureDirectionSectionLineIcon = ViewBindings.findChildViewById(rootView, id);
      if (nextDepartureDirectionSectionLineIcon == null) {
        break missingId;
      }

      id = R.id.next_departure_direction_section_text;
      TextView nextDepartureDirectionSectionText = ViewBindings.findChildViewById(rootView, id);
      if (nextDepartureDirectionSectionText == null) {
        break missingId;
      }

      return new NextDeparturesDirectionSectionItemBinding((LinearLayout) rootView,
          nextDepartureDirectionSection, nextDepartureDirectionSectionLineIcon,
          nextDepartureDirectionSectionText);
    }
    // Reached only via break. For example, if the text child is absent, id is
    // R.id.next_departure_direction_section_text and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
