/*
 * Carries the name of a ride-sharing request action and, optionally, the journey ids it goes from
 * and to. The constructors set every field, and the fields are only read afterwards.
 */
package com.is.android.views.userjourneys.navigation;

public class UserNavigationRideSharingRequestActionSuccess {

    private String actionRequest;
    private String fromUserJourneyId;
    private String toUserJourneyId;

    /**
     * Leaves both journey ids null.
     */
    public UserNavigationRideSharingRequestActionSuccess(String actionRequest) {
        this.actionRequest=actionRequest;
    }

    public UserNavigationRideSharingRequestActionSuccess(String actionRequest, String fromUserJourneyId, String toUserJourneyId) {
        this.actionRequest=actionRequest;
        this.fromUserJourneyId = fromUserJourneyId;
        this.toUserJourneyId = toUserJourneyId;
    }

    public String getActionRequest() {
        return actionRequest;
    }

    public String getFromUserJourneyId() {
        return fromUserJourneyId;
    }

    public String getToUserJourneyId() {
        return toUserJourneyId;
    }
}
