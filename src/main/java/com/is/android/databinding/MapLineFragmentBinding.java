/*
 * Binds the map_line_fragment layout, rooted in a CoordinatorLayout, to twelve typed child
 * references. inflate creates the hierarchy and hands its root to bind. bind resolves the children
 * by id in a fixed order and constructs the binding only if every one is found; the first absent
 * id aborts with a NullPointerException. Callers get all views at once and never see a partly
 * filled binding.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.is.android.R;
import com.is.android.components.drawable.line.LineIconViewV2;
import com.is.android.components.view.list.BottomSheetListView;

public final class MapLineFragmentBinding implements ViewBinding {
  /**
   * Root of the hierarchy and the value of getRoot; it is the view passed to bind, not found by
   * id.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final RelativeLayout bottomPanel;

  @NonNull
  public final TextView errorMessage;

  @NonNull
  public final BottomSheetListView listTimetableFragment;

  /**
   * The view with id map must be a RelativeLayout; any other class under that id makes bind throw
   * ClassCastException.
   */
  @NonNull
  public final RelativeLayout map;

  @NonNull
  public final RelativeLayout mapContainer;

  @NonNull
  public final ImageView mlfArrow;

  @NonNull
  public final LineIconViewV2 mlfLineIconView;

  @NonNull
  public final TextView mlfLineName;

  @NonNull
  public final ConstraintLayout mlfMapLineSelectorContainer;

  @NonNull
  public final LinearLayout nextDepartures;

  @NonNull
  public final ImageButton recenterButton;

  @NonNull
  public final RecyclerView resultsList;

  /**
   * Private: bind constructs it only after all twelve children are found, so every field refers to
   * a real view from the layout.
   */
  private MapLineFragmentBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RelativeLayout bottomPanel, @NonNull TextView errorMessage,
      @NonNull BottomSheetListView listTimetableFragment, @NonNull RelativeLayout map,
      @NonNull RelativeLayout mapContainer, @NonNull ImageView mlfArrow,
      @NonNull LineIconViewV2 mlfLineIconView, @NonNull TextView mlfLineName,
      @NonNull ConstraintLayout mlfMapLineSelectorContainer, @NonNull LinearLayout nextDepartures,
      @NonNull ImageButton recenterButton, @NonNull RecyclerView resultsList) {
    this.rootView = rootView;
    this.bottomPanel = bottomPanel;
    this.errorMessage = errorMessage;
    this.listTimetableFragment = listTimetableFragment;
    this.map = map;
    this.mapContainer = mapContainer;
    this.mlfArrow = mlfArrow;
    this.mlfLineIconView = mlfLineIconView;
    this.mlfLineName = mlfLineName;
    this.mlfMapLineSelectorContainer = mlfMapLineSelectorContainer;
    this.nextDepartures = nextDepartures;
    this.recenterButton = recenterButton;
    this.resultsList = resultsList;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MapLineFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root is not attached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapLineFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, because it would then return parent rather than the layout's
    // top view, which bind must receive; parent still provides layout params.
    View root = inflater.inflate(R.layout.map_line_fragment, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapLineFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A failed lookup exits this block with id holding the missing id; views later in this order
    // are not checked.
    missingId: {
      id = R.id.bottomPanel;
      RelativeLayout bottomPanel = ViewBindings.findChildViewById(rootView, id);
      if (bottomPanel == null) {
        break missingId;
      }

      id = R.id.error_message;
      TextView errorMessage = ViewBindings.findChildViewById(rootView, id);
      if (errorMessage == null) {
        break missingId;
      }

      id = R.id.listTimetableFragment;
      // Custom classes such as BottomSheetListView still go through the generic lookup, so a view
      // of another class under this id throws ClassCastException here.
      BottomSheetListView listTimetableFragment = ViewBindings.findChildViewById(rootView, id);
      if (listTimetableFragment == null) {
        break missingId;
      }

      id = R.id.map;
      RelativeLayout map = ViewBindings.findChildViewById(rootView, id);
      if (map == null) {
        break missingId;
      }

      id = R.id.mapContainer;
      RelativeLayout mapContainer = ViewBindings.findChildViewById(rootView, id);
      if (mapContainer == null) {
        break missingId;
      }

      id = R.id.mlf_arrow;
      ImageView mlfArrow = ViewBindings.findChildViewById(rootView, id);
      if (mlfArrow == null) {
        break missingId;
      }

      id = R.id.mlf_line_icon_view;
      LineIconViewV2 mlfLineIconView = ViewBindings.findChildViewById(rootView, id);
      if (mlfLineIconView == null) {
        break missingId;
      }

      id = R.id.mlf_line_name;
      TextView mlfLineName = ViewBindings.findChildViewById(rootView, id);
      if (mlfLineName == null) {
        break missingId;
      }

      id = R.id.mlf_map_line_selector_container;
      ConstraintLayout mlfMapLineSelectorContainer = ViewBindings.findChildViewById(rootView, id);
      if (mlfMapLineSelectorContainer == null) {
        break missingId;
      }

      id = R.id.nextDepartures;
      LinearLayout nextDepartures = ViewBindings.findChildViewById(rootView, id);
      if (nextDepartures == null) {
        break missingId;
      }

      id = R.id.recenterButton;
      ImageButton recenterButton = ViewBindings.findChildViewById(rootView, id);
      if (recenterButton == null) {
        break missingId;
      }

      id = R.id.results_list;
      // resultsList is the last required view; a layout without results_list fails here after all
      // earlier views were found.
      RecyclerView resultsList = ViewBindings.findChildViewById(rootView, id);
      if (resultsList == null) {
        break missingId;
      }

      // Reached only after every lookup succeeded; a root that is not a CoordinatorLayout fails
      // with ClassCastException at this cast.
      return new MapLineFragmentBinding((CoordinatorLayout) rootView, bottomPanel, errorMessage,
          listTimetableFragment, map, mapContainer, mlfArrow, mlfLineIconView, mlfLineName,
          mlfMapLineSelectorContainer, nextDepartures, recenterButton, resultsList);
    }
    // getResourceName gives the full package:type/entry name of the missing id, so the
    // NullPointerException message points at the exact view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
