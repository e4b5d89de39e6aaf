/*
 * Wraps a list of schedule directions from JSON and passes it between Android components as a
 * Parcelable that holds only that list.
 */
package com.is.android.domain;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.calberio.instantbase.model.schedules.nextdepartures.v3.ScheduleDirection;

import java.util.List;

public class ScheduleDirectionResponse implements Parcelable {

    public ScheduleDirectionResponse() {
    }

    /**
     * Has no initializer, so it stays null until it is set or filled from JSON or a parcel, and
     * getDirections may return null.
     */
    @Expose
    private List<ScheduleDirection> directions;

    public List<ScheduleDirection> getDirections() {
        return directions;
    }

    public void setDirections(List<ScheduleDirection> directions) {
        this.directions = directions;
    }

    public static final Creator<ScheduleDirectionResponse> CREATOR = new Creator<ScheduleDirectionResponse>() {
        @Override
        public ScheduleDirectionResponse createFromParcel(Parcel source) {
            return new ScheduleDirectionResponse(source);
        }

        @Override
        public ScheduleDirectionResponse[] newArray(int size) {
            return new ScheduleDirectionResponse[size];
        }
    };

    /**
     * Reads the list written by writeTypedList. A null list written there comes back as null.
     */
    protected ScheduleDirectionResponse(Parcel in) {
        this.directions = in.createTypedArrayList(ScheduleDirection.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(directions);
    }
}
