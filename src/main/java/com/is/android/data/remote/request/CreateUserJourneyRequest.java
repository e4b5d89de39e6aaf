/*
 * Holds a single journey id, set once in the constructor under the lowercase field name journeyid.
 */
package com.is.android.data.remote.request;

public class CreateUserJourneyRequest {
    public final String journeyid;

    public CreateUserJourneyRequest(String journeyId) {
        this.journeyid = journeyId;
    }
}
