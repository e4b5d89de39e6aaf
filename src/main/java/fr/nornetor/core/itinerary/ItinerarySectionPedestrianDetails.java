/*
 * Holds the PEDESTRIAN-specific results of an itinerary section, the walking counterpart of the
 * bike details without bike type, profile or stations. ItinerarySection's getters read it when
 * transportMode is PEDESTRIAN. ItinerarySection's Parcel constructor points its elevations and
 * instructions back at the owning section.
 */
package fr.nornetor.core.itinerary;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.List;

/**
 * Detail of a section only for PEDESTRIAN section.
 *
 * @see ItinerarySection
 */
public class ItinerarySectionPedestrianDetails implements Serializable, Parcelable {

    public String summary;

    public RoadTypeDistances distances;

    public List<ItineraryElevation> elevations;

    public List<ItineraryInstruction> instructions;

    /**
     * Average speed for the section part.
     */
    public int averageSpeed;

    /**
     * Vertical gain for this section part.
     */
    public int verticalGain;

    @Override
    public String toString() {
        // Prints summary, distances, both lists and verticalGain; averageSpeed is not included.
        return "ItineraryBikeDetails{" +
                ", summary='" + summary + '\'' +
                ", distances=" + distances +
                ", elevations=" + elevations +
                ", instructions=" + instructions +
                ", verticalGain=" + verticalGain +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Six fields in a fixed order, which the Parcel constructor reads back the same way;
        // unlike the bike details, no bike strings or stations sit between the lists and the ints.
        dest.writeString(this.summary);
        dest.writeParcelable(this.distances, flags);
        dest.writeTypedList(this.elevations);
        dest.writeTypedList(this.instructions);
        dest.writeInt(this.averageSpeed);
        dest.writeInt(this.verticalGain);
    }

    public ItinerarySectionPedestrianDetails() {
    }

    protected ItinerarySectionPedestrianDetails(Parcel in) {
        this.summary = in.readString();
        this.distances = in.readParcelable(RoadTypeDistances.class.getClassLoader());
        // A list written as null is read back as null, while ItinerarySection's relinking loops
        // expect non-null lists.
        this.elevations = in.createTypedArrayList(ItineraryElevation.CREATOR);
        this.instructions = in.createTypedArrayList(ItineraryInstruction.CREATOR);
        this.averageSpeed = in.readInt();
        this.verticalGain = in.readInt();
    }

    public static final Creator<ItinerarySectionPedestrianDetails> CREATOR = new Creator<ItinerarySectionPedestrianDetails>() {
        @Override
        public ItinerarySectionPedestrianDetails createFromParcel(Parcel source) {
            return new ItinerarySectionPedestrianDetails(source);
        }

        @Override
        public ItinerarySectionPedestrianDetails[] newArray(int size) {
            return new ItinerarySectionPedestrianDetails[size];
        }
    };
}
