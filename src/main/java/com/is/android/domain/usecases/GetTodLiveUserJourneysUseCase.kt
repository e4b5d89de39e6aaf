/*
 * Hands out one live stream per user journey. Each call first asks the repository for the journey.
 * The first successful call for an id builds a UserLiveData from the fetched data and caches it,
 * and later calls for that id return the cached instance. The cache lives as long as this use case
 * object.
 */
package com.`is`.android.domain.usecases

import android.content.Context
import androidx.lifecycle.LiveData
import com.calberio.core.utilities.result.Result
import com.calberio.log.Timber
import com.`is`.android.data.userjourney.UserJourneyRepository
import com.`is`.android.data.userjourney.model.LiveService
import kotlinx.coroutines.CoroutineScope

class GetTodLiveUserJourneysUseCase constructor(private val repository: UserJourneyRepository) {

    /**
     * Keyed by user journey id; this class only adds entries and never removes them.
     */
    private var userLiveData: MutableMap<String, UserLiveData> = mutableMapOf()

    suspend operator fun invoke(
        context: Context,
        coroutineScope: CoroutineScope,
        userJourneyId: String
    ): Result<LiveData<LiveService?>> {
        // The repository is queried on every call, even when a cached entry already exists, and
        // any non-success response becomes an Error carrying a NullPointerException.
        return when (val response = repository.getUserJourney(userJourneyId)) {
            is Result.Success -> {
                var userLiveData = userLiveData[userJourneyId]
                if(userLiveData == null) {
                    Timber.d("CREATE LIVE DATA FOR $userJourneyId")
                    userLiveData = UserLiveData(context, coroutineScope, userJourneyId, response.data, repository)
                    this.userLiveData[userJourneyId] = userLiveData
                }
                Result.Success(userLiveData)
            }
            else ->  Result.Error(NullPointerException())
        }
    }
}
