/*
 * Parcelable model of a bike park reached on arrival: a distance, shape and access strings, the
 * park itself, and a list of further ArrivalBikePark entries that can nest. Fields are filled
 * through the setters or rebuilt from a Parcel. writeToParcel and the Parcel constructor must
 * handle the fields in the same order, or the read shifts onto the wrong values.
 */
package com.calberio.instantbase.model.aroundme;

import android.os.Parcel;
import android.os.Parcelable;

import com.calberio.instantbase.model.locations.BikePark;

import java.util.List;

public class ArrivalBikePark implements Parcelable {

    private int distance;

    private String shape;

    private String access;

    private BikePark bikePark;

    /**
     * Holds entries of this same type, so writing and reading recurse through every nested
     * alternative. It stays null until setAlternatives is called.
     */
    private List<ArrivalBikePark> alternatives;

    public ArrivalBikePark() {

    }

    public List<ArrivalBikePark> getAlternatives() {
        return alternatives;
    }

    public void setAlternatives(List<ArrivalBikePark> alternatives) {
        this.alternatives = alternatives;
    }

    public int getDistance() {
        return distance;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }

    public String getShape() {
        return shape;
    }

    public void setShape(String shape) {
        this.shape = shape;
    }

    public String getAccess() {
        return access;
    }

    public void setAccess(String access) {
        this.access = access;
    }

    public BikePark getBikePark() {
        return bikePark;
    }

    public void setBikePark(BikePark bikePark) {
        this.bikePark = bikePark;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order is one int, two strings, the park, then the list, and it must match the
        // Parcel constructor step for step.
        dest.writeInt(this.distance);
        dest.writeString(this.shape);
        dest.writeString(this.access);
        dest.writeParcelable(this.bikePark, flags);
        dest.writeTypedList(this.alternatives);
    }

    protected ArrivalBikePark(Parcel in) {
        this.distance = in.readInt();
        this.shape = in.readString();
        this.access = in.readString();
        // BikePark's class loader is passed so the nested Parcelable can be resolved when it is
        // read back.
        this.bikePark = in.readParcelable(BikePark.class.getClassLoader());
        // Uses this class's own CREATOR, so each alternative is rebuilt through this same
        // constructor, including its own alternatives.
        this.alternatives = in.createTypedArrayList(ArrivalBikePark.CREATOR);
    }

    public static final Creator<ArrivalBikePark> CREATOR = new Creator<ArrivalBikePark>() {
        @Override
        public ArrivalBikePark createFromParcel(Parcel source) {
            return new ArrivalBikePark(source);
        }

        @Override
        public ArrivalBikePark[] newArray(int size) {
            return new ArrivalBikePark[size];
        }
    };
}
