/*
 * Describes one part of a computed itinerary and lets callers read its mode-specific data without
 * knowing which details object is filled. The instruction, distance and elevation getters pick the
 * bike or pedestrian details by comparing the transportMode string. A section is written to and
 * rebuilt from a Parcel field by field in a fixed order. While rebuilding, the constructor points
 * each elevation and instruction of the restored details back at the new section.
 */
package fr.nornetor.core.itinerary;

import android.os.Parcel;
import android.os.Parcelable;

import fr.nornetor.core.engine.Bounds;
import fr.nornetor.core.engine.GeoPoint;
import fr.nornetor.core.engine.Waypoint;

import java.io.Serializable;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

/**
 * This class describes a part of an {@link Itinerary}. It gives information about this part of the
 * itinerary such as its {@link #waypoints}, its {@link #geometry} and its {@link #transportMode}.
 * It holds bike or pedestrian details that give the distances per road type, and, depending on the
 * {@link ItineraryRequest} parameters, some {@link ItineraryInstruction} or {@link ItineraryElevation}
 * about this part.
 */
public class ItinerarySection implements Serializable, Parcelable {

    /**
     * The index of this section among the {@link #itinerary}'s sections.
     */
    public int index;

    /**
     * Back-reference to the owning itinerary; writeToParcel does not write it, so a section
     * created from a Parcel has it null.
     */
    public Itinerary itinerary;

    /**
     * Estimated date of arrival.
     */
    public Date estimatedDateOfArrival;

    /**
     * Estimated date of departure.
     */
    public Date estimatedDateOfDeparture;

    /**
     * Duration of the section.
     */
    public int duration;

    /**
     * Geometry of the section.
     */
    public List<GeoPoint> geometry;

    public String transportMode;

    public Bounds bounds;

    public List<Waypoint> waypoints;

    public int[] indicesOfWaypointsInGeometry;

    public ItinerarySectionBikeDetails bikeDetails;

    public ItinerarySectionPedestrianDetails pedestrianDetails;

    public ItineraryEBikeEnergies eBikeEnergies;

    /**
     * Name of the Bike Sharing System proposing the stations involved in this section.
     */
    public String bikeSharingSystemName;

    /**
     * The distance on the itinerary, from start, at the beginning of this section.
     */
    public int distanceFromItineraryStart;

    @Override
    public String toString() {
        // Prints bikeDetails, or pedestrianDetails when there are no bike details, under the
        // bikeDetails label, and prints only the number of geometry points, or null when geometry
        // is unset.
        return "ItinerarySection{" +
                "index=" + index +
                ", estimatedDateOfArrival=" + estimatedDateOfArrival +
                ", estimatedDateOfDeparture=" + estimatedDateOfDeparture +
                ", duration=" + duration +
                ", transportMode=" + transportMode +
                ", waypoints=" + waypoints +
                ", bikeDetails=" + ((bikeDetails != null) ? bikeDetails : pedestrianDetails) +
                ", geometry=" + ((geometry != null) ? geometry.size() : null) +
                '}';
    }

    /**
     * Returns the instructions of the details object that matches transportMode: BIKE reads
     * bikeDetails, PEDESTRIAN reads pedestrianDetails, and any other mode returns null.
     * transportMode must be non-null and the matching details object present, otherwise the
     * dereference throws NullPointerException.
     */
    public List<ItineraryInstruction> getInstructions() {
        if (transportMode.equals("BIKE")) {
            return this.bikeDetails.instructions;
        } else if (transportMode.equals("PEDESTRIAN")) {
            return this.pedestrianDetails.instructions;
        }

        return null;
    }

    /**
     * Same dispatch as getInstructions; for example, a PEDESTRIAN section returns
     * pedestrianDetails.distances.
     */
    public RoadTypeDistances getDistances() {
        if (transportMode.equals("BIKE")) {
            return this.bikeDetails.distances;
        } else if (transportMode.equals("PEDESTRIAN")) {
            return this.pedestrianDetails.distances;
        }

        return null;
    }

