/*
 * Holds the user's trip search: origin, optional via point and destination, departure or arrival
 * time, which transport modes are on, search options, and stops or lines to exclude. The Context
 * constructor builds the option objects first and then applies default modes through
 * resetToDefaultModes, which ends in onModeSet, and later mode lists also go through onModeSet.
 * The time getters can first pull past times forward to the current minute, so reading a time may
 * change it. writeToParcel and the Parcel constructor must keep the same field order, because the
 * parcel stores no field names.
 */
package com.calberio.instantbase.model.trip;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.calberio.instantbase.model.line.Line;
import com.calberio.instantbase.model.poi.POI;
import com.calberio.instantbase.model.stop.Stop;
import com.calberio.instantbase.model.trip.tripparameteroption.TripParameterOptionAccessibilityDisplay;
import com.calberio.instantbase.model.trip.tripparameteroption.TripParameterOptionAvoidTolls;
import com.calberio.instantbase.model.trip.tripparameteroption.TripParameterOptionBikeSpeed;
import com.calberio.instantbase.model.trip.tripparameteroption.TripParameterOptionCriterion;
import com.calberio.instantbase.model.trip.tripparameteroption.TripParameterOptionSchool;
import com.calberio.instantbase.model.trip.tripparameteroption.TripParameterOptionWalkSpeed;
import com.calberio.instantbase.model.trip.tripparameteroption.TripParameterOptionWheelchairBoarding;
import com.calberio.log.Timber;
import com.calberio.model.core.data.transport.Modes;
import com.calberio.sdk.tools.HourFormatInterface;
import com.is.android.sharedextensions.DateKt;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

public class TripParameter implements Parcelable, HourFormatInterface {
    /**
     * These are instance fields, so each object has its own formatter, and they are rebuilt by the
     * field initializer in both constructors rather than parceled. JOURNEY_DATE_FORMAT parses
     * arrival strings and DISPLAY_DATE_FORMAT renders day labels, both in the default locale.
     */
    private final SimpleDateFormat JOURNEY_DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
    private final SimpleDateFormat DISPLAY_DATE_FORMAT = new SimpleDateFormat("EEE d MMM yyyy", Locale.getDefault());

    private POI from;
    private POI via;
    private POI to;

    private Date departureTime;
    private Date arrivalTime;

    private String rideSharingType;

    /**
     * Stays 0 until setIdDatabase is called; it goes through the parcel but plays no part in
     * equals or hashCode.
     */
    private int idDatabase;

    private Date departureUserJourney;

    public enum TripType {
        FAVORITE, TRIP, GONOW, DEPARTURE, ARRIVAL, ONEDAY
    }

    private TripType type;

    /**
     * Starts true and is set back to true by resetToDefaultModes, while onModeSet never changes
     * it.
     */
    private boolean forceMultimodalActivation = true;

    private boolean carActive = false;
    private boolean bikeActive = false;
    private boolean walkActive = false;
    private boolean taxiActive = false;
    private boolean rideSharingActive = false;
    private boolean freeFloatingScooterActive = false;
    private boolean vtcActive = false;
    /**
     * Keeps the Java default of false until resetToDefaultModes, onModeSet or the parcel sets it.
     */
    private boolean carRentalActive;

    private TripParameterOptionAccessibilityDisplay optionAccessibilityDisplay;
    private TripParameterOptionWheelchairBoarding optionWheelchairBoarding;
    private TripParameterOptionBikeSpeed optionBikeSpeed;
    private TripParameterOptionWalkSpeed optionWalkSpeed;
    private TripParameterOptionAvoidTolls avoidTolls;

    private TripParameterOptionCriterion criteria;

    private TripParameterOptionSchool useSchool;

    private boolean isViaEnabled;

    private Integer[] tripResultsTabsType;

    //region evict
    private List<Stop> evictPoints;

    private List<Line> evictLines;
    //endregion

    public TripParameter(final Context context, boolean isViaEnabled, List<Modes> default_modes) {
        // Every newly built instance starts with the ride sharing type "PASSENGER".
        setRideSharingType();

        // The option objects must exist before resetToDefaultModes runs, because it calls
        // setToDefaultValue on criteria and useSchool and would throw a NullPointerException on
        // null fields.
        optionAccessibilityDisplay = new TripParameterOptionAccessibilityDisplay(context);
        optionWheelchairBoarding = new TripParameterOptionWheelchairBoarding(context);
        optionBikeSpeed = new TripParameterOptionBikeSpeed(context);
        optionWalkSpeed = new TripParameterOptionWalkSpeed(context);
        avoidTolls = new TripParameterOptionAvoidTolls(context);
        criteria = new TripParameterOptionCriterion(context);
        useSchool = new TripParameterOptionSchool(context);

        resetToDefaultModes(context, default_modes);
        // isViaEnabled is set after the mode reset and has no effect on it.
        this.isViaEnabled = isViaEnabled;
    }

