/*
 * Loads the default user from the repository's store, reading cached data by default or forcing a
 * new fetch, and reports any exception as a Result instead of throwing.
 */
package com.calberio.authentication.domain.profile

import com.dropbox.android.external.store4.fresh
import com.dropbox.android.external.store4.get
import com.calberio.core.utilities.option.requireData
import com.calberio.core.utilities.result.Result
import com.calberio.model.authentication.data.user.UserInfo
import com.calberio.sdk.feature.auth.UserRepository

class GetUserUseCase(
    private val repo: UserRepository,
) {

    suspend operator fun invoke(refresh: Boolean = false): Result<UserInfo.Default> {
        return try {
            val option = if (refresh) {
                // fresh skips the cache and fetches anew.
                repo.user.fresh(Unit)
            } else {
                repo.user.get(Unit)
            }
            Result.Success(option.requireData())
        } catch (e: Exception) {
            Result.Error(e)
        }
    }
}
