/*
 * Holds one step of a journey: its distance and duration, departure and arrival strings, encoded
 * shape, mode string, the stop points it starts and ends at, and optional vehicle and line
 * details. Jackson fills it from JSON, and Parcelable lets it pass between Android components. The
 * mode is kept as the raw string. It is turned into a Modes value on each call to getMode,
 * isRideSharingAdStep and hasPublicTransitStep, so those three follow whatever string setMode last
 * stored.
 */
package com.calberio.instantbase.model.ridesharing.userjourney.step;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.calberio.instantbase.model.stop.StopPoint;
import com.calberio.model.core.data.transport.Modes;

public class JourneyStep implements Parcelable {
    private int distance;

    private String encodedshape, departure, arrival, mode;
    private int duration;

    private StopPoint from, to;

    private JourneyStepVehicle vehicle;
    /**
     * Jackson maps the JSON key line to this field, so renaming the field does not change which
     * JSON key it reads.
     */
    @JsonProperty("line")
    private VehicleJourneyInfo vehicleJourneyInfo;

    public JourneyStep() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them. Both methods must change
     * together, or every later field is read from the wrong place in the parcel.
     */
    protected JourneyStep(Parcel in) {
        distance = in.readInt();
        encodedshape = in.readString();
        departure = in.readString();
        arrival = in.readString();
        mode = in.readString();
        duration = in.readInt();
        // Each nested parcelable is read with its own class's loader, so the stop, vehicle and
        // line objects are rebuilt as the app's types.
        from = in.readParcelable(StopPoint.class.getClassLoader());
        to = in.readParcelable(StopPoint.class.getClassLoader());
        vehicle = in.readParcelable(JourneyStepVehicle.class.getClassLoader());
        vehicleJourneyInfo = in.readParcelable(VehicleJourneyInfo.class.getClassLoader());
    }

    public int getDistance() {
        return distance;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }

    public String getEncodedshape() {
        return encodedshape;
    }

    /**
     * Wraps the single shape in a one-element array. A null shape gives an array holding one null,
     * not an empty array.
     */
    public String[] getEncodedshapes() {
        return new String[]{encodedshape};
    }

    public void setEncodedshape(String encodedshape) {
        this.encodedshape = encodedshape;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public String getArrival() {
        return arrival;
    }

    public void setArrival(String arrival) {
        this.arrival = arrival;
    }

    public String getDeparture() {
        return departure;
    }

    public void setDeparture(String departure) {
        this.departure = departure;
    }

    public void setFrom(StopPoint from) {
        this.from = from;
    }

    public Modes getMode() {
        return Modes.Companion.fromEnum(mode);
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    public StopPoint getFrom() {
        return from;
    }

    public StopPoint getTo() {
        return to;
    }

    public void setTo(StopPoint to) {
        this.to = to;
    }

    public JourneyStepVehicle getVehicle() {
        return vehicle;
    }

    public void setVehicle(JourneyStepVehicle vehicle) {
        this.vehicle = vehicle;
    }

    public VehicleJourneyInfo getVehicleJourneyInfo() {
        return vehicleJourneyInfo;
    }

    public void setVehicleJourneyInfo(VehicleJourneyInfo vehicleJourneyInfo) {
        this.vehicleJourneyInfo = vehicleJourneyInfo;
    }

    /**
     * Converts the mode string and compares the result with Modes.RIDESHARINGAD. A step counts as
     * a ride-sharing ad step only when its mode converts to that exact value.
     */
    public boolean isRideSharingAdStep() {
        return Modes.Companion.fromEnum(mode).equals(Modes.RIDESHARINGAD);
    }
    /**
     * True when the converted mode is in the public transport set that Modes provides. Changing
     * that set in Modes changes this result without touching this class.
     */
    public boolean hasPublicTransitStep() {
        Modes journeyModes = Modes.Companion.fromEnum(mode);
        return Modes.Companion.getPUBLIC_TRANSPORT_MODES().contains(journeyModes);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(distance);
        dest.writeString(encodedshape);
        dest.writeString(departure);
        dest.writeString(arrival);
        dest.writeString(mode);
        dest.writeInt(duration);
        dest.writeParcelable(from, flags);
        dest.writeParcelable(to, flags);
        dest.writeParcelable(vehicle, flags);
        dest.writeParcelable(vehicleJourneyInfo, flags);
    }

    public static final Creator<JourneyStep> CREATOR = new Creator<JourneyStep>() {
        @Override
        public JourneyStep createFromParcel(Parcel in) {
            return new JourneyStep(in);
        }

        @Override
        public JourneyStep[] newArray(int size) {
            return new JourneyStep[size];
        }
    };
}
