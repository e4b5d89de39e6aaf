/*
 * Journey holds one trip result that Gson or Jackson builds from JSON and that Android passes
 * between components as a Parcelable. Its ordered paths list is the core, and most queries scan it
 * front to back and return the first path whose mode string matches. Date getters prefer the ISO
 * 8601 fields and fall back to parsing the legacy strings with getDateFormat. The transient steps
 * list is set separately, and getFrom, getTo and getElevationData consult it before paths.
 * writeToParcel and the Parcel constructor share one field order, which must stay in step.
 */
package com.calberio.instantbase.model.trip;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.calberio.instantbase.model.R;
import com.calberio.instantbase.model.locations.BikeSharingStation;
import com.calberio.instantbase.model.locations.freefloating.FreeFloatingVehicleInformation;
import com.calberio.instantbase.model.locations.parks.Park;
import com.calberio.instantbase.model.locations.parks.ParkAndRide;
import com.calberio.instantbase.model.ridesharing.RideSharingAd;
import com.calberio.instantbase.model.ridesharing.RideSharingAdResult;
import com.calberio.instantbase.model.ridesharing.userjourney.UserJourney;
import com.calberio.instantbase.model.stop.Stop;
import com.calberio.instantbase.model.trip.results.FareAvailability;
import com.calberio.instantbase.model.trip.results.MatchingScore;
import com.calberio.instantbase.model.trip.results.Path;
import com.calberio.instantbase.model.trip.results.Pricing;
import com.calberio.instantbase.model.trip.results.pathinfo.PathBikeElevation;
import com.calberio.instantbase.model.trip.results.pathinfo.taxi.TaxiInfo;
import com.calberio.instantbase.model.trip.results.step.BikeStep;
import com.calberio.instantbase.model.trip.results.step.PrivateBikeStep;
import com.calberio.instantbase.model.trip.results.step.Step;
import com.calberio.model.core.data.transport.Modes;
import com.calberio.sdk.tools.DateFormatInterface;
import com.is.android.sharedextensions.DateKt;
import com.is.android.sharedextensions.StringsKt;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Implements DateFormatInterface only to supply the pattern that the legacy date getters parse
 * with.
 */
@SuppressWarnings("UnusedDeclaration")
public class Journey implements Parcelable, DateFormatInterface {

    /** Marks an int that holds one of the {@link com.calberio.instantbase.model.trip.JourneyType} codes. */
    @java.lang.annotation.Retention(java.lang.annotation.RetentionPolicy.SOURCE)
    public @interface JourneyType {
    }

    /**
     * Parcelled as its enum name and restored with FareAvailability.valueOf, so reading a name the
     * enum lacks throws IllegalArgumentException.
     */
    @SerializedName("fareAvailability")
    private FareAvailability fareAvailability;

    /**
     * Mapped with Jackson's JsonProperty rather than SerializedName; under Gson the field name
     * already matches the key. Only its int value crosses a parcel.
     */
    @JsonProperty("score")
    private MatchingScore score;

    /**
     * The -1 sentinel for a missing score is what writeToParcel stores, and the Parcel constructor
     * turns -1 back into null, so a real score of -1 also reads back as no score.
     */
    public int getScoreValue() {
        if (score == null) {
            return -1;
        }

        return score.getValue();
    }

    public MatchingScore getScore() {
        return score;
    }

    public void setScore(MatchingScore score) {
        this.score = score;
    }

    /**
     * Legacy start time in the getDateFormat pattern; the ISO field below takes precedence
     * whenever it is non-null.
     */
    @SerializedName("realstartdatetime")
    private String realstartdatetime;
    @SerializedName("realStartDateTimeIso8601")
    private String realStartDateTimeIso8601;

    /**
     * Returns the ISO field when set; otherwise parses the legacy string and re-emits it as
     * expanded ISO 8601, giving null when the legacy value is missing or doesn't match the
     * pattern.
     */
    public String getRealstartdatetime() {
        if (realStartDateTimeIso8601 == null) {
            Date date = DateKt.toDateFromFormatOrNull(realstartdatetime, getDateFormat());
            return date != null ? DateKt.toIso8601ExpandedString(date) : null;
        }

        return realStartDateTimeIso8601;
    }

