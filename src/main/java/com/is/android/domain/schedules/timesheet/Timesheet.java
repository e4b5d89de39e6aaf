/*
 * Holds a timetable snapshot as a timestamp string plus a list of TimesheetHour buckets. Gson
 * fills the @Expose fields, and Parcelable lets the object travel in a Parcel. writeToParcel and
 * the Parcel constructor must handle the same two fields in the same order.
 */
package com.is.android.domain.schedules.timesheet;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

public class Timesheet implements Parcelable {

    @Expose
    private String timestamp;

    @Expose
    private List<TimesheetHour> hours;

    /**
     * hours starts as an empty list, so getHours is not null on a new object until setHours
     * replaces the list.
     */
    public Timesheet() {
        hours = new ArrayList<>();
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public List<TimesheetHour> getHours() {
        return hours;
    }

    public void setHours(List<TimesheetHour> hours) {
        this.hours = hours;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.timestamp);
        dest.writeTypedList(this.hours);
    }

    protected Timesheet(Parcel in) {
        this.timestamp = in.readString();
        // A list written as null comes back as null here, because writeTypedList marks a null list
        // and createTypedArrayList reads that mark.
        this.hours = in.createTypedArrayList(TimesheetHour.CREATOR);
    }

    public static final Parcelable.Creator<Timesheet> CREATOR = new Parcelable.Creator<Timesheet>() {
        @Override
        public Timesheet createFromParcel(Parcel source) {
            return new Timesheet(source);
        }

        @Override
        public Timesheet[] newArray(int size) {
            return new Timesheet[size];
        }
    };
}
