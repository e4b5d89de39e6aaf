/*
 * Models one ride-sharing ad that Jackson reads and writes through the annotated accessors, and
 * that Android passes between components as a Parcelable. Dates are kept as "yyyy-MM-dd HH:mm:ss"
 * strings and are parsed only when a formatted text or a Date is asked for. The schedule of a
 * regular trip is held twice: as the raw calendar string and as parsed CalendarRideSharingAd
 * entries, and setCalendar rebuilds the list from the string. The "match" accessors read the
 * return steps when there are any, otherwise the outward steps. The Parcel constructor must read
 * fields in exactly the order that writeToParcel writes them.
 */
package com.calberio.instantbase.model.ridesharing;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.calberio.instantbase.model.communities.Community;
import com.calberio.instantbase.model.payment.PaymentMode;
import com.calberio.instantbase.model.payment.PaymentModeEnum;
import com.calberio.instantbase.model.stop.Stop;
import com.calberio.instantbase.model.trip.results.step.Step;
import com.calberio.instantbase.model.user.User;
import com.calberio.instantbase.model.user.Vehicle;
import com.calberio.log.Timber;
import com.calberio.sdk.tools.DateFormatInterface;
import com.is.android.tools.StringTools;
import com.is.android.sharedextensions.DateKt;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

@Deprecated
public class RideSharingAd implements Parcelable, DateFormatInterface {

    /**
     * Trip type values that isOnewayRoundtrip and canBeEdited compare against triptype.
     */
    public static final String REGULAR = "REGULAR";
    public static final String ROUNDTRIP = "ROUNDTRIP";
    public static final String ONEWAY = "ONEWAY";
    /**
     * Value that setAvoidtolls stores in options when avoidtolls is 1.
     */
    public static final String AVOID_TOLLS = "AVOIDTOLLS";

    /**
     * Display mode for an ad. The two query methods split the four modes along two axes: whether
     * the comment is shown, and whether the results are read-only.
     */
    public enum Context {
        FULL_DETAILS,// Affiche tout
        CONDENSED,// Affiche l'annonce sous forme condensé
        RESULTS_READ_ONLY,// Affiche les résultats sans pouvoir proposer de match à l'annonce
        RESULTS_READ_ONLY_DETAILS;// Affiche les résultats avec détail et sans pouvoir proposer de match à l'annonce

        public boolean showComment() {
            return FULL_DETAILS.equals(this) || RESULTS_READ_ONLY_DETAILS.equals(this);
        }

        public boolean isReadOnly() {
            return RESULTS_READ_ONLY.equals(this) || RESULTS_READ_ONLY_DETAILS.equals(this);
        }
    }

    public RideSharingAd() {
    }

    /**
     * Reads fields in the same order writeToParcel writes them, including step between from and
     * to; any change to one method must be mirrored in the other.
     */
    protected RideSharingAd(Parcel in) {
        id = in.readString();
        type = in.readString();
        disabled = in.readInt();
        user = in.readParcelable(User.class.getClassLoader());
        from = in.readParcelable(Stop.class.getClassLoader());
        step = in.readParcelable(Stop.class.getClassLoader());
        to = in.readParcelable(Stop.class.getClassLoader());
        triptype = in.readString();
        outwardmindeparturedate = in.readString();
        outwardmaxdeparturedate = in.readString();
        returnmindeparturedate = in.readString();
        returnmaxdeparturedate = in.readString();
        distance = in.readInt();
        duration = in.readInt();
        price = in.readInt();
        currency = in.readString();
        isprivate = in.readInt();
        communityid = in.readString();
        // readList appends into the list it is given, so a fresh empty list receives the parceled
        // payment modes.
        paymentmodes = new ArrayList<>();
        in.readList(paymentmodes, PaymentMode.class.getClassLoader());
        outwardsteps = in.createTypedArrayList(Step.CREATOR);
        returnsteps = in.createTypedArrayList(Step.CREATOR);
        createdate = in.readString();
        avoidtolls = in.readInt();
        comment = in.readString();
        vehicle = in.readParcelable(Vehicle.class.getClassLoader());
        calendar = in.readString();
        calendars = new ArrayList<>();
        in.readList(calendars, CalendarRideSharingAd.class.getClassLoader());
    }

    /**
     * Rebuilds ads from a Parcel through the protected constructor.
     */
    public static final Creator<RideSharingAd> CREATOR = new Creator<RideSharingAd>() {
        @Override
        public RideSharingAd createFromParcel(Parcel in) {
            return new RideSharingAd(in);
        }

        @Override
        public RideSharingAd[] newArray(int size) {
            return new RideSharingAd[size];
        }
    };

