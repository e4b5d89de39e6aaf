/*
 * Holds a boarding gate's id, name and minimum gate time in minutes, and moves them between
 * Android components as a Parcelable. The fields have no setters, so in the code shown only the
 * Parcel constructor sets them.
 */
package com.calberio.instantbase.model.trip.results.pathinfo.flightpathinfo;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Boarding gate of a flight path, with the minimum time to spend at the gate in minutes.
 */
public class Airgate implements Parcelable {
    private String id;
    private String name;
    private int mintime;

    public Airgate() {
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getMintime() {
        return mintime;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.name);
        dest.writeInt(this.mintime);
    }

    /**
     * Reads id, name, then mintime, matching writeToParcel; any change to the order must be made
     * on both sides.
     */
    protected Airgate(Parcel in) {
        this.id = in.readString();
        this.name = in.readString();
        this.mintime = in.readInt();
    }

    public static final Creator<Airgate> CREATOR = new Creator<Airgate>() {
        @Override
        public Airgate createFromParcel(Parcel source) {
            return new Airgate(source);
        }

        @Override
        public Airgate[] newArray(int size) {
            return new Airgate[size];
        }
    };
}
