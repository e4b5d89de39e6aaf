/*
 * Per-day availability of a ride-sharing ad: a "yyyy-MM-dd" day string plus outward and return
 * slots holding hour bounds and seat counts.
 */
package com.is.android.domain.ridesharing.ad;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class RideSharingAdCalendarDay {

    public String day;
    public CalendarTimeAndAvailability outward;

    /**
     * Maps the JSON key "return", a Java keyword, onto returnTrip.
     */
    @JsonProperty("return")
    public CalendarTimeAndAvailability returnTrip;


    public Date getDate() {
        try {
            return new SimpleDateFormat("yyyy-MM-dd").parse(day);
        } catch (ParseException e) {
            return new Date();
        }
    }

    public static class CalendarTimeAndAvailability {

        public String minhour;
        public String maxhour;
        public int availableseats;

        public boolean isBookable() {
            // Zero or negative seats is not bookable; one seat or more is.
            return availableseats > 0;
        }
    }
}
