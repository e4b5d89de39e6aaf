/*
 * Holds a car path as three strings, mode, shape and origin, set through plain setters and carried
 * between Android components as a Parcelable.
 */
package com.calberio.instantbase.model.trip.results;

import android.os.Parcel;
import android.os.Parcelable;

public class CarPath implements Parcelable {
    private String mode;
    private String shape;
    private String origin;

    public CarPath() {
    }

    public String getMode() {
        return this.mode;
    }

    public void setMode(final String mode) {
        this.mode = mode;
    }

    public String getShape() {
        return this.shape;
    }

    public void setShape(final String shape) {
        this.shape = shape;
    }

    public String getOrigin() {
        return this.origin;
    }

    public void setOrigin(final String origin) {
        this.origin = origin;
    }

    /**
     * Reads in the order writeToParcel writes, mode, shape, origin; reordering either side swaps
     * field values without any error, since all three are strings.
     */
    protected CarPath(Parcel in) {
        mode = in.readString();
        shape = in.readString();
        origin = in.readString();
    }

    public static final Creator<CarPath> CREATOR = new Creator<CarPath>() {
        @Override
        public CarPath createFromParcel(Parcel in) {
            return new CarPath(in);
        }

        @Override
        public CarPath[] newArray(int size) {
            return new CarPath[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mode);
        dest.writeString(shape);
        dest.writeString(origin);
    }

}
