/*
 * Models one direction of a line at a stop: the direction itself, whether the stop is its
 * terminus, the upcoming times and an optional crowdsourcing report. writeToParcel and the Parcel
 * constructor handle the four fields in the same order: direction, terminus flag, times, report.
 * The boolean is carried as a single byte because it is written with writeByte.
 */
package com.is.android.domain.schedules.nextdepartures.v3;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.calberio.instantbase.model.schedules.nextdepartures.v3.ScheduleDirection;
import com.calberio.model.crowdsourcing.CrowdsourcingReport;
import com.is.android.domain.schedules.nextdepartures.NextDeparture;

import java.util.List;

public class SchedulesDirections implements Parcelable {

    @Expose
    private ScheduleDirection direction;
    @Expose
    private boolean isTerminus;
    @Expose
    private List<NextDeparture> times;
    @Expose
    private CrowdsourcingReport crowdSourcingReport;


    protected SchedulesDirections(Parcel in) {
        direction = in.readParcelable(ScheduleDirection.class.getClassLoader());
        // Any non-zero byte counts as true. writeToParcel only ever writes 1 or 0.
        isTerminus = in.readByte() != 0;
        // Returns null when a null list was written.
        times = in.createTypedArrayList(NextDeparture.CREATOR);
        crowdSourcingReport = in.readParcelable(CrowdsourcingReport.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(direction, flags);
        // Encodes true as 1 and false as 0 so the constructor's != 0 test can restore it.
        dest.writeByte((byte) (isTerminus ? 1 : 0));
        dest.writeTypedList(times);
        dest.writeParcelable(crowdSourcingReport, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<SchedulesDirections> CREATOR =
        new Parcelable.Creator<SchedulesDirections>() {
            @Override
            public SchedulesDirections createFromParcel(Parcel in) {
                return new SchedulesDirections(in);
            }

            @Override
            public SchedulesDirections[] newArray(int size) {
                return new SchedulesDirections[size];
            }
        };

    public ScheduleDirection getDirection() {
        return direction;
    }

    public List<NextDeparture> getTimes() {
        return times;
    }

    /**
     * Unlike the private constructors of the sibling classes, this one leaves times and every
     * other field null until something assigns them.
     */
    public SchedulesDirections() {
        super();
    }

    public boolean isTerminus() {
        return isTerminus;
    }

    public void setTerminus(boolean terminus) {
        isTerminus = terminus;
    }

    public CrowdsourcingReport getCrowdSourcingReport() {
        return crowdSourcingReport;
    }

}
