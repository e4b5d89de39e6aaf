package fr.nornetor.core.itinerary;

import android.os.Parcel;
import android.os.Parcelable;

import fr.nornetor.core.engine.Waypoint;
import fr.nornetor.core.itinerary.exceptions.RequestBuidlerException;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Class representing the request to the server to compute an itinerary. It holds all the parameters to
 * configure the itinerary computation.
 *
 * @see Builder for how to build it
 */
public final class ItineraryRequest implements Serializable, Parcelable {

    /**
     * Instructions are required or not.
     */
    public final boolean instructions;

    /**
     * Elevations are required or not.
     */
    public final boolean elevations;

    /**
     * Geometry is required or not.
     */
    public final boolean geometry;

    /**
     * Whether alternatives are required or not.
     */
    public final boolean alternatives;

    /**
     * Whether energy is requested or not.
     */
    public final boolean energy;

    /**
     * The user wants to arrive at this date-time.
     */
    public final Date dateOfArrival;

    /**
     * The user leaves at this date-time.
     */
    public final Date dateOfDeparture;

    /**
     * Contains the origin and destination of the itinerary, as well as some point between the two
     * if the origin and destination are not consecutive.
     *
     * @see #transportModes
     */
    public final List<Waypoint> waypoints;

    public final List<String> transportModes;

    public final ItineraryRequestBikeDetails bikeDetails;

    public final ItineraryRequestNavigationDetails navigationDetails;

    /**
     * Stores the lists and detail objects as given, so later changes to the builder's lists are
     * visible through this request.
     */
    private ItineraryRequest(boolean instructions, boolean elevations, boolean geometry, boolean alternatives, boolean energy, Date dateOfArrival, Date dateOfDeparture, List<Waypoint> waypoints, List<String> transportModes, ItineraryRequestBikeDetails bikeDetails, ItineraryRequestNavigationDetails navigationDetails) {
        this.instructions = instructions;
        this.elevations = elevations;
        this.geometry = geometry;
        this.alternatives = alternatives;
        this.energy = energy;
        this.dateOfArrival = dateOfArrival;
        this.dateOfDeparture = dateOfDeparture;
        this.waypoints = waypoints;
        this.transportModes = transportModes;
        this.bikeDetails = bikeDetails;
        this.navigationDetails = navigationDetails;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte(this.instructions ? (byte) 1 : (byte) 0);
        dest.writeByte(this.elevations ? (byte) 1 : (byte) 0);
        dest.writeByte(this.geometry ? (byte) 1 : (byte) 0);
        dest.writeByte(this.alternatives ? (byte) 1 : (byte) 0);
        dest.writeByte(this.energy ? (byte) 1 : (byte) 0);
        // A null date is written as -1 and read back as null, so a real date exactly at epoch
        // minus one millisecond would come back as null.
        dest.writeLong(this.dateOfArrival != null ? this.dateOfArrival.getTime() : -1);
        dest.writeLong(this.dateOfDeparture != null ? this.dateOfDeparture.getTime() : -1);
        // Field order here must match the Parcel constructor exactly; adding, removing or
        // reordering a write without the matching read shifts every later value.
        dest.writeTypedList(this.waypoints);
        dest.writeStringList(this.transportModes);
        dest.writeParcelable(this.bikeDetails, flags);
        dest.writeParcelable(this.navigationDetails, flags);
    }

    /**
     * Reads fields in the same order as writeToParcel. Booleans travel as one byte each, 1 for
     * true and 0 for false.
     */
    protected ItineraryRequest(Parcel in) {
        this.instructions = in.readByte() != 0;
        this.elevations = in.readByte() != 0;
        this.geometry = in.readByte() != 0;
        this.alternatives = in.readByte() != 0;
        this.energy = in.readByte() != 0;
        long tmpDateOfArrival = in.readLong();
        this.dateOfArrival = (tmpDateOfArrival == -1) ? null : new Date(tmpDateOfArrival);
        long tmpDateOfDeparture = in.readLong();
        this.dateOfDeparture = (tmpDateOfDeparture == -1) ? null : new Date(tmpDateOfDeparture);
        this.waypoints = in.createTypedArrayList(Waypoint.CREATOR);
        this.transportModes = in.createStringArrayList();
        // Either details object may be null here, since writeParcelable accepts null and the
        // builder leaves both unset unless a related setter was called.
        this.bikeDetails = in.readParcelable(ItineraryRequestBikeDetails.class.getClassLoader());
        this.navigationDetails = in.readParcelable(ItineraryRequestNavigationDetails.class.getClassLoader());
    }

    public static final Creator<ItineraryRequest> CREATOR = new Creator<ItineraryRequest>() {
        @Override
        public ItineraryRequest createFromParcel(Parcel source) {
            return new ItineraryRequest(source);
        }

        @Override
        public ItineraryRequest[] newArray(int size) {
            return new ItineraryRequest[size];
        }
    };

    /**
     * Builder for ItineraryRequest. It enables to easily define each field of the request.
     *
     * @see #build() is required to build the {@link ItineraryRequest}
     */
    public static class Builder implements Serializable {

        /**
         * Boxed so that build() can tell an unset flag (null) from an explicit false and apply its
         * defaults.
         */
        private Boolean geometry;

        private Boolean alternatives;

        private Boolean energy;

        private List<String> transportModes;

        private Date dateOfArrival;

        private Date dateOfDeparture;

        private List<Waypoint> waypoints;

        private Boolean elevations;

        private Boolean instructions;

        private ItineraryRequestNavigationDetails navigationDetails;

        private ItineraryRequestBikeDetails bikeDetails;

