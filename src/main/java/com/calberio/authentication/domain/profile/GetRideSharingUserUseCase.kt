/*
 * Loads the ride-sharing user from the repository's store, reading cached data by default or
 * forcing a new fetch, and reports the outcome as a Result instead of throwing.
 */
package com.calberio.authentication.domain.profile

import com.dropbox.android.external.store4.fresh
import com.dropbox.android.external.store4.get
import com.calberio.core.utilities.option.requireData
import com.calberio.core.utilities.result.Result
import com.calberio.model.authentication.data.user.UserInfo
import com.calberio.sdk.feature.auth.UserRepository

class GetRideSharingUserUseCase(
    private val repo: UserRepository,
) {

    suspend operator fun invoke(refresh: Boolean = false): Result<UserInfo.RideSharing> {
        return try {
            val option = if (refresh) {
                // fresh bypasses the cache and fetches anew, while get may return a cached value.
                repo.userRideSharing.fresh(Unit)
            } else {
                repo.userRideSharing.get(Unit)
            }
            Result.Success(option.requireData())
        } catch (e: Exception) {
            // CancellationException is an Exception too, so it also becomes Result.Error here.
            Result.Error(e)
        }
    }
}
