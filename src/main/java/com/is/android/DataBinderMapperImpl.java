/*
 * Resolves Android data binding requests for this module's layouts. A layout resource id is first
 * turned into a small local number, then the root view's tag is checked against the one tag string
 * expected for that layout, and the matching binding class is built. The reverse direction, from a
 * tag string back to a layout id, and the mapping from binding variable ids to names live in two
 * nested lookup tables. The three tables must agree: a layout missing from
 * INTERNAL_LAYOUT_ID_LOOKUP makes getDataBinder return null, and a tag spelled differently in
 * InnerLayoutIdLookup makes getLayoutId return 0 for it. collectDependencies supplies the mappers
 * of other packages so the data binding library can consult them for layouts not listed here.
 */
package com.is.android;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.is.android.databinding.AirportsFragmentBindingImpl;
import com.is.android.databinding.BikeStationAvailableItemBindingImpl;
import com.is.android.databinding.BikeStationDetailFragmentBindingImpl;
import com.is.android.databinding.BikeStationUnavailableItemBindingImpl;
import com.is.android.databinding.ChargingStationDetailFragmentBindingImpl;
import com.is.android.databinding.ChargingStationDockItemBindingImpl;
import com.is.android.databinding.ChargingStationDockSocketItemBindingImpl;
import com.is.android.databinding.DisruptionsBoardsFragmentBindingImpl;
import com.is.android.databinding.FeaturesSettingsFragmentBindingImpl;
import com.is.android.databinding.FlightScheduleArrivalItemBindingImpl;
import com.is.android.databinding.FlightScheduleDepartureItemBindingImpl;
import com.is.android.databinding.FlightsDetailFragmentBindingImpl;
import com.is.android.databinding.HomeBottomSheetItemActiveTripBindingImpl;
import com.is.android.databinding.HomeBottomSheetItemActiveTripsBindingImpl;
import com.is.android.databinding.HomeBottomSheetItemDisruptionsBindingImpl;
import com.is.android.databinding.HomeBottomSheetItemFavoriteBindingImpl;
import com.is.android.databinding.HomeBottomSheetItemGuidingRoadmapBindingImpl;
import com.is.android.databinding.HomeBottomSheetItemHeaderBindingImpl;
import com.is.android.databinding.HomeBottomSheetItemInfoBindingImpl;
import com.is.android.databinding.HomeBottomSheetItemJourneyBindingImpl;
import com.is.android.databinding.HomeBottomSheetItemJourneyV2BindingImpl;
import com.is.android.databinding.HomeBottomSheetItemProposedTripBindingImpl;
import com.is.android.databinding.HomeBottomSheetItemProposedTripsBindingImpl;
import com.is.android.databinding.HomeBottomSheetItemRecentBindingImpl;
import com.is.android.databinding.HomeBottomSheetItemUnsetFavoriteBindingImpl;
import com.is.android.databinding.HomeBottomSheetItemUserJourneyLiveTodBindingImpl;
import com.is.android.databinding.HomeBottomSheetItemUserJourneyTodBindingImpl;
import com.is.android.databinding.KickscooterStationAvailableItemBindingImpl;
import com.is.android.databinding.KickscooterStationDetailFragmentBindingImpl;
import com.is.android.databinding.KickscooterStationUnavailableItemBindingImpl;
import com.is.android.databinding.LoadingLayoutBindingImpl;
import com.is.android.databinding.MaasRidesharingAdItemBindingImpl;
import com.is.android.databinding.PasswordChangedFragmentBindingImpl;
import com.is.android.databinding.RealTimeFragmentBindingImpl;
import com.is.android.databinding.ResetPasswordFragmentBindingImpl;
import com.is.android.databinding.ResetPasswordLoadingBindingImpl;
import com.is.android.databinding.RidesharingFragmentBindingImpl;
import com.is.android.databinding.RidesharingMenuItemBindingImpl;
import com.is.android.databinding.RoadmapFragmentBindingImpl;
import com.is.android.databinding.RoadmapV2BikeSharingStationViewBindingImpl;
import com.is.android.databinding.RoadmapV2TimelineItemStepNextDepartureItemBindingImpl;
import com.is.android.databinding.ThematicMapFragmentBindingImpl;
import com.is.android.databinding.UsefulLinkItemListBindingImpl;
import com.is.android.databinding.UsefulLinkListFragmentBindingImpl;
import com.is.android.databinding.UserPreferencesViewBindingImpl;
import com.is.android.databinding.UserUpdateFieldsViewBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Extends the data binding library's DataBinderMapper. All lookup state is static and filled once
 * per class initialisation, so instances hold no fields of their own and any number of them share
 * the same tables.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout numbers start at 1, not 0, because SparseIntArray.get returns 0 for a key it does
   * not hold. getDataBinder relies on that and treats 0 as "not a layout of this mapper". The
   * numbers run densely from 1 to 46, with one switch case in getDataBinder for each.
   */
  private static final int LAYOUT_AIRPORTSFRAGMENT = 1;

  private static final int LAYOUT_BIKESTATIONAVAILABLEITEM = 2;

  private static final int LAYOUT_BIKESTATIONDETAILFRAGMENT = 3;

  private static final int LAYOUT_BIKESTATIONUNAVAILABLEITEM = 4;

  private static final int LAYOUT_CHARGINGSTATIONDETAILFRAGMENT = 5;

  private static final int LAYOUT_CHARGINGSTATIONDOCKITEM = 6;

  private static final int LAYOUT_CHARGINGSTATIONDOCKSOCKETITEM = 7;

  private static final int LAYOUT_DISRUPTIONSBOARDSFRAGMENT = 8;

  private static final int LAYOUT_FEATURESSETTINGSFRAGMENT = 9;

  private static final int LAYOUT_FLIGHTSCHEDULEARRIVALITEM = 10;

  private static final int LAYOUT_FLIGHTSCHEDULEDEPARTUREITEM = 11;

  private static final int LAYOUT_FLIGHTSDETAILFRAGMENT = 12;

  private static final int LAYOUT_HOMEBOTTOMSHEETITEMACTIVETRIP = 13;

  /**
   * Kept apart from LAYOUT_HOMEBOTTOMSHEETITEMACTIVETRIP (13) even though the layout names differ
   * only by a trailing "s". Each has its own number, tag string and binding class, so the two must
   * not be merged or swapped.
   */
  private static final int LAYOUT_HOMEBOTTOMSHEETITEMACTIVETRIPS = 14;

  private static final int LAYOUT_HOMEBOTTOMSHEETITEMDISRUPTIONS = 15;

  private static final int LAYOUT_HOMEBOTTOMSHEETITEMFAVORITE = 16;

  private static final int LAYOUT_HOMEBOTTOMSHEETITEMGUIDINGROADMAP = 17;

  private static final int LAYOUT_HOMEBOTTOMSHEETITEMHEADER = 18;

  private static final int LAYOUT_HOMEBOTTOMSHEETITEMINFO = 19;

  private static final int LAYOUT_HOMEBOTTOMSHEETITEMJOURNEY = 20;

  /**
   * The v2 journey layout is a separate entry from LAYOUT_HOMEBOTTOMSHEETITEMJOURNEY (20), with
   * its own tag "…_journey_v2_0" and its own binding class.
   */
  private static final int LAYOUT_HOMEBOTTOMSHEETITEMJOURNEYV2 = 21;

  private static final int LAYOUT_HOMEBOTTOMSHEETITEMPROPOSEDTRIP = 22;

  private static final int LAYOUT_HOMEBOTTOMSHEETITEMPROPOSEDTRIPS = 23;

  private static final int LAYOUT_HOMEBOTTOMSHEETITEMRECENT = 24;

  private static final int LAYOUT_HOMEBOTTOMSHEETITEMUNSETFAVORITE = 25;

  private static final int LAYOUT_HOMEBOTTOMSHEETITEMUSERJOURNEYLIVETOD = 26;

  private static final int LAYOUT_HOMEBOTTOMSHEETITEMUSERJOURNEYTOD = 27;

  private static final int LAYOUT_KICKSCOOTERSTATIONAVAILABLEITEM = 28;

  private static final int LAYOUT_KICKSCOOTERSTATIONDETAILFRAGMENT = 29;

  private static final int LAYOUT_KICKSCOOTERSTATIONUNAVAILABLEITEM = 30;

  private static final int LAYOUT_LOADINGLAYOUT = 31;

  private static final int LAYOUT_MAASRIDESHARINGADITEM = 32;

  private static final int LAYOUT_PASSWORDCHANGEDFRAGMENT = 33;

  private static final int LAYOUT_REALTIMEFRAGMENT = 34;

  private static final int LAYOUT_RESETPASSWORDFRAGMENT = 35;

  private static final int LAYOUT_RESETPASSWORDLOADING = 36;

  private static final int LAYOUT_RIDESHARINGFRAGMENT = 37;

  private static final int LAYOUT_RIDESHARINGMENUITEM = 38;

  private static final int LAYOUT_ROADMAPFRAGMENT = 39;

  private static final int LAYOUT_ROADMAPV2BIKESHARINGSTATIONVIEW = 40;

  private static final int LAYOUT_ROADMAPV2TIMELINEITEMSTEPNEXTDEPARTUREITEM = 41;

  private static final int LAYOUT_THEMATICMAPFRAGMENT = 42;

  private static final int LAYOUT_USEFULLINKITEMLIST = 43;

  private static final int LAYOUT_USEFULLINKLISTFRAGMENT = 44;

  private static final int LAYOUT_USERPREFERENCESVIEW = 45;

  /**
   * The highest number, 46, equals the initial capacity given to both INTERNAL_LAYOUT_ID_LOOKUP
   * and InnerLayoutIdLookup.sKeys. A new layout needs four matching parts: constant 47, a put in
   * the static block below, a switch case in getDataBinder and a tag entry in InnerLayoutIdLookup.
   */
  private static final int LAYOUT_USERUPDATEFIELDSVIEW = 46;

  /**
   * Keys are R.layout resource ids and values are the local numbers above. SparseIntArray stores
   * keys in a sorted int array and finds them by binary search, so no Integer boxing is needed. A
   * capacity of 46 matches the number of puts below, so filling it does not grow the arrays.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(46);

  static {
    // Runs once when the class is initialised, before any getDataBinder call can read the table.
    // Each R.layout id appears once. If two puts shared a key, the later value would replace the
    // earlier one and one switch case could never be reached.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.airports_fragment, LAYOUT_AIRPORTSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bike_station_available_item, LAYOUT_BIKESTATIONAVAILABLEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bike_station_detail_fragment, LAYOUT_BIKESTATIONDETAILFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bike_station_unavailable_item, LAYOUT_BIKESTATIONUNAVAILABLEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.charging_station_detail_fragment, LAYOUT_CHARGINGSTATIONDETAILFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.charging_station_dock_item, LAYOUT_CHARGINGSTATIONDOCKITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.charging_station_dock_socket_item, LAYOUT_CHARGINGSTATIONDOCKSOCKETITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.disruptions_boards_fragment, LAYOUT_DISRUPTIONSBOARDSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.features_settings_fragment, LAYOUT_FEATURESSETTINGSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.flight_schedule_arrival_item, LAYOUT_FLIGHTSCHEDULEARRIVALITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.flight_schedule_departure_item, LAYOUT_FLIGHTSCHEDULEDEPARTUREITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.flights_detail_fragment, LAYOUT_FLIGHTSDETAILFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_bottom_sheet_item_active_trip, LAYOUT_HOMEBOTTOMSHEETITEMACTIVETRIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_bottom_sheet_item_active_trips, LAYOUT_HOMEBOTTOMSHEETITEMACTIVETRIPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_bottom_sheet_item_disruptions, LAYOUT_HOMEBOTTOMSHEETITEMDISRUPTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_bottom_sheet_item_favorite, LAYOUT_HOMEBOTTOMSHEETITEMFAVORITE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_bottom_sheet_item_guiding_roadmap, LAYOUT_HOMEBOTTOMSHEETITEMGUIDINGROADMAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_bottom_sheet_item_header, LAYOUT_HOMEBOTTOMSHEETITEMHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_bottom_sheet_item_info, LAYOUT_HOMEBOTTOMSHEETITEMINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_bottom_sheet_item_journey, LAYOUT_HOMEBOTTOMSHEETITEMJOURNEY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_bottom_sheet_item_journey_v2, LAYOUT_HOMEBOTTOMSHEETITEMJOURNEYV2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_bottom_sheet_item_proposed_trip, LAYOUT_HOMEBOTTOMSHEETITEMPROPOSEDTRIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_bottom_sheet_item_proposed_trips, LAYOUT_HOMEBOTTOMSHEETITEMPROPOSEDTRIPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_bottom_sheet_item_recent, LAYOUT_HOMEBOTTOMSHEETITEMRECENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_bottom_sheet_item_unset_favorite, LAYOUT_HOMEBOTTOMSHEETITEMUNSETFAVORITE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_bottom_sheet_item_user_journey_live_tod, LAYOUT_HOMEBOTTOMSHEETITEMUSERJOURNEYLIVETOD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_bottom_sheet_item_user_journey_tod, LAYOUT_HOMEBOTTOMSHEETITEMUSERJOURNEYTOD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.kickscooter_station_available_item, LAYOUT_KICKSCOOTERSTATIONAVAILABLEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.kickscooter_station_detail_fragment, LAYOUT_KICKSCOOTERSTATIONDETAILFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.kickscooter_station_unavailable_item, LAYOUT_KICKSCOOTERSTATIONUNAVAILABLEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.loading_layout, LAYOUT_LOADINGLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.maas_ridesharing_ad_item, LAYOUT_MAASRIDESHARINGADITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.password_changed_fragment, LAYOUT_PASSWORDCHANGEDFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.real_time_fragment, LAYOUT_REALTIMEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.reset_password_fragment, LAYOUT_RESETPASSWORDFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.reset_password_loading, LAYOUT_RESETPASSWORDLOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ridesharing_fragment, LAYOUT_RIDESHARINGFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ridesharing_menu_item, LAYOUT_RIDESHARINGMENUITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.roadmap_fragment, LAYOUT_ROADMAPFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.roadmap_v2_bike_sharing_station_view, LAYOUT_ROADMAPV2BIKESHARINGSTATIONVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.roadmap_v2_timeline_item_step_next_departure_item, LAYOUT_ROADMAPV2TIMELINEITEMSTEPNEXTDEPARTUREITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.thematic_map_fragment, LAYOUT_THEMATICMAPFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.useful_link_item_list, LAYOUT_USEFULLINKITEMLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.useful_link_list_fragment, LAYOUT_USEFULLINKLISTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_preferences_view, LAYOUT_USERPREFERENCESVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_update_fields_view, LAYOUT_USERUPDATEFIELDSVIEW);
  }

  /**
   * Handles a single root view: view is the root of an inflated layout and layoutId is its
   * resource id. For a layout not in the table the lookup yields 0 and the method returns null
   * without touching the view. Example: R.layout.loading_layout maps to 31, the root's tag must
   * equal "layout/loading_layout_0", and a LoadingLayoutBindingImpl is returned.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get(key) falls back to 0 when the key is absent, which is why the test below
    // is > 0 and not a null check.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to be one of the 46, so a view whose
      // layoutId is not listed here cannot trigger the exception below.
      final Object tag = view.getTag();
      // A listed layout whose root has no tag fails with a RuntimeException instead of returning
      // null. This keeps "tag missing on a layout this mapper owns" distinct from "layout not
      // handled here".
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every positive value the lookup can give is one of the 46 constants, and each has a case
      // that either returns a binding or throws. So no path leaves the switch, and there is no
      // default branch.
      switch(localizedLayoutId) {
        case  LAYOUT_AIRPORTSFRAGMENT: {
          // Calling equals on the literal rather than on the tag keeps the test well defined when
          // the tag is not a String; such a tag just fails to match. The literal must match
          // exactly, including the "layout/" prefix and "_0" suffix, and must be the same string
          // as this layout's key in InnerLayoutIdLookup.
          if ("layout/airports_fragment_0".equals(tag)) {
            return new AirportsFragmentBindingImpl(component, view);
          }
          // A tagged root whose tag differs from the expected literal ends here, not in a null
          // return. The received tag is appended to the message, so a root tagged, for example,
          // "layout/airports_fragment_1" shows its actual value in the exception text.
          throw new IllegalArgumentException("The tag for airports_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_BIKESTATIONAVAILABLEITEM: {
          if ("layout/bike_station_available_item_0".equals(tag)) {
            return new BikeStationAvailableItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bike_station_available_item is invalid. Received: " + tag);
        }
        case  LAYOUT_BIKESTATIONDETAILFRAGMENT: {
          if ("layout/bike_station_detail_fragment_0".equals(tag)) {
            return new BikeStationDetailFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bike_station_detail_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_BIKESTATIONUNAVAILABLEITEM: {
          if ("layout/bike_station_unavailable_item_0".equals(tag)) {
            return new BikeStationUnavailableItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bike_station_unavailable_item is invalid. Received: " + tag);
        }
        case  LAYOUT_CHARGINGSTATIONDETAILFRAGMENT: {
          if ("layout/charging_station_detail_fragment_0".equals(tag)) {
            return new ChargingStationDetailFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for charging_station_detail_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_CHARGINGSTATIONDOCKITEM: {
          if ("layout/charging_station_dock_item_0".equals(tag)) {
            return new ChargingStationDockItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for charging_station_dock_item is invalid. Received: " + tag);
        }
        case  LAYOUT_CHARGINGSTATIONDOCKSOCKETITEM: {
          if ("layout/charging_station_dock_socket_item_0".equals(tag)) {
            return new ChargingStationDockSocketItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for charging_station_dock_socket_item is invalid. Received: " + tag);
        }
        case  LAYOUT_DISRUPTIONSBOARDSFRAGMENT: {
          if ("layout/disruptions_boards_fragment_0".equals(tag)) {
            return new DisruptionsBoardsFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for disruptions_boards_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_FEATURESSETTINGSFRAGMENT: {
          if ("layout/features_settings_fragment_0".equals(tag)) {
            return new FeaturesSettingsFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for features_settings_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_FLIGHTSCHEDULEARRIVALITEM: {
          if ("layout/flight_schedule_arrival_item_0".equals(tag)) {
            return new FlightScheduleArrivalItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for flight_schedule_arrival_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FLIGHTSCHEDULEDEPARTUREITEM: {
          if ("layout/flight_schedule_departure_item_0".equals(tag)) {
            return new FlightScheduleDepartureItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for flight_schedule_departure_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FLIGHTSDETAILFRAGMENT: {
          if ("layout/flights_detail_fragment_0".equals(tag)) {
            return new FlightsDetailFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for flights_detail_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEBOTTOMSHEETITEMACTIVETRIP: {
          // The match is exact, so a root tagged "layout/home_bottom_sheet_item_active_trips_0"
          // passed with the active_trip layout id throws here. The two strings differ by one
          // character but never match each other.
          if ("layout/home_bottom_sheet_item_active_trip_0".equals(tag)) {
            return new HomeBottomSheetItemActiveTripBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_bottom_sheet_item_active_trip is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEBOTTOMSHEETITEMACTIVETRIPS: {
          // Mirror of the active_trip case: only the plural tag is accepted here, and it yields
          // the plural binding class.
          if ("layout/home_bottom_sheet_item_active_trips_0".equals(tag)) {
            return new HomeBottomSheetItemActiveTripsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_bottom_sheet_item_active_trips is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEBOTTOMSHEETITEMDISRUPTIONS: {
          if ("layout/home_bottom_sheet_item_disruptions_0".equals(tag)) {
            return new HomeBottomSheetItemDisruptionsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_bottom_sheet_item_disruptions is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEBOTTOMSHEETITEMFAVORITE: {
          if ("layout/home_bottom_sheet_item_favorite_0".equals(tag)) {
            return new HomeBottomSheetItemFavoriteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_bottom_sheet_item_favorite is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEBOTTOMSHEETITEMGUIDINGROADMAP: {
          if ("layout/home_bottom_sheet_item_guiding_roadmap_0".equals(tag)) {
            return new HomeBottomSheetItemGuidingRoadmapBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_bottom_sheet_item_guiding_roadmap is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEBOTTOMSHEETITEMHEADER: {
          if ("layout/home_bottom_sheet_item_header_0".equals(tag)) {
            return new HomeBottomSheetItemHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_bottom_sheet_item_header is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEBOTTOMSHEETITEMINFO: {
          if ("layout/home_bottom_sheet_item_info_0".equals(tag)) {
            return new HomeBottomSheetItemInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_bottom_sheet_item_info is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEBOTTOMSHEETITEMJOURNEY: {
          if ("layout/home_bottom_sheet_item_journey_0".equals(tag)) {
            return new HomeBottomSheetItemJourneyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_bottom_sheet_item_journey is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEBOTTOMSHEETITEMJOURNEYV2: {
          // The "_v2" in the tag is part of the layout name. "_0" is appended after it, giving
          // "…_journey_v2_0", and the plain journey tag is rejected here.
          if ("layout/home_bottom_sheet_item_journey_v2_0".equals(tag)) {
            return new HomeBottomSheetItemJourneyV2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_bottom_sheet_item_journey_v2 is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEBOTTOMSHEETITEMPROPOSEDTRIP: {
          if ("layout/home_bottom_sheet_item_proposed_trip_0".equals(tag)) {
            return new HomeBottomSheetItemProposedTripBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_bottom_sheet_item_proposed_trip is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEBOTTOMSHEETITEMPROPOSEDTRIPS: {
          if ("layout/home_bottom_sheet_item_proposed_trips_0".equals(tag)) {
            return new HomeBottomSheetItemProposedTripsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_bottom_sheet_item_proposed_trips is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEBOTTOMSHEETITEMRECENT: {
          if ("layout/home_bottom_sheet_item_recent_0".equals(tag)) {
            return new HomeBottomSheetItemRecentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_bottom_sheet_item_recent is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEBOTTOMSHEETITEMUNSETFAVORITE: {
          if ("layout/home_bottom_sheet_item_unset_favorite_0".equals(tag)) {
            return new HomeBottomSheetItemUnsetFavoriteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_bottom_sheet_item_unset_favorite is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEBOTTOMSHEETITEMUSERJOURNEYLIVETOD: {
          // The live_tod tag is longer than the tod tag in the next case but has a different
          // middle part, so neither string is a match for the other under equals.
          if ("layout/home_bottom_sheet_item_user_journey_live_tod_0".equals(tag)) {
            return new HomeBottomSheetItemUserJourneyLiveTodBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_bottom_sheet_item_user_journey_live_tod is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEBOTTOMSHEETITEMUSERJOURNEYTOD: {
          if ("layout/home_bottom_sheet_item_user_journey_tod_0".equals(tag)) {
            return new HomeBottomSheetItemUserJourneyTodBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_bottom_sheet_item_user_journey_tod is invalid. Received: " + tag);
        }
        case  LAYOUT_KICKSCOOTERSTATIONAVAILABLEITEM: {
          if ("layout/kickscooter_station_available_item_0".equals(tag)) {
            return new KickscooterStationAvailableItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for kickscooter_station_available_item is invalid. Received: " + tag);
        }
        case  LAYOUT_KICKSCOOTERSTATIONDETAILFRAGMENT: {
          if ("layout/kickscooter_station_detail_fragment_0".equals(tag)) {
            return new KickscooterStationDetailFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for kickscooter_station_detail_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_KICKSCOOTERSTATIONUNAVAILABLEITEM: {
          if ("layout/kickscooter_station_unavailable_item_0".equals(tag)) {
            return new KickscooterStationUnavailableItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for kickscooter_station_unavailable_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LOADINGLAYOUT: {
          // Worked path for R.layout.loading_layout: the lookup gives 31, this case is chosen, and
          // only the exact tag "layout/loading_layout_0" produces a LoadingLayoutBindingImpl. Any
          // other non-null tag throws IllegalArgumentException.
          if ("layout/loading_layout_0".equals(tag)) {
            return new LoadingLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for loading_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_MAASRIDESHARINGADITEM: {
          if ("layout/maas_ridesharing_ad_item_0".equals(tag)) {
            return new MaasRidesharingAdItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for maas_ridesharing_ad_item is invalid. Received: " + tag);
        }
        case  LAYOUT_PASSWORDCHANGEDFRAGMENT: {
          if ("layout/password_changed_fragment_0".equals(tag)) {
            return new PasswordChangedFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for password_changed_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_REALTIMEFRAGMENT: {
          if ("layout/real_time_fragment_0".equals(tag)) {
            return new RealTimeFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for real_time_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_RESETPASSWORDFRAGMENT: {
          if ("layout/reset_password_fragment_0".equals(tag)) {
            return new ResetPasswordFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for reset_password_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_RESETPASSWORDLOADING: {
          // reset_password_loading and reset_password_fragment (the case above) are separate
          // layouts with separate tags and binding classes, even though their names share a
          // prefix.
          if ("layout/reset_password_loading_0".equals(tag)) {
            return new ResetPasswordLoadingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for reset_password_loading is invalid. Received: " + tag);
        }
        case  LAYOUT_RIDESHARINGFRAGMENT: {
          if ("layout/ridesharing_fragment_0".equals(tag)) {
            return new RidesharingFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ridesharing_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_RIDESHARINGMENUITEM: {
          if ("layout/ridesharing_menu_item_0".equals(tag)) {
            return new RidesharingMenuItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ridesharing_menu_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ROADMAPFRAGMENT: {
          if ("layout/roadmap_fragment_0".equals(tag)) {
            return new RoadmapFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for roadmap_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_ROADMAPV2BIKESHARINGSTATIONVIEW: {
          if ("layout/roadmap_v2_bike_sharing_station_view_0".equals(tag)) {
            return new RoadmapV2BikeSharingStationViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for roadmap_v2_bike_sharing_station_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ROADMAPV2TIMELINEITEMSTEPNEXTDEPARTUREITEM: {
          if ("layout/roadmap_v2_timeline_item_step_next_departure_item_0".equals(tag)) {
            return new RoadmapV2TimelineItemStepNextDepartureItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for roadmap_v2_timeline_item_step_next_departure_item is invalid. Received: " + tag);
        }
        case  LAYOUT_THEMATICMAPFRAGMENT: {
          if ("layout/thematic_map_fragment_0".equals(tag)) {
            return new ThematicMapFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for thematic_map_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_USEFULLINKITEMLIST: {
          if ("layout/useful_link_item_list_0".equals(tag)) {
            return new UsefulLinkItemListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for useful_link_item_list is invalid. Received: " + tag);
        }
        case  LAYOUT_USEFULLINKLISTFRAGMENT: {
          if ("layout/useful_link_list_fragment_0".equals(tag)) {
            return new UsefulLinkListFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for useful_link_list_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_USERPREFERENCESVIEW: {
          if ("layout/user_preferences_view_0".equals(tag)) {
            return new UserPreferencesViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_preferences_view is invalid. Received: " + tag);
        }
        case  LAYOUT_USERUPDATEFIELDSVIEW: {
          // Last of the 46 cases. Its constant, 46, is the top of the dense range that the lookup
          // table can produce.
          if ("layout/user_update_fields_view_0".equals(tag)) {
            return new UserUpdateFieldsViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_update_fields_view is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the lookup gave 0, that is, when layoutId is not one of the 46 layouts
    // above. Null tells the caller that this mapper has no binding for it.
    return null;
  }

  /**
   * Variant taking several root views of one layout. Null or empty input returns null before any
   * lookup. For a listed layout, only the tag of views[0] is checked for presence, and a missing
   * tag throws. Every path then returns null, so this overload builds no binding for any layout
   * listed here.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read; views after index 0 are not inspected, and the tag's
      // value is not compared with anything.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse lookup from a root tag string to its R.layout id. For example,
   * "layout/roadmap_fragment_0" gives R.layout.roadmap_fragment. A null tag and an unknown tag
   * both give 0, the same value SparseIntArray uses for "absent".
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // Reading InnerLayoutIdLookup.sKeys here is the first use of that nested class. Java
    // initialises a nested class on first access to its static field, so the table is built on the
    // first getLayoutId call, not when this class loads.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The explicit null check avoids auto-unboxing a null Integer, which would throw
    // NullPointerException for any tag not in the table.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a binding variable id into its name. Ids 0 to 11 resolve; for example, 11 gives
   * "viewModel" and 0 gives "_all". Any other id returns null, because SparseArray.get returns
   * null for a missing key. As with getLayoutId, the nested table is built on the first call.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Builds a new list of new mapper instances on each call. The first comes from the data binding
   * library's base adapters and the rest come from other packages, each a separate
   * DataBinderMapper subclass. Nothing is cached between calls.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The initial capacity of 70 equals the number of add calls below, so the list never resizes
    // while it is filled. A changed number of entries would still work and would only change the
    // sizing.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(70);
    // The base-adapters mapper comes first. The remaining entries follow in ascending package-name
    // order.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.calberio.bicollector.DataBinderMapperImpl());
    result.add(new com.calberio.coilpdf.DataBinderMapperImpl());
    result.add(new com.calberio.commonservices.DataBinderMapperImpl());
    result.add(new com.calberio.core.DataBinderMapperImpl());
    result.add(new com.calberio.core.utilities.fragment.DataBinderMapperImpl());
    result.add(new com.calberio.core.utilities.option.DataBinderMapperImpl());
    result.add(new com.calberio.core.utilities.result.DataBinderMapperImpl());
    result.add(new com.calberio.core.utilities.uicomponents.DataBinderMapperImpl());
    result.add(new com.calberio.design.DataBinderMapperImpl());
    result.add(new com.calberio.design.compose.common.DataBinderMapperImpl());
    result.add(new com.calberio.feature.interop.airship.DataBinderMapperImpl());
    result.add(new com.calberio.feature.interop.attendance.DataBinderMapperImpl());
    result.add(new com.calberio.feature.interop.auth.DataBinderMapperImpl());
    result.add(new com.calberio.feature.interop.batch.DataBinderMapperImpl());
    result.add(new com.calberio.feature.interop.branch.DataBinderMapperImpl());
    result.add(new com.calberio.feature.interop.favorites.DataBinderMapperImpl());
    result.add(new com.calberio.feature.interop.instantbase.DataBinderMapperImpl());
    result.add(new com.calberio.feature.interop.islogger.DataBinderMapperImpl());
    result.add(new com.calberio.feature.interop.lyra.DataBinderMapperImpl());
    result.add(new com.calberio.feature.interop.maas.DataBinderMapperImpl());
    result.add(new com.calberio.feature.interop.maaspro.DataBinderMapperImpl());
    result.add(new com.calberio.feature.interop.mixpanel.DataBinderMapperImpl());
    result.add(new com.calberio.feature.interop.mticket.DataBinderMapperImpl());
    result.add(new com.calberio.feature.interop.nfc.DataBinderMapperImpl());
    result.add(new com.calberio.feature.interop.payment.DataBinderMapperImpl());
    result.add(new com.calberio.feature.interop.recognizer.DataBinderMapperImpl());
    result.add(new com.calberio.feature.interop.ridesharing.DataBinderMapperImpl());
    result.add(new com.calberio.feature.interop.route.DataBinderMapperImpl());
    result.add(new com.calberio.feature.interop.search.DataBinderMapperImpl());
    result.add(new com.calberio.feature.interop.transport.DataBinderMapperImpl());
    result.add(new com.calberio.feature.interop.wootric.DataBinderMapperImpl());
    result.add(new com.calberio.feature.transport.DataBinderMapperImpl());
    result.add(new com.calberio.flipper.DataBinderMapperImpl());
    result.add(new com.calberio.homearoundme.widgets.DataBinderMapperImpl());
    result.add(new com.calberio.homearoundme.widgets.favorites.DataBinderMapperImpl());
    result.add(new com.calberio.instantbase.actions.DataBinderMapperImpl());
    result.add(new com.calberio.instantbase.model.DataBinderMapperImpl());
    result.add(new com.calberio.instantbase.rocket.DataBinderMapperImpl());
    result.add(new com.calberio.location.DataBinderMapperImpl());
    result.add(new com.calberio.log.DataBinderMapperImpl());
    result.add(new com.calberio.maps.DataBinderMapperImpl());
    result.add(new com.calberio.maps.google.DataBinderMapperImpl());
    result.add(new com.calberio.menu.DataBinderMapperImpl());
    result.add(new com.calberio.messaging.DataBinderMapperImpl());
    result.add(new com.calberio.mixpanelcollector.DataBinderMapperImpl());
    result.add(new com.calberio.model.authentication.DataBinderMapperImpl());
    result.add(new com.calberio.model.core.DataBinderMapperImpl());
    result.add(new com.calberio.model.crowdsourcing.DataBinderMapperImpl());
    result.add(new com.calberio.model.feature.homearoundme.DataBinderMapperImpl());
    result.add(new com.calberio.model.maas.DataBinderMapperImpl());
    result.add(new com.calberio.model.maaspro.DataBinderMapperImpl());
    result.add(new com.calberio.model.menu.DataBinderMapperImpl());
    result.add(new com.calberio.model.payment.DataBinderMapperImpl());
    result.add(new com.calberio.model.route.DataBinderMapperImpl());
    result.add(new com.calberio.navigation.bottomsheet.DataBinderMapperImpl());
    result.add(new com.calberio.navigation.fragnavextensions.DataBinderMapperImpl());
    result.add(new com.calberio.repository.core.DataBinderMapperImpl());
    result.add(new com.calberio.repository.journey.DataBinderMapperImpl());
    result.add(new com.calberio.repository.place.DataBinderMapperImpl());
    result.add(new com.calberio.repository.proximity.DataBinderMapperImpl());
    result.add(new com.calberio.repository.searchplace.DataBinderMapperImpl());
    result.add(new com.calberio.sdk.DataBinderMapperImpl());
    result.add(new com.calberio.sdktagmanager.DataBinderMapperImpl());
    result.add(new com.calberio.webservice.core.DataBinderMapperImpl());
    // These three entries share the com.is.android prefix of this class but live in other
    // packages, so each is a distinct mapper class with its own tables.
    result.add(new com.is.android.favorites.DataBinderMapperImpl());
    result.add(new com.is.android.nornetor.DataBinderMapperImpl());
    result.add(new com.is.android.sharedextensions.DataBinderMapperImpl());
    result.add(new com.ncapdevi.fragnav.DataBinderMapperImpl());
    result.add(new gs.maps.nestedscroll.DataBinderMapperImpl());
    // The caller owns the returned ArrayList and may change it without affecting later calls,
    // since each call builds a new one.
    return result;
  }

  /**
   * Holds the variable-id-to-name table read by convertBrIdToString. As a static nested class, its
   * static block runs on first access to sKeys, not when the outer class loads.
   */
  private static class InnerBrLookup {
    /**
     * A capacity of 12 covers ids 0 through 11, one slot per put below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(12);

    static {
      // Id 0 is "_all". The names from id 1 onward run in alphabetical order with consecutive ids,
      // from "data" at 1 to "viewModel" at 11.
      sKeys.put(0, "_all");
      sKeys.put(1, "data");
      sKeys.put(2, "fields");
      sKeys.put(3, "hideWhenWebLogin");
      sKeys.put(4, "item");
      sKeys.put(5, "listener");
      sKeys.put(6, "liveService");
      sKeys.put(7, "mapViewModel");
      sKeys.put(8, "mustHide");
      sKeys.put(9, "schedule");
      sKeys.put(10, "title");
      sKeys.put(11, "viewModel");
    }
  }

  /**
   * Holds the tag-to-layout-id table used by getLayoutId. It is the inverse of the switch's tag
   * checks: for each of the 46 layouts, the key equals the literal that getDataBinder compares
   * against, and the value is the R.layout id that INTERNAL_LAYOUT_ID_LOOKUP maps to the matching
   * case. Round trip: "layout/loading_layout_0" gives R.layout.loading_layout, which gives 31,
   * which accepts that same tag.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Uses String keys and boxed Integer values. With the default load factor of 0.75, a requested
     * capacity of 46 rounds up to 64 buckets with a resize threshold of 48, so all 46 puts fit
     * without a resize.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(46);

    static {
      // Each key has the form "layout/" + layout name + "_0", the same form the switch in
      // getDataBinder tests. The fully qualified com.is.android.R names the same R class that the
      // outer lookup uses unqualified, since both sit in package com.is.android.
      sKeys.put("layout/airports_fragment_0", com.is.android.R.layout.airports_fragment);
      sKeys.put("layout/bike_station_available_item_0", com.is.android.R.layout.bike_station_available_item);
      sKeys.put("layout/bike_station_detail_fragment_0", com.is.android.R.layout.bike_station_detail_fragment);
      sKeys.put("layout/bike_station_unavailable_item_0", com.is.android.R.layout.bike_station_unavailable_item);
      sKeys.put("layout/charging_station_detail_fragment_0", com.is.android.R.layout.charging_station_detail_fragment);
      sKeys.put("layout/charging_station_dock_item_0", com.is.android.R.layout.charging_station_dock_item);
      sKeys.put("layout/charging_station_dock_socket_item_0", com.is.android.R.layout.charging_station_dock_socket_item);
      sKeys.put("layout/disruptions_boards_fragment_0", com.is.android.R.layout.disruptions_boards_fragment);
      sKeys.put("layout/features_settings_fragment_0", com.is.android.R.layout.features_settings_fragment);
      sKeys.put("layout/flight_schedule_arrival_item_0", com.is.android.R.layout.flight_schedule_arrival_item);
      sKeys.put("layout/flight_schedule_departure_item_0", com.is.android.R.layout.flight_schedule_departure_item);
      sKeys.put("layout/flights_detail_fragment_0", com.is.android.R.layout.flights_detail_fragment);
      sKeys.put("layout/home_bottom_sheet_item_active_trip_0", com.is.android.R.layout.home_bottom_sheet_item_active_trip);
      sKeys.put("layout/home_bottom_sheet_item_active_trips_0", com.is.android.R.layout.home_bottom_sheet_item_active_trips);
      sKeys.put("layout/home_bottom_sheet_item_disruptions_0", com.is.android.R.layout.home_bottom_sheet_item_disruptions);
      sKeys.put("layout/home_bottom_sheet_item_favorite_0", com.is.android.R.layout.home_bottom_sheet_item_favorite);
      sKeys.put("layout/home_bottom_sheet_item_guiding_roadmap_0", com.is.android.R.layout.home_bottom_sheet_item_guiding_roadmap);
      sKeys.put("layout/home_bottom_sheet_item_header_0", com.is.android.R.layout.home_bottom_sheet_item_header);
      sKeys.put("layout/home_bottom_sheet_item_info_0", com.is.android.R.layout.home_bottom_sheet_item_info);
      sKeys.put("layout/home_bottom_sheet_item_journey_0", com.is.android.R.layout.home_bottom_sheet_item_journey);
      sKeys.put("layout/home_bottom_sheet_item_journey_v2_0", com.is.android.R.layout.home_bottom_sheet_item_journey_v2);
      sKeys.put("layout/home_bottom_sheet_item_proposed_trip_0", com.is.android.R.layout.home_bottom_sheet_item_proposed_trip);
      sKeys.put("layout/home_bottom_sheet_item_proposed_trips_0", com.is.android.R.layout.home_bottom_sheet_item_proposed_trips);
      sKeys.put("layout/home_bottom_sheet_item_recent_0", com.is.android.R.layout.home_bottom_sheet_item_recent);
      sKeys.put("layout/home_bottom_sheet_item_unset_favorite_0", com.is.android.R.layout.home_bottom_sheet_item_unset_favorite);
      sKeys.put("layout/home_bottom_sheet_item_user_journey_live_tod_0", com.is.android.R.layout.home_bottom_sheet_item_user_journey_live_tod);
      sKeys.put("layout/home_bottom_sheet_item_user_journey_tod_0", com.is.android.R.layout.home_bottom_sheet_item_user_journey_tod);
      sKeys.put("layout/kickscooter_station_available_item_0", com.is.android.R.layout.kickscooter_station_available_item);
      sKeys.put("layout/kickscooter_station_detail_fragment_0", com.is.android.R.layout.kickscooter_station_detail_fragment);
      sKeys.put("layout/kickscooter_station_unavailable_item_0", com.is.android.R.layout.kickscooter_station_unavailable_item);
      sKeys.put("layout/loading_layout_0", com.is.android.R.layout.loading_layout);
      sKeys.put("layout/maas_ridesharing_ad_item_0", com.is.android.R.layout.maas_ridesharing_ad_item);
      sKeys.put("layout/password_changed_fragment_0", com.is.android.R.layout.password_changed_fragment);
      sKeys.put("layout/real_time_fragment_0", com.is.android.R.layout.real_time_fragment);
      sKeys.put("layout/reset_password_fragment_0", com.is.android.R.layout.reset_password_fragment);
      sKeys.put("layout/reset_password_loading_0", com.is.android.R.layout.reset_password_loading);
      sKeys.put("layout/ridesharing_fragment_0", com.is.android.R.layout.ridesharing_fragment);
      sKeys.put("layout/ridesharing_menu_item_0", com.is.android.R.layout.ridesharing_menu_item);
      sKeys.put("layout/roadmap_fragment_0", com.is.android.R.layout.roadmap_fragment);
      sKeys.put("layout/roadmap_v2_bike_sharing_station_view_0", com.is.android.R.layout.roadmap_v2_bike_sharing_station_view);
      sKeys.put("layout/roadmap_v2_timeline_item_step_next_departure_item_0", com.is.android.R.layout.roadmap_v2_timeline_item_step_next_departure_item);
      sKeys.put("layout/thematic_map_fragment_0", com.is.android.R.layout.thematic_map_fragment);
      sKeys.put("layout/useful_link_item_list_0", com.is.android.R.layout.useful_link_item_list);
      sKeys.put("layout/useful_link_list_fragment_0", com.is.android.R.layout.useful_link_list_fragment);
      sKeys.put("layout/user_preferences_view_0", com.is.android.R.layout.user_preferences_view);
      // Last of the 46 entries. A layout added to the switch without a line here would still bind
      // through getDataBinder, but getLayoutId would return 0 for its tag.
      sKeys.put("layout/user_update_fields_view_0", com.is.android.R.layout.user_update_fields_view);
    }
  }
}
