/*
 * Immutable pair of a ridesharing path and the user journey it belongs to; both fields are set
 * once in the constructor.
 */
package com.is.android.views.userjourneys.waitingroom;

import com.calberio.instantbase.model.ridesharing.userjourney.UserJourney;
import com.calberio.instantbase.model.trip.results.Path;

public class UserJourneyProposal {

    public final Path ridesharingPath;
    public final UserJourney userJourney;

    public UserJourneyProposal(Path ridesharingPath, UserJourney userJourney) {
        this.ridesharingPath = ridesharingPath;
        this.userJourney = userJourney;
    }
}
