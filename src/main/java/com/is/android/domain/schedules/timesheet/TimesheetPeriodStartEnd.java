/*
 * A Parcelable with no state. writeToParcel writes nothing and CREATOR reads nothing back, so
 * every round trip yields a fresh empty instance.
 */
package com.is.android.domain.schedules.timesheet;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A bound (start or end, first or last) of a timesheet period, parcelled with its period; the
 * screens do not read its content.
 */
public class TimesheetPeriodStartEnd implements Parcelable {

    public static final Creator<TimesheetPeriodStartEnd> CREATOR = new Creator<TimesheetPeriodStartEnd>() {
        @Override
        public TimesheetPeriodStartEnd createFromParcel(Parcel in) {
            // Must read exactly what writeToParcel writes, in the same order; adding a field means
            // changing both.
            return new TimesheetPeriodStartEnd();
        }

        @Override
        public TimesheetPeriodStartEnd[] newArray(int size) {
            return new TimesheetPeriodStartEnd[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
