/*
 * Thin wrapper over JourneyRemoteDataSource that reduces its Result to the response or null.
 */
package com.`is`.android.data.journey

import com.calberio.core.utilities.result.Result
import com.calberio.instantbase.model.responses.JourneysReponse
import com.`is`.android.data.remote.request.journey.JourneysParametersRequest

@Deprecated(message = "Use the Journey data module")
class JourneyRepository(private val remoteDataSource: JourneyRemoteDataSource) {

    suspend fun getJourneys(journeysParametersRequest: JourneysParametersRequest?): JourneysReponse? {
        val result = remoteDataSource.loadJourneys(journeysParametersRequest)
        // Any Result.Error becomes null, so callers cannot learn the cause of a failure here.
        return (result as? Result.Success<JourneysReponse>)?.data
    }
}
