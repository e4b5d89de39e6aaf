/*
 * Describes a frequency-based timetable for one destination label: first and last bounds plus a
 * list of TimesheetPeriod bands. TimesheetV2 keeps these objects in its frequencies list and picks
 * one by comparing the label. Gson fills the @Expose fields by name. writeToParcel stores the
 * label, first, last, then periods, and the protected Parcel constructor must read those four
 * values in the same order, or every later value is misread.
 */
package com.is.android.domain.schedules.timesheet;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

public class TimesheetFrequency implements Parcelable {

    @Expose
    private String destinationdisplay;
    @Expose
    private TimesheetPeriodStartEnd first;
    @Expose
    private TimesheetPeriodStartEnd last;
    @Expose
    private List<TimesheetPeriod> periods;

    /**
     * periods starts empty, so a newly built frequency has no bands rather than a null list; first
     * and last have no default.
     */
    public TimesheetFrequency() {
        periods = new ArrayList<>();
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

    public List<TimesheetPeriod> getPeriods() {
        return periods;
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
        dest.writeTypedList(this.periods);
    }

    protected TimesheetFrequency(Parcel in) {
        this.destinationdisplay = in.readString();
        // Both bounds use TimesheetPeriodStartEnd's class loader, and a null bound round-trips as
        // null.
        this.first = in.readParcelable(TimesheetPeriodStartEnd.class.getClassLoader());
        this.last = in.readParcelable(TimesheetPeriodStartEnd.class.getClassLoader());
        // Each period is rebuilt through TimesheetPeriod.CREATOR.
        this.periods = in.createTypedArrayList(TimesheetPeriod.CREATOR);
    }

    public static final Parcelable.Creator<TimesheetFrequency> CREATOR = new Parcelable.Creator<TimesheetFrequency>() {
        @Override
        public TimesheetFrequency createFromParcel(Parcel source) {
            return new TimesheetFrequency(source);
        }

        @Override
        public TimesheetFrequency[] newArray(int size) {
            return new TimesheetFrequency[size];
        }
    };
}
