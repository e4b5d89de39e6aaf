/*
 * Holds four integer distances for an itinerary, split into discouraged, normal and recommended
 * roads plus a total, and lets the object cross Android component boundaries either by Java
 * serialization or through a Parcel. Nothing here derives total from the three parts or checks
 * that they add up; callers set all four public fields directly.
 */
package fr.nornetor.core.itinerary;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class RoadTypeDistances implements Serializable, Parcelable {

    public int discouragedRoads;
    public int normalRoads;
    public int recommendedRoads;
    public int total;

    @Override
    public String toString() {
        return "ItineraryDistances{" +
                "discouragedRoads=" + discouragedRoads +
                ", normalRoads=" + normalRoads +
                ", recommendedRoads=" + recommendedRoads +
                ", total=" + total +
                '}';
    }

    // Parcelable interface

    @Override public void writeToParcel(Parcel dest, int i) {
        // Write order is the parcel format: the Parcel constructor reads back in exactly this
        // sequence, so reordering one side alone silently swaps values.
        dest.writeInt(discouragedRoads);
        dest.writeInt(normalRoads);
        dest.writeInt(recommendedRoads);
        dest.writeInt(total);
    }

    @Override public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<RoadTypeDistances> CREATOR = new Parcelable.Creator<RoadTypeDistances>() {
        @Override
        public RoadTypeDistances createFromParcel(Parcel in) {
            return new RoadTypeDistances(in);
        }
        @Override
        public RoadTypeDistances[] newArray(int size) {
            return new RoadTypeDistances[size];
        }
    };

    // Constructor
    public RoadTypeDistances(){}

    // Constructor for Parcelable
    protected RoadTypeDistances(Parcel in) {
        discouragedRoads = in.readInt();
        normalRoads = in.readInt();
        recommendedRoads = in.readInt();
        total = in.readInt();
    }
}
