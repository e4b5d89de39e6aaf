/*
 * Describes one direction of a line for next-departure schedules: a direction code, a display
 * label and the stop points served in that direction. Gson reads the three @Expose fields, and
 * Parcelable moves the object between Android components. Equality and hashing use only the
 * direction code and the label. Two instances with the same labels but different stop lists
 * therefore count as the same direction in sets and maps.
 */
package com.calberio.instantbase.model.schedules.nextdepartures.v3;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.calberio.instantbase.model.stop.StopPoint;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class ScheduleDirection implements Parcelable {
    /**
     * These are the direction codes compared against the direction field. The backward code's
     * value is RETURN, not BACKWARD.
     */
    public static final String OUTWARD = "OUTWARD";
    public static final String BACKWARD = "RETURN";

    @Expose
    private String direction;
    @Expose
    private String display;
    @Expose
    private List<StopPoint> stopPoints = new ArrayList<>();

    public ScheduleDirection() {
    }

    public String getDirection() {
        return direction;
    }

    public void setDirection(String direction) {
        this.direction = direction;
    }

    public String getDisplay() {
        return display;
    }

    public void setDisplay(String display) {
        this.display = display;
    }

    public List<StopPoint> getStopPoints() {
        return stopPoints;
    }

    @Override
    public String toString() {
        return "ScheduleDirection{" +
                "direction='" + direction + '\'' +
                ", display='" + display + '\'' +
                '}';
    }

    /**
     * Creates a fresh list before readList, because readList appends into the list it is given.
     * The fields are read in the order writeToParcel writes them.
     */
    protected ScheduleDirection(Parcel in) {
        direction = in.readString();
        display = in.readString();
        stopPoints = new ArrayList<>();
        in.readList(stopPoints, StopPoint.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(direction);
        dest.writeString(display);
        dest.writeList(stopPoints);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ScheduleDirection> CREATOR = new Creator<ScheduleDirection>() {
        @Override
        public ScheduleDirection createFromParcel(Parcel in) {
            return new ScheduleDirection(in);
        }

        @Override
        public ScheduleDirection[] newArray(int size) {
            return new ScheduleDirection[size];
        }
    };

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        ScheduleDirection that = (ScheduleDirection) o;
        return Objects.equals(direction, that.direction) && Objects.equals(display, that.display);
    }

    @Override
    public int hashCode() {
        return Objects.hash(direction, display);
    }
}
