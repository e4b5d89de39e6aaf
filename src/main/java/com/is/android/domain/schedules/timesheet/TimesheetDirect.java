/*
 * Describes a direct timetable: a destination label, first and last bounds of type
 * TimesheetPeriodStartEnd, and a list of TimesheetTime trips. Gson fills the @Expose fields. With
 * no @SerializedName, Gson looks for the field name as the key by default, so destinationdisplay
 * keeps its lowercase spelling although its getter is getDestinationDisplay. The parcel is
 * positional: it holds the label, first, last, then times, and the Parcel constructor reads them
 * back in that exact order.
 */
package com.is.android.domain.schedules.timesheet;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

public class TimesheetDirect implements Parcelable {

    @Expose
    private String destinationdisplay;
    @Expose
    private TimesheetPeriodStartEnd first;
    @Expose
    private TimesheetPeriodStartEnd last;
    @Expose
    private List<TimesheetTime> times;

    /**
     * Only times gets a default empty list; first and last stay null until Gson or a parcel
     * supplies them.
     */
    public TimesheetDirect() {
        times = new ArrayList<>();
    }

    public String getDestinationDisplay() {
        return destinationdisplay;
    }

    public TimesheetPeriodStartEnd getFirst() {
        return first;
    }

    public TimesheetPeriodStartEnd getLast() {
        return last;
    }

    public List<TimesheetTime> getTimes() {
        return times;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.destinationdisplay);
        dest.writeParcelable(this.first, flags);
        dest.writeParcelable(this.last, flags);
        dest.writeTypedList(this.times);
    }

    protected TimesheetDirect(Parcel in) {
        this.destinationdisplay = in.readString();
        // readParcelable gives back null when null was written, so a missing first or last bound
        // is still null after the round trip.
        this.first = in.readParcelable(TimesheetPeriodStartEnd.class.getClassLoader());
        this.last = in.readParcelable(TimesheetPeriodStartEnd.class.getClassLoader());
        this.times = in.createTypedArrayList(TimesheetTime.CREATOR);
    }

    public static final Parcelable.Creator<TimesheetDirect> CREATOR = new Parcelable.Creator<TimesheetDirect>() {
        @Override
        public TimesheetDirect createFromParcel(Parcel source) {
            return new TimesheetDirect(source);
        }

        @Override
        public TimesheetDirect[] newArray(int size) {
            return new TimesheetDirect[size];
        }
    };
}
