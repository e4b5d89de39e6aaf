/*
 * Loads the authenticated user from the user repository's store and wraps it in a Result, turning
 * any thrown exception into a logged warning and an error Result.
 */
package com.calberio.authentication.domain.login

import com.dropbox.android.external.store4.get
import com.calberio.core.utilities.option.requireData
import com.calberio.core.utilities.result.Result
import com.calberio.log.Timber
import com.calberio.model.authentication.data.user.UserInfo
import com.calberio.sdk.feature.auth.UserRepository

class GetAuthenticatedUserUseCase (
    private val repo: UserRepository,
) : com.calberio.feature.interop.auth.GetAuthenticatedUserUseCase {

    override suspend operator fun invoke(): com.calberio.core.utilities.result.Result<com.calberio.model.authentication.data.user.UserInfo.Default> {
        return try {
            // The store is keyed by Unit, so it holds a single user entry.
            repo.user.get(Unit).requireData().let {
                com.calberio.core.utilities.result.Result.Success(it)
            }
        } catch (ioe: Exception) {
            Timber.w(ioe)
            com.calberio.core.utilities.result.Result.Error(ioe)
        }
    }
}
