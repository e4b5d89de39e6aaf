/*
 * Models one row of a trip results list as a tagged union. A row-kind tag from the TYPE_ constants
 * sits alongside a journey-type code, and only the payload suited to that kind is filled in. Each
 * constructor delegates to the two-int form and then stores a single payload: an error message, an
 * exception, a ride-sharing ad, a journey or a pair of date strings. The other fields stay null or
 * zero. getSectionName maps the journey-type code to a localized heading through the application
 * context.
 */
package com.is.android.views.trip.resultsv2.tab;

import androidx.annotation.IntDef;

import com.calberio.instantbase.model.ridesharing.RideSharingAdResult;
import com.calberio.instantbase.model.trip.Journey;
import com.is.android.ISApp;
import com.is.android.R;
import com.is.android.views.trip.results.TripResultsTabType;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class TripResultV2AdapterItem {

    public static final int TYPE_SECTION = 1;
    public static final int TYPE_RIDESHARINGAD = 2;
    public static final int TYPE_GONOW_WITH = 3;
    public static final int TYPE_JOURNEY = 4;
    public static final int TYPE_LOADING = 5;
    public static final int TYPE_NO_JOURNEYS = 6;
    public static final int TYPE_ERROR = 7;
    public static final int TYPE_DATES_FOOTER = 8;
    public static final int TYPE_MULTIMODAL = 9;
    public static final int TYPE_EXTERNAL_RIDESHARING = 10;
    public static final int TYPE_FILTER = 11;
    public static final int TYPE_TAXI = 12;
    public static final int TYPE_ERROR_HEADER = 13;
    public static final int TYPE_VTC = 14;
    public static final int TYPE_SCOOTER = 15;
    public static final int TYPE_KICKSCOOTER = 16;
    public static final int TYPE_BIKESHARING = 17;
    public static final int TYPE_CARRENTAL = 18;

    /**
     * Source retention makes this a lint-only check, so constructors accept any int at runtime.
     */
    @IntDef({TYPE_SECTION, TYPE_RIDESHARINGAD, TYPE_GONOW_WITH, TYPE_JOURNEY, TYPE_LOADING, TYPE_NO_JOURNEYS, TYPE_ERROR, TYPE_DATES_FOOTER, TYPE_MULTIMODAL, TYPE_EXTERNAL_RIDESHARING, TYPE_FILTER, TYPE_TAXI, TYPE_ERROR_HEADER, TYPE_VTC, TYPE_SCOOTER, TYPE_KICKSCOOTER, TYPE_BIKESHARING, TYPE_CARRENTAL})
    @Retention(RetentionPolicy.SOURCE)
    public @interface TripResultV2AdapterItemType {
    }

    private RideSharingAdResult rideSharingAdResult;
    private int journeyType;
    private String errorMsg;
    private String previousDate;
    private String nextDate;
    private Journey journey;
    private Exception errorException;
    /**
     * Only the four-argument error constructor sets this field; otherwise it stays 0, which equals
     * RIDESHARING, not UNKNOWN.
     */
    private int tripResultsTabType;

    @TripResultV2AdapterItemType
    private int tripResultV2AdapterItemType;

    /**
     * Every other constructor chains through this one, so each item starts with null payloads, a
     * null error message and a tab type of 0.
     */
    public TripResultV2AdapterItem(@Journey.JourneyType int journeyType, @TripResultV2AdapterItemType int tripResultV2AdapterItemType) {
        this.journeyType = journeyType;
        this.tripResultV2AdapterItemType = tripResultV2AdapterItemType;
    }

    public TripResultV2AdapterItem(@Journey.JourneyType int journeyType, @TripResultV2AdapterItemType int tripResultV2AdapterItemType, String errorMsg) {
        this(journeyType, tripResultV2AdapterItemType);
        this.errorMsg = errorMsg;
    }

    /**
     * This is the only constructor that records a tab type, and it stores the tab type together
     * with an error message.
     */
    public TripResultV2AdapterItem(@Journey.JourneyType int journeyType, @TripResultV2AdapterItemType int tripResultV2AdapterItemType, String errorMsg, @TripResultsTabType int tripResultsTabType) {
        this(journeyType, tripResultV2AdapterItemType);
        this.errorMsg = errorMsg;
        this.tripResultsTabType = tripResultsTabType;
    }

    /**
     * errorMsg stays null here, so the failure is carried only as the exception.
     */
    public TripResultV2AdapterItem(@Journey.JourneyType int journeyType, @TripResultV2AdapterItemType int tripResultV2AdapterItemType, Exception errorException) {
        this(journeyType, tripResultV2AdapterItemType);
        this.errorException = errorException;
    }

    public TripResultV2AdapterItem(@Journey.JourneyType int journeyType, @TripResultV2AdapterItemType int tripResultV2AdapterItemType, RideSharingAdResult rideSharingAdResult) {
        this(journeyType, tripResultV2AdapterItemType);
        this.rideSharingAdResult = rideSharingAdResult;
    }

    public TripResultV2AdapterItem(@Journey.JourneyType int journeyType, @TripResultV2AdapterItemType int tripResultV2AdapterItemType, Journey journey) {
        this(journeyType, tripResultV2AdapterItemType);
        this.journey = journey;
    }


    /**
     * Both dates are kept as the strings given; nothing in this class parses or checks them.
     */
    public TripResultV2AdapterItem(@Journey.JourneyType int journeyType, @TripResultV2AdapterItemType int tripResultV2AdapterItemType, String previousDate, String nextDate) {
        this(journeyType, tripResultV2AdapterItemType);
        this.previousDate = previousDate;
        this.nextDate = nextDate;
    }

    public int getJourneyType() {
        return journeyType;
    }

    public int getTripResultV2AdapterItemType() {
        return tripResultV2AdapterItemType;
    }

    /**
     * journey and errorMsg are the only payloads with setters, so they are the only ones that can
     * change after construction.
     */
    public void setJourney(Journey journey) {
        this.journey = journey;
    }

    public Journey getJourney() {
        return journey;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public int getTripResultsTabType() {
        return tripResultsTabType;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public Exception getErrorException() {
        return errorException;
    }

    public String getPreviousDate() {
        return previousDate;
    }

    public String getNextDate() {
        return nextDate;
    }

    public RideSharingAdResult getRideSharingAdResult() {
        return rideSharingAdResult;
    }


    // Journey types without a section title yield null
    public String getSectionName() {
        // Zero doubles as the no-title marker because valid Android resource ids are never 0.
        int res = 0;
        // For example, journeyType 6 and 7 both yield the park string, while 8, 9 and any code not
        // listed, such as 12 or 20, leave res at 0.
        switch (journeyType) {
            case 1:
                res = R.string.public_transport;
                break;
            case 2:
                res = R.string.bike;
                break;
            case 3:
                res = R.string.pbike;
                break;
            case 4:
                res = R.string.trip_results_parknride_title;
                break;
            case 5:
                res = R.string.parkandride;
                break;
            case 6:
                res = R.string.park;
                break;
            case 7:
                res = R.string.park;
                break;
            case 11:
                res = R.string.ridesharing_ads;
                break;
            case 8:
                res = 0;
                break;
            case 9:
                res = 0;
                break;
            case 10:
                res = R.string.drive_card_title;
                break;
            case 15:
                res = R.string.taxi_card_title;
                break;
            case 18:
                res = R.string.mode_kickscooter;
                break;
            case 19:
                res = R.string.bike_mode;
                break;
            case 21:
                res = R.string.mode_carrental;
                break;
        }
        if (res == 0)
            return null;
        // The string is looked up through the application context on each call and is not cached
        // on the item.
        return ISApp.getAppContext().getString(res);
    }
}
