/*
 * Resolves Android layout resource IDs and view tags into data-binding objects for twenty-one
 * bottom-sheet item layouts, and answers the reverse lookups the binding runtime asks for. A
 * layout ID first goes through INTERNAL_LAYOUT_ID_LOOKUP and becomes a small local number from 1
 * to 21. getDataBinder then switches on that number, checks the root view's tag against the one
 * string expected for that layout, and builds the matching binding class. getLayoutId turns a tag
 * string back into a layout ID through InnerLayoutIdLookup, and convertBrIdToString turns a
 * binding-variable number into its name through InnerBrLookup. collectDependencies returns 42
 * further mappers, and all tables are static and filled once by static initializers, so no call
 * order is needed.
 */
package com.calberio.homearoundme;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calberio.homearoundme.databinding.AroundMeBottomSheetDetailLineStopPointLinesBindingImpl;
import com.calberio.homearoundme.databinding.AroundMeBottomSheetItemBikeParkBindingImpl;
import com.calberio.homearoundme.databinding.AroundMeBottomSheetItemBikeRentalAgencyBindingImpl;
import com.calberio.homearoundme.databinding.AroundMeBottomSheetItemBikeSharingStationBindingImpl;
import com.calberio.homearoundme.databinding.AroundMeBottomSheetItemCarSharingStationBindingImpl;
import com.calberio.homearoundme.databinding.AroundMeBottomSheetItemChargingStationBindingImpl;
import com.calberio.homearoundme.databinding.AroundMeBottomSheetItemKickscooterStationBindingImpl;
import com.calberio.homearoundme.databinding.AroundMeBottomSheetItemLineStopAreaBindingImpl;
import com.calberio.homearoundme.databinding.AroundMeBottomSheetItemLineStopPointBindingImpl;
import com.calberio.homearoundme.databinding.AroundMeBottomSheetItemLineStopPointLinesBindingImpl;
import com.calberio.homearoundme.databinding.AroundMeBottomSheetItemParkAndRideBindingImpl;
import com.calberio.homearoundme.databinding.AroundMeBottomSheetItemParkBindingImpl;
import com.calberio.homearoundme.databinding.AroundMeBottomSheetItemPointOfInterestBindingImpl;
import com.calberio.homearoundme.databinding.AroundMeBottomSheetItemPointOfSaleBindingImpl;
import com.calberio.homearoundme.databinding.AroundMeBottomSheetItemRideSharingAdBindingImpl;
import com.calberio.homearoundme.databinding.AroundMeBottomSheetItemRideSharingParkBindingImpl;
import com.calberio.homearoundme.databinding.AroundMeBottomSheetItemRideSharingStationBindingImpl;
import com.calberio.homearoundme.databinding.AroundMeBottomSheetItemStopPointBindingImpl;
import com.calberio.homearoundme.databinding.AroundMeBottomSheetItemZoneTodBindingImpl;
import com.calberio.homearoundme.databinding.AroundMeDetailBottomSheetItemLineStopPointLinesBindingImpl;
import com.calberio.homearoundme.databinding.AroundMeDetailBottomSheetItemRidesharingStationLinesBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Each supported layout appears in four places: a constant, a put in INTERNAL_LAYOUT_ID_LOOKUP, a
 * switch case in getDataBinder, and a put in InnerLayoutIdLookup. If any one of these is left out,
 * the lookup quietly yields null or 0 instead of failing loudly.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Local numbers start at 1 and stay distinct because SparseIntArray.get returns 0 for an
     * absent key, and getDataBinder treats any value not above 0 as a layout it does not handle.
     */
    private static final int LAYOUT_AROUNDMEBOTTOMSHEETDETAILLINESTOPPOINTLINES = 1;

    private static final int LAYOUT_AROUNDMEBOTTOMSHEETITEMBIKEPARK = 2;

    private static final int LAYOUT_AROUNDMEBOTTOMSHEETITEMBIKERENTALAGENCY = 3;

    private static final int LAYOUT_AROUNDMEBOTTOMSHEETITEMBIKESHARINGSTATION = 4;

    private static final int LAYOUT_AROUNDMEBOTTOMSHEETITEMCARSHARINGSTATION = 5;

    private static final int LAYOUT_AROUNDMEBOTTOMSHEETITEMCHARGINGSTATION = 6;

    private static final int LAYOUT_AROUNDMEBOTTOMSHEETITEMKICKSCOOTERSTATION = 7;

    private static final int LAYOUT_AROUNDMEBOTTOMSHEETITEMLINESTOPAREA = 8;

    private static final int LAYOUT_AROUNDMEBOTTOMSHEETITEMLINESTOPPOINT = 9;

    private static final int LAYOUT_AROUNDMEBOTTOMSHEETITEMLINESTOPPOINTLINES = 10;

    private static final int LAYOUT_AROUNDMEBOTTOMSHEETITEMPARK = 11;

    private static final int LAYOUT_AROUNDMEBOTTOMSHEETITEMPARKANDRIDE = 12;

    private static final int LAYOUT_AROUNDMEBOTTOMSHEETITEMPOINTOFINTEREST = 13;

    private static final int LAYOUT_AROUNDMEBOTTOMSHEETITEMPOINTOFSALE = 14;

    private static final int LAYOUT_AROUNDMEBOTTOMSHEETITEMRIDESHARINGAD = 15;

    private static final int LAYOUT_AROUNDMEBOTTOMSHEETITEMRIDESHARINGPARK = 16;

    private static final int LAYOUT_AROUNDMEBOTTOMSHEETITEMRIDESHARINGSTATION = 17;

    private static final int LAYOUT_AROUNDMEBOTTOMSHEETITEMSTOPPOINT = 18;

    private static final int LAYOUT_AROUNDMEBOTTOMSHEETITEMZONETOD = 19;

    private static final int LAYOUT_AROUNDMEDETAILBOTTOMSHEETITEMLINESTOPPOINTLINES = 20;

    private static final int LAYOUT_AROUNDMEDETAILBOTTOMSHEETITEMRIDESHARINGSTATIONLINES = 21;

    /**
     * Keys are R.layout resource IDs and values are the local numbers 1 to 21; the initial
     * capacity of 21 matches the number of entries put below.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(21);

    static {
            // Each put pairs one layout resource with its constant; a layout missing here never
            // reaches the switch, even if a case exists for it.
            INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.around_me_bottom_sheet_detail_line_stop_point_lines, LAYOUT_AROUNDMEBOTTOMSHEETDETAILLINESTOPPOINTLINES);
            INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.around_me_bottom_sheet_item_bike_park, LAYOUT_AROUNDMEBOTTOMSHEETITEMBIKEPARK);
            INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.around_me_bottom_sheet_item_bike_rental_agency, LAYOUT_AROUNDMEBOTTOMSHEETITEMBIKERENTALAGENCY);
            INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.around_me_bottom_sheet_item_bike_sharing_station, LAYOUT_AROUNDMEBOTTOMSHEETITEMBIKESHARINGSTATION);
            INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.around_me_bottom_sheet_item_car_sharing_station, LAYOUT_AROUNDMEBOTTOMSHEETITEMCARSHARINGSTATION);
            INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.around_me_bottom_sheet_item_charging_station, LAYOUT_AROUNDMEBOTTOMSHEETITEMCHARGINGSTATION);
            INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.around_me_bottom_sheet_item_kickscooter_station, LAYOUT_AROUNDMEBOTTOMSHEETITEMKICKSCOOTERSTATION);
            INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.around_me_bottom_sheet_item_line_stop_area, LAYOUT_AROUNDMEBOTTOMSHEETITEMLINESTOPAREA);
            INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.around_me_bottom_sheet_item_line_stop_point, LAYOUT_AROUNDMEBOTTOMSHEETITEMLINESTOPPOINT);
            INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.around_me_bottom_sheet_item_line_stop_point_lines, LAYOUT_AROUNDMEBOTTOMSHEETITEMLINESTOPPOINTLINES);
            INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.around_me_bottom_sheet_item_park, LAYOUT_AROUNDMEBOTTOMSHEETITEMPARK);
            INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.around_me_bottom_sheet_item_park_and_ride, LAYOUT_AROUNDMEBOTTOMSHEETITEMPARKANDRIDE);
            INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.around_me_bottom_sheet_item_point_of_interest, LAYOUT_AROUNDMEBOTTOMSHEETITEMPOINTOFINTEREST);
            INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.around_me_bottom_sheet_item_point_of_sale, LAYOUT_AROUNDMEBOTTOMSHEETITEMPOINTOFSALE);
            INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.around_me_bottom_sheet_item_ride_sharing_ad, LAYOUT_AROUNDMEBOTTOMSHEETITEMRIDESHARINGAD);
            INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.around_me_bottom_sheet_item_ride_sharing_park, LAYOUT_AROUNDMEBOTTOMSHEETITEMRIDESHARINGPARK);
            INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.around_me_bottom_sheet_item_ride_sharing_station, LAYOUT_AROUNDMEBOTTOMSHEETITEMRIDESHARINGSTATION);
            INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.around_me_bottom_sheet_item_stop_point, LAYOUT_AROUNDMEBOTTOMSHEETITEMSTOPPOINT);
            INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.around_me_bottom_sheet_item_zone_tod, LAYOUT_AROUNDMEBOTTOMSHEETITEMZONETOD);
            INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.around_me_detail_bottom_sheet_item_line_stop_point_lines, LAYOUT_AROUNDMEDETAILBOTTOMSHEETITEMLINESTOPPOINTLINES);
            INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.around_me_detail_bottom_sheet_item_ridesharing_station_lines, LAYOUT_AROUNDMEDETAILBOTTOMSHEETITEMRIDESHARINGSTATIONLINES);
    }

    /**
     * Turns a root view inflated from one of the 21 layouts into its binding object. It returns
     * null for any other layout and throws for a known layout whose root tag is missing or
     * different.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // A resource ID that is not in the table, such as a layout from another module, yields 0
        // here, so the method skips straight to the final return null.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            // The tag is read only after the layout is known to belong here, so views of other
            // layouts are never checked or rejected by this method.
            final Object tag = view.getTag();
            // A root view without a tag cannot be checked against the expected string, so this
            // stops with a RuntimeException rather than returning null.
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Every case either returns a new binding or throws, so nothing falls through to the
            // next case. There is no default branch because the lookup above yields only values
            // from 1 to 21.
            switch(localizedLayoutId) {
                case  LAYOUT_AROUNDMEBOTTOMSHEETDETAILLINESTOPPOINTLINES: {
                    // The literal is on the left, so a tag that is not a String, or is a different
                    // string, compares false without a NullPointerException. For example, the ID
                    // of around_me_bottom_sheet_detail_line_stop_point_lines maps to 1, and only
                    // the tag "layout/around_me_bottom_sheet_detail_line_stop_point_lines_0"
                    // produces the binding.
                    if ("layout/around_me_bottom_sheet_detail_line_stop_point_lines_0".equals(tag)) {
                        return new AroundMeBottomSheetDetailLineStopPointLinesBindingImpl(component, view);
                    }
                    // A view inflated from this layout but carrying another tag ends here, and the
                    // message includes the received tag so the mismatch can be traced.
                    throw new IllegalArgumentException("The tag for around_me_bottom_sheet_detail_line_stop_point_lines is invalid. Received: " + tag);
                }
                case  LAYOUT_AROUNDMEBOTTOMSHEETITEMBIKEPARK: {
                    if ("layout/around_me_bottom_sheet_item_bike_park_0".equals(tag)) {
                        return new AroundMeBottomSheetItemBikeParkBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for around_me_bottom_sheet_item_bike_park is invalid. Received: " + tag);
                }
                case  LAYOUT_AROUNDMEBOTTOMSHEETITEMBIKERENTALAGENCY: {
                    if ("layout/around_me_bottom_sheet_item_bike_rental_agency_0".equals(tag)) {
                        return new AroundMeBottomSheetItemBikeRentalAgencyBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for around_me_bottom_sheet_item_bike_rental_agency is invalid. Received: " + tag);
                }
                case  LAYOUT_AROUNDMEBOTTOMSHEETITEMBIKESHARINGSTATION: {
                    if ("layout/around_me_bottom_sheet_item_bike_sharing_station_0".equals(tag)) {
                        return new AroundMeBottomSheetItemBikeSharingStationBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for around_me_bottom_sheet_item_bike_sharing_station is invalid. Received: " + tag);
                }
                case  LAYOUT_AROUNDMEBOTTOMSHEETITEMCARSHARINGSTATION: {
                    if ("layout/around_me_bottom_sheet_item_car_sharing_station_0".equals(tag)) {
                        return new AroundMeBottomSheetItemCarSharingStationBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for around_me_bottom_sheet_item_car_sharing_station is invalid. Received: " + tag);
                }
                case  LAYOUT_AROUNDMEBOTTOMSHEETITEMCHARGINGSTATION: {
                    if ("layout/around_me_bottom_sheet_item_charging_station_0".equals(tag)) {
                        return new AroundMeBottomSheetItemChargingStationBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for around_me_bottom_sheet_item_charging_station is invalid. Received: " + tag);
                }
                case  LAYOUT_AROUNDMEBOTTOMSHEETITEMKICKSCOOTERSTATION: {
                    if ("layout/around_me_bottom_sheet_item_kickscooter_station_0".equals(tag)) {
                        return new AroundMeBottomSheetItemKickscooterStationBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for around_me_bottom_sheet_item_kickscooter_station is invalid. Received: " + tag);
                }
                case  LAYOUT_AROUNDMEBOTTOMSHEETITEMLINESTOPAREA: {
                    if ("layout/around_me_bottom_sheet_item_line_stop_area_0".equals(tag)) {
                        return new AroundMeBottomSheetItemLineStopAreaBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for around_me_bottom_sheet_item_line_stop_area is invalid. Received: " + tag);
                }
                case  LAYOUT_AROUNDMEBOTTOMSHEETITEMLINESTOPPOINT: {
                    if ("layout/around_me_bottom_sheet_item_line_stop_point_0".equals(tag)) {
                        return new AroundMeBottomSheetItemLineStopPointBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for around_me_bottom_sheet_item_line_stop_point is invalid. Received: " + tag);
                }
                case  LAYOUT_AROUNDMEBOTTOMSHEETITEMLINESTOPPOINTLINES: {
                    if ("layout/around_me_bottom_sheet_item_line_stop_point_lines_0".equals(tag)) {
                        return new AroundMeBottomSheetItemLineStopPointLinesBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for around_me_bottom_sheet_item_line_stop_point_lines is invalid. Received: " + tag);
                }
                // Worked case: R.layout.around_me_bottom_sheet_item_park looks up to 11 and lands
                // here, where the tag "layout/around_me_bottom_sheet_item_park_0" yields
                // AroundMeBottomSheetItemParkBindingImpl. The park_and_ride tag would throw here,
                // since that layout has its own case 12.
                case  LAYOUT_AROUNDMEBOTTOMSHEETITEMPARK: {
                    if ("layout/around_me_bottom_sheet_item_park_0".equals(tag)) {
                        return new AroundMeBottomSheetItemParkBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for around_me_bottom_sheet_item_park is invalid. Received: " + tag);
                }
                case  LAYOUT_AROUNDMEBOTTOMSHEETITEMPARKANDRIDE: {
                    if ("layout/around_me_bottom_sheet_item_park_and_ride_0".equals(tag)) {
                        return new AroundMeBottomSheetItemParkAndRideBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for around_me_bottom_sheet_item_park_and_ride is invalid. Received: " + tag);
                }
                case  LAYOUT_AROUNDMEBOTTOMSHEETITEMPOINTOFINTEREST: {
                    if ("layout/around_me_bottom_sheet_item_point_of_interest_0".equals(tag)) {
                        return new AroundMeBottomSheetItemPointOfInterestBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for around_me_bottom_sheet_item_point_of_interest is invalid. Received: " + tag);
                }
                case  LAYOUT_AROUNDMEBOTTOMSHEETITEMPOINTOFSALE: {
                    if ("layout/around_me_bottom_sheet_item_point_of_sale_0".equals(tag)) {
                        return new AroundMeBottomSheetItemPointOfSaleBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for around_me_bottom_sheet_item_point_of_sale is invalid. Received: " + tag);
                }
                case  LAYOUT_AROUNDMEBOTTOMSHEETITEMRIDESHARINGAD: {
                    if ("layout/around_me_bottom_sheet_item_ride_sharing_ad_0".equals(tag)) {
                        return new AroundMeBottomSheetItemRideSharingAdBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for around_me_bottom_sheet_item_ride_sharing_ad is invalid. Received: " + tag);
                }
                case  LAYOUT_AROUNDMEBOTTOMSHEETITEMRIDESHARINGPARK: {
                    if ("layout/around_me_bottom_sheet_item_ride_sharing_park_0".equals(tag)) {
                        return new AroundMeBottomSheetItemRideSharingParkBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for around_me_bottom_sheet_item_ride_sharing_park is invalid. Received: " + tag);
                }
                case  LAYOUT_AROUNDMEBOTTOMSHEETITEMRIDESHARINGSTATION: {
                    if ("layout/around_me_bottom_sheet_item_ride_sharing_station_0".equals(tag)) {
                        return new AroundMeBottomSheetItemRideSharingStationBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for around_me_bottom_sheet_item_ride_sharing_station is invalid. Received: " + tag);
                }
                case  LAYOUT_AROUNDMEBOTTOMSHEETITEMSTOPPOINT: {
                    if ("layout/around_me_bottom_sheet_item_stop_point_0".equals(tag)) {
                        return new AroundMeBottomSheetItemStopPointBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for around_me_bottom_sheet_item_stop_point is invalid. Received: " + tag);
                }
                case  LAYOUT_AROUNDMEBOTTOMSHEETITEMZONETOD: {
                    if ("layout/around_me_bottom_sheet_item_zone_tod_0".equals(tag)) {
                        return new AroundMeBottomSheetItemZoneTodBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for around_me_bottom_sheet_item_zone_tod is invalid. Received: " + tag);
                }
                // This layout (local number 20) and the one handled by case 1 are distinct layouts
                // with distinct tags and binding classes, even though their names differ only in
                // word order.
                case  LAYOUT_AROUNDMEDETAILBOTTOMSHEETITEMLINESTOPPOINTLINES: {
                    if ("layout/around_me_detail_bottom_sheet_item_line_stop_point_lines_0".equals(tag)) {
                        return new AroundMeDetailBottomSheetItemLineStopPointLinesBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for around_me_detail_bottom_sheet_item_line_stop_point_lines is invalid. Received: " + tag);
                }
                case  LAYOUT_AROUNDMEDETAILBOTTOMSHEETITEMRIDESHARINGSTATIONLINES: {
                    if ("layout/around_me_detail_bottom_sheet_item_ridesharing_station_lines_0".equals(tag)) {
                        return new AroundMeDetailBottomSheetItemRidesharingStationLinesBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for around_me_detail_bottom_sheet_item_ridesharing_station_lines is invalid. Received: " + tag);
                }
            }
        }
        // Reached only when the layout ID was not in INTERNAL_LAYOUT_ID_LOOKUP; null tells the
        // caller that this mapper does not know the layout.
        return null;
    }

    /**
     * Overload for a layout whose root is several views. It returns null for a null or empty
     * array, and for a known layout it requires the first view to carry a tag. No case builds a
     * binding here, so every path ends in null or the exception.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // This check comes before views[0] is read, so an empty array returns null instead of
        // raising an index error.
        if(views == null || views.length == 0) {
            return null;
        }
        // Same lookup as the single-view overload, so unknown layouts skip the tag check entirely.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    /**
     * Reverse of the tag check in getDataBinder, mapping the exact tag string to its R.layout ID.
     * For example, "layout/around_me_bottom_sheet_item_zone_tod_0" gives
     * R.layout.around_me_bottom_sheet_item_zone_tod.
     */
    @Override
    public int getLayoutId(String tag) {
        // 0 is returned both for null and for unknown tags, so a caller cannot tell the two apart.
        // It is the same "absent" value that SparseIntArray.get uses above.
        if (tag == null) {
            return 0;
        }
        // The first access to InnerLayoutIdLookup runs its static block, so the 21-entry map is
        // built only when a tag is first resolved.
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        // Unboxing a null Integer would throw a NullPointerException, so a missing key is turned
        // into 0 before returning.
        return tmpVal == null ? 0 : tmpVal;
    }

    /**
     * Maps a binding-variable number to its name, for example 4 to "item" and 12 to "viewModel".
     * Numbers outside 0 to 12 give null, because SparseArray.get returns null for absent keys.
     */
    @Override
    public String convertBrIdToString(int localId) {
        String tmpVal = InnerBrLookup.sKeys.get(localId);
        return tmpVal;
    }

    /**
     * Builds a new list on every call, with one new mapper instance per listed package in a fixed
     * order, 42 in all; nothing is cached between calls.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        // The capacity of 42 equals the number of add calls below, so the list never has to grow
        // while being filled. Adding another mapper without raising this number costs one resize.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(42);
        // The first entry is the base-adapters mapper of the AndroidX data binding library; the
        // rest are the mappers of the other listed packages.
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.airbnb.android.showkase.DataBinderMapperImpl());
        result.add(new com.calberio.commonservices.DataBinderMapperImpl());
        result.add(new com.calberio.core.DataBinderMapperImpl());
        result.add(new com.calberio.core.utilities.fragment.DataBinderMapperImpl());
        result.add(new com.calberio.core.utilities.option.DataBinderMapperImpl());
        result.add(new com.calberio.core.utilities.result.DataBinderMapperImpl());
        result.add(new com.calberio.core.utilities.uicomponents.DataBinderMapperImpl());
        result.add(new com.calberio.design.DataBinderMapperImpl());
        result.add(new com.calberio.design.compose.DataBinderMapperImpl());
        result.add(new com.calberio.design.compose.common.DataBinderMapperImpl());
        result.add(new com.calberio.feature.interop.attendance.DataBinderMapperImpl());
        result.add(new com.calberio.feature.interop.favorites.DataBinderMapperImpl());
        result.add(new com.calberio.feature.interop.homearoundme.DataBinderMapperImpl());
        result.add(new com.calberio.feature.interop.instantbase.DataBinderMapperImpl());
        result.add(new com.calberio.feature.interop.maaspro.DataBinderMapperImpl());
        result.add(new com.calberio.homearoundme.widgets.DataBinderMapperImpl());
        result.add(new com.calberio.homearoundme.widgets.favorites.DataBinderMapperImpl());
        result.add(new com.calberio.instantbase.actions.DataBinderMapperImpl());
        result.add(new com.calberio.instantbase.model.DataBinderMapperImpl());
        result.add(new com.calberio.instantbase.rocket.DataBinderMapperImpl());
        result.add(new com.calberio.location.DataBinderMapperImpl());
        result.add(new com.calberio.log.DataBinderMapperImpl());
        result.add(new com.calberio.maps.DataBinderMapperImpl());
        result.add(new com.calberio.menu.DataBinderMapperImpl());
        result.add(new com.calberio.mixpanelcollector.DataBinderMapperImpl());
        result.add(new com.calberio.model.authentication.DataBinderMapperImpl());
        result.add(new com.calberio.model.core.DataBinderMapperImpl());
        result.add(new com.calberio.model.feature.homearoundme.DataBinderMapperImpl());
        result.add(new com.calberio.model.maaspro.DataBinderMapperImpl());
        result.add(new com.calberio.navigation.bottomsheet.DataBinderMapperImpl());
        result.add(new com.calberio.navigation.fragnavextensions.DataBinderMapperImpl());
        result.add(new com.calberio.repository.core.DataBinderMapperImpl());
        result.add(new com.calberio.repository.place.DataBinderMapperImpl());
        result.add(new com.calberio.repository.proximity.DataBinderMapperImpl());
        result.add(new com.calberio.repository.ridesharing.DataBinderMapperImpl());
        result.add(new com.calberio.sdk.DataBinderMapperImpl());
        result.add(new com.calberio.sdktagmanager.DataBinderMapperImpl());
        result.add(new com.is.android.DataBinderMapperImpl());
        result.add(new com.is.android.favorites.DataBinderMapperImpl());
        result.add(new com.is.android.sharedextensions.DataBinderMapperImpl());
        result.add(new com.ncapdevi.fragnav.DataBinderMapperImpl());
        return result;
    }

    /**
     * A holder class whose static block runs on the first use of sKeys, so convertBrIdToString
     * pays the setup cost once, and only when it is first needed.
     */
    private static class InnerBrLookup {
        /**
         * The keys 0 to 12 are dense and match the capacity of 13; each value is the name looked
         * up by convertBrIdToString.
         */
        static final SparseArray<String> sKeys = new SparseArray<String>(13);

        static {
            sKeys.put(0, "_all");
            sKeys.put(1, "data");
            sKeys.put(2, "fields");
            sKeys.put(3, "hideWhenWebLogin");
            sKeys.put(4, "item");
            sKeys.put(5, "line");
            sKeys.put(6, "listener");
            sKeys.put(7, "liveService");
            sKeys.put(8, "mapViewModel");
            sKeys.put(9, "mustHide");
            sKeys.put(10, "schedule");
            sKeys.put(11, "title");
            sKeys.put(12, "viewModel");
        }
    }

    /**
     * Holder for the tag-to-layout map used only by getLayoutId. Its keys are exactly the strings
     * that the switch cases in getDataBinder accept, so the two must be edited together.
     */
    private static class InnerLayoutIdLookup {
        /**
         * The capacity of 21 equals the number of tags put. Each value is also a key in
         * INTERNAL_LAYOUT_ID_LOOKUP, so a layout ID resolved here always reaches a case in
         * getDataBinder.
         */
        static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(21);

        static {
            // The fully qualified com.calberio.homearoundme.R is the same R used unqualified in
            // the class body, because this class lives in that package.
            sKeys.put("layout/around_me_bottom_sheet_detail_line_stop_point_lines_0", com.calberio.homearoundme.R.layout.around_me_bottom_sheet_detail_line_stop_point_lines);
            sKeys.put("layout/around_me_bottom_sheet_item_bike_park_0", com.calberio.homearoundme.R.layout.around_me_bottom_sheet_item_bike_park);
            sKeys.put("layout/around_me_bottom_sheet_item_bike_rental_agency_0", com.calberio.homearoundme.R.layout.around_me_bottom_sheet_item_bike_rental_agency);
            sKeys.put("layout/around_me_bottom_sheet_item_bike_sharing_station_0", com.calberio.homearoundme.R.layout.around_me_bottom_sheet_item_bike_sharing_station);
            sKeys.put("layout/around_me_bottom_sheet_item_car_sharing_station_0", com.calberio.homearoundme.R.layout.around_me_bottom_sheet_item_car_sharing_station);
            sKeys.put("layout/around_me_bottom_sheet_item_charging_station_0", com.calberio.homearoundme.R.layout.around_me_bottom_sheet_item_charging_station);
            sKeys.put("layout/around_me_bottom_sheet_item_kickscooter_station_0", com.calberio.homearoundme.R.layout.around_me_bottom_sheet_item_kickscooter_station);
            sKeys.put("layout/around_me_bottom_sheet_item_line_stop_area_0", com.calberio.homearoundme.R.layout.around_me_bottom_sheet_item_line_stop_area);
            sKeys.put("layout/around_me_bottom_sheet_item_line_stop_point_0", com.calberio.homearoundme.R.layout.around_me_bottom_sheet_item_line_stop_point);
            sKeys.put("layout/around_me_bottom_sheet_item_line_stop_point_lines_0", com.calberio.homearoundme.R.layout.around_me_bottom_sheet_item_line_stop_point_lines);
            sKeys.put("layout/around_me_bottom_sheet_item_park_0", com.calberio.homearoundme.R.layout.around_me_bottom_sheet_item_park);
            sKeys.put("layout/around_me_bottom_sheet_item_park_and_ride_0", com.calberio.homearoundme.R.layout.around_me_bottom_sheet_item_park_and_ride);
            sKeys.put("layout/around_me_bottom_sheet_item_point_of_interest_0", com.calberio.homearoundme.R.layout.around_me_bottom_sheet_item_point_of_interest);
            sKeys.put("layout/around_me_bottom_sheet_item_point_of_sale_0", com.calberio.homearoundme.R.layout.around_me_bottom_sheet_item_point_of_sale);
            sKeys.put("layout/around_me_bottom_sheet_item_ride_sharing_ad_0", com.calberio.homearoundme.R.layout.around_me_bottom_sheet_item_ride_sharing_ad);
            sKeys.put("layout/around_me_bottom_sheet_item_ride_sharing_park_0", com.calberio.homearoundme.R.layout.around_me_bottom_sheet_item_ride_sharing_park);
            sKeys.put("layout/around_me_bottom_sheet_item_ride_sharing_station_0", com.calberio.homearoundme.R.layout.around_me_bottom_sheet_item_ride_sharing_station);
            sKeys.put("layout/around_me_bottom_sheet_item_stop_point_0", com.calberio.homearoundme.R.layout.around_me_bottom_sheet_item_stop_point);
            sKeys.put("layout/around_me_bottom_sheet_item_zone_tod_0", com.calberio.homearoundme.R.layout.around_me_bottom_sheet_item_zone_tod);
            sKeys.put("layout/around_me_detail_bottom_sheet_item_line_stop_point_lines_0", com.calberio.homearoundme.R.layout.around_me_detail_bottom_sheet_item_line_stop_point_lines);
            // This last tag spells "ridesharing" as one word, unlike the "ride_sharing" tags
            // above; each string must match its layout name and its switch literal character for
            // character.
            sKeys.put("layout/around_me_detail_bottom_sheet_item_ridesharing_station_lines_0", com.calberio.homearoundme.R.layout.around_me_detail_bottom_sheet_item_ridesharing_station_lines);
        }
    }
}
