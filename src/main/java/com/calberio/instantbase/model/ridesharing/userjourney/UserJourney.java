/*
 * Models one ride-sharing trip as seen by one user, either as driver or passenger, with its stops,
 * departure and arrival strings, status, requests and journey steps. Dates are kept as strings and
 * parsed on demand: getDepartureDate and getArrivalDate read only a minute-level prefix, while
 * getMonthText and the dummy factories use DATE_DEPARTURE_FORMAT. Status checks and time windows
 * around the current clock decide greying, navigation, cancel and refund. getJourney converts the
 * steps into a Journey of Path entries. The whole object round-trips through a Parcel whose read
 * and write sequences must stay aligned.
 */
package com.calberio.instantbase.model.ridesharing.userjourney;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.google.gson.annotations.Expose;
import com.calberio.instantbase.model.ISPosition;
import com.calberio.instantbase.model.ridesharing.Request;
import com.calberio.instantbase.model.ridesharing.userjourney.step.JourneyStep;
import com.calberio.instantbase.model.stop.Stop;
import com.calberio.instantbase.model.stop.StopPoint;
import com.calberio.instantbase.model.trip.Journey;
import com.calberio.instantbase.model.trip.results.Path;
import com.calberio.instantbase.model.user.User;
import com.calberio.instantbase.model.user.Vehicle;
import com.calberio.maps.PolyUtil;
import com.calberio.maps.model.LatLng;
import com.calberio.model.core.data.transport.Modes;
import com.calberio.sdk.tools.DateFormatInterface;
import com.is.android.tools.StringTools;
import com.is.android.sharedextensions.CalendarType;
import com.is.android.sharedextensions.DateKt;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class UserJourney implements Parcelable, DateFormatInterface {

    /**
     * Value of ridesharingmode that islineRideSharingMode treats as line ride sharing.
     */
    public static final int LINE_RIDE_SHARING_MODE = 2;
    /**
     * Pattern returned by getDateFormat, used to write the dummy dates and to parse departure in
     * getMonthText.
     */
    public static final String DATE_DEPARTURE_FORMAT = "yyyy-MM-dd HH:mm:ss";
    @Expose
    private String departureDateTimeIso8601;
    private String currency;
    /**
     * Whole-number price, which isFree compares with zero.
     */
    private int price;

    public String getCurrency() {
        return currency;
    }

    public String getDepartureDateTimeIso8601() {
        return departureDateTimeIso8601;
    }

    @Expose
    private String id;
    @Expose
    private int ridesharingmode;

    @Expose
    private String departure;

    @Expose
    private String arrival;
    @Expose
    private String journeyid;
    @Expose
    private String ridesharingtype;

    /**
     * Holds one of the UserJourneyStatus values; the Def annotation lets Android lint flag other
     * ints.
     */
    @Expose
    @UserJourneyStatus.Def
    private int status;

    @Expose
    private int completed;

    @Expose
    private User user;

    @Expose
    private Stop from;

    @Expose
    private Stop to;
    /**
     * Starts as an empty list so getJourney, getJourneyPositions and the step checks can loop on a
     * new instance; setSteps can replace it.
     */
    @Expose
    private List<JourneyStep> steps = new ArrayList<>();

    @Expose
    private ISPosition position;

    @Expose
    private Vehicle vehicle;

    /**
     * Starts empty so getRequests, getAliveRequests and requestsHaveOtherUsers can iterate it
     * without a null check.
     */
    @Expose
    private List<Request> requests = new ArrayList<>();

    @Expose
    private int nbJourneys;

    @Expose
    private Link link;

    public UserJourney() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; adding, removing or reordering
     * a field on one side only corrupts every value read after it.
     */
    protected UserJourney(Parcel in) {
        id = in.readString();
        journeyid = in.readString();
        ridesharingtype = in.readString();
        ridesharingmode = in.readInt();
        status = in.readInt();
        completed = in.readInt();
        user = in.readParcelable(User.class.getClassLoader());
        from = in.readParcelable(Stop.class.getClassLoader());
        to = in.readParcelable(Stop.class.getClassLoader());
        departure = in.readString();
        arrival = in.readString();
        position = in.readParcelable(ISPosition.class.getClassLoader());
        vehicle = in.readParcelable(Vehicle.class.getClassLoader());
        requests = in.createTypedArrayList(Request.CREATOR);
        nbJourneys = in.readInt();
        link = in.readParcelable(Link.class.getClassLoader());
        steps = in.createTypedArrayList(JourneyStep.CREATOR);
        departureDateTimeIso8601 = in.readString();
        currency = in.readString();
        price = in.readInt();
    }

    /**
     * Builds a sample driver journey between two sample stops, with arrival set to the same
     * instant as departure and both formatted with DATE_DEPARTURE_FORMAT.
     */
    public static UserJourney dummyOneWayDriver() {
        UserJourney dummyUserJourney = new UserJourney();
        dummyUserJourney.setId("FakeOneWayUjId");
        dummyUserJourney.setJourneyId("FakeJourneyId");
        dummyUserJourney.setRidesharingtype("DRIVER");
        dummyUserJourney.setRidesharingmode(0);
        dummyUserJourney.setStatus(0);
        dummyUserJourney.setCompleted(0);
        dummyUserJourney.setUser(User.dummyUser());
        dummyUserJourney.setFrom(StopPoint.dummyNice());
        dummyUserJourney.setTo(StopPoint.dummyToulon());
        Date departure = new Date();
        DateKt.randomize(departure);
        dummyUserJourney.setDeparture(DateKt.toString(departure, dummyUserJourney.getDateFormat()));
        dummyUserJourney.setArrival(DateKt.toString(departure, dummyUserJourney.getDateFormat()));

        return dummyUserJourney;
    }

    /**
     * Same as dummyOneWayDriver but for a passenger, with arrival set three hours after the
     * departure instant.
     */
    public static UserJourney dummyOneWayPassenger() {
        UserJourney dummyUserJourney = new UserJourney();
        dummyUserJourney.setId("FakeOneWayUjId");
        dummyUserJourney.setJourneyId("FakeJourneyId");
        dummyUserJourney.setRidesharingtype("PASSENGER");
        dummyUserJourney.setRidesharingmode(0);
        dummyUserJourney.setStatus(0);
        dummyUserJourney.setCompleted(0);
        dummyUserJourney.setUser(User.dummyUser());
        dummyUserJourney.setFrom(StopPoint.dummyNice());
        dummyUserJourney.setTo(StopPoint.dummyToulon());
        Date departure = new Date();
        DateKt.randomize(departure);
        dummyUserJourney.setDeparture(DateKt.toString(departure, dummyUserJourney.getDateFormat()));
        dummyUserJourney.setArrival(DateKt.toString(DateKt.add(departure, CalendarType.HOUR_OF_DAY, 3), dummyUserJourney.getDateFormat()));

        return dummyUserJourney;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<UserJourney> CREATOR = new Creator<UserJourney>() {
        @Override
        public UserJourney createFromParcel(Parcel in) {
            return new UserJourney(in);
        }

        @Override
        public UserJourney[] newArray(int size) {
            return new UserJourney[size];
        }
    };

    @Override
    public String getDateFormat() {
        return DATE_DEPARTURE_FORMAT;
    }

    public String getId() {
        return id;
    }

    public void setJourneyId(String journeyId) {
        this.journeyid = journeyId;
    }

    public String getJourneyId() {
        return journeyid;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getRidesharingtype() {
        return ridesharingtype;
    }

    public void setRidesharingtype(String ridesharingtype) {
        this.ridesharingtype = ridesharingtype;
    }

    public Integer getRidesharingmode() {
        return ridesharingmode;
    }

    /**
     * Unboxes the argument into the int field, so passing null throws NullPointerException;
     * setCompleted behaves the same way.
     */
    public void setRidesharingmode(Integer ridesharingmode) {
        this.ridesharingmode = ridesharingmode;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public Integer getCompleted() {
        return completed;
    }

    public void setCompleted(Integer completed) {
        this.completed = completed;
    }

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public Stop getFrom() {
        return from;
    }

    public void setFrom(Stop from) {
        this.from = from;
    }

    public Stop getTo() {
        return to;
    }

    public void setTo(Stop to) {
        this.to = to;
    }

    public String getDeparture() {
        return departure;
    }

    public void setDeparture(String departure) {
        this.departure = departure;
    }

    public String getArrival() {
        return arrival;
    }

    public void setArrival(String mArrival) {
        this.arrival = mArrival;
    }

    public ISPosition getPosition() {
        return position;
    }

    public void setPosition(ISPosition position) {
        this.position = position;
    }

    public Vehicle getVehicle() {
        return vehicle;
    }

    public void setVehicle(Vehicle vehicle) {
        this.vehicle = vehicle;
    }

    /**
     * Sets each request's back-reference to this journey on every call, then returns the stored
     * list itself, not a copy, so changes to it change this journey.
     */
    public List<Request> getRequests() {
        for (Request request : requests) {
            request.setUserJourney(this);
        }
        return requests;
    }

    /**
     * Builds a new list of every request whose status is not exactly "CANCELED"; unlike
     * getRequests, it does not set the back-reference. Every request needs a non-null status.
     */
    public List<Request> getAliveRequests() {
        List<Request> aliveRequests = new ArrayList<>();
        for (Request request : requests) {
            if (request.getStatus().equals("CANCELED")) {
                continue;
            }
            aliveRequests.add(request);
        }
        return aliveRequests;
    }

    public void setRequests(List<Request> requests) {
        this.requests = requests;
    }

    @Override
    public String toString() {
        return "RideSharing type : " + ridesharingtype +
                " RideSharing mode : " + ridesharingmode +
                " status : " + status +
                " completed : " + completed +
                " User : " + user.getAlias();
    }

    /**
     * Converts the steps into a Journey whose paths mirror them one for one, taking the overall
     * times from the departure and arrival strings. Total time is the sum of step durations, and
     * walker time adds only steps whose mode maps to WALK; for example, steps of 300 walk and 1200
     * car give a total of 1500 and walker time of 300. Wait time and walker distance stay 0.
     */
    @JsonIgnore
    public Journey getJourney() {
        Journey journey = new Journey();
        ArrayList<Path> paths = new ArrayList<>();
        journey.setRealstartdatetime(this.getDeparture());
        journey.setArrivaldatetime(this.getArrival());
        journey.setTotaldistancewalker(0L);
        journey.setTotaltime(0L);
        journey.setTotaltimewalker(0L);

        for (JourneyStep step : steps) {
            Path path = new Path();
            path.setStart(step.getFrom());
            path.setEnd(step.getTo());
            path.setMode(step.getMode().getMode());
            path.setStartDateTimeIso8601(step.getDeparture());
            path.setArrivalDateTimeIso8601(step.getArrival());
            path.setRouteprojection(step.getEncodedshape());
            // Duration and distance are stored as they are, and also cast to long for pathtime and
            // pathlength.
            path.setPathtime((long) step.getDuration());
            path.setDuration(step.getDuration());
            path.setDistance(step.getDistance());
            path.setWaittime(0L);
            path.setPathlength((long) step.getDistance());

            paths.add(path);

            journey.setTotaltime(journey.getTotaltime() + path.getDuration());
            if (Modes.Companion.fromEnum(path.getMode()).equals(Modes.WALK)) {
                journey.setTotaltimewalker(journey.getTotaltimewalker() + path.getDuration());
            }
        }

        journey.setPaths(paths);

        return journey;
    }

    /**
     * Writes in the same order the Parcel constructor reads; both lists go through writeTypedList
     * to match createTypedArrayList on the read side.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(journeyid);
        dest.writeString(ridesharingtype);
        dest.writeInt(ridesharingmode);
        dest.writeInt(status);
        dest.writeInt(completed);
        dest.writeParcelable(user, 0);
        dest.writeParcelable(from, 0);
        dest.writeParcelable(to, 0);
        dest.writeString(departure);
        dest.writeString(arrival);
        dest.writeParcelable(position, 0);
        dest.writeParcelable(vehicle, 0);
        dest.writeTypedList(requests);
        dest.writeInt(nbJourneys);
        dest.writeParcelable(link, 0);
        dest.writeTypedList(steps);
        dest.writeString(departureDateTimeIso8601);
        dest.writeString(currency);
        dest.writeInt(price);
    }

    /**
     * Formats the parsed departure with DateKt.humanReadableTime and upper-cases its first
     * character in the default locale; a null or unparseable departure returns the raw departure
     * string.
     */
    public String getDepartureFormatted() {
        try {
            String date = DateKt.humanReadableTime(getDepartureDate());
            return date.substring(0,1).toUpperCase(Locale.getDefault()) + date.substring(1);
        } catch (ParseException e) {
            return getDeparture();
        }
    }

    public String getDepartureHeader() {
        try {
            String date = DateKt.humanReadableTime(getDepartureDate());
            return date.substring(0,1).toUpperCase(Locale.getDefault()) + date.substring(1);
        } catch (ParseException e) {
            return getDeparture();
        }
    }

    /**
     * Parses only the year-to-minute part; DateFormat.parse(String) stops once the pattern is
     * matched, so a value written with DATE_DEPARTURE_FORMAT parses with its seconds ignored. A
     * null departure is raised as a ParseException at offset 0, so callers handle both cases in
     * one catch.
     */
    @JsonIgnore
    public java.util.Date getDepartureDate() throws ParseException {
        if (departure == null) {
            throw new ParseException("Void departure date", 0);
        }
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        return simpleDateFormat.parse(departure);
    }

    /**
     * Same parsing rules as getDepartureDate, applied to arrival.
     */
    @JsonIgnore
    public java.util.Date getArrivalDate() throws ParseException {
        if (arrival == null) {
            throw new ParseException("Void arrival date", 0);
        }
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        return simpleDateFormat.parse(arrival);
    }

    @JsonIgnore
    public String getArrivalTimeFormatted() {
        try {
            return getTimeFormatted(getArrivalDate());
        } catch (ParseException ex) {
            return getDeparture();
        }
    }

    @JsonIgnore
    public String getDepartureTimeFormatted() {
        try {
            return getTimeFormatted(getDepartureDate());
        } catch (ParseException ex) {
            return getDeparture();
        }
    }

    /**
     * Formats as hours, a literal h, then minutes, so 9:05 becomes "09h05".
     */
    private static String getTimeFormatted(java.util.Date date) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH'h'mm");
        String formattedDate = simpleDateFormat.format(date);
        return formattedDate.substring(0,1).toUpperCase(Locale.getDefault()) + formattedDate.substring(1);
    }

    public List<JourneyStep> getSteps() {
        return steps;
    }

    public void setSteps(List<JourneyStep> steps) {
        this.steps = steps;
    }

    public boolean rideIsInProgress() {
        return this.status == UserJourneyStatus.INPROGRESS;
    }

    /**
     * Only passenger journeys qualify, and only once departure is no longer after now. It then
     * returns true if any request was accepted, paid with the wallet and not yet refunded. Needs a
     * non-null ridesharingtype.
     */
    public boolean canRefundJourney() {
        if (!ridesharingtype.equals("PASSENGER")) {
            // don't show for driver
            return false;
        }

        try {
            if (getDepartureDate().after(new Date())) {
                // refund is not possible when departure is not in past
                return false;
            }
        } catch (ParseException e) {
            return true;
        }

        if (getRequests() != null) {
            for (Request request : getRequests()) {
                if (request.isAccepted() && request.paidWithWallet() && !request.isRefunded()) {
                    return true;
                }
            }
        }

        return false;
    }

    public boolean canCancelJourney() {
        return this.getStatus() == UserJourneyStatus.PLANNED;
    }

    /**
     * Status decides first: INPROGRESS always allows navigation, while COMPLETED and CANCELED
     * never do. Otherwise departure must lie strictly between one hour ago and three hours from
     * now. A departure 30 minutes ago or 2 hours ahead allows it, but one 90 minutes ago does not.
     * A missing or unparseable departure gives false.
     */
    public boolean isNavigationPossible() {
        Calendar calendarPlus3H = Calendar.getInstance();
        calendarPlus3H.add(Calendar.HOUR, 3);

        Calendar calendarMinus1H = Calendar.getInstance();
        calendarMinus1H.add(Calendar.HOUR, -1);
        try {
            if (status == UserJourneyStatus.INPROGRESS) {
                return true;
            } else if (status == UserJourneyStatus.COMPLETED) {
                return false;
            } else if (status == UserJourneyStatus.CANCELED) {
                return false;
            } else if (getDepartureDate().after(calendarMinus1H.getTime()) &&
                    getDepartureDate().before(calendarPlus3H.getTime())) {
                return true;
            } else {
                return false;
            }
        } catch (ParseException e) {
            return false;
        }
    }

    /**
     * A COMPLETED or CANCELED journey is grey. Otherwise it is grey when departure is before one
     * hour from now, so one leaving in 45 minutes or already past is grey, and one leaving in 2
     * hours is not. An unparseable departure gives false.
     */
    public boolean isJourneyGrey() {
        Calendar calendarPlus1H = Calendar.getInstance();
        calendarPlus1H.add(Calendar.HOUR_OF_DAY, 1);
        try {
            if (status == UserJourneyStatus.COMPLETED || status == UserJourneyStatus.CANCELED) {
                return true;
            } else return calendarPlus1H.getTime().after(getDepartureDate());
        } catch (ParseException e) {
            return false;
        }
    }

    /**
     * Parses departure with the full DATE_DEPARTURE_FORMAT, unlike getDepartureDate, and renders
     * the abbreviated month and the year.
     */
    public String getMonthText() {
        return DateKt.toString(DateKt.toDateFromFormatOrNull(departure, getDateFormat()), "MMM yyyy");
    }

    /**
     * price is an int, so this is true only when price equals 0.
     */
    public boolean isFree() {
        return Math.abs(price - 0) < 0.0000001f;
    }

    public int getPrice() {
        return price;
    }

    /**
     * When both ends share a city, the two city names would read the same, so the stops' display
     * names are shown instead; otherwise each end's city is shown.
     */
    public String getDisplayFrom() {
        if (sameCity()) {
            return getFrom().getDisplayName();
        } else  {
            return getFromCity();
        }
    }

    public String getDisplayTo() {
        if (sameCity()) {
            return getTo().getDisplayName();
        } else {
            return getToCity();
        }
    }

    /**
     * Returns null when there is no from stop, which makes sameCity false.
     */
    public String getFromCity() {
        if (from != null) {
            return from.getCityOrName();
        }

        return null;
    }

    /**
     * False when either end is null; it compares with equals, so case matters.
     */
    public boolean sameCity() {
        String from = getFromCity();
        String to = getToCity();

        return from != null && to != null && from.equals(to);
    }

    public String getToCity() {
        if (to != null) {
            return to.getCityOrName();
        }

        return null;
    }

    /**
     * Needs a non-null ridesharingtype, and only the exact string "DRIVER" counts.
     */
    public boolean ujDriver() {
        return ridesharingtype.equals("DRIVER");
    }

    /**
     * True as soon as one request has status exactly "PENDING"; a null or empty list gives false.
     */
    public boolean hasPendingRequests() {
        if (requests != null && !requests.isEmpty()) {
            for (Request request : requests) {
                if (request.getStatus().equals("PENDING")) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Decodes each step's encoded shape with PolyUtil and appends the points in step order. Steps
     * with an empty shape add nothing, and where one step ends and the next begins, both points
     * are kept.
     */
    public List<LatLng> getJourneyPositions() {
        List<LatLng> journeyPositions = new ArrayList<>();
        for (JourneyStep step : steps) {
            String encodedShape = step.getEncodedshape();

            if (StringTools.isNotEmpty(encodedShape)) {
                List<LatLng> stepPositions = PolyUtil.decode(encodedShape);
                journeyPositions.addAll(stepPositions);
            }
        }

        return journeyPositions;
    }

    private boolean hasPublicTransitStep() {
        for (JourneyStep journeyStep : steps) {
            if (journeyStep.hasPublicTransitStep()) {
                return true;
            }
        }

        return false;
    }

    private boolean hasRideSharingAdStep() {
        for (JourneyStep journeyStep : steps) {
            if (journeyStep.isRideSharingAdStep()) {
                return true;
            }
        }

        return false;
    }

    /**
     * Needs both a ride-sharing ad step and a public transit step, which may be different steps.
     */
    public boolean isMultimodal() {
        return hasRideSharingAdStep() && hasPublicTransitStep();
    }

    public int getNbJourneys() {
        return nbJourneys;
    }

    public void setNbJourneys(int nbJourneys) {
        this.nbJourneys = nbJourneys;
    }

    public Link getLink() {
        return link;
    }

    public void setLink(Link link) {
        this.link = link;
    }

    public boolean islineRideSharingMode() {
        return ridesharingmode == LINE_RIDE_SHARING_MODE;
    }

    /**
     * False when any request has no other user or an empty alias, and true for an empty list. It
     * reads the field directly, so back-references are not set.
     */
    public boolean requestsHaveOtherUsers() {
        for (Request request : requests) {
            if (request.getOtherUser() == null || request.getOtherUser().getAlias().equals("")) {
                return false;
            }
        }
        return true;
    }
}
