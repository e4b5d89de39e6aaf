/*
 * Open default use case whose invocation always fails; a subclass may override it.
 */
package com.calberio.feature.interop.instantbase.ridesharing

import com.calberio.core.utilities.result.Result
import com.calberio.instantbase.model.responses.JourneysReponse

open class GetRideSharingUserJourneyUseCase() {
    open suspend operator fun invoke(
        ridesharingAdId: String,
        placeFromId: String,
        placeToId: String
    ): Result<out JourneysReponse> {
        // All three ids are ignored, and the result is a Result.Error wrapping an
        // IllegalStateException.
        return Result.Error(IllegalStateException("This action is reserved to RideSharing apps"))
    }
}
