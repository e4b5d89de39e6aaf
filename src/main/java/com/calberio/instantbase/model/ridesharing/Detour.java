/*
 * Describes a detour as an int distance, a duration in seconds and an encoded shape string. The
 * duration can also be read in whole minutes. The three fields are parceled in declaration order.
 */
package com.calberio.instantbase.model.ridesharing;

import android.os.Parcel;
import android.os.Parcelable;

public class Detour implements Parcelable {

    private int distance;
    private long duration;
    private String shape;

    /**
     * @return The detour distance
     */
    public int getDistance() {
        return distance;
    }

    /**
     * @param distance The distance
     */
    public void setDistance(int distance) {
        this.distance = distance;
    }

    /**
     * @return The duration (seconds)
     */
    public long getDuration() {
        return duration;
    }

    /**
     * @return The duration in minutes
     */
    public long getDurationInMinutes() {
        // Integer division drops the remainder: 150 seconds gives 2 minutes, and 59 seconds gives
        // 0.
        return duration / 60;
    }

    /**
     * @param duration The duration (seconds)
     */
    public void setDuration(long duration) {
        this.duration = duration;
    }

    /**
     * @return The encoded shape
     */
    public String getShape() {
        return shape;
    }

    /**
     * @param shape The encoded shape
     */
    public void setShape(String shape) {
        this.shape = shape;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Written as int, long, string; the Parcel constructor must read the same types in the same
     * order.
     */
    @Override
    public void writeToParcel(Parcel p, int flags) {
        p.writeInt(this.distance);
        p.writeLong(this.duration);
        p.writeString(this.shape);
    }

    public Detour() {
    }

    protected Detour(Parcel p) {
        this.distance = p.readInt();
        this.duration = p.readLong();
        this.shape = p.readString();
    }

    public static final Creator<Detour> CREATOR = new Creator<Detour>() {
        @Override
        public Detour createFromParcel(Parcel p) {
            return new Detour(p);
        }

        @Override
        public Detour[] newArray(int size) {
            return new Detour[size];
        }
    };
}
