/*
 * Wraps a view tree inflated from favorite_widget under a RelativeLayout root and holds a typed
 * reference to every child the binding requires. inflate builds the tree and passes its root to
 * bind. bind looks up each child id in a fixed order and calls the private constructor only when
 * all of them are found; otherwise it throws with the resource name of the first absent id.
 * Several views come in numbered sets: four destination, time, journey-name, real-time icon and
 * real-time layout slots, five page dots and five dividers. Each is stored as a separate field
 * rather than in an array, and callers display getRoot and update those fields directly.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.is.android.R;

/**
 * Every field is final and set once by the private constructor, so a binding stays tied to the one
 * view tree it was built from; a new tree needs a new bind call.
 */
public final class FavoriteWidgetBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * destinationText1 to destinationText4 share the suffixes 1 to 4 with timeText,
   * vehicleJourneyNameText, realTimeIcon and realtimeLayout; the binding keeps no index over them,
   * so code that fills slot n must pick each field with suffix n itself.
   */
  @NonNull
  public final TextView destinationText1;

  @NonNull
  public final TextView destinationText2;

  @NonNull
  public final TextView destinationText3;

  @NonNull
  public final TextView destinationText4;

  /**
   * divider has no suffix while divider1 to divider4 do, so there are five FrameLayout dividers in
   * total; the unnumbered one is looked up with R.id.divider.
   */
  @NonNull
  public final FrameLayout divider;

  @NonNull
  public final FrameLayout divider1;

  @NonNull
  public final FrameLayout divider2;

  @NonNull
  public final FrameLayout divider3;

  @NonNull
  public final FrameLayout divider4;

  @NonNull
  public final ImageView favoriteStopArea;

  /**
   * Typed ImageView to match the type bind assigns from R.id.line_info_layout; changing the
   * element type in the layout means changing this field and the constructor parameter together.
   */
  @NonNull
  public final ImageView lineInfoLayout;

  @NonNull
  public final ImageView modeIconView;

  @NonNull
  public final ImageButton nextButton;

  @NonNull
  public final RelativeLayout nextDepartures;

  @NonNull
  public final RelativeLayout nextDeparturesContainer;

  @NonNull
  public final RelativeLayout noFavoritesView;

  @NonNull
  public final TextView noSchedules;

  /**
   * pageDot0 to pageDot4 count from zero, unlike the slot fields that count from 1, and pageDots
   * is a separate LinearLayout lookup; bind does not check that the dots sit inside pageDots.
   */
  @NonNull
  public final ImageView pageDot0;

  @NonNull
  public final ImageView pageDot1;

  @NonNull
  public final ImageView pageDot2;

  @NonNull
  public final ImageView pageDot3;

  @NonNull
  public final ImageView pageDot4;

  @NonNull
  public final LinearLayout pageDots;

  @NonNull
  public final ImageButton previousButton;

  /**
   * realTimeIcon and realtimeLayout capitalise "time" differently, following their ids
   * real_time_icon_n and realtime_layout_n.
   */
  @NonNull
  public final ImageView realTimeIcon1;

  @NonNull
  public final ImageView realTimeIcon2;

  @NonNull
  public final ImageView realTimeIcon3;

  @NonNull
  public final ImageView realTimeIcon4;

  @NonNull
  public final RelativeLayout realtimeLayout1;

  @NonNull
  public final RelativeLayout realtimeLayout2;

  @NonNull
  public final RelativeLayout realtimeLayout3;

  @NonNull
  public final RelativeLayout realtimeLayout4;

  @NonNull
  public final ImageButton refreshButton;

  @NonNull
  public final TextView refreshDateText;

  @NonNull
  public final ImageView star;

  @NonNull
  public final TextView stopName;

  @NonNull
  public final TextView timeText1;

  @NonNull
  public final TextView timeText2;

  @NonNull
  public final TextView timeText3;

  @NonNull
  public final TextView timeText4;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView vehicleJourneyNameText1;

  @NonNull
  public final TextView vehicleJourneyNameText2;

  @NonNull
  public final TextView vehicleJourneyNameText3;

  @NonNull
  public final TextView vehicleJourneyNameText4;

  @NonNull
  public final ImageView warningLine;

  /**
   * Many parameters share a type, so their order must match the argument list in bind exactly;
   * swapping two TextViews would still compile and silently bind the wrong views.
   */
  private FavoriteWidgetBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView destinationText1, @NonNull TextView destinationText2,
      @NonNull TextView destinationText3, @NonNull TextView destinationText4,
      @NonNull FrameLayout divider, @NonNull FrameLayout divider1, @NonNull FrameLayout divider2,
      @NonNull FrameLayout divider3, @NonNull FrameLayout divider4,
      @NonNull ImageView favoriteStopArea, @NonNull ImageView lineInfoLayout,
      @NonNull ImageView modeIconView, @NonNull ImageButton nextButton,
      @NonNull RelativeLayout nextDepartures, @NonNull RelativeLayout nextDeparturesContainer,
      @NonNull RelativeLayout noFavoritesView, @NonNull TextView noSchedules,
      @NonNull ImageView pageDot0, @NonNull ImageView pageDot1, @NonNull ImageView pageDot2,
      @NonNull ImageView pageDot3, @NonNull ImageView pageDot4, @NonNull LinearLayout pageDots,
      @NonNull ImageButton previousButton, @NonNull ImageView realTimeIcon1,
      @NonNull ImageView realTimeIcon2, @NonNull ImageView realTimeIcon3,
      @NonNull ImageView realTimeIcon4, @NonNull RelativeLayout realtimeLayout1,
      @NonNull RelativeLayout realtimeLayout2, @NonNull RelativeLayout realtimeLayout3,
      @NonNull RelativeLayout realtimeLayout4, @NonNull ImageButton refreshButton,
      @NonNull TextView refreshDateText, @NonNull ImageView star, @NonNull TextView stopName,
      @NonNull TextView timeText1, @NonNull TextView timeText2, @NonNull TextView timeText3,
      @NonNull TextView timeText4, @NonNull TextView title,
      @NonNull TextView vehicleJourneyNameText1, @NonNull TextView vehicleJourneyNameText2,
      @NonNull TextView vehicleJourneyNameText3, @NonNull TextView vehicleJourneyNameText4,
      @NonNull ImageView warningLine) {
    // Stores references, not copies, so any change made through a field appears in the displayed
    // widget.
    this.rootView = rootView;
    this.destinationText1 = destinationText1;
    this.destinationText2 = destinationText2;
    this.destinationText3 = destinationText3;
    this.destinationText4 = destinationText4;
    this.divider = divider;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.divider4 = divider4;
    this.favoriteStopArea = favoriteStopArea;
    this.lineInfoLayout = lineInfoLayout;
    this.modeIconView = modeIconView;
    this.nextButton = nextButton;
    this.nextDepartures = nextDepartures;
    this.nextDeparturesContainer = nextDeparturesContainer;
    this.noFavoritesView = noFavoritesView;
    this.noSchedules = noSchedules;
    this.pageDot0 = pageDot0;
    this.pageDot1 = pageDot1;
    this.pageDot2 = pageDot2;
    this.pageDot3 = pageDot3;
    this.pageDot4 = pageDot4;
    this.pageDots = pageDots;
    this.previousButton = previousButton;
    this.realTimeIcon1 = realTimeIcon1;
    this.realTimeIcon2 = realTimeIcon2;
    this.realTimeIcon3 = realTimeIcon3;
    this.realTimeIcon4 = realTimeIcon4;
    this.realtimeLayout1 = realtimeLayout1;
    this.realtimeLayout2 = realtimeLayout2;
    this.realtimeLayout3 = realtimeLayout3;
    this.realtimeLayout4 = realtimeLayout4;
    this.refreshButton = refreshButton;
    this.refreshDateText = refreshDateText;
    this.star = star;
    this.stopName = stopName;
    this.timeText1 = timeText1;
    this.timeText2 = timeText2;
    this.timeText3 = timeText3;
    this.timeText4 = timeText4;
    this.title = title;
    this.vehicleJourneyNameText1 = vehicleJourneyNameText1;
    this.vehicleJourneyNameText2 = vehicleJourneyNameText2;
    this.vehicleJourneyNameText3 = vehicleJourneyNameText3;
    this.vehicleJourneyNameText4 = vehicleJourneyNameText4;
    this.warningLine = warningLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // The same RelativeLayout that was passed to bind; on the inflate path this is the inflated
    // layout root.
    return rootView;
  }

  @NonNull
  public static FavoriteWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FavoriteWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root itself; with true it would
    // return parent, and bind would search parent instead.
    View root = inflater.inflate(R.layout.favorite_widget, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here with NullPointerException, before any
      // lookup.
      parent.addView(root);
    }
    // bind runs after attaching, so a missing id throws after the root has already been added to
    // parent.
    return bind(root);
  }

  @NonNull
  public static FavoriteWidgetBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's id.
    int id;
    missingId: {
      // Lookups run in the same order as the constructor parameters, and each runs only if every
      // earlier one found its view. When several views are absent the message names the earliest:
      // if both divider_2 and page_dot_0 are missing, divider_2 is reported.
      id = R.id.destination_text_1;
      // findChildViewById searches the children of rootView and returns null for every id when
      // rootView is not a ViewGroup. Its generic result is cast to the assigned type, so a view
      // with this id that is not a TextView throws ClassCastException here instead of breaking
      // out.
      TextView destinationText1 = ViewBindings.findChildViewById(rootView, id);
      if (destinationText1 == null) {
        break missingId;
      }

      id = R.id.destination_text_2;
      TextView destinationText2 = ViewBindings.findChildViewById(rootView, id);
      if (destinationText2 == null) {
        break missingId;
      }

      id = R.id.destination_text_3;
      TextView destinationText3 = ViewBindings.findChildViewById(rootView, id);
      if (destinationText3 == null) {
        break missingId;
      }

      id = R.id.destination_text_4;
      TextView destinationText4 = ViewBindings.findChildViewById(rootView, id);
      if (destinationText4 == null) {
        break missingId;
      }

      // All five dividers are required; a layout that lacks any one of them makes bind throw.
      id = R.id.divider;
      FrameLayout divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.divider_1;
      FrameLayout divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.divider_2;
      FrameLayout divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.divider_3;
      FrameLayout divider3 = ViewBindings.findChildViewById(rootView, id);
      if (divider3 == null) {
        break missingId;
      }

      id = R.id.divider_4;
      FrameLayout divider4 = ViewBindings.findChildViewById(rootView, id);
      if (divider4 == null) {
        break missingId;
      }

      // These ids mix naming styles, such as favoriteStopArea and line_info_layout. Each lookup
      // uses the R.id constant exactly as generated, so renaming an id in the layout means
      // renaming the constant here.
      id = R.id.favoriteStopArea;
      ImageView favoriteStopArea = ViewBindings.findChildViewById(rootView, id);
      if (favoriteStopArea == null) {
        break missingId;
      }

      id = R.id.line_info_layout;
      ImageView lineInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (lineInfoLayout == null) {
        break missingId;
      }

      id = R.id.mode_icon_view;
      ImageView modeIconView = ViewBindings.findChildViewById(rootView, id);
      if (modeIconView == null) {
        break missingId;
      }

      // Only the view is exposed; the binding attaches no listeners to nextButton or
      // previousButton.
      id = R.id.nextButton;
      ImageButton nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      // nextDepartures and nextDeparturesContainer are looked up separately by distinct ids;
      // neither is checked to contain the other.
      id = R.id.nextDepartures;
      RelativeLayout nextDepartures = ViewBindings.findChildViewById(rootView, id);
      if (nextDepartures == null) {
        break missingId;
      }

      id = R.id.nextDeparturesContainer;
      RelativeLayout nextDeparturesContainer = ViewBindings.findChildViewById(rootView, id);
      if (nextDeparturesContainer == null) {
        break missingId;
      }

      // bind has no optional lookups, so noFavoritesView and noSchedules must exist just like the
      // views shown in every state.
      id = R.id.no_favorites_view;
      RelativeLayout noFavoritesView = ViewBindings.findChildViewById(rootView, id);
      if (noFavoritesView == null) {
        break missingId;
      }

      id = R.id.noSchedules;
      TextView noSchedules = ViewBindings.findChildViewById(rootView, id);
      if (noSchedules == null) {
        break missingId;
      }

      // The dots start at page_dot_0, and all five dot lookups plus page_dots must succeed.
      id = R.id.page_dot_0;
      ImageView pageDot0 = ViewBindings.findChildViewById(rootView, id);
      if (pageDot0 == null) {
        break missingId;
      }

      id = R.id.page_dot_1;
      ImageView pageDot1 = ViewBindings.findChildViewById(rootView, id);
      if (pageDot1 == null) {
        break missingId;
      }

      id = R.id.page_dot_2;
      ImageView pageDot2 = ViewBindings.findChildViewById(rootView, id);
      if (pageDot2 == null) {
        break missingId;
      }

      id = R.id.page_dot_3;
      ImageView pageDot3 = ViewBindings.findChildViewById(rootView, id);
      if (pageDot3 == null) {
        break missingId;
      }

      id = R.id.page_dot_4;
      ImageView pageDot4 = ViewBindings.findChildViewById(rootView, id);
      if (pageDot4 == null) {
        break missingId;
      }

      id = R.id.page_dots;
      LinearLayout pageDots = ViewBindings.findChildViewById(rootView, id);
      if (pageDots == null) {
        break missingId;
      }

      id = R.id.previousButton;
      ImageButton previousButton = ViewBindings.findChildViewById(rootView, id);
      if (previousButton == null) {
        break missingId;
      }

      // The four real_time_icon ids are checked before the four realtime_layout ids, so when both
      // sets are missing the message names real_time_icon_1.
      id = R.id.real_time_icon_1;
      ImageView realTimeIcon1 = ViewBindings.findChildViewById(rootView, id);
      if (realTimeIcon1 == null) {
        break missingId;
      }

      id = R.id.real_time_icon_2;
      ImageView realTimeIcon2 = ViewBindings.findChildViewById(rootView, id);
      if (realTimeIcon2 == null) {
        break missingId;
      }

      id = R.id.real_time_icon_3;
      ImageView realTimeIcon3 = ViewBindings.findChildViewById(rootView, id);
      if (realTimeIcon3 == null) {
        break missingId;
      }

      id = R.id.real_time_icon_4;
      ImageView realTimeIcon4 = ViewBindings.findChildViewById(rootView, id);
      if (realTimeIcon4 == null) {
        break missingId;
      }

      id = R.id.realtime_layout_1;
      RelativeLayout realtimeLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (realtimeLayout1 == null) {
        break missingId;
      }

      id = R.id.realtime_layout_2;
      RelativeLayout realtimeLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (realtimeLayout2 == null) {
        break missingId;
      }

      id = R.id.realtime_layout_3;
      RelativeLayout realtimeLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (realtimeLayout3 == null) {
        break missingId;
      }

      id = R.id.realtime_layout_4;
      RelativeLayout realtimeLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (realtimeLayout4 == null) {
        break missingId;
      }

      // Reached only if every slot, dot, divider and button before it was found.
      id = R.id.refreshButton;
      ImageButton refreshButton = ViewBindings.findChildViewById(rootView, id);
      if (refreshButton == null) {
        break missingId;
      }

      id = R.id.refreshDateText;
      TextView refreshDateText = ViewBindings.findChildViewById(rootView, id);
      if (refreshDateText == null) {
        break missingId;
      }

      id = R.id.star;
      ImageView star = ViewBindings.findChildViewById(rootView, id);
      if (star == null) {
        break missingId;
      }

      id = R.id.stop_name;
      TextView stopName = ViewBindings.findChildViewById(rootView, id);
      if (stopName == null) {
        break missingId;
      }

      id = R.id.time_text_1;
      TextView timeText1 = ViewBindings.findChildViewById(rootView, id);
      if (timeText1 == null) {
        break missingId;
      }

      id = R.id.time_text_2;
      TextView timeText2 = ViewBindings.findChildViewById(rootView, id);
      if (timeText2 == null) {
        break missingId;
      }

      id = R.id.time_text_3;
      TextView timeText3 = ViewBindings.findChildViewById(rootView, id);
      if (timeText3 == null) {
        break missingId;
      }

      id = R.id.time_text_4;
      TextView timeText4 = ViewBindings.findChildViewById(rootView, id);
      if (timeText4 == null) {
        break missingId;
      }

      // findChildViewById returns the first match in child order, so if several descendants share
      // R.id.title, the one in the earliest child branch is bound.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.vehicle_journey_name_text_1;
      TextView vehicleJourneyNameText1 = ViewBindings.findChildViewById(rootView, id);
      if (vehicleJourneyNameText1 == null) {
        break missingId;
      }

      id = R.id.vehicle_journey_name_text_2;
      TextView vehicleJourneyNameText2 = ViewBindings.findChildViewById(rootView, id);
      if (vehicleJourneyNameText2 == null) {
        break missingId;
      }

      id = R.id.vehicle_journey_name_text_3;
      TextView vehicleJourneyNameText3 = ViewBindings.findChildViewById(rootView, id);
      if (vehicleJourneyNameText3 == null) {
        break missingId;
      }

      id = R.id.vehicle_journey_name_text_4;
      TextView vehicleJourneyNameText4 = ViewBindings.findChildViewById(rootView, id);
      if (vehicleJourneyNameText4 == null) {
        break missingId;
      }

      // warning_line is the last lookup, so it is reached and reported only when every other
      // required view exists.
      id = R.id.warning_line;
      ImageView warningLine = ViewBindings.findChildViewById(rootView, id);
      if (warningLine == null) {
        break missingId;
      }

      // The cast runs after all lookups, so a root that is not a RelativeLayout fails here with
      // ClassCastException even when every child is present.
      return new FavoriteWidgetBinding((RelativeLayout) rootView, destinationText1,
          destinationText2, destinationText3, destinationText4, divider, divider1, divider2,
          divider3, divider4, favoriteStopArea, lineInfoLayout, modeIconView, nextButton,
          nextDepartures, nextDeparturesContainer, noFavoritesView, noSchedules, pageDot0, pageDot1,
          pageDot2, pageDot3, pageDot4, pageDots, previousButton, realTimeIcon1, realTimeIcon2,
          realTimeIcon3, realTimeIcon4, realtimeLayout1, realtimeLayout2, realtimeLayout3,
          realtimeLayout4, refreshButton, refreshDateText, star, stopName, timeText1, timeText2,
          timeText3, timeText4, title, vehicleJourneyNameText1, vehicleJourneyNameText2,
          vehicleJourneyNameText3, vehicleJourneyNameText4, warningLine);
    }
    // Example: if only R.id.star is absent, getResourceName returns a name of the form
    // package:id/star, and the message is the prefix followed by that string.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is a NullPointerException, so a caller that wants to recover from an incomplete
    // layout must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