    /**
     * Same precedence as the string getter: ISO field first, then the legacy string, which yields
     * null if it doesn't parse.
     */
    public Date getRealStartDate() {
        if (realStartDateTimeIso8601 == null) {
          return DateKt.toDateFromFormatOrNull(realstartdatetime, getDateFormat());
        }

        return DateKt.toDateFromIso8601Expanded(realStartDateTimeIso8601);
    }

    /**
     * Writes only the ISO field and leaves the legacy one untouched; because getters check ISO
     * first, the new value wins, and it must be expanded ISO 8601 for getRealStartDate to parse
     * it.
     */
    public void setRealstartdatetime(String realstartdatetime) {
        this.realStartDateTimeIso8601 = realstartdatetime;
    }

    @SerializedName("arrivaldatetime")
    private String arrivaldatetime;

    @SerializedName("arrivalDateTimeIso8601")
    private String arrivalDateTimeIso8601;

    /**
     * Mirrors getRealstartdatetime for the arrival pair: ISO value if present, else the
     * reformatted legacy value or null.
     */
    public String getArrivaldatetime() {
        if (arrivalDateTimeIso8601 == null) {
            Date date = DateKt.toDateFromFormatOrNull(arrivaldatetime, getDateFormat());
            return date != null ? DateKt.toIso8601ExpandedString(date) : null;
        }

        return arrivalDateTimeIso8601;
    }

    /**
     * ISO field first, legacy string parsed with getDateFormat otherwise.
     */
    public Date getArrivalDate() {
        if (arrivalDateTimeIso8601 == null) {
            return DateKt.toDateFromFormatOrNull(arrivaldatetime, getDateFormat());
        }

        return DateKt.toDateFromIso8601Expanded(arrivalDateTimeIso8601);
    }

    /**
     * Like the start setter, only the ISO field changes, so toString and getUUID, which read the
     * legacy field, don't see the new value.
     */
    public void setArrivaldatetime(String arrivaldatetime) {
        this.arrivalDateTimeIso8601 = arrivaldatetime;
    }

    @SerializedName("totaltime")
    private long totaltime;

    public Long getTotaltime() {
        return totaltime;
    }

    /**
     * The Long parameter is unboxed into a primitive, so passing null throws NullPointerException;
     * the same holds for every Long setter below.
     */
    public void setTotaltime(Long totaltime) {
        this.totaltime = totaltime;
    }

    /**
     * Lower and upper bounds beside totaltime; nothing here checks that min does not exceed max.
     */
    @SerializedName("totaltimemin")
    private long totaltimemin;
    public Long getTotaltimeMin() {
        return totaltimemin;
    }
    public void setTotaltimeMin(Long totaltimemin) {
        this.totaltimemin= totaltimemin;
    }

    @SerializedName("totaltimemax")
    private long totaltimemax;
    public Long getTotaltimeMax() {
        return totaltimemax;
    }
    public void setTotaltimeMax(Long totaltimemax) {
        this.totaltimemax= totaltimemax;
    }

    @SerializedName("totaltimewalker")
    private long totaltimewalker;

    public Long getTotaltimewalker() {
        return totaltimewalker;
    }

    public void setTotaltimewalker(Long totaltimewalker) {
        this.totaltimewalker = totaltimewalker;
    }

    @SerializedName("totaldistancewalker")
    private long totaldistancewalker;

    public Long getTotaldistancewalker() {
        return totaldistancewalker;
    }

    public void setTotaldistancewalker(Long totaldistancewalker) {
        this.totaldistancewalker = totaldistancewalker;
    }

    /**
     * Has no accessor here; it is read only by toString and the parcel methods.
     */
    @SerializedName("changescount")
    private long changescount;

    /**
     * Gson runs a no-argument constructor when one exists, so the field initializers apply and
     * paths and fareinformations start as empty lists when the JSON omits them.
     */
    public Journey() {
    }

