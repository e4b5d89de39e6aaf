/*
 * Thin layer over UserJourneyDataSource that passes errors through untouched and, on success,
 * converts response models with the toUserJourneys and toActiveWeek extensions. The V3 journey
 * lookup is the exception: its data is returned without conversion. It adds no caching or state of
 * its own.
 */
package com.calberio.repository.ridesharing.data.userjourney

import com.calberio.core.utilities.result.Result
import com.calberio.instantbase.model.responses.JourneysReponse
import com.`is`.android.data.userjourney.model.toActiveWeek
import com.`is`.android.data.userjourney.model.toUserJourneys
import com.`is`.android.views.home.bottomsheet.adapter.ActiveWeek
import com.`is`.android.views.home.bottomsheet.adapter.UserJourneyRidesharing

class UserJourneyRepository(private val remoteDataSource: UserJourneyDataSource) {

    suspend fun getUserJourneys(userid: Long, userJourneyId: String?): Result<List<UserJourneyRidesharing>> {
        return when (val result = remoteDataSource.loadUserJourneys(userid, userJourneyId)) {
            is Result.Success -> {
                // Conversion runs only on success. An error is returned as the same object, so its
                // exception, code and message reach the caller unchanged.
                Result.Success(result.data.toUserJourneys())
            }
            is Result.Error -> {
                result
            }
        }
    }

    suspend fun getActiveWeek(): Result<List<ActiveWeek>> {
        return when (val result = remoteDataSource.loadActiveWeek()) {
            is Result.Success -> {
                Result.Success(result.data.toActiveWeek())
            }
            is Result.Error -> {
                result
            }
        }
    }

    suspend fun getUserJourneys(
        ridesharingAdId: String?,
        placeFromId: String?,
        placeToId: String?
    ): Result<JourneysReponse> {
        return when (val result = remoteDataSource.loadUserJourneys(ridesharingAdId, placeFromId, placeToId)) {
            is Result.Success -> {
                // Re-wraps the data in a new Success without changing it, so callers receive the
                // raw JourneysReponse.
                Result.Success(result.data)
            }
            is Result.Error -> {
                result
            }
        }
    }
}
