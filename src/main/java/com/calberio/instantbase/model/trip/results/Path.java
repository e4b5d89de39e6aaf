/*
 * Holds one leg of a trip result: its start and end stops, mode, times, geometry and optional
 * details for parks, bike or scooter sharing, rentals, taxis, flights, ride sharing and
 * disruptions. Gson fills it from JSON, and Jackson also maps the fields tagged with JsonProperty.
 * Android moves it between components through Parcel: the Parcel constructor and writeToParcel
 * handle the same subset of fields in the same order. Derived accessors pick dates from the ISO
 * 8601 strings and fall back to the getDateFormat pattern, format hours, choose geometry from
 * shapes, then shape, then routeprojection, and find the highest-priority disruption. The park
 * getters call fromChild before returning.
 */
package com.calberio.instantbase.model.trip.results;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.gson.annotations.SerializedName;
import com.calberio.instantbase.model.aroundme.ArrivalBikePark;
import com.calberio.instantbase.model.disruptions.Disruption;
import com.calberio.instantbase.model.disruptions.DisruptionExtKt;
import com.calberio.instantbase.model.locations.BikeSharingStation;
import com.calberio.instantbase.model.locations.ExitPoint;
import com.calberio.instantbase.model.locations.SecureBikePark;
import com.calberio.instantbase.model.locations.freefloating.FreeFloatingVehicleInformation;
import com.calberio.instantbase.model.locations.kickscooterstation.KickScooterStation;
import com.calberio.instantbase.model.locations.parks.Park;
import com.calberio.instantbase.model.locations.parks.ParkAndRide;
import com.calberio.instantbase.model.locations.tod.TodBookingInfo;
import com.calberio.instantbase.model.ridesharing.RideSharingAd;
import com.calberio.instantbase.model.ridesharing.RideSharingPark;
import com.calberio.instantbase.model.ridesharing.userjourney.UserJourney;
import com.calberio.instantbase.model.schedules.vehiclejourney.VehicleJourney;
import com.calberio.instantbase.model.stop.StopPoint;
import com.calberio.instantbase.model.trip.JourneyFareInformation;
import com.calberio.instantbase.model.trip.results.pathinfo.PathBikeElevation;
import com.calberio.instantbase.model.trip.results.pathinfo.RoadInfos;
import com.calberio.instantbase.model.trip.results.pathinfo.bikepathinfo.BikeInfo;
import com.calberio.instantbase.model.trip.results.pathinfo.bikepathinfo.BikeSharingInfo;
import com.calberio.instantbase.model.trip.results.pathinfo.carrental.CarRental;
import com.calberio.instantbase.model.trip.results.pathinfo.carrental.CarRentalStation;
import com.calberio.instantbase.model.trip.results.pathinfo.flightpathinfo.AirFlightPath;
import com.calberio.instantbase.model.trip.results.pathinfo.ridehailing.RideHailingInfo;
import com.calberio.instantbase.model.trip.results.pathinfo.scooter.ScooterInfo;
import com.calberio.instantbase.model.trip.results.pathinfo.taxi.TaxiInfo;
import com.calberio.instantbase.model.trip.results.pathinfo.vtc.VtcInfo;
import com.calberio.model.core.data.transport.Modes;
import com.calberio.sdk.tools.DateFormatInterface;
import com.calberio.webservice.core.data.ActionResponse;
import com.is.android.sharedextensions.DateKt;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

@SuppressWarnings("unused")
public class Path implements Parcelable, DateFormatInterface {

    @SerializedName("start")
    private StopPoint start;
    @SerializedName("end")
    private StopPoint end;

    /**
     * Starts as an empty list, so a Path built with the no-argument constructor returns an empty
     * list rather than null; the Parcel constructor replaces it with whatever list was written.
     */
    @SerializedName("indications")
    private List<Indication> indications = new ArrayList<>();

    /**
     * Gson accepts either "stoppoints" or "stopPoints" on input and writes "stoppoints". The same
     * value/alternate pattern below lets both spellings of a key fill one field.
     */
    @SerializedName(value = "stoppoints", alternate = "stopPoints")
    private List<StopPoint> stoppoints = new ArrayList<>();
    /**
     * The element type is Object, so the parcel code moves this list with writeList and readList
     * rather than as a typed list.
     */
    @SerializedName("otherParks")
    private List<Object> otherParks = new ArrayList<>();

