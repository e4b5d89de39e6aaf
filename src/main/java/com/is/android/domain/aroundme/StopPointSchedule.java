package com.is.android.domain.aroundme;

import android.os.Parcel;
import android.os.Parcelable;

import com.calberio.instantbase.model.aroundme.StopPointInfo;
import com.calberio.maps.model.LatLng;
import com.is.android.domain.schedules.nextdepartures.NextDepartures;
import com.is.android.domain.schedules.nextdepartures.v3.SchedulesStopArea;

import java.util.List;

/**
 * Joins a stop point's info with its stop area schedules. It gives access to the next departures
 * and the position, and carries both through a Parcel.
 */
public class StopPointSchedule implements Parcelable {
    private StopPointInfo stopPoint;
    private SchedulesStopArea schedules;

    public StopPointSchedule() {
    }

    public List<NextDepartures> getNextDepartures() {
        // Returns null both when there are no schedules and when the schedules have no type, so
        // callers must handle null rather than an empty list.
        if (schedules == null || schedules.getType() == null) {
            return null;
        }
        return schedules.getNextDepartures();
    }

    public StopPointInfo getStopPoint() {
        return stopPoint;
    }

    public void setStopPoint(StopPointInfo stopPoint) {
        this.stopPoint = stopPoint;
    }

    public SchedulesStopArea getSchedules() {
        return schedules;
    }

    public void setSchedules(SchedulesStopArea schedules) {
        this.schedules = schedules;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the stop point first and the schedules second; the Parcel constructor reads them
        // back in that same order.
        dest.writeParcelable(this.stopPoint, flags);
        dest.writeParcelable(this.schedules, flags);
    }

    protected StopPointSchedule(Parcel in) {
        this.stopPoint = in.readParcelable(StopPointInfo.class.getClassLoader());
        this.schedules = in.readParcelable(SchedulesStopArea.class.getClassLoader());
    }

    public static final Creator<StopPointSchedule> CREATOR = new Creator<StopPointSchedule>() {
        @Override
        public StopPointSchedule createFromParcel(Parcel source) {
            return new StopPointSchedule(source);
        }

        @Override
        public StopPointSchedule[] newArray(int size) {
            return new StopPointSchedule[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public LatLng getPosition() {
        // Returns null when no stop point is set; Proximity.getPosition passes this null on to its
        // caller.
        if (this.stopPoint != null) {
            return this.stopPoint.getPosition();
        }
        return null;
    }
}
