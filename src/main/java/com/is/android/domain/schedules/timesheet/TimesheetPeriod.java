/*
 * Holds one band inside a TimesheetFrequency: an int frequency with start and end bounds and a
 * next-departure flag. Gson fills the @Expose fields through the no-arg constructor. The parcel
 * holds frequency, start, end, then the flag byte, and the private Parcel constructor reads them
 * in that same order; changing one side alone shifts every later value.
 */
package com.is.android.domain.schedules.timesheet;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;

public class TimesheetPeriod implements Parcelable {

    @Expose
    private int frequency;
    @Expose
    private TimesheetPeriodStartEnd start;
    @Expose
    private TimesheetPeriodStartEnd end;

    @Expose
    private boolean isNextDepartureTime;

    public int getFrequency() {
        return frequency;
    }

    public TimesheetPeriodStartEnd getStart() {
        return start;
    }

    public TimesheetPeriodStartEnd getEnd() {
        return end;
    }

    public boolean isNextDepartureTime() {
        return isNextDepartureTime;
    }

    public TimesheetPeriod() {
    }

    /**
     * The output shows frequency, start and end, with the bounds printed through their own
     * toString. Two periods that differ only in isNextDepartureTime therefore print alike.
     */
    @Override
    public String toString() {
        return "TimesheetPeriod{" +
                "frequency=" + frequency +
                ", start=" + start +
                ", end=" + end +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.frequency);
        dest.writeParcelable(this.start, flags);
        dest.writeParcelable(this.end, flags);
        // The flag is stored as a byte, 1 or 0, and read back as true for any non-zero byte.
        dest.writeByte(this.isNextDepartureTime ? (byte) 1 : (byte) 0);
    }

    /**
     * Private, so CREATOR is the only way to rebuild a period from a parcel.
     */
    private TimesheetPeriod(Parcel in) {
        this.frequency = in.readInt();
        // start and end may be null; readParcelable returns null for a value that writeParcelable
        // wrote as null.
        this.start = in.readParcelable(TimesheetPeriodStartEnd.class.getClassLoader());
        this.end = in.readParcelable(TimesheetPeriodStartEnd.class.getClassLoader());
        this.isNextDepartureTime = in.readByte() != 0;
    }

    public static final Parcelable.Creator<TimesheetPeriod> CREATOR = new Parcelable.Creator<TimesheetPeriod>() {
        @Override
        public TimesheetPeriod createFromParcel(Parcel source) {
            return new TimesheetPeriod(source);
        }

        @Override
        public TimesheetPeriod[] newArray(int size) {
            return new TimesheetPeriod[size];
        }
    };
}