    @SerializedName("notes")
    private List<Notes> notes = new ArrayList<>();

    /**
     * Raw mode string; isPublicTransitPath maps it through Modes to decide whether the leg is
     * public transit.
     */
    @SerializedName("mode")
    private String mode;
    /**
     * Plain date-time text parsed with the getDateFormat pattern, used only when
     * startDateTimeIso8601 is null (see getDepartureDate).
     */
    @SerializedName("startdatetime")
    private String startdatetime;
    @SerializedName("startDateTimeIso8601")
    private String startDateTimeIso8601;

    /**
     * Single geometry string; getRouteProjection returns it ahead of routeprojection when it is
     * non-null and non-empty.
     */
    @SerializedName("shape")
    private String shape;
    @SerializedName("extendedShape")
    private ExtendedShape extendedShape;

    /**
     * Fallback for getArrivalDate, read only when arrivalDateTimeIso8601 is null.
     */
    @SerializedName("arrivaldatetime")
    private String arrivaldatetime;
    @SerializedName("arrivalDateTimeIso8601")
    private String arrivalDateTimeIso8601;
    /**
     * Last-resort geometry, used only when shapes is empty or null and shape is null or empty.
     */
    @SerializedName("routeprojection")
    private String routeprojection;
    @SerializedName("origin")
    private String origin;

    /**
     * The primitive longs here and below read 0 when the JSON omits the key, so a stored 0 cannot
     * be told apart from an absent value.
     */
    @SerializedName("waittime")
    private long waittime;

    @SerializedName("pathtime")
    private long pathtime;
    @SerializedName("pathlength")
    private long pathlength;

    @SerializedName("durationTraffic")
    private long durationTraffic;
    @SerializedName("duration")
    private long duration;
    @SerializedName("distance")
    private long distance;
    @SerializedName("cost")
    private int cost;
    @SerializedName("pathtimeTraffic")
    private long pathtimeTraffic;


    @SerializedName("parkingSpots")
    private long parkingSpots;

    /**
     * Preferred geometry: getRouteProjections returns this array unchanged whenever it holds at
     * least one element.
     */
    @SerializedName("shapes")
    private String[] shapes;

    /**
     * Carries both a Jackson name and Gson names, so either library maps "infos_start", and Gson
     * also accepts "infosStart".
     */
    @JsonProperty("infos_start")
    @SerializedName(value = "infos_start", alternate = "infosStart")
    private BikeInfo infosStart;

    @JsonProperty("infos_end")
    @SerializedName(value = "infos_end", alternate = "infosEnd")
    private BikeInfo infosEnd;

    @SerializedName("taxiRides")
    private TaxiInfo taxiRides;

    @SerializedName(value = "bikesharingstation", alternate = "bikesharingStation")
    private BikeSharingStation bikesharingstation;

    @SerializedName(value = "kickscooterstation", alternate = "kickScooterStation")
    private KickScooterStation kickScooterStation;

    @JsonProperty("elevation")
    @SerializedName("elevation")
    private PathBikeElevation elevation;

    @JsonProperty("vehiclejourney")
    @SerializedName(value = "vehiclejourney", alternate = "vehicleJourney")
    private VehicleJourney vehiclejourney;

    @JsonProperty("park")
    @SerializedName("park")
    private Park park;

    /**
     * Handed out through getParkandride, which calls fromChild on it first.
     */
    @SerializedName("parkandride")
    private ParkAndRide parkandride;

    @SerializedName("rideSharingPark")
    private RideSharingPark rideSharingPark;

    @SerializedName("flightpath")
    private AirFlightPath flightpath;
    @SerializedName(value = "userjourneys", alternate = "userJourneys")
    private List<UserJourney> userjourneys;

    @SerializedName(value = "ridesharingads", alternate = "ridesharingAds")
    private List<RideSharingAd> ridesharingads;

