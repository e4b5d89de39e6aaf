/*
 * Gives typed access to the views of the stops_byline_item layout: a name label, a
 * HorizontalScrollView and a LinearLayout of modes. bind finds each view below the root by id and
 * builds the immutable binding only when all three exist; otherwise it throws a
 * NullPointerException naming the first one missing.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.is.android.R;

/**
 * An immutable {@link ViewBinding} that provides automated assignment of Views to fields based
 * on the XML file.
 */
public final class StopsBylineItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout containerModes;

  @NonNull
  public final TextView name;

  /**
   * Looked up on its own by id, like containerModes; bind does not check how the two are nested.
   */
  @NonNull
  public final HorizontalScrollView scrollContainerModes;

  private StopsBylineItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout containerModes, @NonNull TextView name,
      @NonNull HorizontalScrollView scrollContainerModes) {
    this.rootView = rootView;
    this.containerModes = containerModes;
    this.name = name;
    this.scrollContainerModes = scrollContainerModes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StopsBylineItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StopsBylineItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params during inflation; it is attached separately so this
    // binding's root is the item itself.
    View root = inflater.inflate(R.layout.stops_byline_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StopsBylineItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Any null lookup breaks out with id still set to that view, and the throw after the block
    // reports it. Three lookups mean three possible messages, one per missing view.
    missingId: {
      id = R.id.container_modes;
      LinearLayout containerModes = ViewBindings.findChildViewById(rootView, id);
      if (containerModes == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.scroll_container_modes;
      HorizontalScrollView scrollContainerModes = ViewBindings.findChildViewById(rootView, id);
      if (scrollContainerModes == null) {
        break missingId;
      }

      // The root cast requires a LinearLayout at the top of the layout; any other type throws
      // ClassCastException.
      return new StopsBylineItemBinding((LinearLayout) rootView, containerModes, name,
          scrollContainerModes);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
