/*
 * Logs out by running the pre-logout hook, then the repository logout, and turns a thrown
 * exception into an error result.
 */
package com.calberio.authentication.domain.logout

import com.calberio.core.utilities.result.Result
import com.calberio.feature.interop.auth.LogOutUserUseCase
import com.calberio.sdk.feature.auth.UserRepository

class DefaultLogOutUserUseCase(
    private val beforeLogout: PreLogoutAction,
    private val repo: UserRepository,
) : LogOutUserUseCase {
    override suspend fun invoke(): Result<Unit> {
        // The hook runs outside the try, so its exceptions are not caught here.
        beforeLogout()
        return try {
            repo.logout()
            Result.Success(Unit)
        } catch (e: Exception) {
            Result.Error(e)
        }
    }
}