    /**
     * Not initialized, so it stays null until set or deserialized; getMaximumPriorityDisruption
     * treats null like an empty list.
     */
    @SerializedName("disruptions")
    private List<Disruption> disruptions;

    @SerializedName(value = "bikeSharing", alternate = "bikesharing")
    private BikeSharingInfo bikeSharing;

    @JsonProperty("carrental")
    @SerializedName(value = "carrental", alternate = "carRental")
    private CarRental carRental;

    @JsonProperty("carRentalStation")
    @SerializedName("carRentalStation")
    private CarRentalStation carRentalStation;

    @SerializedName("arrivalBikePark")
    private ArrivalBikePark arrivalBikePark;

    @JsonProperty("exit")
    @SerializedName("exit")
    private ExitPoint exitPoint;

    @JsonProperty("actions")
    @SerializedName("actions")
    private List<ActionResponse> actions;

    /**
     * Primitive, so it reads false when the key is absent.
     */
    @JsonProperty("outward")
    @SerializedName("outward")
    private boolean outward;

    @JsonProperty("operatorid")
    @SerializedName(value = "operatorid", alternate = "operatorId")
    private String operatorId;

    @SerializedName("fareInformation")
    private JourneyFareInformation fareInformation;

    /**
     * May be null; getScoreValue turns null into -1.
     */
    @SerializedName("score")
    private MatchingScore score;

    @JsonProperty("freeFloatingVehicleInformation")
    @SerializedName("freeFloatingVehicleInformation")
    private FreeFloatingVehicleInformation freeFloatingVehicleInformation;

    @JsonProperty("freeFloatingVehicleInformationCheckIn")
    @SerializedName("freeFloatingVehicleInformationCheckIn")
    private FreeFloatingVehicleInformation freeFloatingVehicleInformationCheckIn;
    @JsonProperty("freeFloatingVehicleInformationCheckOut")
    @SerializedName("freeFloatingVehicleInformationCheckOut")
    private FreeFloatingVehicleInformation freeFloatingVehicleInformationCheckOut;

    @JsonProperty("roadinfos")
    @SerializedName("roadinfos")
    private RoadInfos roadinfos;

    @SerializedName("bikePark")
    private ArrivalBikePark bikePark;

    @JsonProperty("secureBikePark")
    @SerializedName("secureBikePark")
    private SecureBikePark secureBikePark;

    @SerializedName(value = "booking")
    private TodBookingInfo booking;

    @SerializedName(value = "scooterInformation")
    private ScooterInfo scooterInformation;

    @SerializedName(value = "rideHailingInformation")
    private RideHailingInfo rideHailingInformation;

    @SerializedName(value = "vtcInformation")
    private VtcInfo vtcInformation;

    public Path() {
    }

