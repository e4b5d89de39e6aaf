/*
 * Holds the BIKE-specific results of an itinerary section: road-type distances, elevation profile,
 * instructions, bike settings, stations and vertical gain. ItinerarySection's getters read it when
 * the section's transportMode is BIKE. After this object is rebuilt, ItinerarySection's Parcel
 * constructor links each elevation and instruction to the owning section.
 */
package fr.nornetor.core.itinerary;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.List;

/**
 * Detail of a section only for BIKE section.
 *
 * @see ItinerarySection
 */
public class ItinerarySectionBikeDetails implements Serializable, Parcelable {

    public String summary;

    public RoadTypeDistances distances;

    public List<ItineraryElevation> elevations;

    public List<ItineraryInstruction> instructions;

    /**
     * Bike type used for the bike part.
     */
    public String bikeType;

    public String bikeProfile;

    public ItineraryBikeStations bikeStations;

    /**
     * Average speed for the bike part.
     */
    public int averageSpeed;

    /**
     * Vertical gain on this section.
     */
    public int verticalGain;

    @Override
    public String toString() {
        // Prints the lists through their own toString; bikeType and averageSpeed are not included.
        return "ItineraryBikeDetails{" +
                ", summary='" + summary + '\'' +
                ", distances=" + distances +
                ", elevations=" + elevations +
                ", instructions=" + instructions +
                ", bikeProfile=" + bikeProfile +
                ", verticalGain=" + verticalGain +
                ", bikeStations=" + bikeStations +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order must match the Parcel constructor: summary, distances, the two typed lists, two
        // more strings, stations, then averageSpeed and verticalGain; a mismatch misreads every
        // later field.
        dest.writeString(this.summary);
        dest.writeParcelable(this.distances, flags);
        dest.writeTypedList(this.elevations);
        dest.writeTypedList(this.instructions);
        dest.writeString(this.bikeType);
        dest.writeString(this.bikeProfile);
        dest.writeParcelable(this.bikeStations, flags);
        dest.writeInt(this.averageSpeed);
        dest.writeInt(this.verticalGain);
    }

    public ItinerarySectionBikeDetails() {
    }

    protected ItinerarySectionBikeDetails(Parcel in) {
        this.summary = in.readString();
        this.distances = in.readParcelable(RoadTypeDistances.class.getClassLoader());
        // A list written as null comes back null. ItinerarySection's Parcel constructor sets each
        // element's section after this object is read.
        this.elevations = in.createTypedArrayList(ItineraryElevation.CREATOR);
        this.instructions = in.createTypedArrayList(ItineraryInstruction.CREATOR);
        this.bikeType = in.readString();
        this.bikeProfile = in.readString();
        this.bikeStations = in.readParcelable(ItineraryBikeStations.class.getClassLoader());
        this.averageSpeed = in.readInt();
        this.verticalGain = in.readInt();
    }

    /**
     * Used by readParcelable callers and by Android to rebuild this object from a Parcel.
     */
    public static final Creator<ItinerarySectionBikeDetails> CREATOR = new Creator<ItinerarySectionBikeDetails>() {
        @Override
        public ItinerarySectionBikeDetails createFromParcel(Parcel source) {
            return new ItinerarySectionBikeDetails(source);
        }

        @Override
        public ItinerarySectionBikeDetails[] newArray(int size) {
            return new ItinerarySectionBikeDetails[size];
        }
    };
}
