/*
 * Holds typed, final references to the twelve required children of the favorites_lines_item_line
 * layout and to its LinearLayout root. inflate builds that layout and forwards its root to bind,
 * and bind alone can wrap a root inflated elsewhere. bind finds each child before constructing the
 * binding, so a finished instance has no null field. Two children use the project view types
 * LineIconViewV2 and ModeIconView, so the layout must supply those exact classes or subclasses of
 * them.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.is.android.R;
import com.is.android.components.drawable.line.LineIconViewV2;
import com.is.android.components.view.ModeIconView;

public final class FavoritesLinesItemLineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView disruptionIcon;

  @NonNull
  public final LinearLayout disruptionsLayout;

  @NonNull
  public final FrameLayout favoriteHeader;

  @NonNull
  public final LinearLayout header;

  @NonNull
  public final LineIconViewV2 lineIconView;

  @NonNull
  public final ImageView menu;

  @NonNull
  public final ModeIconView modeIconView;

  @NonNull
  public final ImageView monitoringIcon;

  @NonNull
  public final TextView monitoringLabel;

  @NonNull
  public final LinearLayout monitoringsLayout;

  @NonNull
  public final TextView schedulesLayout;

  @NonNull
  public final TextView stopName;

  private FavoritesLinesItemLineBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView disruptionIcon, @NonNull LinearLayout disruptionsLayout,
      @NonNull FrameLayout favoriteHeader, @NonNull LinearLayout header,
      @NonNull LineIconViewV2 lineIconView, @NonNull ImageView menu,
      @NonNull ModeIconView modeIconView, @NonNull ImageView monitoringIcon,
      @NonNull TextView monitoringLabel, @NonNull LinearLayout monitoringsLayout,
      @NonNull TextView schedulesLayout, @NonNull TextView stopName) {
    this.rootView = rootView;
    this.disruptionIcon = disruptionIcon;
    this.disruptionsLayout = disruptionsLayout;
    this.favoriteHeader = favoriteHeader;
    this.header = header;
    this.lineIconView = lineIconView;
    this.menu = menu;
    this.modeIconView = modeIconView;
    this.monitoringIcon = monitoringIcon;
    this.monitoringLabel = monitoringLabel;
    this.monitoringsLayout = monitoringsLayout;
    this.schedulesLayout = schedulesLayout;
    this.stopName = stopName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FavoritesLinesItemLineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FavoritesLinesItemLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters because attachToRoot is always false;
    // attachToParent true with a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.favorites_lines_item_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FavoritesLinesItemLineBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception below.
    int id;
    missingId: {
      id = R.id.disruption_icon;
      ImageView disruptionIcon = ViewBindings.findChildViewById(rootView, id);
      if (disruptionIcon == null) {
        break missingId;
      }

      id = R.id.disruptions_layout;
      LinearLayout disruptionsLayout = ViewBindings.findChildViewById(rootView, id);
      if (disruptionsLayout == null) {
        break missingId;
      }

      id = R.id.favorite_header;
      FrameLayout favoriteHeader = ViewBindings.findChildViewById(rootView, id);
      if (favoriteHeader == null) {
        break missingId;
      }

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

      id = R.id.menu;
      ImageView menu = ViewBindings.findChildViewById(rootView, id);
      if (menu == null) {
        break missingId;
      }

      id = R.id.mode_icon_view;
      ModeIconView modeIconView = ViewBindings.findChildViewById(rootView, id);
      if (modeIconView == null) {
        break missingId;
      }

      id = R.id.monitoring_icon;
      ImageView monitoringIcon = ViewBindings.findChildViewById(rootView, id);
      if (monitoringIcon == null) {
        break missingId;
      }

      id = R.id.monitoring_label;
      TextView monitoringLabel = ViewBindings.findChildViewById(rootView, id);
      if (monitoringLabel == null) {
        break missingId;
      }

      id = R.id.monitorings_layout;
      LinearLayout monitoringsLayout = ViewBindings.findChildViewById(rootView, id);
      if (monitoringsLayout == null) {
        break missingId;
      }

      id = R.id.schedules_layout;
      TextView schedulesLayout = ViewBindings.findChildViewById(rootView, id);
      if (schedulesLayout == null) {
        break missingId;
      }

      id = R.id.stop_name;
      TextView stopName = ViewBindings.findChildViewById(rootView, id);
      if (stopName == null) {
        break missingId;
      }

      return new FavoritesLinesItemLineBinding((LinearLayout) rootView, disruptionIcon,
          disruptionsLayout, favoriteHeader, header, lineIconView, menu, modeIconView,
          monitoringIcon, monitoringLabel, monitoringsLayout, schedulesLayout, stopName);
    }
    // Reached only through a break, so id always holds the id of the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