    /**
     * Rebuilds a Path from the exact sequence writeToParcel produced. Each read must stay at the
     * same position and type as its write, because Parcel data carries no field names and one
     * shifted read misaligns every value after it. Fields that writeToParcel does not write, such
     * as notes, shapes, score and fareInformation, keep their field initializer after a round
     * trip: an empty list for notes, and null, false or zero for the rest.
     */
    protected Path(Parcel in) {
        start = in.readParcelable(StopPoint.class.getClassLoader());
        end = in.readParcelable(StopPoint.class.getClassLoader());
        mode = in.readString();
        startdatetime = in.readString();
        startDateTimeIso8601 = in.readString();
        shape = in.readString();
        extendedShape = in.readParcelable(ExtendedShape.class.getClassLoader());
        arrivaldatetime = in.readString();
        arrivalDateTimeIso8601 = in.readString();
        routeprojection = in.readString();
        origin = in.readString();
        waittime = in.readLong();
        pathtime = in.readLong();
        pathlength = in.readLong();
        durationTraffic = in.readLong();
        duration = in.readLong();
        distance = in.readLong();
        // cost is an int and pairs with writeInt; reading it with readLong would consume the wrong
        // width and shift everything after it.
        cost = in.readInt();
        pathtimeTraffic = in.readLong();
        parkingSpots = in.readLong();
        infosStart = in.readParcelable(BikeInfo.class.getClassLoader());
        infosEnd = in.readParcelable(BikeInfo.class.getClassLoader());
        taxiRides = in.readParcelable(TaxiInfo.class.getClassLoader());
        bikesharingstation = in.readParcelable(BikeSharingStation.class.getClassLoader());
        elevation = in.readParcelable(PathBikeElevation.class.getClassLoader());
        vehiclejourney = in.readParcelable(VehicleJourney.class.getClassLoader());
        park = in.readParcelable(Park.class.getClassLoader());
        parkandride = in.readParcelable(ParkAndRide.class.getClassLoader());
        rideSharingPark = in.readParcelable(ParkAndRide.class.getClassLoader());
        flightpath = in.readParcelable(AirFlightPath.class.getClassLoader());
        // createTypedArrayList returns null when writeTypedList was given null, so these lists can
        // be null after unparcelling even where the field starts as an empty list.
        userjourneys = in.createTypedArrayList(UserJourney.CREATOR);
        ridesharingads = in.createTypedArrayList(RideSharingAd.CREATOR);
        disruptions = in.createTypedArrayList(Disruption.CREATOR);
        indications = in.createTypedArrayList(Indication.CREATOR);
        stoppoints = in.createTypedArrayList(StopPoint.CREATOR);
        arrivalBikePark = in.readParcelable(ArrivalBikePark.class.getClassLoader());
        exitPoint = in.readParcelable(ExitPoint.class.getClassLoader());
        // A fresh list is created first because readList appends into an existing list instead of
        // returning a new one.
        otherParks = new ArrayList<>();
        in.readList(otherParks, Object.class.getClassLoader());
    }

    public JourneyFareInformation getFareInformation() {
        return fareInformation;
    }

    public void setFareInformation(JourneyFareInformation fareInformation) {
        this.fareInformation = fareInformation;
    }

    public List<Notes> getNotes() {
        return notes;
    }

    public void setNotes(List<Notes> notes) {
        this.notes = notes;
    }

    public PathBikeElevation getElevation() {
        return elevation;
    }

    public void setElevation(PathBikeElevation elevation) {
        this.elevation = elevation;
    }

    public List<UserJourney> getUserjourneys() {
        return userjourneys;
    }

    public void setUserjourneys(List<UserJourney> userjourneys) {
        this.userjourneys = userjourneys;
    }

    public BikeSharingStation getBikesharingstation() {
        return bikesharingstation;
    }