    @SerializedName("co2")
    private String co2;
    @SerializedName("carco2")
    private String carco2;
    @SerializedName("origin")
    private String origin;
    @SerializedName("ridesharingOperator")
    private String ridesharingOperator;
    /**
     * Starts empty but can become null through setPaths or a parcel whose presence byte was 0;
     * getFrom and getTo test for null, while the scanning methods use the list directly.
     */
    @SerializedName("paths")
    private List<Path> paths = new ArrayList<>();
    @SerializedName("farezone")
    private String farezone;
    /**
     * Amount in hundredths of the currency unit, as getFormatTotalcost divides by 100.0; there, 0
     * means free and -1 means unknown.
     */
    @SerializedName("totalcost")
    private int totalcost;
    @SerializedName("fareinformations")
    private List<JourneyFareInformation> fareinformations = new ArrayList<>();
    @SerializedName("criterion")
    private String criterion;

    @SerializedName("partners")
    private List<TripJourneyPartner> partners;

    @SerializedName("journeySummaryCode")
    private String summaryCode;

    @SerializedName("id")
    private String id;

    @SerializedName("journeyType")
    private int journeyType;

    @SerializedName("pricing")
    private Pricing pricing;

    public String getOrigin() {
        return origin;
    }

    public void setOrigin(String origin) {
        this.origin = origin;
    }

    public String getRidesharingOperator() {
        return ridesharingOperator;
    }

    public String getCo2() {
        return co2;
    }

    public void setCo2(String co2) {
        this.co2 = co2;
    }

    public String getCarco2() {
        return carco2;
    }

    /**
     * Mutates the paths in place on every call and returns the live list, not a copy. A BIKE path
     * that has paths on both sides takes the operator id when both neighbours' bike sharing
     * stations report the same one: for paths [station op X, BIKE, station op X] the middle path
     * gets operator X. A BIKE path at the first or last position is never changed. Ridesharing
     * paths lacking an operator take their origin.
     */
    public List<Path> getPaths() {
        // A bike path between two stations of the same operator takes that operator;
        // ridesharing paths without operator fall back to their origin.
        for (int i = 0; i < paths.size(); i++) {
            Path path = paths.get(i);
            // equals is called on the mode itself, so each path is expected to carry a mode here;
            // getPark and getParkAndRide instead skip paths whose mode is null.
            if (path.getMode().equals(Modes.BIKE.getMode())) {
                int previousIndex = i - 1;
                if (previousIndex >= 0) {
                    int nextIndex = i + 1;
                    if (nextIndex < paths.size()) {
                        Path pathSuivant = paths.get(nextIndex);
                        BikeSharingStation bikesharingstation = pathSuivant.getBikesharingstation();
                        Path pathPrecedent = paths.get(previousIndex);
                        BikeSharingStation bikesharingstationPrecedent = pathPrecedent.getBikesharingstation();
                        if (bikesharingstation != null && bikesharingstationPrecedent != null) {
                            if (bikesharingstation.getOperatorid().equals(bikesharingstationPrecedent.getOperatorid())) {
                                path.setOperatorId(bikesharingstation.getOperatorid());
                            }
                        }
                    }
                }
            }
            if (path.getMode().equals(Modes.RIDESHARING.getMode())) {
                if (path.getOperatorId() == null) {
                    path.setOperatorId(path.getOrigin());
                }
            }
        }
        return paths;
    }

    public void setPaths(List<Path> paths) {
        this.paths = paths;
    }

    /**
     * True as soon as one path is AIRPARK or PARK; getPathPark uses the same pair of modes.
     */
    public boolean isJourneyPark() {
        for (Path path : paths) {
            if (path.getMode().equals(Modes.AIRPARK.getMode()) || path.getMode().equals(Modes.PARK.getMode())) {
                return true;
            }
        }
        return false;
    }

    public boolean isJourneyCar() {
        for (Path path : paths) {
            if (path.getMode().equals(Modes.CAR.getMode())) {
                return true;
            }
        }
        return false;
    }

    public boolean isJourneyParkAndRide() {
        for (Path path : paths) {
            if (path.getMode().equals(Modes.PARKANDRIDE.getMode())) {
                return true;
            }
        }
        return false;
    }

    public boolean isJourneyRideSharingAd() {
        for (Path path : paths) {
            if (path.getMode().equals(Modes.RIDESHARINGAD.getMode())) {
                return true;
            }
        }
        return false;
    }

