/*
 * Holds one minute entry within an hour: two int times, a next-departure flag, an optional
 * destination label and a list of note id strings. Gson fills the fields. The parcel holds
 * departure, realtime, the flag as one byte, the label, then the id list, and the private Parcel
 * constructor reads them back in that order.
 */
package com.is.android.domain.schedules.timesheet;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;

import java.util.List;

public class TimesheetMinute implements Parcelable {

    @Expose
    private int departure;

    @Expose
    private int realtime;

    @Expose
    private boolean isNextDepartureTime;

    @Expose
    private String destinationDisplay;

    /**
     * No default list here, so getNoteIds returns null whenever the JSON or the parcel carried no
     * ids; writeStringList and createStringArrayList keep a null list null.
     */
    @Expose
    private List<String> noteIds;

    public int getDeparture() {
        return departure;
    }

    public void setDeparture(int departure) {
        this.departure = departure;
    }

    public int getRealtime() {
        return realtime;
    }

    public void setRealtime(int realtime) {
        this.realtime = realtime;
    }

    public boolean isNextDepartureTime() {
        return isNextDepartureTime;
    }

    public String getDestinationDisplay() {
        return destinationDisplay;
    }

    public List<String> getNoteIds() {
        return noteIds;
    }

    /**
     * Gson creates instances through this no-arg constructor, so unset ints stay 0 and the flag
     * stays false.
     */
    public TimesheetMinute() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.departure);
        dest.writeInt(this.realtime);
        // The flag is stored as one byte, 1 for true and 0 for false. The reader treats any
        // non-zero byte as true.
        dest.writeByte(this.isNextDepartureTime ? (byte) 1 : (byte) 0);
        dest.writeString(this.destinationDisplay);
        dest.writeStringList(this.noteIds);
    }

    /**
     * Private, so a parcel is turned into a TimesheetMinute only through CREATOR.
     */
    private TimesheetMinute(Parcel in) {
        this.departure = in.readInt();
        this.realtime = in.readInt();
        this.isNextDepartureTime = in.readByte() != 0;
        this.destinationDisplay = in.readString();
        this.noteIds = in.createStringArrayList();
    }

    public static final Parcelable.Creator<TimesheetMinute> CREATOR = new Parcelable.Creator<TimesheetMinute>() {
        @Override
        public TimesheetMinute createFromParcel(Parcel source) {
            return new TimesheetMinute(source);
        }

        @Override
        public TimesheetMinute[] newArray(int size) {
            return new TimesheetMinute[size];
        }
    };
}