        /**
         * Starts with an empty mode list, which build() rejects, so callers must always supply
         * transport modes.
         */
        public Builder() {
            this.transportModes = new ArrayList<>();
        }

        /**
         * Whether geometry is required or not.
         */
        public Builder geometry(boolean geometry) {
            this.geometry = geometry;
            return this;
        }

        /**
         * Whether alternatives are required or not.
         */
        public Builder alternatives(boolean alternatives) {
            this.alternatives = alternatives;
            return this;
        }

        public Builder energy(boolean energy) {
            this.energy = energy;
            return this;
        }

        /**
         * Whether elevations are required or not.
         */
        public Builder elevations(boolean elevations) {
            this.elevations = elevations;
            return this;
        }

        /**
         * Whether instructions are required or not.
         */
        public Builder instructions(boolean instructions) {
            this.instructions = instructions;
            return this;
        }

        /**
         * Modes of transport within the itinerary.
         */
        public Builder transportModes(List<String> transportModes) {
            // Passing null or an empty list here makes build() throw InvalidTransportMode.
            this.transportModes = transportModes;
            return this;
        }

        /**
         * The user wants to arrive at this date-time.
         */
        public Builder dateOfArrival(Date date) {
            this.dateOfArrival = date;
            return this;
        }

        /**
         * The user wants to leave at this date-time.
         */
        public Builder dateOfDeparture(Date date) {
            this.dateOfDeparture = date;
            return this;
        }

        /**
         * Sets the transport mode used by the user during the request. Only useful if ItineraryRequest
         * is used for an updated itinerary during navigation.
         * @param transportMode The current transport mode, e.g. BIKE or PEDESTRIAN
         */
        public Builder currentTransportModeDuringNavigation(String transportMode) {
            // Each call replaces the navigation details with a new object rather than updating the
            // existing one.
            navigationDetails = new ItineraryRequestNavigationDetails();
            navigationDetails.transportMode = transportMode;
            return this;
        }

        /**
         * Bike setters share one lazily created details object, so any combination of them
         * accumulates into the same instance.
         */
        public Builder bikeType(String bikeType) {
            ensureBikeDetails();
            bikeDetails.bikeType = bikeType;
            return this;
        }

        public Builder bikeAverageSpeed(int bikeAverageSpeed) {
            ensureBikeDetails();
            bikeDetails.bikeAverageSpeed = bikeAverageSpeed;
            return this;
        }

        public Builder bikeProfile(String bikeProfile) {
            ensureBikeDetails();
            bikeDetails.bikeProfile = bikeProfile;
            return this;
        }

        public Builder useElectricBike(boolean eBike) {
            ensureBikeDetails();
            bikeDetails.eBike = eBike;
            return this;
        }

        public Builder eBikeMotorType(String motorType) {
            ensureBikeDetails();
            bikeDetails.motorType = motorType;
            return this;
        }

        public Builder eBikeBatteryCapacity(int batteryCapacity) {
            ensureBikeDetails();
            bikeDetails.batteryCapacity = batteryCapacity;
            return this;
        }

        public Builder eBikeElectricPower(int electricPower) {
            ensureBikeDetails();
            bikeDetails.electricPower = electricPower;
            return this;
        }

        /**
         * Creates the bike details only on first use, so a request with no bike setter calls
         * carries null bike details.
         */
        private void ensureBikeDetails() {
            if (bikeDetails == null) {
                bikeDetails = new ItineraryRequestBikeDetails();
            }
        }

        /**
         * Waypoints to reach, in chronological order. Must at least contain two waypoints (origin and destination).
         */
        public Builder waypoints(Waypoint origin, Waypoint destination) {
            // Origin and destination are added even when null; build() only checks the count.
            List<Waypoint> waypoints = new ArrayList<>();
            waypoints.add(origin);
            waypoints.add(destination);
            return waypoints(waypoints);
        }

        /**
         * Waypoints to reach, in chronological order. Must at least contain two waypoints (origin and destination).
         */
        public Builder waypoints(List<Waypoint> waypoints) {
            this.waypoints = waypoints;
            return this;
        }

        /**
         * Builds the ItineraryRequest. Instructions, elevations, geometry and alternatives are true
         * by default. Energy is false by default.
         *
         * @return The ItineraryRequest built from current builder configuration.
         * @throws RequestBuidlerException if the set of transport modes is not valid, or if there
         * are not enough waypoints.
         * @see #waypoints(List)
         * @see #transportModes(List)
         */
        public ItineraryRequest build() throws RequestBuidlerException {
            // Throws NullPointerException rather than NotEnougthWaypoints if no waypoints method
            // was ever called.
            if (this.waypoints.size() < 2) {
                throw RequestBuidlerException.NotEnougthWaypoints;
            }

            if (this.transportModes == null || this.transportModes.isEmpty()) {
                throw RequestBuidlerException.InvalidTransportMode;
            }

            // Defaults are written back into the builder, so a later build() on the same builder
            // sees them as explicitly set.
            if (this.instructions == null) {
                this.instructions = true;
            }
            if (this.elevations == null) {
                this.elevations = true;
            }
            if (this.geometry == null) {
                this.geometry = true;
            }
            if (this.alternatives == null) {
                this.alternatives = true;
            }
            if (this.energy == null) {
                this.energy = false;
            }

            ItineraryRequest itinerary = new ItineraryRequest(
                    instructions,
                    elevations,
                    geometry,
                    alternatives,
                    energy,
                    dateOfArrival,
                    dateOfDeparture,
                    waypoints,
                    transportModes,
                    bikeDetails,
                    navigationDetails
            );
            return itinerary;
        }
    }
}
