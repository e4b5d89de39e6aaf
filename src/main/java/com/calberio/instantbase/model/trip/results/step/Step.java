/*
 * Holds one leg of a trip result: transport and modes, times, stops, shapes, distance, duration,
 * flags, notes and fare information, and serves both as a Parcelable and as the default timeline
 * view of a step. Stops come in two pairs, and getFrom and getTo prefer fromStop and toStop over
 * the plain from and to. writeToParcel and the Parcel constructor move a fixed set of fields in
 * one fixed order, and subclasses append their own fields after calling super, so any change here
 * shifts every subclass's layout. Timeline text getters return null for subclasses to override.
 */
package com.calberio.instantbase.model.trip.results.step;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.calberio.core.util.FormatTools;
import com.calberio.instantbase.model.locations.ExitPoint;
import com.calberio.instantbase.model.roadmapv2.timeline.TimelineStepInterface;
import com.calberio.instantbase.model.stop.Stop;
import com.calberio.instantbase.model.trip.JourneyFareInformation;
import com.calberio.instantbase.model.trip.results.Notes;
import com.calberio.model.core.data.transport.Modes;
import com.calberio.model.core.data.transport.Transport;

import java.util.ArrayList;
import java.util.List;

public class Step implements Parcelable, TimelineStepInterface {

    protected Transport previousTransport;
    protected Transport nextTransport;
    protected Transport transport;
    /**
     * Deprecated, yet still written and read by the parcel methods, so removing it changes the
     * parcel layout.
     */
    @Deprecated
    protected Modes mode;
    @Deprecated
    protected Modes nextMode;
    @Deprecated
    protected Modes previousMode;
    /**
     * Free-form hour strings, kept apart from the ISO 8601 date-times below; nothing here converts
     * one to the other.
     */
    protected String departureHour;
    protected String arrivalHour;
    /**
     * Preferred stops: when non-null they win over from and to in getFrom and getTo, even though
     * setFrom and setTo only write the fallback fields.
     */
    protected Stop fromStop;
    protected Stop toStop;
    protected Stop from;
    protected Stop to;
    protected ExitPoint exitPoint;
    /**
     * departure and arrival are separate strings from the ISO 8601 fields; getDeparture and
     * getArrival return the ISO fields, not these.
     */
    protected String departure;
    protected String departureDateTimeIso8601;
    protected String arrival;
    protected String arrivalDateTimeIso8601;
    /**
     * The timeline reads this as seconds, since getTimelineDurationInSec returns it unchanged.
     */
    protected int duration;
    /**
     * Zero or negative means no distance: hasDistance is false and the timeline label is null.
     */
    protected int distance;
    protected String encodedshape;
    protected String[] encodedshapes;
    protected String origin;
    protected boolean isFirstStep;
    protected boolean isLastStep;
    protected boolean canAvoidDeparture;
    protected boolean canAvoidArrival;
    protected boolean isEditable;
    protected boolean displayAccessibilies;
    private long arrivalAt;
    /**
     * Starts as an empty list, but setNotes can replace it with null.
     */
    private List<Notes> notes = new ArrayList<>();
    private JourneyFareInformation fareInformation;

    /**
     * Boxed, so it is null until setModeColor gives it a value.
     */
    private Integer modeColor;

    public Step() {
    }


    public JourneyFareInformation getFareInformation() {
        return fareInformation;
    }

    public void setFareInformation(JourneyFareInformation fareInformation) {
        this.fareInformation = fareInformation;
    }

    public ExitPoint getExitPoint() {
        return exitPoint;
    }

    public void setExitPoint(ExitPoint exitPoint) {
        this.exitPoint = exitPoint;
    }

    @Deprecated
    public Modes getNextMode() {
        return nextMode;
    }

    public void setNextMode(Modes nextMode) {
        this.nextMode = nextMode;
    }

    public Transport getNextTransport() {
        return nextTransport;
    }

    public void setNextTransport(Transport nextTransport) {
        this.nextTransport = nextTransport;
    }

    @Deprecated
    public Modes getPreviousMode() {
        return previousMode;
    }

    public void setPreviousMode(Modes previousMode) {
        this.previousMode = previousMode;
    }

    public Transport getPreviousTransport() {
        return previousTransport;
    }

    public void setPreviousTransport(Transport previousTransport) {
        this.previousTransport = previousTransport;
    }

    public String getOrigin() {
        return origin;
    }

    public void setOrigin(String origin) {
        this.origin = origin;
    }

    public int getDistance() {
        return distance;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }

    /**
     * Returns a boxed Boolean, true only for a strictly positive distance; for example 0 gives
     * false and 350 gives true.
     */
    public Boolean hasDistance() {
        return distance > 0;
    }

