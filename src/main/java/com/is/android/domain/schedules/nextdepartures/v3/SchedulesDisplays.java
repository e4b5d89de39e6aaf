/*
 * Groups the departure times listed under one display label, together with a wheelchair-boarding
 * value kept as a String. writeToParcel and the Parcel constructor use the same order: display,
 * times, wheelchairBoarding. The private no-args constructor is the only place where times gets a
 * non-null default.
 */
package com.is.android.domain.schedules.nextdepartures.v3;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.is.android.domain.schedules.nextdepartures.NextDeparture;

import java.util.Collections;
import java.util.List;

public class SchedulesDisplays implements Parcelable {

    @Expose
    private String display;
    @Expose
    private List<NextDeparture> times;

    @Expose
    private String wheelchairBoarding;

    public String getDisplay() {
        return display;
    }

    public List<NextDeparture> getTimes() {
        return times;
    }

    /**
     * Gson uses a no-args constructor when one exists, even a private one. So when the JSON omits
     * times, it stays an immutable empty list, and adding to it throws
     * UnsupportedOperationException.
     */
    private SchedulesDisplays() {
        times = Collections.emptyList();
    }

    protected SchedulesDisplays(Parcel in) {
        display = in.readString();
        // Can set times to null if a null list was parcelled, which undoes the empty-list default.
        times = in.createTypedArrayList(NextDeparture.CREATOR);
        // Read last because writeToParcel writes it last.
        wheelchairBoarding = in.readString();
    }

    public String getWheelchairboarding() {
        return wheelchairBoarding;
    }

    public void setWheelchairboarding(String wheelchairboarding) {
        this.wheelchairBoarding = wheelchairboarding;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(display);
        dest.writeTypedList(times);
        dest.writeString(wheelchairBoarding);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<SchedulesDisplays> CREATOR = new Parcelable.Creator<SchedulesDisplays>() {
        @Override
        public SchedulesDisplays createFromParcel(Parcel in) {
            return new SchedulesDisplays(in);
        }

        @Override
        public SchedulesDisplays[] newArray(int size) {
            return new SchedulesDisplays[size];
        }
    };
}