    private String id;

    private String type;

    /**
     * 0 means enabled and 1 means disabled, as set by enable() and disable() and tested by
     * isEnabled.
     */
    private int disabled;

    private User user;

    private Stop from;

    private Stop to;

    /**
     * Expected to hold REGULAR, ROUNDTRIP or ONEWAY. It must be non-null before isOnewayRoundtrip
     * or canBeEdited is called, because both call equals on it.
     */
    private String triptype;

    /**
     * The four departure bounds use the "yyyy-MM-dd HH:mm:ss" pattern that getDateFormat returns
     * and that the formatting methods parse.
     */
    private String outwardmindeparturedate;

    private String outwardmaxdeparturedate;

    private String returnmindeparturedate;

    private String returnmaxdeparturedate;

    private List<PaymentMode> paymentmodes = new ArrayList<>();

    private List<Step> outwardsteps = new ArrayList<>();

    private List<Step> returnsteps = new ArrayList<>();

    private List<CalendarRideSharingAd> calendars = new ArrayList<>();

    private int distance;

    private int duration;

    private int price;

    private String currency;

    private int isprivate;

    private String communityid;

    private String createdate;

    private String comment;

    /**
     * 1 means tolls are avoided. setAvoidtolls keeps options in line with this value.
     */
    private int avoidtolls;

    private boolean matchingNotifications;

    /**
     * Holds AVOID_TOLLS or "" when it is set through setAvoidtolls; setOptions can overwrite it on
     * its own.
     */
    private String options;

    private Vehicle vehicle;

    private Community community;

    /**
     * Raw schedule text of pipe-separated days, each written as
     * day;outwardmin;outwardmax;returnmin;returnmax, which setCalendar parses into calendars.
     */
    private String calendar;

    /**
     * Single intermediate stop. It appears in JSON as the array "roadwaylocations" with one
     * element or none.
     */
    private Stop step;