    /**
     * Same dispatch on transportMode; matching is exact and case-sensitive, so a section with mode
     * "bike" returns null.
     */
    public List<ItineraryElevation> getElevations() {
        if (transportMode.equals("BIKE")) {
            return this.bikeDetails.elevations;
        } else if (transportMode.equals("PEDESTRIAN")) {
            return this.pedestrianDetails.elevations;
        }

        return null;
    }


    /**
     * Both checks compare exactly with equals and throw if transportMode is null.
     */
    public boolean isBike(){
        return transportMode.equals("BIKE");
    }

    public boolean isPedestrian(){
        return transportMode.equals("PEDESTRIAN");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null date is written as -1 and turned back into null by the Parcel constructor.
        dest.writeLong(this.estimatedDateOfArrival != null ? this.estimatedDateOfArrival.getTime() : -1);
        dest.writeLong(this.estimatedDateOfDeparture != null ? this.estimatedDateOfDeparture.getTime() : -1);
        // Write order must match the read order in the Parcel constructor; bikeSharingSystemName
        // and eBikeEnergies sit between the details and the trailing ints, and index is written
        // last.
        dest.writeInt(this.duration);
        dest.writeTypedList(this.geometry);
        dest.writeString(this.transportMode);
        dest.writeParcelable(this.bounds, flags);
        dest.writeTypedList(this.waypoints);
        dest.writeIntArray(this.indicesOfWaypointsInGeometry);
        dest.writeParcelable(this.bikeDetails, flags);
        dest.writeParcelable(this.pedestrianDetails, flags);
        dest.writeString(this.bikeSharingSystemName);
        dest.writeParcelable(this.eBikeEnergies, flags);
        dest.writeInt(this.distanceFromItineraryStart);
        dest.writeInt(this.index);
    }

    public ItinerarySection() {
    }

    protected ItinerarySection(Parcel in) {
        long tmpEstimatedDateOfArrival = in.readLong();
        this.estimatedDateOfArrival = tmpEstimatedDateOfArrival == -1 ? null : new Date(tmpEstimatedDateOfArrival);
        long tmpEstimatedDateOfDeparture = in.readLong();
        this.estimatedDateOfDeparture = tmpEstimatedDateOfDeparture == -1 ? null : new Date(tmpEstimatedDateOfDeparture);
        this.duration = in.readInt();
        this.geometry = in.createTypedArrayList(GeoPoint.CREATOR);
        this.transportMode = in.readString();
        this.bounds = in.readParcelable(Bounds.class.getClassLoader());
        this.waypoints = in.createTypedArrayList(Waypoint.CREATOR);
        this.indicesOfWaypointsInGeometry = in.createIntArray();
        this.bikeDetails = in.readParcelable(ItinerarySectionBikeDetails.class.getClassLoader());
        this.pedestrianDetails = in.readParcelable(ItinerarySectionPedestrianDetails.class.getClassLoader());
        this.bikeSharingSystemName = in.readString();
        this.eBikeEnergies = in.readParcelable(ItineraryEBikeEnergies.class.getClassLoader());
        this.distanceFromItineraryStart = in.readInt();
        this.index = in.readInt();

        // Link the elevations and instructions back to this section
        if (bikeDetails != null) {
            // Runs after all fields are read, so the links point at the complete section; the
            // loops expect elevations and instructions to be non-null whenever the details object
            // exists.
            for (ItineraryElevation elevation : bikeDetails.elevations) {
                elevation.section = this;
            }
            for (ItineraryInstruction instruction : this.bikeDetails.instructions) {
                instruction.section = this;
            }
        }

        // The same relinking for the pedestrian details; the two blocks are independent, so a
        // section carrying both details objects links both.
        if (pedestrianDetails != null) {
            for (ItineraryElevation elevation : pedestrianDetails.elevations) {
                elevation.section = this;
            }
            for (ItineraryInstruction instruction : this.pedestrianDetails.instructions) {
                instruction.section = this;
            }
        }
    }

    /**
     * Used by Android and by createTypedArrayList callers to rebuild sections from a Parcel.
     */
    public static final Creator<ItinerarySection> CREATOR = new Creator<ItinerarySection>() {
        @Override
        public ItinerarySection createFromParcel(Parcel source) {
            return new ItinerarySection(source);
        }

        @Override
        public ItinerarySection[] newArray(int size) {
            return new ItinerarySection[size];
        }
    };
}
