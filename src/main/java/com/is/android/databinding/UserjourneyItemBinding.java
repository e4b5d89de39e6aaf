/*
 * Binds the userjourney_item layout, a RelativeLayout root holding sixteen required child views:
 * origin and destination texts, hours, a type icon and name, a MultimodalFlowLayout, request and
 * empty-state areas, and several containers. inflate creates the tree and passes it to bind, which
 * looks each child up by ID in declaration order and builds an instance only when all sixteen are
 * found. The first ID not found stops the lookups and becomes a NullPointerException message, so a
 * partially filled binding is never produced.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.is.android.R;
import com.is.android.components.layouts.modeline.MultimodalFlowLayout;

public final class UserjourneyItemBinding implements ViewBinding {
  /**
   * Root returned by getRoot(); not to be confused with the public rootview field, which is a
   * separate child found by ID.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final TextView from;

  @NonNull
  public final TextView hours;

  @NonNull
  public final LinearLayout hoursOriginDest;

  @NonNull
  public final LinearLayout iconsArea;

  @NonNull
  public final MultimodalFlowLayout multimodalFlowLayout;

  @NonNull
  public final TextView noPassengerDriverText;

  @NonNull
  public final RelativeLayout noUserjourney;

  @NonNull
  public final RelativeLayout requestsArea;

  /**
   * A LinearLayout looked up by the ID rootview; despite the name, bind does not take it from the
   * layout root held in rootView.
   */
  @NonNull
  public final LinearLayout rootview;

  /**
   * Typed as plain View, so bind accepts any view class in the layout under this ID.
   */
  @NonNull
  public final View separator;

  @NonNull
  public final TextView to;

  @NonNull
  public final ImageView type;

  @NonNull
  public final TextView typeName;

  /**
   * Found by the ID userjourney in bind, separately from the root, which is only cast and never
   * looked up.
   */
  @NonNull
  public final RelativeLayout userjourney;

  @NonNull
  public final LinearLayout userjourneyInfosContainer;

  private UserjourneyItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView arrow,
      @NonNull TextView from, @NonNull TextView hours, @NonNull LinearLayout hoursOriginDest,
      @NonNull LinearLayout iconsArea, @NonNull MultimodalFlowLayout multimodalFlowLayout,
      @NonNull TextView noPassengerDriverText, @NonNull RelativeLayout noUserjourney,
      @NonNull RelativeLayout requestsArea, @NonNull LinearLayout rootview,
      @NonNull View separator, @NonNull TextView to, @NonNull ImageView type,
      @NonNull TextView typeName, @NonNull RelativeLayout userjourney,
      @NonNull LinearLayout userjourneyInfosContainer) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.from = from;
    this.hours = hours;
    this.hoursOriginDest = hoursOriginDest;
    this.iconsArea = iconsArea;
    this.multimodalFlowLayout = multimodalFlowLayout;
    this.noPassengerDriverText = noPassengerDriverText;
    this.noUserjourney = noUserjourney;
    this.requestsArea = requestsArea;
    this.rootview = rootview;
    this.separator = separator;
    this.to = to;
    this.type = type;
    this.typeName = typeName;
    this.userjourney = userjourney;
    this.userjourneyInfosContainer = userjourneyInfosContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserjourneyItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the views with no parent, so the root is returned detached and getRoot() must be
    // added to a container by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserjourneyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only for the root's layout params; attaching happens
    // below through parent.addView, so parent may be null only when attachToParent is false.
    View root = inflater.inflate(R.layout.userjourney_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserjourneyItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Sixteen lookups run in field order, each setting id before its search; breaking out at the
    // first null skips the rest and leaves id naming that view.
    missingId: {
      id = R.id.arrow;
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.from;
      TextView from = ViewBindings.findChildViewById(rootView, id);
      if (from == null) {
        break missingId;
      }

      id = R.id.hours;
      TextView hours = ViewBindings.findChildViewById(rootView, id);
      if (hours == null) {
        break missingId;
      }

      id = R.id.hours_origin_dest;
      LinearLayout hoursOriginDest = ViewBindings.findChildViewById(rootView, id);
      if (hoursOriginDest == null) {
        break missingId;
      }

      id = R.id.icons_area;
      LinearLayout iconsArea = ViewBindings.findChildViewById(rootView, id);
      if (iconsArea == null) {
        break missingId;
      }

      id = R.id.multimodal_flow_layout;
      MultimodalFlowLayout multimodalFlowLayout = ViewBindings.findChildViewById(rootView, id);
      if (multimodalFlowLayout == null) {
        break missingId;
      }

      id = R.id.noPassengerDriverText;
      TextView noPassengerDriverText = ViewBindings.findChildViewById(rootView, id);
      if (noPassengerDriverText == null) {
        break missingId;
      }

      id = R.id.no_userjourney;
      RelativeLayout noUserjourney = ViewBindings.findChildViewById(rootView, id);
      if (noUserjourney == null) {
        break missingId;
      }

      id = R.id.requests_area;
      RelativeLayout requestsArea = ViewBindings.findChildViewById(rootView, id);
      if (requestsArea == null) {
        break missingId;
      }

      id = R.id.rootview;
      LinearLayout rootview = ViewBindings.findChildViewById(rootView, id);
      if (rootview == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.to;
      TextView to = ViewBindings.findChildViewById(rootView, id);
      if (to == null) {
        break missingId;
      }

      id = R.id.type;
      ImageView type = ViewBindings.findChildViewById(rootView, id);
      if (type == null) {
        break missingId;
      }

      id = R.id.typeName;
      TextView typeName = ViewBindings.findChildViewById(rootView, id);
      if (typeName == null) {
        break missingId;
      }

      id = R.id.userjourney;
      RelativeLayout userjourney = ViewBindings.findChildViewById(rootView, id);
      if (userjourney == null) {
        break missingId;
      }

      id = R.id.userjourney_infos_container;
      LinearLayout userjourneyInfosContainer = ViewBindings.findChildViewById(rootView, id);
      if (userjourneyInfosContainer == null) {
        break missingId;
      }

      // Only the root is cast here; a layout whose root is not a RelativeLayout throws
      // ClassCastException at this point, after all lookups have succeeded.
      return new UserjourneyItemBinding((RelativeLayout) rootView, arrow, from, hours,
          hoursOriginDest, iconsArea, multimodalFlowLayout, noPassengerDriverText, noUserjourney,
          requestsArea, rootview, separator, to, type, typeName, userjourney,
          userjourneyInfosContainer);
    }
    // For example, if requests_area is absent, the lookups stop there and the message ends with
    // id/requests_area.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