    /**
     * Reads values in exactly the order writeToParcel writes them. Each read takes the next slot,
     * so a single mismatch shifts every field after it.
     */
    protected TripParameter(Parcel in) {
        from = in.readParcelable(POI.class.getClassLoader());
        via = in.readParcelable(POI.class.getClassLoader());
        to = in.readParcelable(POI.class.getClassLoader());
        final long dt = in.readLong();
        // -1 marks a null date; any other long is read as milliseconds since the epoch.
        departureTime = dt == -1 ? null : new Date(dt);
        final long at = in.readLong();
        arrivalTime = at == -1 ? null : new Date(at);

        rideSharingType = in.readString();

        carActive = in.readByte() != 0;
        bikeActive = in.readByte() != 0;
        // Taxi is read before walk to match the write order in writeToParcel, which differs from
        // the order the fields are declared in.
        taxiActive = in.readByte() != 0;
        walkActive = in.readByte() != 0;
        rideSharingActive = in.readByte() != 0;
        freeFloatingScooterActive = in.readByte() != 0;
        vtcActive = in.readByte() != 0;
        carRentalActive = in.readByte() != 0;
        forceMultimodalActivation = in.readByte() != 0;

        final int tt = in.readInt();

        // The ordinal indexes TripType.values(), so reordering the enum constants changes which
        // type a stored int maps to; -1 stands for null.
        type = tt == -1 ? null : TripType.values()[tt];

        idDatabase = in.readInt();

        final long uj = in.readLong();

        departureUserJourney = uj == -1 ? null : new Date(uj);

        optionAccessibilityDisplay = in.readParcelable(TripParameterOptionAccessibilityDisplay.class.getClassLoader());
        optionWheelchairBoarding = in.readParcelable(TripParameterOptionWheelchairBoarding.class.getClassLoader());
        optionBikeSpeed = in.readParcelable(TripParameterOptionBikeSpeed.class.getClassLoader());
        optionWalkSpeed = in.readParcelable(TripParameterOptionWalkSpeed.class.getClassLoader());
        avoidTolls = in.readParcelable(TripParameterOptionAvoidTolls.class.getClassLoader());

        useSchool = in.readParcelable(TripParameterOptionSchool.class.getClassLoader());

        criteria = in.readParcelable(TripParameterOptionCriterion.class.getClassLoader());

        isViaEnabled = in.readByte() != 0;

        // Both lists are created before readList fills them, so after unparceling they are never
        // null; a list that was null when written comes back empty.
        evictPoints = new ArrayList<>();
        in.readList(evictPoints, Stop.class.getClassLoader());

        evictLines = new ArrayList<>();
        in.readList(evictLines, Line.class.getClassLoader());
    }

    public static final Creator<TripParameter> CREATOR = new Creator<TripParameter>() {
        @Override
        public TripParameter createFromParcel(Parcel in) {
            return new TripParameter(in);
        }

        @Override
        public TripParameter[] newArray(int size) {
            return new TripParameter[size];
        }
    };

    /**
     * This getter and setter pair, named "MultimodalActive", reads and writes
     * forceMultimodalActivation.
     */
    public boolean getMultimodalActive() {
        return forceMultimodalActivation;
    }

    public void setMultimodalActive(boolean forceMultimodalActivation) {
        this.forceMultimodalActivation = forceMultimodalActivation;
    }

    public void setIdDatabase(int id) {
        idDatabase = id;
    }

    public int getIdDatabase() {
        return idDatabase;
    }

    /**
     * Every mode flag is cleared and multimodal is forced on before onModeSet runs, so modes
     * missing from default_modes end up off. For example, [CAR, PBIKE] leaves carActive and
     * bikeActive true and every other mode flag false. The criterion and school options also go
     * back to their defaults, while the accessibility, speed and toll options are left as they
     * are.
     */
    public void resetToDefaultModes(Context context, List<Modes> default_modes) {
        carActive = false;
        bikeActive = false;
        walkActive = false;
        taxiActive = false;
        rideSharingActive = false;
        freeFloatingScooterActive = false;
        vtcActive = false;
        forceMultimodalActivation = true;
        carRentalActive = false;
        criteria.setToDefaultValue(context);
        useSchool.setToDefaultValue(context);

        onModeSet(default_modes);
    }

