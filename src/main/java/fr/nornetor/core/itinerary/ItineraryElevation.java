/*
 * One sample of an elevation profile: the height at a point, its distances from the start of the
 * section and of the itinerary, its index in the geometry, and a link to its owning section. clone
 * copies every field, including that link. Parceling carries only the four numbers, so section is
 * null after unparceling and must be set again by whoever rebuilds the section.
 */
package fr.nornetor.core.itinerary;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class ItineraryElevation implements Serializable, Parcelable {
    /**
     * Distance from start of the section.
     */
    public int distanceFromSectionStart;
    /**
     * Distance from start of the itinerary.
     */
    public int distanceFromItineraryStart;
    /**
     * Elevation.
     */
    public double elevation;
    /**
     * Index of this point in the section/itinerary geometry.
     */
    public int indexInGeometry;
    /**
     * The owning section is shared rather than copied by clone, and it is left out of the parcel.
     */
    public ItinerarySection section;

    /**
     * Shallow copy: the clone refers to the same section object as the original.
     */
    @Override
    public ItineraryElevation clone() {
        ItineraryElevation elev = new ItineraryElevation();
        elev.distanceFromSectionStart = this.distanceFromSectionStart;
        elev.distanceFromItineraryStart = this.distanceFromItineraryStart;
        elev.elevation = this.elevation;
        elev.indexInGeometry = this.indexInGeometry;
        elev.section = this.section;
        return elev;
    }

    @Override
    public String toString() {
        return "{" +
                "distFromStart=" + distanceFromSectionStart + ", " +
                "elevation=" + elevation + ", " +
                "geomIndex=" + indexInGeometry +
                '}';
    }

    public ItineraryElevation() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.distanceFromSectionStart);
        dest.writeInt(this.distanceFromItineraryStart);
        dest.writeDouble(this.elevation);
        dest.writeInt(this.indexInGeometry);
    }

    /**
     * Reads the four numbers in write order; section stays null here.
     */
    protected ItineraryElevation(Parcel in) {
        this.distanceFromSectionStart = in.readInt();
        this.distanceFromItineraryStart = in.readInt();
        this.elevation = in.readDouble();
        this.indexInGeometry = in.readInt();
    }

    public static final Parcelable.Creator<ItineraryElevation> CREATOR = new Parcelable.Creator<ItineraryElevation>() {
        @Override
        public ItineraryElevation createFromParcel(Parcel source) {
            return new ItineraryElevation(source);
        }

        @Override
        public ItineraryElevation[] newArray(int size) {
            return new ItineraryElevation[size];
        }
    };
}
