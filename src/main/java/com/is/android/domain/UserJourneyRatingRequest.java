/*
 * Holds a journey rating as a whole number.
 */
package com.is.android.domain;

public class UserJourneyRatingRequest {

    public UserJourneyRatingRequest() {

    }

    public UserJourneyRatingRequest(float rate) {
        // The cast truncates toward zero, so 4.7 becomes 4.
        rating = (int) rate;
    }

    public int rating;
}
