/*
 * Builds the request body for a journey search. A Builder collects origin, destination, via
 * points, excluded lines and points, dates, modes and per-mode option objects, and build() copies
 * every collected value into the request. tripParameter(...) fills most of these at once from a
 * TripParameter, and later setter calls overwrite or append to what it set. valid() checks that
 * both endpoints carry an id, and toJson() serializes the object through the shared Jackson
 * mapper. Dates passed as Date objects are turned into UTC, minute-precision strings by the static
 * helpers at the end.
 */
package com.is.android.data.remote.request.journey;

import android.content.Context;
import android.text.TextUtils;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.calberio.instantbase.model.line.Line;
import com.calberio.instantbase.model.locations.PlaceTools;
import com.calberio.instantbase.model.mapper.JsonMapper;
import com.calberio.instantbase.model.trip.TripParameter;
import com.calberio.model.core.data.transport.Modes;
import com.is.android.domain.ridesharing.RideSharingMatchingDates;
import com.is.android.domain.ridesharing.RideSharingSearchMode;
import com.is.android.domain.trip.TripParameterExtensionsKt;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

/**
 * When Jackson writes this class, it leaves out nulls, empty strings and empty collections. Unset
 * lists such as via, and dates formatted from a null Date, are therefore absent from the JSON
 * instead of being written as null or "".
 */
@JsonInclude(JsonInclude.Include.NON_EMPTY)
public class JourneysParametersRequest {

    public static final String DEFAULT_ALGO = "";

    /**
     * These are the named values for algorithmName. The builder stores whatever string it receives
     * without comparing it to these constants.
     */
    public static final String RAPTOR_ALGO = "RAPTOR";

    public static final String CSA_ALGO = "CSA";

    /**
     * SOURCE retention means the compiler discards this annotation. It only tags the algorithmName
     * parameter for source tools, and nothing checks the value at run time.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ISAlgorithms {

    }

    /**
     * The pattern keeps minutes and drops seconds, and it writes a literal Z. getIso8601Sdf sets
     * the UTC zone to match that Z. For example, 08:05:59 UTC comes out as "...T08:05Z".
     */
    public static final String DEFAULT_DATE_FORMAT_JOURNEY_ISO_8601 = "yyyy-MM-dd'T'HH:mm'Z'";


    @Expose
    private JourneyFromTo from;

    @Expose
    private JourneyFromTo to;

    /**
     * This stays null until Builder.via is first called, so a request with no via points has no
     * via entry at all.
     */
    @Expose
    private ArrayList<JourneyFromTo> via;

    /**
     * Like via, this is created lazily by Builder.evictLine and stays null if no line is excluded.
     */
    @Expose
    private ArrayList<EvictLine> evictLines;

    /**
     * This is created lazily by Builder.evictPoint. Each entry holds only an external point id.
     */
    @Expose
    private ArrayList<JourneyFromTo> evictPoints;

    /**
     * These hold text that is already formatted. One of them is "" when the matching Date given to
     * the builder was null.
     */
    @Expose
    private String departureDateTime;

    @Expose
    private String arrivalDateTime;

    /**
     * Built through the Builder, this is never null because the builder starts with an empty list.
     * If no mode is added, it is empty and NON_EMPTY drops it.
     */
    @Expose
    private List<String> modes;

    @Expose
    private String language;

    /**
     * The boxed type lets "not set" be null, which is omitted, unlike an int that would default to
     * 0.
     */
    @Expose
    private Integer maxResults;

    @Expose
    private String criterion;

    @Expose
    private boolean displayFacilities;

    @Expose
    private boolean accessible;

    /**
     * Both Jackson and Gson write this field under the key useScholarLines, not under the field
     * name.
     */
    @JsonProperty("useScholarLines")
    @SerializedName("useScholarLines")
    @Expose
    private boolean useSchool;

    @Expose
    private WalkParameters walk;
    @Expose
    private BikeParameters bike;
    private CarParameters car;
    private CarRentalParameters carRental;
    private ParkParameters park;
    private RidesharingParameters ridesharing;
    @Expose
    private Debug debug;

    private String algorithmName;

