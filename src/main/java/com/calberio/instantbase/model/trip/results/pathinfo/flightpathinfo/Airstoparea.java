/*
 * Holds the stop area step of a flight, an id plus walking times to security and to check-in, and
 * carries them through a Parcel as one string and two ints.
 */
package com.calberio.instantbase.model.trip.results.pathinfo.flightpathinfo;

import android.os.Parcel;
import android.os.Parcelable;

public class Airstoparea implements Parcelable {
    private String id;
    private int timetosecurity;
    private int timetocheckin;

    /**
     * The times default to 0 and the id to null until they are set.
     */
    public Airstoparea() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getTimetosecurity() {
        return timetosecurity;
    }

    public void setTimetosecurity(int timetosecurity) {
        this.timetosecurity = timetosecurity;
    }

    public int getTimetocheckin() {
        return timetocheckin;
    }

    public void setTimetocheckin(int timetocheckin) {
        this.timetocheckin = timetocheckin;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeInt(this.timetosecurity);
        dest.writeInt(this.timetocheckin);
    }

    protected Airstoparea(Parcel in) {
        this.id = in.readString();
        this.timetosecurity = in.readInt();
        this.timetocheckin = in.readInt();
    }

    public static final Parcelable.Creator<Airstoparea> CREATOR = new Parcelable.Creator<Airstoparea>() {
        @Override
        public Airstoparea createFromParcel(Parcel source) {
            return new Airstoparea(source);
        }

        @Override
        public Airstoparea[] newArray(int size) {
            return new Airstoparea[size];
        }
    };
}