    /**
     * An empty list returns without changing anything and keeps the current flags. A non-empty
     * list sets each flag from list membership, so any mode not in the list is turned off. Either
     * BIKE or PBIKE turns on bikeActive, and SCOOTER sets freeFloatingScooterActive. A null list
     * throws at isEmpty.
     */
    public void onModeSet(List<Modes> modes) {
        if (!modes.isEmpty()) {
            carActive = modes.contains(Modes.CAR);
            carRentalActive = modes.contains(Modes.CARRENTAL);
            bikeActive = modes.contains(Modes.BIKE) || modes.contains(Modes.PBIKE);
            walkActive = modes.contains(Modes.WALK);
            taxiActive = modes.contains(Modes.PRIVATETAXI);
            rideSharingActive = modes.contains(Modes.RIDESHARING);
            freeFloatingScooterActive = modes.contains(Modes.SCOOTER);
            vtcActive = modes.contains(Modes.VTC);
        }
    }

    /**
     * This no-argument overload sets the type back to "PASSENGER", whereas the String overload
     * below stores any value, including null.
     */
    public void setRideSharingType() {
        rideSharingType = "PASSENGER";
    }

    public String getCriteria() {
        return criteria.getValue();
    }

    public boolean isAvoidTolls() {
        return avoidTolls.getValue();
    }

    /**
     * Returns the token "AVOIDTOLLS" when tolls are avoided and an empty string otherwise.
     */
    public String getOptions() {
        return avoidTolls.getValue() ? "AVOIDTOLLS" : "";
    }

    public void setAvoidTolls(boolean avoid) {
        avoidTolls.setManualValue(avoid);
    }

    public TripParameterOptionSchool getUseSchool() {
        return useSchool;
    }

    public boolean isUseSchool() {
        return useSchool.getValue();
    }


    /**
     * Update departure and arrival dates that are before now
     */
    public void updateDateToNowIfNeeded() {
        // Only the seconds field is zeroed and milliseconds remain, so at 10:42:37.500 nowDate
        // becomes 10:42:00.500. A departure at 10:30 is moved to that instant, one at 10:45 is
        // kept, and null times stay null; departure and arrival are checked separately.
        final Calendar now = Calendar.getInstance();

        now.set(Calendar.SECOND, 0);

        final Date nowDate = now.getTime();

        if (departureTime != null && departureTime.before(nowDate)) {
            departureTime = nowDate;
        }
        if (arrivalTime != null && arrivalTime.before(nowDate)) {
            arrivalTime = nowDate;
        }
    }

    //region setter
    public void setRideSharingType(final java.lang.String rideSharingType) {
        this.rideSharingType = rideSharingType;
    }

    public String getRideSharingtype() {
        return rideSharingType;
    }

    public void setCarActive(boolean carActive) {
        this.carActive = carActive;
    }

    public void setBikeActive(final boolean bikeActive) {
        this.bikeActive = bikeActive;
    }
    //endregion

    //region getter
    public POI getFrom() {
        return from;
    }

    public void setFrom(POI from) {
        this.from = from;
    }

    public POI getVia() {
        return via;
    }

    public void setVia(POI via) {
        this.via = via;
    }

    public POI getTo() {
        return to;
    }

    public void setTo(POI to) {
        this.to = to;
    }

    /**
     * When updateToNow is true, past times are first moved forward in the stored fields, so this
     * getter can change what later calls see.
     */
    public Date getDepartureTime(boolean updateToNow) {
        if (updateToNow) updateDateToNowIfNeeded();
        return departureTime;
    }

    public String getDeparture(boolean updateToNow) {
        if (updateToNow) updateDateToNowIfNeeded();
        // A null time gives an empty string; otherwise the day is shown with the default-locale
        // pattern "EEE d MMM yyyy", without the hour.
        return departureTime == null ? "" : DISPLAY_DATE_FORMAT.format(departureTime);
    }

    public String getDepartureHour(boolean updateToNow) {
        if (updateToNow) updateDateToNowIfNeeded();
        // The hour uses the same "HH:mm" pattern that getHourFormat reports.
        return departureTime == null ? "" : DateKt.toString(departureTime, "HH:mm");
    }

    public String getArrival(boolean updateToNow) {
        if (updateToNow) updateDateToNowIfNeeded();
        return arrivalTime == null ? "" : DISPLAY_DATE_FORMAT.format(arrivalTime);
    }

    public String getArrivalHour(boolean updateToNow) {
        if (updateToNow) updateDateToNowIfNeeded();
        return arrivalTime == null ? "" : DateKt.toString(arrivalTime, "HH:mm");
    }

    /**
     * A null or empty string clears the arrival time; any other text is parsed with "yyyy-MM-dd
     * HH:mm:ss". If parsing throws, the exception is logged and arrivalTime keeps its previous
     * value.
     */
    public void setArrivalTime(final String arrivalTime) {
        try {
            setArrivalTime(!TextUtils.isEmpty(arrivalTime) ? JOURNEY_DATE_FORMAT.parse(arrivalTime) : null);
        } catch (final ParseException e) {
            Timber.e(e);
        }
    }

    public void clearDepartureTime() {
        departureTime = null;
    }

    public void clearArrivalTime() {
        arrivalTime = null;
    }

