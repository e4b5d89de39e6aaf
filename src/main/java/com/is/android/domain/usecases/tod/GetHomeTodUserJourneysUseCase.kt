/*
 * Loads the user's journeys, converts them to UserJourneyTod items and passes them to
 * SendUserJourneyPositionUseCase before returning them; errors from the repository are returned
 * unchanged.
 */
package com.`is`.android.domain.usecases.tod

import com.calberio.core.utilities.result.Result
import com.`is`.android.data.userjourney.UserJourneyRepository
import com.`is`.android.data.userjourney.model.toUserJourneyTod
import com.`is`.android.views.home.bottomsheet.adapter.UserJourneyTod

class GetHomeTodUserJourneysUseCase(
    private val repository: UserJourneyRepository,
    private val sendUserPosition: SendUserJourneyPositionUseCase
) {
    suspend operator fun invoke(): Result<List<UserJourneyTod>> {
        return when (val result = repository.getUserJourneys()) {
            is Result.Success -> {
                val bookings = result.data.map { it.toUserJourneyTod() }

                // This call only launches background work, so the result is returned without
                // waiting for any position to be sent.
                sendUserPosition(bookings)

                Result.Success(bookings)
            }
            is Result.Error -> result
        }
    }
}
