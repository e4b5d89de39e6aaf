/*
 * Holds the fare for one journey leg between a start stop and an end stop. Gson fills the fields
 * from JSON, and the Parcelable methods carry the object between Android components. There are no
 * setters, so values come only from deserialization or from a parcel, and callers read them
 * through the getters.
 */
package com.calberio.instantbase.model.trip;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.calberio.instantbase.model.stop.Stop;
import com.calberio.instantbase.model.trip.results.Ticket;

public class JourneyFareInformation implements Parcelable {
    @Expose
    @SerializedName("start")
    private Stop start;
    @Expose
    @SerializedName("end")
    private Stop end;
    @Expose
    @SerializedName("ticket")
    private Ticket ticket;
    @Expose
    private boolean unavailable;

    /**
     * Gson can use this no-argument constructor and then set the fields by reflection.
     */
    public JourneyFareInformation() {
    }

    /**
     * Fields are read back in the same order writeToParcel writes them (start, end, ticket, unavailable).
     * Changing the order on one side only would put the wrong value into each field.
     */
    protected JourneyFareInformation(Parcel in) {
        start = in.readParcelable(Stop.class.getClassLoader());
        end = in.readParcelable(Stop.class.getClassLoader());
        ticket = in.readParcelable(Ticket.class.getClassLoader());
        unavailable = in.readByte() != 0;
    }

    /**
     * Android uses this creator to rebuild single instances and arrays from a parcel, and it
     * delegates to the parcel constructor above.
     */
    public static final Creator<JourneyFareInformation> CREATOR = new Creator<JourneyFareInformation>() {
        @Override
        public JourneyFareInformation createFromParcel(Parcel in) {
            return new JourneyFareInformation(in);
        }

        @Override
        public JourneyFareInformation[] newArray(int size) {
            return new JourneyFareInformation[size];
        }
    };

    public Stop getStart() {
        return start;
    }

    public Stop getEnd() {
        return end;
    }

    public Ticket getTicket() {
        return ticket;
    }

    public boolean isUnavailable() {
        return unavailable;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(start, flags);
        dest.writeParcelable(end, flags);
        dest.writeParcelable(ticket, flags);
        // The boolean is written as one byte, 1 or 0, and the parcel constructor treats any
        // non-zero byte as true.
        dest.writeByte((byte) (unavailable ? 1 : 0));
    }

    @Override
    public String toString() {
        return "JourneyFareInformation{" +
                "start=" + start +
                ", end=" + end +
                ", ticket=" + ticket +
                '}';
    }
}