    public void setDepartureTime(Date departureTime) {
        this.departureTime = departureTime;
    }

    public Date getArrivalTime(boolean updateToNow) {
        if (updateToNow) updateDateToNowIfNeeded();
        return arrivalTime;
    }

    public void setArrivalTime(Date arrivalTime) {
        this.arrivalTime = arrivalTime;
    }

    public TripType getType() {
        return type;
    }

    public void setType(TripType type) {
        this.type = type;
    }


    @Override
    public String getHourFormat() {
        return "HH:mm";
    }
    //endregion

    //region TripParameterOption
    public boolean shouldDisplayAccessibilityInfoInJourney() {
        // Returns true when either the accessibility display option or the wheelchair boarding
        // option is on.
        return getOptionAccessibilityDisplay().getValue()
                || getOptionWheelchairBoarding().getValue();
    }

    public TripParameterOptionAccessibilityDisplay getOptionAccessibilityDisplay() {
        return optionAccessibilityDisplay;
    }

    public TripParameterOptionWheelchairBoarding getOptionWheelchairBoarding() {
        return optionWheelchairBoarding;
    }

    public TripParameterOptionBikeSpeed getOptionBikeSpeed() {
        return optionBikeSpeed;
    }

    public TripParameterOptionWalkSpeed getOptionWalkSpeed() {
        return optionWalkSpeed;
    }
    //endregion

    //region Updaters
    public void setOptionWheelchairBoarding(TripParameterOptionWheelchairBoarding option) {
        optionWheelchairBoarding = option;
    }
    //endregion

    //region evict
    public void addEvictedLine(final Line line) {
        // The lists stay null on an object built by the Context constructor until the first add,
        // so the adders create them on demand.
        if (evictLines == null) {
            evictLines = new ArrayList<>();
        }
        evictLines.add(line);
    }

    public void addEvictedPoint(final Stop point) {
        if (evictPoints == null) {
            evictPoints = new ArrayList<>();
        }
        evictPoints.add(point);
    }

    /**
     * Can return null when the object came from the Context constructor and nothing has been added
     * yet.
     */
    public List<Line> getEvictLines() {
        return evictLines;
    }

    public List<Stop> getEvictPoints() {
        return evictPoints;
    }
    //endregion

    @Override
    public boolean equals(final Object o) {
        // Equality uses only the from and to points; via, times, modes and options are ignored, so
        // two searches between the same points are equal.
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        final TripParameter that = (TripParameter) o;
        return Objects.equals(from, that.from) &&
                Objects.equals(to, that.to);
    }

    @Override
    public int hashCode() {
        // Combines the same two fields that equals compares, using the usual multiplier of 31, so
        // that equal objects get equal hash codes.
        int result = from != null ? from.hashCode() : 0;
        result = 31 * result + (to != null ? to.hashCode() : 0);
        return result;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(from, flags);
        dest.writeParcelable(via, flags);
        dest.writeParcelable(to, flags);
        // Null dates are written as -1, and the parcel constructor turns -1 back into null.
        dest.writeLong(departureTime != null ? departureTime.getTime() : -1L);
        dest.writeLong(arrivalTime != null ? arrivalTime.getTime() : -1L);

        dest.writeString(rideSharingType);

        dest.writeByte(carActive ? (byte) 1 : 0);
        dest.writeByte(bikeActive ? (byte) 1 : 0);
        dest.writeByte(taxiActive ? (byte) 1 : 0);
        dest.writeByte(walkActive ? (byte) 1 : 0);
        dest.writeByte(rideSharingActive ? (byte) 1 : 0);
        dest.writeByte(freeFloatingScooterActive ? (byte) 1 : 0);
        dest.writeByte(vtcActive ? (byte) 1 : 0);
        dest.writeByte(carRentalActive ? (byte) 1 : 0);
        dest.writeByte(forceMultimodalActivation ? (byte) 1 : 0);

        // The enum is stored by ordinal, with -1 for null.
        dest.writeInt(type == null ? -1 : type.ordinal());

        dest.writeInt(idDatabase);
        dest.writeLong(departureUserJourney != null ? departureUserJourney.getTime() : -1L);

        dest.writeParcelable(optionAccessibilityDisplay, flags);
        dest.writeParcelable(optionWheelchairBoarding, flags);
        dest.writeParcelable(optionBikeSpeed, flags);
        dest.writeParcelable(optionWalkSpeed, flags);
        dest.writeParcelable(avoidTolls, flags);

        dest.writeParcelable(useSchool, flags);

        dest.writeParcelable(criteria, flags);

        dest.writeByte(isViaEnabled ? (byte) 1 : 0);

        // A null list is written as a negative count, and the reader still ends up with an empty
        // list.
        dest.writeList(evictPoints);

        dest.writeList(evictLines);
    }
}
