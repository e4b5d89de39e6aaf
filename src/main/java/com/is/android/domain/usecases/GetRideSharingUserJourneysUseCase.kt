/*
 * Open base use case whose invoke, unless a subclass overrides it, always returns a Result.Error
 * with an IllegalStateException and never a journey list.
 */
package com.`is`.android.domain.usecases

import com.calberio.core.utilities.result.Result
import com.`is`.android.views.home.bottomsheet.adapter.UserJourneyRidesharing

open class GetRideSharingUserJourneysUseCase {
    open suspend operator fun invoke(userId: Long, id: String): Result<List<UserJourneyRidesharing>> {
        return Result.Error(IllegalStateException("This action is reserved to RideSharing apps"))
    }
}
