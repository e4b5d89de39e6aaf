package com.`is`.android.domain.usecases

import com.calberio.core.utilities.result.Result
import com.`is`.android.data.ridesharing.RidesharingAds

/**
 * Open so that ride-sharing builds can override it; this base version always fails.
 */
open class GetRidesharingAdsUseCase {
    open suspend operator fun invoke(id: String, userId: Long): Result<RidesharingAds> {
        return Result.Error(IllegalStateException("This action is reserved to RideSharing apps"))
    }

    /**
     * Whether proposed ridesharing ads are shown on the home screen; never in this base version.
     */
    open fun isActive(): Boolean = false
}
