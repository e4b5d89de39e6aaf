/*
 * Holds the security checkpoint step of a flight (an id, a name, a wait time, a time to the gate
 * and a process time) and parcels them as two strings followed by three ints.
 */
package com.calberio.instantbase.model.trip.results.pathinfo.flightpathinfo;

import android.os.Parcel;
import android.os.Parcelable;

public class Airsecurity implements Parcelable {
    private String id;
    private String name;
    private int waittime;
    private int timetogate;
    private int processtime;

    public int getProcesstime() {
        return processtime;
    }

    public void setProcesstime(int processtime) {
        this.processtime = processtime;
    }

    public Airsecurity() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getWaittime() {
        return waittime;
    }

    public void setWaittime(int waittime) {
        this.waittime = waittime;
    }

    public int getTimetogate() {
        return timetogate;
    }

    public void setTimetogate(int timetogate) {
        this.timetogate = timetogate;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.name);
        dest.writeInt(this.waittime);
        dest.writeInt(this.timetogate);
        dest.writeInt(this.processtime);
    }

    /**
     * Reads the five fields by position; a null id or name comes back as null, because writeString
     * and readString carry null.
     */
    protected Airsecurity(Parcel in) {
        this.id = in.readString();
        this.name = in.readString();
        this.waittime = in.readInt();
        this.timetogate = in.readInt();
        this.processtime = in.readInt();
    }

    /**
     * readParcelable finds this static field when AirFlightPath rebuilds its airsecurity value.
     */
    public static final Parcelable.Creator<Airsecurity> CREATOR = new Parcelable.Creator<Airsecurity>() {
        @Override
        public Airsecurity createFromParcel(Parcel source) {
            return new Airsecurity(source);
        }

        @Override
        public Airsecurity[] newArray(int size) {
            return new Airsecurity[size];
        }
    };
}
