/*
 * Builds the body for a ride-sharing request aimed at another user journey and turns places into
 * web-service ids with PlaceTools. Within this class, only the static toUserJourney factory fills
 * from, to and toUserJourneyId. fromUserJourneyId has a setter but no getter.
 */
package com.is.android.data.remote.request;

import com.calberio.instantbase.model.locations.PlaceTools;
import com.is.android.views.userjourneys.waitingroom.UserJourneyProposal;

public class RideSharingRequestRequest {
    private String from;
    private String to;

    private String fromUserJourneyId;
    private String toUserJourneyId;

    public RideSharingRequestRequest() {
    }

    public void setFromUserJourneyId(String fromUserJourneyId) {
        this.fromUserJourneyId = fromUserJourneyId;
    }

    public void setToUserJourneyId(String toUserJourneyId) {
        this.toUserJourneyId = toUserJourneyId;
    }

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public String getTo() {
        return to;
    }

    public void setTo(String to) {
        this.to = to;
    }

    /**
     * Uses the proposal's ridesharingPath start and end when that path is present. When it is
     * null, it falls back to the user journey's own from and to. In both cases the target id is
     * read from uj.userJourney, so uj and its userJourney must not be null.
     */
    public static RideSharingRequestRequest toUserJourney(UserJourneyProposal uj) {
        RideSharingRequestRequest request = new RideSharingRequestRequest();
        if (uj.ridesharingPath != null) {
            request.setFrom(PlaceTools.getIdPlaceForWS(uj.ridesharingPath.getStart()));
            request.setTo(PlaceTools.getIdPlaceForWS(uj.ridesharingPath.getEnd()));
        } else {
            request.setFrom(PlaceTools.getIdPlaceForWS(uj.userJourney.getFrom()));
            request.setTo(PlaceTools.getIdPlaceForWS(uj.userJourney.getTo()));
        }
        // fromUserJourneyId stays unset here and is left for the caller to fill.
        request.setToUserJourneyId(uj.userJourney.getId());
        return request;
    }

}
