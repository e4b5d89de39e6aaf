/*
 * Binds the schedules_stations_selection_fragment layout, whose root is a NestedScrollView holding
 * start and end station text inputs, a header panel, a history list and a search button. Each
 * inflate overload ends in bind, which looks up seven children by ID in a fixed order and passes
 * them to the private constructor. The first ID not found stops the lookups and is reported in a
 * NullPointerException. The binding holds only these final references and no other state.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.is.android.R;

public final class SchedulesStationsSelectionFragmentBinding implements ViewBinding {
  /**
   * The root here is a NestedScrollView rather than a LinearLayout, so getRoot returns that type
   * and bind casts to it.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * The editable end-station field. Its enclosing TextInputLayout is a separate view, found by its
   * own ID and bound as endStationTextContainer.
   */
  @NonNull
  public final TextInputEditText endStationText;

  @NonNull
  public final TextInputLayout endStationTextContainer;

  @NonNull
  public final LinearLayout headerPanel;

  @NonNull
  public final RecyclerView historyList;

  @NonNull
  public final MaterialButton searchButton;

  @NonNull
  public final TextInputEditText startStationText;

  @NonNull
  public final TextInputLayout startStationTextContainer;

  /**
   * Private, so instances come only from bind after all seven lookups have returned non-null
   * views.
   */
  private SchedulesStationsSelectionFragmentBinding(@NonNull NestedScrollView rootView,
      @NonNull TextInputEditText endStationText,
      @NonNull TextInputLayout endStationTextContainer, @NonNull LinearLayout headerPanel,
      @NonNull RecyclerView historyList, @NonNull MaterialButton searchButton,
      @NonNull TextInputEditText startStationText,
      @NonNull TextInputLayout startStationTextContainer) {
    this.rootView = rootView;
    this.endStationText = endStationText;
    this.endStationTextContainer = endStationTextContainer;
    this.headerPanel = headerPanel;
    this.historyList = historyList;
    this.searchButton = searchButton;
    this.startStationText = startStationText;
    this.startStationTextContainer = startStationTextContainer;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so nothing is attached and no parent supplies layout params.
   */
  @NonNull
  public static SchedulesStationsSelectionFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SchedulesStationsSelectionFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the inflated NestedScrollView, not the parent, since attachToRoot is false. If
    // attachToParent is true with a null parent, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.schedules_stations_selection_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SchedulesStationsSelectionFragmentBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out and is reported by its ID.
    int id;
    // Seven lookups run in the order end_station_text, endStationTextContainer, headerPanel,
    // history_list, search_button, start_station_text, startStationTextContainer. For example, a
    // layout lacking both history_list and search_button reports history_list.
    missingId: {
      id = R.id.end_station_text;
      TextInputEditText endStationText = ViewBindings.findChildViewById(rootView, id);
      if (endStationText == null) {
        break missingId;
      }

      id = R.id.endStationTextContainer;
      TextInputLayout endStationTextContainer = ViewBindings.findChildViewById(rootView, id);
      if (endStationTextContainer == null) {
        break missingId;
      }

      id = R.id.headerPanel;
      LinearLayout headerPanel = ViewBindings.findChildViewById(rootView, id);
      if (headerPanel == null) {
        break missingId;
      }

      id = R.id.history_list;
      RecyclerView historyList = ViewBindings.findChildViewById(rootView, id);
      if (historyList == null) {
        break missingId;
      }

      id = R.id.search_button;
      MaterialButton searchButton = ViewBindings.findChildViewById(rootView, id);
      if (searchButton == null) {
        break missingId;
      }

      id = R.id.start_station_text;
      TextInputEditText startStationText = ViewBindings.findChildViewById(rootView, id);
      if (startStationText == null) {
        break missingId;
      }

      id = R.id.startStationTextContainer;
      TextInputLayout startStationTextContainer = ViewBindings.findChildViewById(rootView, id);
      if (startStationTextContainer == null) {
        break missingId;
      }

      // A root that is not a NestedScrollView throws ClassCastException here, after all seven
      // lookups have passed.
      return new SchedulesStationsSelectionFragmentBinding((NestedScrollView) rootView,
          endStationText, endStationTextContainer, headerPanel, historyList, searchButton,
          startStationText, startStationTextContainer);
    }
    // The ID that the failing break left in id is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
