/*
 * Holds a timetable that TimesheetV2 keeps in both its schedules and directions lists. It carries
 * a label, a ScheduleDirection, DestinationDisplay entries, first and last bounds, hour buckets
 * and a terminus flag. TimesheetV2 finds entries in schedules by comparing the label, and entries
 * in directions by comparing the string returned from direction.getDirection(). The parcel format
 * is positional: seven values are written in field order, and the protected constructor reads them
 * back in that same order.
 */
package com.is.android.domain.schedules.timesheet;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.calberio.instantbase.model.schedules.nextdepartures.v3.ScheduleDirection;

import java.util.ArrayList;
import java.util.List;

/**
 * One destination's timetable. direction and destinationdisplays are filled by Gson and are also
 * written to the parcel, so both survive a parcel round trip.
 */
public class TimesheetSchedule implements Parcelable {


    @Expose
    private String destinationdisplay;
    @Expose
    private ScheduleDirection direction;
    @Expose
    private List<DestinationDisplay> destinationdisplays;
    @Expose
    private TimesheetPeriodStartEnd first;
    @Expose
    private TimesheetPeriodStartEnd last;
    @Expose
    private List<TimesheetHour> hours;

    /**
     * The explicit false matches Java's default. When the JSON has no isTerminus key, Gson, going
     * through the no-arg constructor, leaves it false.
     */
    @Expose
    private boolean isTerminus = false;

    /**
     * Only hours gets an empty default list; destinationdisplays, direction and both bounds stay
     * null unless supplied.
     */
    public TimesheetSchedule() {
        hours = new ArrayList<>();
    }

    public String getDestinationDisplay() {
        return destinationdisplay;
    }


    public List<DestinationDisplay> getDestinationDisplays() {
        return destinationdisplays;
    }

    public ScheduleDirection getDirection() {
        return direction;
    }

    public TimesheetPeriodStartEnd getFirst() {
        return first;
    }

    public TimesheetPeriodStartEnd getLast() {
        return last;
    }

    public List<TimesheetHour> getHours() {
        return hours;
    }

    public boolean isTerminus() {
        return isTerminus;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.destinationdisplay);
        // writeValue tags the value with its kind, so direction is stored in any form
        // Parcel.writeValue accepts, and a null direction comes back as null from readValue.
        dest.writeValue(this.direction);
        // writeList writes each element through writeValue. readArrayList needs a class loader
        // that can load DestinationDisplay to rebuild them, and a null list reads back as null.
        dest.writeList(this.destinationdisplays);
        dest.writeParcelable(this.first, flags);
        dest.writeParcelable(this.last, flags);
        dest.writeTypedList(this.hours);
        // The flag is stored as an int, 1 or 0, and read back as true only when it is exactly 1.
        dest.writeInt(this.isTerminus ? 1 : 0);
    }

    protected TimesheetSchedule(Parcel in) {
        this.destinationdisplay = in.readString();
        // readValue returns Object, so the cast assumes the parcel was written by writeToParcel
        // above.
        this.direction = (ScheduleDirection) in.readValue(ScheduleDirection.class.getClassLoader());
        this.destinationdisplays = in.readArrayList(DestinationDisplay.class.getClassLoader());
        this.first = in.readParcelable(TimesheetPeriodStartEnd.class.getClassLoader());
        this.last = in.readParcelable(TimesheetPeriodStartEnd.class.getClassLoader());
        this.hours = in.createTypedArrayList(TimesheetHour.CREATOR);
        this.isTerminus = in.readInt() == 1;
    }

    public static final Parcelable.Creator<TimesheetSchedule> CREATOR = new Parcelable.Creator<TimesheetSchedule>() {
        @Override
        public TimesheetSchedule createFromParcel(Parcel source) {
            return new TimesheetSchedule(source);
        }

        @Override
        public TimesheetSchedule[] newArray(int size) {
            return new TimesheetSchedule[size];
        }
    };
}