    public String getCreatedate() {
        return createdate;
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface TripType {
    }

    @JsonProperty("id")
    public String getId() {
        return id;
    }

    @JsonProperty("id")
    public void setId(String id) {
        this.id = id;
    }

    @JsonProperty("type")
    public String getType() {
        return type;
    }

    @JsonProperty("type")
    public void setType(String type) {
        this.type = type;
    }

    @JsonProperty("disabled")
    public Integer getDisabled() {
        return disabled;
    }

    /**
     * The field is a primitive int, so passing null here throws on unboxing; the same holds for
     * setDistance, setDuration and setIsprivate.
     */
    @JsonProperty("disabled")
    public void setDisabled(Integer disabled) {
        this.disabled = disabled;
    }

    @JsonProperty("user")
    public User getUser() {
        return user;
    }

    @JsonProperty("user")
    public void setUser(User user) {
        this.user = user;
    }

    @JsonProperty("from")
    public Stop getFrom() {
        return from;
    }

    @JsonProperty("from")
    public void setFrom(Stop from) {
        this.from = from;
    }

    /**
     * Wraps step in a one-element array, or returns an empty array when there is no step, so the
     * JSON always holds an array.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    @JsonProperty("roadwaylocations")
    public Stop[] getSteps() {
        if (step != null) {
            return new Stop[]{step};
        } else {
            return new Stop[0];
        }
    }

    /**
     * Keeps only the first element. An empty array leaves step unchanged, and a null array throws
     * on length.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    @JsonProperty("roadwaylocations")
    public void setStops(Stop[] steps) {
        if (steps.length > 0) {
            setStep(steps[0]);
        }
    }

    @JsonIgnore
    public Stop getStep() {
        return step;
    }

    @JsonIgnore
    public void setStep(Stop step) {
        this.step = step;
    }

    @JsonProperty("to")
    public Stop getTo() {
        return to;
    }

    @JsonProperty("to")
    public void setTo(Stop to) {
        this.to = to;
    }

    @RideSharingAd.TripType
    @JsonProperty("triptype")
    public String getTriptype() {
        return triptype;
    }

    @JsonProperty("triptype")
    public void setTriptype(@RideSharingAd.TripType String triptype) {
        this.triptype = triptype;
    }

    @JsonProperty("outwardmindeparturedate")
    public String getOutwardmindeparturedate() {
        return outwardmindeparturedate;
    }

    @JsonProperty("outwardmindeparturedate")
    public void setOutwardmindeparturedate(String outwardmindeparturedate) {
        this.outwardmindeparturedate = outwardmindeparturedate;
    }

    @JsonProperty("outwardmaxdeparturedate")
    public String getOutwardmaxdeparturedate() {
        return outwardmaxdeparturedate;
    }

    @JsonProperty("outwardmaxdeparturedate")
    public void setOutwardmaxdeparturedate(String outwardmaxdeparturedate) {
        this.outwardmaxdeparturedate = outwardmaxdeparturedate;
    }

    @JsonProperty("returnmindeparturedate")
    public String getReturnmindeparturedate() {
        return returnmindeparturedate;
    }

    @JsonProperty("returnmindeparturedate")
    public void setReturnmindeparturedate(String returnmindeparturedate) {
        this.returnmindeparturedate = returnmindeparturedate;
    }

    @JsonProperty("returnmaxdeparturedate")
    public String getReturnmaxdeparturedate() {
        return returnmaxdeparturedate;
    }

    @JsonProperty("returnmaxdeparturedate")
    public void setReturnmaxdeparturedate(String returnmaxdeparturedate) {
        this.returnmaxdeparturedate = returnmaxdeparturedate;
    }

    @JsonProperty("calendars")
    public List<CalendarRideSharingAd> getCalendars() {
        return calendars;
    }

    @JsonProperty("calendars")
    public void setCalendars(List<CalendarRideSharingAd> calendars) {
        this.calendars = calendars;
    }

    @JsonProperty("distance")
    public Integer getDistance() {
        return distance;
    }

    @JsonProperty("distance")
    public void setDistance(Integer distance) {
        this.distance = distance;
    }

    @JsonProperty("duration")
    public Integer getDuration() {
        return duration;
    }

    @JsonProperty("duration")
    public void setDuration(Integer duration) {
        this.duration = duration;
    }

    @JsonProperty("paymentmodes")
    public List<PaymentMode> getPaymentmodes() {
        return paymentmodes;
    }

    @JsonProperty("paymentmodes")
    public void setPaymentmodes(List<PaymentMode> paymentmodes) {
        this.paymentmodes = paymentmodes;
    }

    /**
     * Parses the earliest outward departure with the default locale and reformats it as weekday,
     * day, month, 'à' and then the time, where hour 8 and minute 5 give "08h05". The first letter
     * is upper-cased. On a ParseException the raw string is returned unchanged.
     */
    public String getDepartureFormatted() {
        try {
            final Date departureDate =
                new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(this.outwardmindeparturedate);
            String dateFormatted = new SimpleDateFormat("EEEE dd MMMM 'à' HH'h'mm").format(departureDate);
            String firstLetter = dateFormatted.substring(0, 1).toUpperCase(Locale.getDefault());
            String rest = dateFormatted.substring(1);

            return firstLetter + rest;
        } catch (ParseException e) {
            return this.outwardmindeparturedate;
        }
    }

    /**
     * On a parse failure the error is logged and the current time is returned, so a bad string
     * looks like "now" to callers.
     */
    public Date getDepartureDateFormatted() {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(this.outwardmindeparturedate);
        } catch (ParseException e) {
            Timber.e(e);
            return new Date();
        }
    }

    /**
     * Same steps as getDepartureFormatted, applied to returnmindeparturedate.
     */
    public String getArrivalFormatted() {
        try {
            final Date departureDate =
                new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(this.returnmindeparturedate);
            String dateFormatted = new SimpleDateFormat("EEEE dd MMMM 'à' HH'h'mm").format(departureDate);
            String firstLetter = dateFormatted.substring(0, 1).toUpperCase(Locale.getDefault());
            String rest = dateFormatted.substring(1);

            return firstLetter + rest;
        } catch (ParseException e) {
            return this.returnmindeparturedate;
        }
    }

    /**
     * Replaces the list with one new PaymentMode per enum value, with the constant's name as its
     * id; cashOnly and pmeOnly turn these ids back with valueOf.
     */
    public void setPaymentmodesFromEnum(List<PaymentModeEnum> paymentmodeEnums) {
        this.paymentmodes = new ArrayList<>();
        for (PaymentModeEnum paymentmode : paymentmodeEnums) {
            PaymentMode mode = new PaymentMode();
            mode.setId(paymentmode.name());
            this.paymentmodes.add(mode);
        }
    }

    @JsonProperty("returnsteps")
    public List<Step> getReturnsteps() {
        return returnsteps;
    }

    @JsonProperty("returnsteps")
    public void setReturnsteps(List<Step> returnsteps) {
        this.returnsteps = returnsteps;
    }

