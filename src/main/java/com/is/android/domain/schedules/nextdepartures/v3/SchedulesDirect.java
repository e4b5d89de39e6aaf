/*
 * Pairs a Line with a single NextDeparture for a direct departure. The class writes both objects
 * into a Parcel as nested Parcelables, line first and time second. The Parcel constructor reads
 * them back in that same order, using each type's own class loader.
 */
package com.is.android.domain.schedules.nextdepartures.v3;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.calberio.instantbase.model.line.Line;
import com.is.android.domain.schedules.nextdepartures.NextDeparture;

public class SchedulesDirect implements Parcelable {
    @Expose
    private Line line;
    @Expose
    private NextDeparture time;

    public Line getLine() {
        return line;
    }

    public NextDeparture getTime() {
        return time;
    }

    public SchedulesDirect() {
        super();
    }

    protected SchedulesDirect(Parcel in) {
        // The class loader lets readParcelable find the concrete Line class when unmarshalling. A
        // null written by writeParcelable comes back null.
        this.line = in.readParcelable(Line.class.getClassLoader());
        this.time = in.readParcelable(NextDeparture.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Must stay line then time, because the Parcel constructor reads in that order.
        dest.writeParcelable(this.line, flags);
        dest.writeParcelable(time, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<SchedulesDirect> CREATOR = new Parcelable.Creator<SchedulesDirect>() {
        @Override
        public SchedulesDirect createFromParcel(Parcel in) {
            return new SchedulesDirect(in);
        }

        @Override
        public SchedulesDirect[] newArray(int size) {
            return new SchedulesDirect[size];
        }
    };
}