    public String[] getEncodedshapes() {
        return encodedshapes;
    }

    public String getEncodedshape() {
        return encodedshape;
    }

    /**
     * The base route projection is the encoded shapes array; ExtendedInfoStep overrides this with
     * its own field.
     */
    public String[] getRouteProjection() {
        return getEncodedshapes();
    }

    public void setEncodedshape(String encodedshape) {
        this.encodedshape = encodedshape;
    }

    public void setEncodedshapes(String[] encodedshapes) {
        this.encodedshapes = encodedshapes;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public String getArrival() {
        return arrivalDateTimeIso8601;
    }

    public void setArrival(String arrivalDateTimeIso8601) {
        this.arrivalDateTimeIso8601 = arrivalDateTimeIso8601;
    }

    public String getDeparture() {
        return departureDateTimeIso8601;
    }

    public void setDeparture(String departureDateTimeIso8601) {
        this.departureDateTimeIso8601 = departureDateTimeIso8601;
    }

    /**
     * Returns toStop when set, else to; for example, after setTo(a) and setToStop(b) this gives b,
     * and setToStop(null) brings back a.
     */
    public Stop getTo() {
        return toStop == null ? to : toStop;
    }

    public void setTo(Stop to) {
        this.to = to;
    }

    /**
     * Same preference as getTo: fromStop wins over from whenever it is non-null.
     */
    public Stop getFrom() {
        return fromStop == null ? from : fromStop;
    }

    public void setFrom(Stop from) {
        this.from = from;
    }

    @Deprecated
    public Modes getMode() {
        return mode;
    }

    public void setMode(Modes mode) {
        this.mode = mode;
    }

    public Transport getTransport() {
        return transport;
    }

    public void setTransport(Transport transport) {
        this.transport = transport;
    }

    public String getDepartureHour() {
        return departureHour;
    }

    public void setDepartureHour(String departureHour) {
        this.departureHour = departureHour;
    }

    public String getArrivalHour() {
        return arrivalHour;
    }

    public void setArrivalHour(String arrivalHour) {
        this.arrivalHour = arrivalHour;
    }

    public Stop getFromStop() {
        return fromStop;
    }


    public void setFromStop(Stop fromStop) {
        this.fromStop = fromStop;
    }

    public Stop getToStop() {
        return toStop;
    }

    public void setToStop(Stop toStop) {
        this.toStop = toStop;
    }

    public boolean isFirstStep() {
        return isFirstStep;
    }

    public void setFirstStep(boolean firstStep) {
        isFirstStep = firstStep;
    }

    public boolean isLastStep() {
        return isLastStep;
    }

    public void setLastStep(boolean lastStep) {
        isLastStep = lastStep;
    }


    public boolean isCanAvoidArrival() {
        return canAvoidArrival;
    }

    public void setCanAvoidArrival(boolean canAvoidArrival) {
        this.canAvoidArrival = canAvoidArrival;
    }

    public boolean isCanAvoidDeparture() {
        return canAvoidDeparture;
    }

    public void setCanAvoidDeparture(boolean canAvoidDeparture) {
        this.canAvoidDeparture = canAvoidDeparture;
    }

    public boolean isEditable() {
        return isEditable;
    }

    public void setEditable(boolean editable) {
        isEditable = editable;
    }

    public void setDisplayAccessibilies(boolean displayAccessibilies) {
        this.displayAccessibilies = displayAccessibilies;
    }

    public boolean shouldDisplayAccessibilies() {
        return displayAccessibilies;
    }

    public long getArrivalAt() {
        return arrivalAt;
    }

    public void setArrivalAt(long arrivalAt) {
        this.arrivalAt = arrivalAt;
    }

    /**
     * Reads in exactly the order writeToParcel writes; subclass constructors call this first and
     * then read their own fields, so a field added or moved here must be mirrored in
     * writeToParcel.
     */
    protected Step(Parcel in) {
        // Nullable objects go through readValue, which relies on the type tag that writeValue
        // stored, while strings, ints and the array use typed reads.
        this.mode = (Modes) in.readValue(Modes.class.getClassLoader());
        this.nextMode = (Modes) in.readValue(Modes.class.getClassLoader());
        this.previousMode = (Modes) in.readValue(Modes.class.getClassLoader());
        this.departureHour = in.readString();
        this.arrivalHour = in.readString();
        this.fromStop = (Stop) in.readValue(Stop.class.getClassLoader());
        this.toStop = (Stop) in.readValue(Stop.class.getClassLoader());
        this.from = (Stop) in.readValue(Stop.class.getClassLoader());
        this.to = (Stop) in.readValue(Stop.class.getClassLoader());
        this.exitPoint = (ExitPoint) in.readValue(ExitPoint.class.getClassLoader());
        this.departure = in.readString();
        this.departureDateTimeIso8601 = in.readString();
        this.arrival = in.readString();
        this.arrivalDateTimeIso8601 = in.readString();
        this.duration = in.readInt();
        this.distance = in.readInt();
        this.encodedshapes = in.createStringArray();
        this.origin = in.readString();
        // Each boolean travels as one byte, and any nonzero byte reads back as true.
        this.isFirstStep = in.readByte() != 0;
        this.isLastStep = in.readByte() != 0;
        this.isEditable = in.readByte() != 0;
        this.displayAccessibilies = in.readByte() != 0;
        this.arrivalAt = in.readLong();
    }

    @Override
    public String getTimelineDepartureHour() {
        return getDepartureHour();
    }

    @Override
    public String getTimelineDepartureLocation() {
        // Uses getFrom, so the fromStop name wins over from when both are set, and null comes back
        // when neither is set.
        return getFrom() != null ? getFrom().getName(): null;
    }

    @Override
    public String getTimelineDepartureLocality() {
        return getFrom() != null ? getFrom().getCity() : null;
    }

    @Override
    public int getTimelineDurationInSec() {
        return getDuration();
    }

    @Override
    public CharSequence getTimelineTitle() {
        return null;
    }

    @Override
    public CharSequence getTimelineSubtitle() {
        return null;
    }

    @Override
    public CharSequence getTimelineMobilityFacilities() {
        return null;
    }

    @Override
    public String getTimelineIntermediateStepsLabel(Context context) {
        // Formats the raw distance only when it is positive; a distance of 0 gives null.
        return hasDistance() ? FormatTools.formatDistance(context, this.distance): null;
    }

    @Override
    public boolean hasTimelineIntermediateSteps() {
        // A base step never reports intermediate steps; subclasses that carry indications override
        // this.
        return false;
    }

    @Override
    public TimelineStandInterface getStand() {
        return null;
    }


    @Override
    public String toString() {
        return "Step{" +
                getInfosAsString() +
                '}';
    }

    /**
     * Builds the shared part of toString for this class and its subclasses, and uses getFrom and
     * getTo so the preferred stops are printed.
     */
    public String getInfosAsString() {
        return " mode=" + mode +
                ", departureHour='" + departureHour + '\'' +
                ", arrivalHour='" + arrivalHour + '\'' +
                ", from=" + getFrom() +
                ", to=" + getTo() +
                ", departure='" + departure + '\'' +
                ", arrival='" + arrival + '\'' +
                ", duration=" + duration +
                ", distance=" + distance +
                ", encodedshape='" + encodedshape + '\'' +
                ", origin='" + origin + '\'';
    }

    /**
     * The write order must mirror the Parcel constructor field for field: booleans go out as 1 or
     * 0 bytes, and the arrival timestamp goes last as a long.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.mode);
        dest.writeValue(this.nextMode);
        dest.writeValue(this.previousMode);
        dest.writeString(this.departureHour);
        dest.writeString(this.arrivalHour);
        dest.writeValue(this.fromStop);
        dest.writeValue(this.toStop);
        dest.writeValue(this.from);
        dest.writeValue(this.to);
        dest.writeValue(this.exitPoint);
        dest.writeString(this.departure);
        dest.writeString(this.departureDateTimeIso8601);
        dest.writeString(this.arrival);
        dest.writeString(this.arrivalDateTimeIso8601);
        dest.writeInt(this.duration);
        dest.writeInt(this.distance);
        dest.writeStringArray(this.encodedshapes);
        dest.writeString(this.origin);
        dest.writeByte(this.isFirstStep ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isLastStep ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isEditable ? (byte) 1 : (byte) 0);
        dest.writeByte(this.displayAccessibilies ? (byte) 1 : (byte) 0);
        dest.writeLong(this.arrivalAt);
    }

    public Integer getModeColor() {
        return modeColor;
    }

    public void setModeColor(Integer modeColor) {
        this.modeColor = modeColor;
    }

    public List<Notes> getNotes() {
        return notes;
    }

    public void setNotes(List<Notes> notes) {
        this.notes = notes;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Rebuilds a plain Step; each subclass has its own CREATOR so that its extra fields are read.
     */
    public static final Parcelable.Creator<Step> CREATOR = new Parcelable.Creator<Step>() {
        @Override
        public Step createFromParcel(Parcel source) {
            return new Step(source);
        }

        @Override
        public Step[] newArray(int size) {
            return new Step[size];
        }
    };
}
