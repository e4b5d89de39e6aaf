/*
 * Extends Place with a departure date and a departure time, each kept as an unparsed string with
 * its own getter and setter.
 */
package com.is.android.domain.flight;

import com.calberio.instantbase.model.Place;

/**
 * A flight kept as a destination: the trip is planned to arrive for its departure date and time.
 */
public class Flight extends Place {

    /**
     * Date and time are stored separately; nothing here checks their format or combines them.
     */
    private String departuredate;
    private String departuretime;

    public String getDeparturedate() {
        return departuredate;
    }

    public void setDeparturedate(String departuredate) {
        this.departuredate = departuredate;
    }

    public String getDeparturetime() {
        return departuretime;
    }

    public void setDeparturetime(String departuretime) {
        this.departuretime = departuretime;
    }
}
