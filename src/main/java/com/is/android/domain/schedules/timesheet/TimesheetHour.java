/*
 * Holds one hour bucket of a timetable: an hour number and the TimesheetMinute entries inside it.
 * Timesheet and TimesheetSchedule keep lists of these. The int is parceled first and the minute
 * list second, and the Parcel constructor keeps that order.
 */
package com.is.android.domain.schedules.timesheet;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

public class TimesheetHour implements Parcelable {

    /**
     * Stays 0 when the JSON has no hour key, because Gson goes through the no-arg constructor and
     * leaves the int at its default.
     */
    @Expose
    private int hour;

    @Expose
    private List<TimesheetMinute> minutes;

    /**
     * minutes starts empty, so a new hour has no entries rather than a null list.
     */
    public TimesheetHour() {
        minutes = new ArrayList<>();
    }

    public int getHour() {
        return hour;
    }

    public void setHour(int hour) {
        this.hour = hour;
    }

    public List<TimesheetMinute> getMinutes() {
        return minutes;
    }

    public void setMinutes(List<TimesheetMinute> minutes) {
        this.minutes = minutes;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.hour);
        dest.writeTypedList(this.minutes);
    }

    protected TimesheetHour(Parcel in) {
        this.hour = in.readInt();
        this.minutes = in.createTypedArrayList(TimesheetMinute.CREATOR);
    }

    public static final Parcelable.Creator<TimesheetHour> CREATOR = new Parcelable.Creator<TimesheetHour>() {
        @Override
        public TimesheetHour createFromParcel(Parcel source) {
            return new TimesheetHour(source);
        }

        @Override
        public TimesheetHour[] newArray(int size) {
            return new TimesheetHour[size];
        }
    };
}