    /**
     * The constructor copies references, not contents. The via, evictLines, evictPoints and modes
     * lists are shared with the builder, so adding to the same builder after build() also changes
     * this request.
     */
    public JourneysParametersRequest(Builder builder) {

        from = builder.from;
        to = builder.to;
        via = builder.via;
        evictLines = builder.evictLines;
        evictPoints = builder.evictPoints;
        departureDateTime = builder.departureDateTime;
        arrivalDateTime = builder.arrivalDateTime;
        modes = builder.modes;
        language = builder.language;
        maxResults = builder.maxResults;
        criterion = builder.criterion;
        displayFacilities = builder.displayFacilities;
        accessible = builder.accessible;
        useSchool = builder.useSchool;
        walk = builder.walk;
        bike = builder.bike;
        car = builder.car;
        carRental = builder.carRental;
        park = builder.park;
        ridesharing = builder.ridesharing;
        debug = builder.debug;
        algorithmName = builder.algorithmName;
    }

    /**
     * The request is valid only when both endpoints exist and each has a non-empty id.
     * TextUtils.isEmpty treats null and "" alike, so from("") and from((String) null) both fail.
     * Via points, dates and modes are not checked.
     */
    public boolean valid() {
        if (from == null || TextUtils.isEmpty(from.id) || to == null || TextUtils.isEmpty(to.id)) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * Any JsonProcessingException is swallowed and reported as "". Callers that need to tell a
     * failure apart from output must check for the empty string.
     */
    public String toJson() {
        try {
            return JsonMapper.INSTANCE.mapper().writeValueAsString(this);
        } catch (JsonProcessingException e) {
            return "";
        }
    }

    /**
     * Each setter returns this for chaining. Single-value setters replace the earlier value, so
     * the last call wins. via, evictLine, evictPoint, mode, modeString and modes append to lists
     * instead.
     */
    public static class Builder {

        private JourneyFromTo from;

        private JourneyFromTo to;

        private ArrayList<JourneyFromTo> via;

        private ArrayList<EvictLine> evictLines;

        private ArrayList<JourneyFromTo> evictPoints;

        private String departureDateTime;

        private String arrivalDateTime;

        private List<String> modes = new ArrayList<>();

        private String language;

        private Integer maxResults;

        private String criterion;

        private boolean displayFacilities;

        private boolean accessible;

        private boolean useSchool;

        private WalkParameters walk;

        private BikeParameters bike;

        private CarParameters car;

        private CarRentalParameters carRental;

        private ParkParameters park;

        private RidesharingParameters ridesharing;

        private Debug debug;

        private String algorithmName;

        /**
         * This fills endpoints, both dates, language, accessibility, criterion, school lines, walk
         * and bike speeds, and a Debug object from one TripParameter. It always sets
         * displayFacilities to true. Language is Locale.getDefault().toString(), for example
         * "fr_FR". It does not touch modes, via, excluded items, maxResults or algorithmName. It
         * replaces walk, bike and debug, so any bike(...) or debug(...) call that needs to survive
         * must come after this one.
         */
        public Builder tripParameter(Context context, TripParameter tripParameter) {
            from(PlaceTools.getIdPlaceForWS(context, tripParameter.getFrom()))
                    .to(PlaceTools.getIdPlaceForWS(context, tripParameter.getTo()))
                    .departureDate(TripParameterExtensionsKt.getDepartureTime(tripParameter))
                    .arrivalDate(TripParameterExtensionsKt.getArrivalTime(tripParameter))
                    .language(Locale.getDefault().toString())
                    .displayFacilities(true)
                    .debug(tripParameter)
                    .accessible(tripParameter.getOptionWheelchairBoarding().getValue())
                    .criterion(tripParameter.getCriteria())
                    .useSchool(tripParameter.isUseSchool())
                    .walk(new WalkParameters.Builder()
                            .speed(tripParameter.getOptionWalkSpeed().getValue())
                            .build()
                    )
                    .bike(new BikeParameters.Builder()
                            .speed(tripParameter.getOptionBikeSpeed().getValue())
                            .build()
                    );
            return this;
        }

        public Builder from(JourneyFromTo from) {
            this.from = from;
            return this;
        }

        /**
         * This wraps the id without checking it. A null or empty id is accepted here but makes
         * valid() return false.
         */
        public Builder from(String fromId) {
            this.from = new JourneyFromTo(fromId);
            return this;
        }

        public Builder to(JourneyFromTo to) {
            this.to = to;
            return this;
        }

        public Builder to(String toId) {
            this.to = new JourneyFromTo(toId);
            return this;
        }


        /**
         * The list is created on first use. Entries keep call order, and duplicates are kept.
         */
        public Builder via(JourneyFromTo via) {
            if (this.via == null) {
                this.via = new ArrayList<>();
            }
            this.via.add(via);
            return this;
        }

        public Builder via(String viaId) {
            return via(new JourneyFromTo(viaId));
        }

        /**
         * Only the line's id, short name and mode are copied into a new EvictLine. A null line
         * throws a NullPointerException on getId().
         */
        public Builder evictLine(Line line) {
            if (evictLines == null) {
                evictLines = new ArrayList<EvictLine>();
            }
            evictLines.add(new EvictLine(line.getId(), line.getSname(), line.getMode()));
            return this;
        }

        /**
         * Each call appends one point wrapped as a JourneyFromTo. Repeated ids are not merged.
         */
        public Builder evictPoint(String pointExtId) {
            if (evictPoints == null) {
                evictPoints = new ArrayList<JourneyFromTo>();
            }
            evictPoints.add(new JourneyFromTo(pointExtId));
            return this;
        }

        /**
         * The Date is converted at once to the UTC minute string. A null Date stores "", which
         * Jackson then omits under NON_EMPTY.
         */
        public Builder departureDate(Date departureDate) {
            this.departureDateTime = formatDateIso8601(departureDate);
            return this;
        }

        /**
         * The string is stored as given, with no reformatting. The caller must already supply the
         * server's date format.
         */
        public Builder departureDateTime(String departureDateTime) {
            this.departureDateTime = departureDateTime;
            return this;
        }

        public Builder arrivalDate(Date arrivalDate) {
            this.arrivalDateTime = formatDateIso8601(arrivalDate);
            return this;
        }

        public Builder arrivalDateTime(String arrivalDateTime) {
            this.arrivalDateTime = arrivalDateTime;
            return this;
        }

        /**
         * mode.getMode() is appended to the list. A null mode throws, and adding the same mode
         * twice leaves two entries.
         */
        public Builder mode(Modes mode) {
            this.modes.add(mode.getMode());
            return this;
        }

        public Builder modeString(String mode) {
            this.modes.add(mode);
            return this;
        }

        /**
         * The codes are appended after any modes already added, not substituted for them. A null
         * list is ignored, but a null element inside it throws.
         */
        public Builder modes(List<Modes> modes) {

            if (modes != null) {
                for (Modes mode : modes) {
                    this.modes.add(mode.getMode());
                }
            }

            return this;
        }

        public Builder language(String language) {
            this.language = language;
            return this;
        }

        /**
         * Passing null clears any earlier value, and the field is then omitted from the JSON.
         */
        public Builder maxResults(Integer maxResults) {
            this.maxResults = maxResults;
            return this;
        }

        public Builder criterion(String criterion) {
            this.criterion = criterion;
            return this;
        }

        public Builder displayFacilities(boolean displayFacilities) {
            this.displayFacilities = displayFacilities;
            return this;
        }

        public Builder accessible(boolean accessible) {
            this.accessible = accessible;
            return this;
        }

        public Builder useSchool(boolean useSchool) {
            this.useSchool = useSchool;
            return this;
        }

        public Builder walk(WalkParameters walk) {
            this.walk = walk;
            return this;
        }

        public Builder bike(BikeParameters bike) {
            this.bike = bike;
            return this;
        }

        /**
         * This replaces the whole bike object, including a speed set earlier by tripParameter. The
         * caller must pass the speed again, along with the two sharing stations, either of which
         * may be null.
         */
        public Builder bike(int speed, JourneyFromTo fromBikeSharingStation, JourneyFromTo toBikeSharingStation) {
            this.bike = new BikeParameters.Builder()
                    .speed(speed)
                    .fromBikeSharingStation(fromBikeSharingStation)
                    .toBikeSharingStation(toBikeSharingStation)
                    .build();
            return this;
        }

        public Builder car(CarParameters car) {
            this.car = car;
            return this;
        }

        public Builder carRental(CarRentalParameters carRental) {
            this.carRental = carRental;
            return this;
        }

        /**
         * This builds ParkParameters holding only the park point. leaveCarAtPark keeps its default
         * of false.
         */
        public Builder park(JourneyFromTo fromPark) {
            this.park = new ParkParameters.Builder()
                    .park(fromPark)
                    .build();
            return this;
        }

        public Builder park(ParkParameters park) {
            this.park = park;
            return this;
        }

        /**
         * The search mode is sent as rssearchmode.toString(), so a null mode throws a
         * NullPointerException. matchingDates may be null; it is then dropped through its NON_NULL
         * rule.
         */
        public Builder ridesharing(String type, RideSharingMatchingDates matchingDates, RideSharingSearchMode rssearchmode) {
            this.ridesharing = new RidesharingParameters.Builder()
                    .type(type)
                    .matchingDates(matchingDates)
                    .searchMode(rssearchmode.toString())
                    .build();
            return this;
        }

        public Builder debug(Debug debug) {
            this.debug = debug;
            return this;
        }

        /**
         * Only the multimodal flag is taken from the TripParameter. enabled, the penalties and
         * matchingThreshold stay at false or 0, and any Debug set earlier is replaced.
         */
        public Builder debug(TripParameter tripParameter) {
            Debug.Builder builder = new Debug.Builder()
                    .multimodal(TripParameterExtensionsKt.isMultimodalSearch(tripParameter));
            this.debug = builder.build();
            return this;
        }

        public Builder algorithmName(@ISAlgorithms String algo) {
            this.algorithmName = algo;
            return this;
        }

        /**
         * build() performs no validation, so an incomplete request can be built. Call valid() on
         * the result before sending it.
         */
        public JourneysParametersRequest build() {
            return new JourneysParametersRequest(this);
        }
    }

    /**
     * An endpoint, via point, excluded point, bike station or park is described only by its id.
     */
    public static class JourneyFromTo {

        private String id;

        public JourneyFromTo(String id) {
            this.id = id;
        }
    }

    /**
     * This holds the identifying data of a line to avoid. The fields are filled from a Line in
     * Builder.evictLine.
     */
    public static class EvictLine {

        private String id;

        private String sName;

        private String mode;

        public EvictLine(String id, String sName, String mode) {
            this.id = id;
            this.sName = sName;
            this.mode = mode;
        }
    }

    /**
     * This holds the walking speed. It stays 0 unless the builder's speed() is called, which
     * tripParameter does from the walk-speed option.
     */
    private static class WalkParameters {

        private int speed;

        public WalkParameters(Builder builder) {
            this.speed = builder.speed;
        }

        private static class Builder {

            private int speed;

            public Builder speed(int speed) {
                this.speed = speed;
                return this;
            }

            public WalkParameters build() {
                return new WalkParameters(this);
            }
        }

    }

    /**
     * This holds the bike speed plus optional bike-sharing pickup and drop-off stations.
     * tripParameter sets only the speed, leaving both stations null.
     */
    private static class BikeParameters {

        private int speed;
        @JsonInclude(JsonInclude.Include.NON_NULL) //Overrides the class-level NON_EMPTY: only a null value is omitted.
        private JourneyFromTo fromBikeSharingStation;
        @JsonInclude(JsonInclude.Include.NON_NULL) //Overrides the class-level NON_EMPTY: only a null value is omitted.
        private JourneyFromTo toBikeSharingStation;

        public BikeParameters(Builder builder) {
            this.fromBikeSharingStation = builder.fromBikeSharingStation;
            this.toBikeSharingStation = builder.toBikeSharingStation;
            this.speed = builder.speed;
        }

        private static class Builder {

            private JourneyFromTo fromBikeSharingStation;
            private JourneyFromTo toBikeSharingStation;
            private int speed;

            public Builder speed(int speed) {
                this.speed = speed;
                return this;
            }

            public Builder fromBikeSharingStation(JourneyFromTo fromBikeSharingStation) {
                this.fromBikeSharingStation = fromBikeSharingStation;
                return this;
            }

            public Builder toBikeSharingStation(JourneyFromTo toBikeSharingStation) {
                this.toBikeSharingStation = toBikeSharingStation;
                return this;
            }

            public BikeParameters build() {
                return new BikeParameters(this);
            }
        }
    }

    /**
     * This holds four car-routing flags, each false unless set. The constructor is private, so
     * instances come only from the nested Builder.
     */
    private static class CarParameters {

        private boolean enableRoadTraffic;
        private boolean avoidTolls;
        private boolean getTollCost;
        private boolean getRoadSegments;

        private CarParameters(Builder builder) {
            this.enableRoadTraffic = builder.enableRoadTraffic;
            this.avoidTolls = builder.avoidTolls;
            this.getTollCost = builder.getTollCost;
            this.getRoadSegments = builder.getRoadSegments;
        }

        private static class Builder {

            private boolean enableRoadTraffic;
            private boolean avoidTolls;
            private boolean getTollCost;
            private boolean getRoadSegments;

            public Builder enableRoadTraffic(boolean enableRoadTraffic) {
                this.enableRoadTraffic = enableRoadTraffic;
                return this;
            }

            public Builder avoidTolls(boolean avoidTolls) {
                this.avoidTolls = avoidTolls;
                return this;
            }

            public Builder getTollCost(boolean getTollCost) {
                this.getTollCost = getTollCost;
                return this;
            }

            public Builder getRoadSegments(boolean getRoadSegments) {
                this.getRoadSegments = getRoadSegments;
                return this;
            }

            public CarParameters build() {
                return new CarParameters(this);
            }
        }
    }

    /**
     * This holds car-rental options. The return times are plain strings and are not passed through
     * formatDateIso8601, so the caller chooses their format. distance stays 0 if not set.
     */
    private static class CarRentalParameters {

        private int distance;
        private String vehicle;
        private String category;
        private String returnDepartureDateTime;
        private String returnArrivalDateTime;

        public CarRentalParameters(Builder builder) {
            this.distance = builder.distance;
            this.vehicle = builder.vehicle;
            this.category = builder.category;
            this.returnDepartureDateTime = builder.returnDepartureDateTime;
            this.returnArrivalDateTime = builder.returnArrivalDateTime;
        }

        private static class Builder {

            private int distance;
            private String vehicle;
            private String category;
            private String returnDepartureDateTime;
            private String returnArrivalDateTime;

            public Builder distance(int distance) {
                this.distance = distance;
                return this;
            }

            public Builder vehicle(String vehicle) {
                this.vehicle = vehicle;
                return this;
            }

            public Builder category(String category) {
                this.category = category;
                return this;
            }

            public Builder returnDepartureDateTime(String returnDepartureDateTime) {
                this.returnDepartureDateTime = returnDepartureDateTime;
                return this;
            }

            public Builder returnArrivalDateTime(String returnArrivalDateTime) {
                this.returnArrivalDateTime = returnArrivalDateTime;
                return this;
            }

            public CarRentalParameters build() {
                return new CarRentalParameters(this);
            }

        }

    }

    /**
     * This holds the park point and whether the car is left there. The outer
     * Builder.park(JourneyFromTo) never sets leaveCarAtPark, so that path always sends false.
     */
    private static class ParkParameters {

        private boolean leaveCarAtPark;
        private JourneyFromTo park;

        public ParkParameters(Builder builder) {
            this.leaveCarAtPark = builder.leaveCarAtPark;
            this.park = builder.park;
        }

        private static class Builder {

            private boolean leaveCarAtPark;
            private JourneyFromTo park;

            public Builder leaveCarAtPark(boolean leaveCarAtPark) {
                this.leaveCarAtPark = leaveCarAtPark;
                return this;
            }

            public Builder park(JourneyFromTo park) {
                this.park = park;
                return this;
            }

            public ParkParameters build() {
                return new ParkParameters(this);
            }
        }

    }

    /**
     * searchMode holds the text form of a RideSharingSearchMode, and type is passed through
     * unchanged.
     */
    private static class RidesharingParameters {

        private String type;
        /**
         * The annotation drops matchingDates only when it is null, whatever rule the enclosing
         * class follows for empty values.
         */
        @JsonInclude(JsonInclude.Include.NON_NULL)
        private RideSharingMatchingDates matchingDates;
        private String searchMode;

        public RidesharingParameters(Builder builder) {
            this.searchMode = builder.searchMode;
            this.type = builder.type;
            this.matchingDates = builder.matchingDates;
        }

        private static class Builder {

            private String searchMode;
            private String type;
            private RideSharingMatchingDates matchingDates;

            public Builder searchMode(String searchMode) {
                this.searchMode = searchMode;
                return this;
            }

            public Builder matchingDates(RideSharingMatchingDates matchingDates) {
                this.matchingDates = matchingDates;
                return this;
            }

            public Builder type(String type) {
                this.type = type;
                return this;
            }

            public RidesharingParameters build() {
                return new RidesharingParameters(this);
            }
        }
    }

    /**
     * This holds tuning values for the search. Every int defaults to 0 and both flags to false.
     * The outer builder's debug(TripParameter) sets only multimodal, so the other values are sent
     * at their defaults unless a full Debug is passed in.
     */
    private static class Debug {

        private boolean enabled;
        private int penaltyWait;
        private int penaltyChange;
        private int penaltyWalk;
        private int penaltyWalkTime;
        private int matchingThreshold;
        private boolean multimodal;

        public Debug(Builder builder) {
            this.enabled = builder.enabled;
            this.penaltyWait = builder.penaltyWait;
            this.penaltyChange = builder.penaltyChange;
            this.penaltyWalk = builder.penaltyWalk;
            this.penaltyWalkTime = builder.penaltyWalkTime;
            this.matchingThreshold = builder.matchingThreshold;
            this.multimodal = builder.multimodal;
        }

        private static class Builder {

            private boolean enabled;
            private int penaltyWait;
            private int penaltyChange;
            private int penaltyWalk;
            private int penaltyWalkTime;
            private int matchingThreshold;
            private boolean multimodal;

            public Builder enabled(boolean enabled) {
                this.enabled = enabled;
                return this;
            }

            public Builder penaltyWait(int penaltyWait) {
                this.penaltyWait = penaltyWait;
                return this;
            }

            public Builder penaltyChange(int penaltyChange) {
                this.penaltyChange = penaltyChange;
                return this;
            }

            public Builder penaltyWalk(int penaltyWalk) {
                this.penaltyWalk = penaltyWalk;
                return this;
            }

            public Builder penaltyWalkTime(int penaltyWalkTime) {
                this.penaltyWalkTime = penaltyWalkTime;
                return this;
            }

            public Builder matchingThreshold(int matchingThreshold) {
                this.matchingThreshold = matchingThreshold;
                return this;
            }

            public Builder multimodal(boolean multimodal) {
                this.multimodal = multimodal;
                return this;
            }

            public Debug build() {
                return new Debug(this);
            }
        }
    }

    /**
     * A fresh formatter is made on every call, so no formatter state is shared between threads,
     * since SimpleDateFormat is not thread-safe. The fixed French locale keeps the output
     * independent of the device locale. The UTC zone makes the literal Z in the pattern match the
     * time that is written.
     */
    private static SimpleDateFormat getIso8601Sdf() {
        SimpleDateFormat sdfISO8601 = new SimpleDateFormat(DEFAULT_DATE_FORMAT_JOURNEY_ISO_8601, Locale.FRENCH);
        sdfISO8601.setTimeZone(TimeZone.getTimeZone("UTC"));
        return sdfISO8601;
    }

    /**
     * A null date gives "" instead of throwing. Callers store that empty string, and the
     * class-level NON_EMPTY rule then leaves the field out of the JSON.
     */
    private static String formatDateIso8601(Date date) {
        if (date == null) {
            return "";
        } else {
            return getIso8601Sdf().format(date);
        }
    }

}