    @JsonProperty("vehicle")
    public Vehicle getVehicle() {
        return vehicle;
    }

    @JsonProperty("vehicle")
    public void setVehicle(Vehicle vehicle) {
        this.vehicle = vehicle;
    }

    @JsonProperty("price")
    public int getPrice() {
        return price;
    }

    @JsonProperty("price")
    public void setPrice(int price) {
        this.price = price;
    }

    @JsonProperty("isprivate")
    public Integer getIsprivate() {
        return isprivate;
    }

    @JsonProperty("isprivate")
    public void setIsprivate(Integer isprivate) {
        this.isprivate = isprivate;
    }

    @JsonProperty("communityid")
    public String getCommunityid() {
        return communityid;
    }

    @JsonProperty("communityid")
    public void setCommunityid(String communityid) {
        this.communityid = communityid;
    }

    @JsonProperty("community")
    public Community getCommunity() {
        return community;
    }

    @JsonProperty("community")
    public void setCommunity(Community community) {
        this.community = community;
    }

    public String getPaymentmodesAsString() {
        return StringTools.join(paymentmodes, "|");
    }

    @JsonProperty("outwardsteps")
    public List<Step> getOutwardsteps() {
        return outwardsteps;
    }

    @JsonProperty("outwardsteps")
    public void setOutwardsteps(List<Step> outwardsteps) {
        this.outwardsteps = outwardsteps;
    }

    /**
     * type must be non-null here.
     */
    public boolean notDriverAd() {
        return !this.type.equals(RideSharingType.DRIVER);
    }

    public boolean isEnabled() {
        return getDisabled() == 0;
    }

