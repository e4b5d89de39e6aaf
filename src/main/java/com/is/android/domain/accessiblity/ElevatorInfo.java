package com.is.android.domain.accessiblity;

import com.calberio.sdk.tools.DateFormatInterface;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the accessibility state of one stop area's elevators. getDateFormat gives the pattern for
 * the lastupdate string.
 */
public class ElevatorInfo implements DateFormatInterface {
    private String stopAreaId;
    private String stopAreaName;
    private String wheelchairBoarding;
    private String lastupdate;
    private Booking booking;
    /**
     * Starts as an empty list, so a fresh instance has no elevators rather than null. setElevators
     * can still replace it with null.
     */
    private List<Elevator> elevators = new ArrayList<>();

    public String getStopAreaId() {
        return stopAreaId;
    }

    public void setStopAreaId(String stopAreaId) {
        this.stopAreaId = stopAreaId;
    }

    public String getStopAreaName() {
        return stopAreaName;
    }

    public void setStopAreaName(String stopAreaName) {
        this.stopAreaName = stopAreaName;
    }

    public String getWheelchairBoarding() {
        return wheelchairBoarding;
    }

    public void setWheelchairBoarding(String wheelchairBoarding) {
        this.wheelchairBoarding = wheelchairBoarding;
    }

    public String getLastupdate() {
        return lastupdate;
    }

    public void setLastupdate(String lastupdate) {
        this.lastupdate = lastupdate;
    }

    public Booking getBooking() {
        return booking;
    }

    /**
     * Tells whether booking details came with this object. Check it before using getBooking().
     */
    public boolean hasBookingInfo() {
        return booking != null;
    }

    public void setBooking(Booking booking) {
        this.booking = booking;
    }

    public List<Elevator> getElevators() {
        return elevators;
    }

    public void setElevators(List<Elevator> elevators) {
        this.elevators = elevators;
    }

    @Override
    public String getDateFormat() {
        // A pattern such as "2020-01-31 14:05:00": the hour is 24-hour and there is no time zone
        // or milliseconds.
        return "yyyy-MM-dd HH:mm:ss";
    }
}
