/*
 * Declares one endpoint that fetches user journeys by POSTing a RidesharingUserJourneyRequest body
 * to journeys, instead of sending query parameters.
 */
package com.calberio.repository.ridesharing.api

import com.calberio.instantbase.model.responses.JourneysReponse
import com.`is`.android.data.remote.request.RidesharingUserJourneyRequest
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface RidesharingServiceV3 {
    @POST(value = "journeys")
    suspend fun getUserJourneys(
        @Body journeyRequest: RidesharingUserJourneyRequest
    ): Response<JourneysReponse>
}