    /**
     * user must be non-null here.
     */
    public String getTextNameUser() {
        return user.getAlias();
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    /**
     * Requires the community object with a non-empty name; having only communityid is not enough.
     */
    public boolean hasCommunity() {
        return community != null && StringTools.isNotEmpty(community.getName());
    }

    public boolean hasComment() {
        return StringTools.isNotEmpty(this.comment);
    }

    /**
     * A non-empty returnsteps means the match is on the return leg; the match accessors below
     * branch on this.
     */
    public boolean isReturnMatching() {
        return returnsteps != null && !returnsteps.isEmpty();
    }

    /**
     * Takes the first step of the list that was chosen. If both lists are empty, get(0) throws
     * IndexOutOfBoundsException; getToMatch behaves the same way.
     */
    public Stop getFromMatch() {
        if (isReturnMatching()) {
            return returnsteps.get(0).getFrom();
        } else {
            return outwardsteps.get(0).getFrom();
        }
    }

    public Stop getToMatch() {
        if (isReturnMatching()) {
            return returnsteps.get(0).getTo();
        } else {
            return outwardsteps.get(0).getTo();
        }
    }

    public void disable() {
        this.disabled = 1;
    }

    public void enable() {
        this.disabled = 0;
    }

    /**
     * Parses the string with the pattern from getDateFormat through the DateKt helper, and not
     * with the SimpleDateFormat path used by getDepartureDateFormatted.
     */
    public Date getOutwardMinDepartureDate() {
        return parseDate(getOutwardmindeparturedate());
    }

    public Date getReturnMinDepartureDate() {
        return parseDate(getReturnmindeparturedate());
    }

    private Date parseDate(String dateStr) {
        return DateKt.toDateFromFormatOrNull(dateStr, this.getDateFormat());
    }

    public boolean isAvoidingTolls() {
        return avoidtolls == 1;
    }

    public int getAvoidtolls() {
        return avoidtolls;
    }

    /**
     * Keeps options in step with the flag: 1 sets AVOID_TOLLS, and any other value sets "".
     */
    public void setAvoidtolls(int avoidtolls) {
        this.avoidtolls = avoidtolls;
        this.options = avoidtolls == 1 ? AVOID_TOLLS : "";
    }

    public boolean getMatchingNotifications() {
        return matchingNotifications;
    }

    public void setMatchingNotifications(boolean matchingNotifications) {
        this.matchingNotifications = matchingNotifications;
    }

    public String getOptions() {
        return options;
    }

    public void setOptions(String options) {
        this.options = options;
    }

    public String getCalendar() {
        return calendar;
    }

    /**
     * Clears calendars and rebuilds it from the string. For example,
     * "1;08:00;09:00;17:00;18:00|2;..." makes an entry for day 1 with outward hours 08:00–09:00
     * and return hours 17:00–18:00, then moves on to day 2. The split limit of 6 puts anything
     * after the fifth field into parts[5], which is ignored. A segment with fewer than five
     * fields, or a day that is not a number, throws; the exception is caught and logged, and the
     * entries parsed before that segment stay in the list. calendars must be non-null for clear()
     * to work.
     */
    public void setCalendar(String calendar) {
        this.calendar = calendar;
        calendars.clear();
        if (StringTools.isNotEmpty(calendar)) {
            String[] dayList;
            try {
                dayList = calendar.split("\\|");
                for (int i = 0; i < dayList.length; ++i) {
                    String dayStr = dayList[i];
                    String[] parts = dayStr.split(";", 6);
                    CalendarRideSharingAd dayCalendar = new CalendarRideSharingAd();
                    int day = Integer.parseInt(parts[0]);
                    dayCalendar.setDay(day);
                    dayCalendar.setOutwardminhour(parts[1]);
                    dayCalendar.setOutwardmaxhour(parts[2]);
                    dayCalendar.setReturnminhour(parts[3]);
                    dayCalendar.setReturnmaxhour(parts[4]);
                    calendars.add(dayCalendar);
                }
            } catch (Exception e) {
                Timber.e(e, "Failed to recreate calendars");
            }
        }
    }

    public boolean isOnewayRoundtrip() {
        return triptype.equals(ROUNDTRIP) || triptype.equals(ONEWAY);
    }

    /**
     * True for any of the three known trip types, and only while the ad is enabled.
     */
    public boolean canBeEdited() {
        return (triptype.equals(REGULAR) || isOnewayRoundtrip()) && isEnabled();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Order must match the Parcel constructor. options, matchingNotifications and community are
     * not written, so they come back at their initial values after unparceling.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(type);
        dest.writeInt(disabled);
        dest.writeParcelable(user, flags);
        dest.writeParcelable(from, flags);
        dest.writeParcelable(step, flags);
        dest.writeParcelable(to, flags);
        dest.writeString(triptype);
        dest.writeString(outwardmindeparturedate);
        dest.writeString(outwardmaxdeparturedate);
        dest.writeString(returnmindeparturedate);
        dest.writeString(returnmaxdeparturedate);
        dest.writeInt(distance);
        dest.writeInt(duration);
        dest.writeInt(price);
        dest.writeString(currency);
        dest.writeInt(isprivate);
        dest.writeString(communityid);
        dest.writeList(paymentmodes);
        dest.writeTypedList(outwardsteps);
        dest.writeTypedList(returnsteps);
        dest.writeString(createdate);
        dest.writeInt(avoidtolls);
        dest.writeString(comment);
        dest.writeParcelable(vehicle, flags);
        dest.writeString(calendar);
        dest.writeList(calendars);
    }

    public String getCurrency() {
        return currency;
    }

    /**
     * Returns the stored list itself, so changes the caller makes affect this ad.
     */
    public List<Step> getStepsMatch() {
        if (isReturnMatching()) {
            return returnsteps;
        } else {
            return outwardsteps;
        }
    }

    /**
     * Pattern used by parseDate; it is the same as the literal pattern used in the formatting
     * methods above.
     */
    @Override
    public String getDateFormat() {
        return "yyyy-MM-dd HH:mm:ss";
    }

    /**
     * True only for exactly one mode whose id is the name of CASH. An id that is not an enum name
     * makes valueOf throw IllegalArgumentException; pmeOnly works the same way.
     */
    public boolean cashOnly() {
        return paymentmodes != null && paymentmodes.size() == 1
            && PaymentModeEnum.valueOf(paymentmodes.get(0).getId()).equals(PaymentModeEnum.CASH);
    }

    public boolean pmeOnly() {
        return paymentmodes != null && paymentmodes.size() == 1
            && PaymentModeEnum.valueOf(paymentmodes.get(0).getId()).equals(PaymentModeEnum.ONLINE_MANGOPAY);
    }

    /**
     * False when there are no modes, or when the ad is free and of type DRIVER. For example, price
     * 0, type DRIVER and [CASH] give false, while a PASSENGER ad with the same values gives true.
     * Because of short-circuiting, type is dereferenced only when the ad is free.
     */
    public boolean hasPaymentModes() {
        return (getPaymentmodes() != null && !getPaymentmodes().isEmpty()) && !(isFree()
            && type.equals(RideSharingType.DRIVER));
    }

    /**
     * Zero or negative prices both count as free.
     */
    public boolean isFree() {
        return getPrice() <= 0;
    }
}