    public boolean isJourneyRideSharing() {
        for (Path path : paths) {
            if (path.getMode().equals(Modes.RIDESHARING.getMode())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Converts each mode string to the Modes enum and checks membership in the public transport
     * set rather than comparing strings.
     */
    public boolean isJourneyPt() {
        for (Path path : paths) {
            final Modes mode = Modes.Companion.fromEnum(path.getMode());
            if (Modes.Companion.getPUBLIC_TRANSPORT_MODES().contains(mode)) {
                return true;
            }
        }
        return false;
    }

    /**
     * True only when at least one ridesharing-ad path and at least one public transport path both
     * exist, in any order.
     */
    public boolean isJourneyMultimodal() {
        return isJourneyRideSharingAd() && isJourneyPt();
    }

    public boolean isTaxiJourney() {
        for (Path path : paths) {
            if (path.getMode().equals(Modes.PRIVATETAXI.getMode())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns the first AIRPARK or PARK path, or null. The getPath methods below follow the same
     * first-match pattern for their own mode.
     */
    public Path getPathPark() {
        for (Path path : paths) {
            if (path.getMode().equals(Modes.AIRPARK.getMode()) || path.getMode().equals(Modes.PARK.getMode())) {
                return path;
            }
        }
        return null;
    }

    public Path getPathParkAndRide() {
        for (Path path : paths) {
            if (path.getMode().equals(Modes.PARKANDRIDE.getMode())) {
                return path;
            }
        }
        return null;
    }

    public Path getPathPrivateBike() {
        for (Path path : paths) {
            if (path.getMode().equals(Modes.PBIKE.getMode())) {
                return path;
            }
        }
        return null;
    }

    public Path getPathSharedBike() {
        for (Path path : paths) {
            if (path.getMode().equals(Modes.BIKE.getMode())) {
                return path;
            }
        }
        return null;
    }

    public Path getPathKickscooter() {
        for (Path path : paths) {
            if (path.getMode().equals(Modes.KICKSCOOTER.getMode())) {
                return path;
            }
        }
        return null;
    }

    public Path getPathCar() {
        for (Path path : paths) {
            if (path.getMode().equals(Modes.CAR.getMode())) {
                return path;
            }
        }
        return null;
    }

    /**
     * Returns the taxi rides of the first PRIVATETAXI path even when those are null; later taxi
     * paths are not consulted.
     */
    public TaxiInfo getTaxiInfo() {
        for (Path path : paths) {
            if (path.getMode().equals(Modes.PRIVATETAXI.getMode())) {
                return path.getTaxiRides();
            }
        }
        return null;
    }

    public Path getVtcPath() {
        for (Path path : paths) {
            if (path.getMode().equals(Modes.VTC.getMode())) {
                return path;
            }
        }
        return null;
    }

    public Path getScooterPath() {
        for (Path path : paths) {
            if (path.getMode().equals(Modes.SCOOTER.getMode())) {
                return path;
            }
        }
        return null;
    }

    /**
     * Takes the vehicle details from the first path whose mode is FREEFLOATINGVEHICLEINFORMATION,
     * which may itself be null.
     */
    public FreeFloatingVehicleInformation getFreeFloatingVehicleInformation() {
        for (Path path : paths) {
            if (path.getMode().equals(Modes.FREEFLOATINGVEHICLEINFORMATION.getMode())) {
                return path.getFreeFloatingVehicleInformation();
            }
        }
        return null;
    }

    public Path getCarRentalPath() {
        for (Path path : paths) {
            if (path.getMode().equals(Modes.CARRENTALCHECKIN.getMode())) {
                return path;
            }
        }
        return null;
    }

    /**
     * Returns the station of the first BIKESHARINGSTATION path without filling in its coordinates;
     * the static bikeSharingStation helper does that.
     */
    public BikeSharingStation getBikeSharingStationInfo() {
        for (Path path : paths) {
            if (path.getMode().equals(Modes.BIKESHARINGSTATION.getMode())) {
                return path.getBikesharingstation();
            }
        }
        return null;
    }

    /**
     * getUserJourneysPath only keeps paths whose user journey list is non-empty, so the first of
     * them yields the first user journey of the earliest such path.
     */
    public UserJourney getFirstUserJourneyResult() {
        List<Path> userJourneys = getUserJourneysPath();
        if (userJourneys != null && !userJourneys.isEmpty()) {
            Path path = userJourneys.get(0);
            List<UserJourney> userJourneyList = path.getUserjourneys();
            if (userJourneyList != null && !userJourneyList.isEmpty()) {
                return userJourneyList.get(0);
            }
        }
        return null;
    }

    /**
     * Uses the earliest path with ridesharing ads and lets RideSharingAdResult.from turn it into
     * results; null when no path has ads or the conversion returns nothing.
     */
    public RideSharingAdResult getFirstRideSharingAdResult() {
        List<Path> rideSharingAds = getRideSharingAdPath();
        if (rideSharingAds != null && !rideSharingAds.isEmpty()) {
            Path path = rideSharingAds.get(0);
            List<RideSharingAdResult> rideSharingAdResults = RideSharingAdResult.from(path);
            if (rideSharingAdResults != null && !rideSharingAdResults.isEmpty()) {
                return rideSharingAdResults.get(0);
            }
        }
        return null;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getFarezone() {
        return farezone;
    }

    public int getTotalcost() {
        return totalcost;
    }

    /**
     * Values other than 0 and -1 go through a default-locale DecimalFormat. For example, 1250
     * becomes 12.5, printed as 12.5 or 12,5 depending on locale. 1200 becomes 12.0 and prints as
     * 12, because the decimal separator is dropped when there is no fraction. Other negative
     * amounts are formatted too, so -500 gives -5.
     */
    public String getFormatTotalcost(Context mContext) {
        if (totalcost == 0) {
            return mContext.getResources().getString(R.string.free);
        } else if (totalcost == -1) {
            return "--";
        } else {
            DecimalFormat formatter = new DecimalFormat();
            formatter.setDecimalSeparatorAlwaysShown(false);
            String format = formatter.format(totalcost / 100.0);
            return mContext.getResources().getString(R.string.euro_price_text, String.valueOf(format));
        }
    }

    /**
     * Only strictly positive costs count, so both free (0) and unknown (-1) return false.
     */
    public boolean hasTotalCost() {
        return totalcost > 0;
    }

    public FareAvailability getFareAvailability() {
        return fareAvailability;
    }

    public void setFareAvailability(FareAvailability fareAvailability) {
        this.fareAvailability = fareAvailability;
    }

    public List<JourneyFareInformation> getFareinformations() {
        return fareinformations;
    }

    public void setFareinformations(List<JourneyFareInformation> fareinformations) {
        this.fareinformations = fareinformations;
    }

    /**
     * Builds a new list on each call, keeping path order and leaving out paths whose user journey
     * list is null or empty.
     */
    public List<Path> getUserJourneysPath() {
        List<Path> userJourneys = new ArrayList<>();
        for (Path path : paths) {
            if (path.getUserjourneys() != null && !path.getUserjourneys().isEmpty()) {
                userJourneys.add(path);
            }
        }
        return userJourneys;
    }

    /**
     * Same filter as getUserJourneysPath, applied to ridesharing ad lists.
     */
    public List<Path> getRideSharingAdPath() {
        List<Path> rideSharingAds = new ArrayList<>();
        for (Path path : paths) {
            if (path.getRidesharingads() != null && !path.getRidesharingads().isEmpty()) {
                rideSharingAds.add(path);
            }
        }
        return rideSharingAds;
    }

    /**
     * Uses the same test as getRideSharingAdPath but stops at the first match instead of
     * collecting.
     */
    public Path getFirstRideSharingAdPath() {
        for (Path path : paths) {
            if (path.getRidesharingads() != null && !path.getRidesharingads().isEmpty()) {
                return path;
            }
        }
        return null;
    }

    public String getCriterion() {
        return criterion;
    }

    public List<TripJourneyPartner> getPartners() {
        return partners;
    }

    /**
     * Emits one result per ad across all paths, each stamped with the start and arrival hours of
     * the path that carries it; paths with null or empty ad lists add nothing.
     */
    public List<RideSharingAdResult> getRideSharingAdResults() {
        List<RideSharingAdResult> rideSharingAdResults = new ArrayList<>();
        for (Path path : paths) {
            if (path.getRidesharingads() != null) {
                for (RideSharingAd ad : path.getRidesharingads()) {
                    RideSharingAdResult rideSharingAdResult = new RideSharingAdResult();
                    rideSharingAdResult.ad = ad;
                    rideSharingAdResult.startHour = path.startHour();
                    rideSharingAdResult.arrivalHour = path.arrivalHour();
                    rideSharingAdResults.add(rideSharingAdResult);
                }
            }
        }

        return rideSharingAdResults;
    }

    /**
     * Flattens every path's ads in path order into one fresh list; duplicates are kept.
     */
    public List<RideSharingAd> getRideSharingAds() {
        List<RideSharingAd> rideSharingAds = new ArrayList<>();
        for (Path path : paths) {
            if (path.getRidesharingads() != null) {
                rideSharingAds.addAll(path.getRidesharingads());
            }
        }

        return rideSharingAds;
    }

    /**
     * Identical to getBikeSharingEnd; which end is meant depends only on the path the caller
     * passes.
     */
    static BikeSharingStation getBikeSharingStart(Path path) {
        return bikeSharingStation(path);
    }

    static BikeSharingStation getBikeSharingEnd(Path path) {
        return bikeSharingStation(path);
    }

    /**
     * Applies only to BIKESHARINGSTATION paths and overwrites the station's coordinates with the
     * path's start point, changing the object the path holds. A station that is present therefore
     * requires path.getStart() to be non-null.
     */
    private static BikeSharingStation bikeSharingStation(Path path) {
        if (path.getMode().equals(Modes.BIKESHARINGSTATION.getMode())) {
            BikeSharingStation bikesharingstation = path.getBikesharingstation();
            if (bikesharingstation != null) {
                bikesharingstation.setLat(path.getStart().getLat());
                bikesharingstation.setLon(path.getStart().getLon());
            }
            return bikesharingstation;
        }
        return null;
    }

    /**
     * Goes through getPaths, so the operator adjustments run first; null paths and paths without a
     * mode are skipped, and the first PARK or AIRPARK path supplies the result.
     */
    public static Park getPark(Journey journey) {
        for (Path path : journey.getPaths()) {
            if (path != null && path.getMode() != null) {
                if (Modes.Companion.fromEnum(path.getMode()) == Modes.PARK
                    || Modes.Companion.fromEnum(path.getMode()) == Modes.AIRPARK) {
                    return path.getPark();
                }
            }
        }
        return null;
    }

    /**
     * Same scan as getPark, restricted to PARKANDRIDE and returning that path's park-and-ride
     * data.
     */
    public static ParkAndRide getParkAndRide(Journey journey) {
        for (Path path : journey.getPaths()) {
            if (path != null && path.getMode() != null) {
                if (Modes.Companion.fromEnum(path.getMode()) == Modes.PARKANDRIDE) {
                    return path.getParkandride();
                }
            }
        }
        return null;
    }

    /**
     * transient keeps Gson from reading or writing this field by default, JsonIgnore does the same
     * for Jackson, and writeToParcel skips it, so a Journey rebuilt from JSON or a parcel has null
     * steps until setSteps is called.
     */
    @JsonIgnore
    @Expose(serialize = false, deserialize = false)
    private transient List<Step> steps;

    public List<Step> getSteps() {
        return steps;
    }

    public void setSteps(List<Step> steps) {
        this.steps = steps;
    }

    /**
     * Prefers the first step, using its from stop when it has a position and falling back to
     * getFromStop otherwise; without steps, it uses the start of the first path.
     */
    public Stop getFrom() {
        if (steps != null && !steps.isEmpty()) {
            Step step = steps.get(0);
            Stop stop = step.getFrom();
            return stop == null || stop.getPosition() == null ? step.getFromStop() : stop;
        } else if (paths != null && !paths.isEmpty()) {
            Path step = paths.get(0);
            return step != null ? step.getStart() : null;
        }
        return null;
    }

    /**
     * Mirror of getFrom using the last step or, without steps, the end of the last path.
     */
    public Stop getTo() {
        if (steps != null && !steps.isEmpty()) {
            Step step = steps.get(steps.size() - 1);
            Stop stop = step.getTo();
            return stop == null || stop.getPosition() == null ? step.getToStop() : stop;
        } else if (paths != null && !paths.isEmpty()) {
            Path step = paths.get(paths.size() - 1);
            return step != null ? step.getEnd() : null;
        }
        return null;
    }

    /**
     * Returns the first non-null elevation found on a bike or private bike step in step order;
     * null whenever steps was never set.
     */
    @JsonIgnore
    public PathBikeElevation getElevationData() {
        if (steps == null)
            return null;
        for (Step s : steps) {
            if (s instanceof BikeStep) {
                BikeStep step = (BikeStep) s;
                if (step.getElevation() != null)
                    return step.getElevation();
            }

            if (s instanceof PrivateBikeStep) {
                PrivateBikeStep step = (PrivateBikeStep) s;
                if (step.getElevation() != null)
                    return step.getElevation();
            }
        }

        return null;
    }

    public void setJourneyType(int journeyType) {
        this.journeyType = journeyType;
    }

    public int getJourneyType() {
        return this.journeyType;
    }

    /**
     * indexOf finds the first path equal to the argument, so a missing path (-1) or the first one
     * (0) returns false, and only earlier paths are examined.
     */
    public boolean hasPublicTransitPathBefore(Path path) {
        if (path == null) {
            return false;
        }

        int index = paths.indexOf(path);
        if (index <= 0) {
            return false;
        }

        // The loop runs down to index 0, so every path before the given one is checked.
        for (int i = index - 1; i >= 0; --i) {
            if (paths.get(i).isPublicTransitPath()) {
                return true;
            }
        }

        return false;
    }

    /**
     * A missing path returns false; for the last path the loop runs zero times, so the answer is
     * also false.
     */
    public boolean hasPublicTransitPathAfter(Path path) {
        if (path == null) {
            return false;
        }

        int index = paths.indexOf(path);
        if (index == -1 || index > paths.size() - 1) {
            return false;
        }

        // The loop runs up to the last path, so every path after the given one is checked.
        for (int i = index + 1; i < paths.size(); ++i) {
            if (paths.get(i).isPublicTransitPath()) {
                return true;
            }
        }

        return false;
    }

    /**
     * Literal-first equals, so a null origin gives false.
     */
    public boolean isNavitia() {
        return "NAVITIAIO".equals(origin);
    }

    public Pricing getPricing() {
        return pricing;
    }

    public void setPricing(Pricing pricing) {
        this.pricing = pricing;
    }

    /**
     * Prints the legacy date strings, not the ISO fields, and leaves out paths, fare information,
     * partners and score.
     */
    @Override
    public String toString() {
        return "Journey{" +
            "realstartdatetime='" + realstartdatetime + '\'' +
            ", arrivaldatetime='" + arrivaldatetime + '\'' +
            ", totaltime=" + totaltime +
            ", totaltimewalker=" + totaltimewalker +
            ", totaldistancewalker=" + totaldistancewalker +
            ", co2='" + co2 + '\'' +
            ", carco2='" + carco2 + '\'' +
            ", origin='" + origin + '\'' +
            ", ridesharingOperator='" + ridesharingOperator + '\'' +
            ", criterion='" + criterion + '\'' +
            ", changescount=" + changescount +
            ", id='" + id + '\'' +
            ", journeyType=" + journeyType +
            ", pricing=" + pricing +
            '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Field order here must match the Parcel constructor exactly. Each list and pricing is
     * preceded by a presence byte (0 for null, 1 otherwise), fareAvailability travels as its name,
     * score as its int value, and steps is not written.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.realstartdatetime);
        dest.writeString(this.realStartDateTimeIso8601);
        dest.writeString(this.arrivaldatetime);
        dest.writeString(this.arrivalDateTimeIso8601);
        dest.writeLong(this.totaltime);
        dest.writeLong(this.totaltimemin);
        dest.writeLong(this.totaltimemax);
        dest.writeLong(this.totaltimewalker);
        dest.writeLong(this.totaldistancewalker);
        dest.writeLong(this.changescount);
        dest.writeString(this.co2);
        dest.writeString(this.carco2);
        dest.writeString(this.origin);
        dest.writeString(this.ridesharingOperator);
        dest.writeString(this.farezone);
        dest.writeString(this.criterion);
        dest.writeString(this.summaryCode);
        dest.writeString(this.fareAvailability != null ? this.fareAvailability.name() : null);
        dest.writeInt(this.totalcost);
        dest.writeInt(this.journeyType);
        dest.writeInt(getScoreValue());
        if (paths == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeList(paths);
        }

        if (fareinformations == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeList(fareinformations);
        }

        if (partners == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeList(partners);
        }

        if (pricing == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeValue(pricing);
        }
    }

    /**
     * Reads fields in writeToParcel's order; a presence byte of 1 yields a new ArrayList filled by
     * readList, while any other byte leaves the list or pricing null.
     */
    protected Journey(Parcel in) {
        this.id = in.readString();
        this.realstartdatetime = in.readString();
        this.realStartDateTimeIso8601 = in.readString();
        this.arrivaldatetime = in.readString();
        this.arrivalDateTimeIso8601 = in.readString();
        this.totaltime = in.readLong();
        this.totaltimemin = in.readLong();
        this.totaltimemax = in.readLong();
        this.totaltimewalker = in.readLong();
        this.totaldistancewalker = in.readLong();
        this.changescount = in.readLong();
        this.co2 = in.readString();
        this.carco2 = in.readString();
        this.origin = in.readString();
        this.ridesharingOperator = in.readString();
        this.farezone = in.readString();
        this.criterion = in.readString();
        this.summaryCode = in.readString();
        String tmpFareAvailability = in.readString();
        this.fareAvailability = tmpFareAvailability != null ? FareAvailability.valueOf(tmpFareAvailability) : null;
        this.totalcost = in.readInt();
        this.journeyType = in.readInt();
        int tmpScore = in.readInt();
        // Only the stored value is used to rebuild the score; -1 stands for no score.
        this.score = tmpScore != -1 ? new MatchingScore(tmpScore) : null;
        if (in.readByte() == 0x01) {
            paths = new ArrayList<>();
            in.readList(paths, Path.class.getClassLoader());
        } else {
            paths = null;
        }
        if (in.readByte() == 0x01) {
            fareinformations = new ArrayList<>();
            in.readList(fareinformations, JourneyFareInformation.class.getClassLoader());
        } else {
            fareinformations = null;
        }
        if (in.readByte() == 0x01) {
            partners = new ArrayList<>();
            in.readList(partners, TripJourneyPartner.class.getClassLoader());
        } else {
            partners = null;
        }
        if (in.readByte() == 0x01) {
            pricing = (Pricing) in.readValue(Pricing.class.getClassLoader());
        } else {
            pricing = null;
        }
    }

    /**
     * Android's Parcelable contract requires this static CREATOR field to rebuild instances and
     * arrays.
     */
    public static final Creator<Journey> CREATOR = new Creator<Journey>() {
        @Override
        public Journey createFromParcel(Parcel source) {
            return new Journey(source);
        }

        @Override
        public Journey[] newArray(int size) {
            return new Journey[size];
        }
    };

    /**
     * Pattern used by the legacy date getters; a legacy string that doesn't match it parses to
     * null.
     */
    @Override
    public String getDateFormat() {
        return "yyyy-MM-dd HH:mm:ss";
    }

    /**
     * Hashes with MD5 a concatenation of the legacy arrival and start strings, the first path's
     * mode and start id, the last path's mode and end id, the walker distance and the sum of path
     * distances. Java turns a null field into the text "null" in the concatenation. With an empty
     * path list, the path part is empty and the distance sum is 0. Each getPaths call reapplies
     * the operator adjustments. Journeys that agree on all of these inputs produce the same value.
     */
    @JsonIgnore
    public String getUUID() {
        long totalDistance = 0;
        for (Path p : getPaths()) {
            totalDistance += p.getDistance();
        }
        return StringsKt.md5Hash(""
            + arrivaldatetime
            + realstartdatetime
            + ((getPaths() != null && !getPaths().isEmpty()) ? getPaths().get(0).getMode() + getPaths().get(0).getStart().getId() + getPaths().get(getPaths().size() - 1).getMode() + getPaths().get(getPaths().size() - 1).getEnd().getId() : "")
            + totaldistancewalker
            + totalDistance
        );
    }
}