    public KickScooterStation getKickScooterStation() {
        return kickScooterStation;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public long getDistance() {
        return distance;
    }

    public long getDurationTraffic() {
        return durationTraffic;
    }

    public void setDistance(long distance) {
        this.distance = distance;
    }

    public int getCost() {
        return cost;
    }

    public void setCost(int cost) {
        this.cost = cost;
    }

    public void setBikesharingstation(BikeSharingStation bikesharingstation) {
        this.bikesharingstation = bikesharingstation;
    }

    public void setKickScooterStation(KickScooterStation kickScooterStation) {
        this.kickScooterStation = kickScooterStation;
    }

    public BikeSharingInfo getBikeSharing() {
        return bikeSharing;
    }

    public CarRental getCarRental() {
        return carRental;
    }

    public void setCarRental(CarRental carRental) {
        this.carRental = carRental;
    }

    public CarRentalStation getCarRentalStation() {
        return carRentalStation;
    }

    public void setCarRentalStation(CarRentalStation carRentalStation) {
        this.carRentalStation = carRentalStation;
    }

    public void setBikeSharing(BikeSharingInfo bikeSharing) {
        this.bikeSharing = bikeSharing;
    }

    public String getOrigin() {
        return origin;
    }

    public void setOrigin(String origin) {
        this.origin = origin;
    }

    /**
     * The shape is deprecated, use the shapes instead
     */
    @Deprecated
    public String getShape() {
        return shape;
    }

    /**
     * The shape is deprecated, use the shapes instead
     */
    @Deprecated
    public void setShape(String shape) {
        this.shape = shape;
    }

    public String[] getShapes() {
        return shapes;
    }

    public void setShapes(String[] shapes) {
        this.shapes = shapes;
    }

    public ExtendedShape getExtendedShape() {
        return extendedShape;
    }

    public void setExtendedShape(ExtendedShape extendedShape) {
        this.extendedShape = extendedShape;
    }

    public ArrivalBikePark getArrivalBikePark() {
        return arrivalBikePark;
    }

    public void setArrivalBikePark(ArrivalBikePark arrivalBikePark) {
        this.arrivalBikePark = arrivalBikePark;
    }

    public ExitPoint getExitPoint() {
        return exitPoint;
    }

    public void setExitPoint(ExitPoint exitPoint) {
        this.exitPoint = exitPoint;
    }

    public FreeFloatingVehicleInformation getFreeFloatingVehicleInformation() {
        return freeFloatingVehicleInformation;
    }

    public void setFreeFloatingVehicleInformation(FreeFloatingVehicleInformation freeFloatingVehicleInformation) {
        this.freeFloatingVehicleInformation = freeFloatingVehicleInformation;
    }

    public FreeFloatingVehicleInformation getFreeFloatingVehicleInformationCheckIn() {
        return freeFloatingVehicleInformationCheckIn;
    }

    public RoadInfos getRoadinfos() {
        return roadinfos;
    }

    public void setPark(Park park) {
        this.park = park;
    }

    public void setParkandride(ParkAndRide parkandride) {
        this.parkandride = parkandride;
    }

    public AirFlightPath getFlightpath() {
        return flightpath;
    }

    /**
     * Calls fromChild on the stored object before returning it, so every caller receives it after
     * that call; a null field is returned as null. getRideSharingPark and getPark follow the same
     * step.
     */
    public ParkAndRide getParkandride() {
        if (parkandride != null) {
            parkandride.fromChild();
        }
        return parkandride;
    }

    public boolean isOutward() {
        return outward;
    }

    public RideSharingPark getRideSharingPark() {
        if (rideSharingPark != null) {
            rideSharingPark.fromChild();
        }
        return rideSharingPark;
    }

    public Park getPark() {
        if (park != null) {
            park.fromChild();
        }
        return park;
    }

    /**
     * Get the route projection of the path
     * Returns the shape if it is set and not empty, otherwise the route projection
     *
     * @Deprecated Use getRouteProjections instead, the shape is deprecated
     */
    @Deprecated
    public String getRouteProjection() {
        // For example, shape "" with routeprojection "r" gives "r", while shape "s" gives "s"
        // whatever routeprojection holds. If shape is null or empty and routeprojection is null,
        // the result is null.
        if (shape != null && !shape.equals("")) {
            return shape;
        }
        return routeprojection;
    }

    /**
     * Returns shapes when it has at least one element, otherwise a one-element array wrapping
     * getRouteProjection. The result is never null or empty, but its single element can be null.
     */
    public String[] getRouteProjections() {
        if (shapes != null && shapes.length > 0) {
            return shapes;
        }
        return new String[]{getRouteProjection()};
    }

    public void setRouteprojection(String routeProjection) {
        this.routeprojection = routeProjection;
    }

    /**
     * True when shapes has an element or when shape or routeprojection yields a non-null string.
     * With shapes empty, shape null and routeprojection null it is false.
     */
    public boolean hasShape() {
        return (shapes != null && shapes.length > 0) || getRouteProjection() != null;
    }

    public StopPoint getStart() {
        return start;
    }

    public String getMode() {
        return mode;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    public List<Indication> getIndications() {
        return indications;
    }

    public StopPoint getEnd() {
        return end;
    }

    /**
     * Boxes the primitive field, so it never returns null and reads 0 when the JSON had no value.
     */
    public Long getWaittime() {
        return waittime;
    }

    /**
     * The Long argument is unboxed into a primitive field, so passing null throws
     * NullPointerException; setPathtime and setPathlength behave the same way.
     */
    public void setWaittime(Long waittime) {
        this.waittime = waittime;
    }

    public String getStartdatetime() {
        return startdatetime;
    }

    public String getStartDateTimeIso8601() {
        return startDateTimeIso8601;
    }

    public void setStartdatetime(String startdatetime) {
        this.startdatetime = startdatetime;
    }

    public void setStartDateTimeIso8601(String startDateTimeIso8601) {
        this.startDateTimeIso8601 = startDateTimeIso8601;
    }


    public String getArrivaldatetime() {
        return arrivaldatetime;
    }

    public String getArrivalDateTimeIso8601() {
        return arrivalDateTimeIso8601;
    }

    public void setArrivaldatetime(String arrivaldatetime) {
        this.arrivaldatetime = arrivaldatetime;
    }

    public void setArrivalDateTimeIso8601(String arrivalDateTimeIso8601) {
        this.arrivalDateTimeIso8601 = arrivalDateTimeIso8601;
    }

    /**
     * Prefers the ISO 8601 string. Only when that field is null does it parse startdatetime with
     * the "yyyy-MM-dd HH:mm:ss" pattern from getDateFormat. A non-null ISO string is never retried
     * against the other field, whatever it parses to.
     */
    public Date getDepartureDate() {
        if (startDateTimeIso8601 == null) {
            return DateKt.toDateFromFormatOrNull(startdatetime, getDateFormat());
        }
        return DateKt.toDateFromIso8601Expanded(startDateTimeIso8601);
    }

    /**
     * Makes the same choice for arrival: the ISO 8601 string first, and arrivaldatetime with the
     * getDateFormat pattern only when the ISO field is null.
     */
    public Date getArrivalDate() {
        if (arrivalDateTimeIso8601 == null) {
            return DateKt.toDateFromFormatOrNull(arrivaldatetime, getDateFormat());
        }
        return DateKt.toDateFromIso8601Expanded(arrivalDateTimeIso8601);
    }

    public void setPathtime(Long pathtime) {
        this.pathtime = pathtime;
    }

    public void setPathlength(Long pathlength) {
        this.pathlength = pathlength;
    }

    public Long getParkingSpots() {
        return parkingSpots;
    }

    public List<StopPoint> getStoppoints() {
        return stoppoints;
    }

    public VehicleJourney getVehiclejourney() {
        return vehiclejourney;
    }

    public TaxiInfo getTaxiRides() {
        return taxiRides;
    }

    public VtcInfo getVtcInfo() {
        return vtcInformation;
    }

    public RideHailingInfo getRideHailingInfo() {
        return rideHailingInformation;
    }

    public ScooterInfo getScooterInfo() {
        return scooterInformation;
    }

    public void setStart(StopPoint start) {
        this.start = start;
    }

    public void setEnd(StopPoint end) {
        this.end = end;
    }

    public List<Disruption> getDisruptions() {
        return disruptions;
    }

    public void setDisruptions(List<Disruption> disruptions) {
        this.disruptions = disruptions;
    }

    /**
     * Scans the list once and keeps the disruption whose DisruptionExtKt.getPriority is highest.
     * The comparison is strict, so the earlier one wins a tie: priorities 2, 5, 5 return the
     * second element. A null or empty list returns null.
     */
    public Disruption getMaximumPriorityDisruption() {
        if (disruptions == null || disruptions.isEmpty()) {
            return null;
        }
        Disruption maximumPriorityDisruption = null;
        for (Disruption disruption : disruptions) {
            int priority = DisruptionExtKt.getPriority(disruption);
            if (maximumPriorityDisruption == null || priority > DisruptionExtKt.getPriority(maximumPriorityDisruption)) {
                maximumPriorityDisruption = disruption;
            }
        }
        return maximumPriorityDisruption;
    }

    /**
     * A null mode returns false without calling Modes. Otherwise the string is mapped through
     * Modes.fromEnum, and the result is checked against the public transport mode set.
     */
    public boolean isPublicTransitPath() {
        if (mode != null) {
            Modes modes = Modes.Companion.fromEnum(mode);
            return Modes.Companion.getPUBLIC_TRANSPORT_MODES().contains(modes);
        } else {
            return false;
        }
    }

    public List<RideSharingAd> getRidesharingads() {
        return ridesharingads;
    }

    /**
     * Formats the departure as a two-digit 24-hour hour, a literal h, then minutes, so 14:05
     * becomes "14h05". A null date gives null. A new SimpleDateFormat is built on each call, so no
     * formatter instance is shared between calls.
     */
    public String startHour() {
        Date departureDate = getDepartureDate();
        return departureDate == null ? null : new SimpleDateFormat("HH'h'mm", Locale.getDefault()).format(departureDate);
    }

    /**
     * Uses the same "HH'h'mm" format for the arrival, and returns null when getArrivalDate gives
     * null.
     */
    public String arrivalHour() {
        Date arrivalDate = getArrivalDate();
        return arrivalDate == null ? null : new SimpleDateFormat("HH'h'mm", Locale.getDefault()).format(arrivalDate);
    }

    /**
     * Returns -1 as the no-score marker when score is null, otherwise the score's own value.
     */
    public int getScoreValue() {
        if(score == null){
            return -1;
        }
        return score.getValue();
    }

    public MatchingScore getScore() {
        return score;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(start, flags);
        dest.writeParcelable(end, flags);
        dest.writeString(mode);
        dest.writeString(startdatetime);
        dest.writeString(startDateTimeIso8601);
        dest.writeString(shape);
        dest.writeParcelable(extendedShape, flags);
        dest.writeString(arrivaldatetime);
        dest.writeString(arrivalDateTimeIso8601);
        dest.writeString(routeprojection);
        dest.writeString(origin);
        dest.writeLong(waittime);
        dest.writeLong(pathtime);
        dest.writeLong(pathlength);
        dest.writeLong(durationTraffic);
        dest.writeLong(duration);
        dest.writeLong(distance);
        dest.writeInt(cost);
        dest.writeLong(pathtimeTraffic);
        dest.writeLong(parkingSpots);
        dest.writeParcelable(infosStart, flags);
        dest.writeParcelable(infosEnd, flags);
        dest.writeParcelable(taxiRides, flags);
        dest.writeParcelable(bikesharingstation, flags);
        dest.writeParcelable(elevation, flags);
        dest.writeParcelable(vehiclejourney, flags);
        dest.writeParcelable(park, flags);
        dest.writeParcelable(parkandride, flags);
        dest.writeParcelable(rideSharingPark, flags);
        dest.writeParcelable(flightpath, flags);
        dest.writeTypedList(userjourneys);
        dest.writeTypedList(ridesharingads);
        dest.writeTypedList(disruptions);
        dest.writeTypedList(indications);
        dest.writeTypedList(stoppoints);
        dest.writeParcelable(arrivalBikePark, flags);
        dest.writeParcelable(exitPoint, flags);
        // writeList tags each element with its type so that readList can rebuild it; an element of
        // a type Parcel cannot write makes this call throw at runtime.
        dest.writeList(otherParks);
    }

    /**
     * Android uses this static CREATOR to rebuild Path objects and arrays from a Parcel;
     * createFromParcel delegates to the Parcel constructor.
     */
    public static final Creator<Path> CREATOR = new Creator<Path>() {
        @Override
        public Path createFromParcel(Parcel in) {
            return new Path(in);
        }

        @Override
        public Path[] newArray(int size) {
            return new Path[size];
        }
    };

    @Override
    public String getDateFormat() {
        return "yyyy-MM-dd HH:mm:ss";
    }

    public void setScore(MatchingScore score) {
        this.score = score;
    }

    public List<ActionResponse> getActions() {
        return actions;
    }

    public void setActions(List<ActionResponse> actions) {
        this.actions = actions;
    }

    public String getOperatorId() {
        return operatorId;
    }

    public void setOperatorId(String operatorId) {
        this.operatorId = operatorId;
    }

    public ArrivalBikePark getBikePark() {
        return bikePark;
    }

    public void setBikePark(ArrivalBikePark bikePark) {
        this.bikePark = bikePark;
    }

    public SecureBikePark getSecureBikePark() {
        return secureBikePark;
    }

    public void setSecureBikePark(SecureBikePark secureBikePark) {
        this.secureBikePark = secureBikePark;
    }

    public TodBookingInfo getBooking() {
        return booking;
    }

}
