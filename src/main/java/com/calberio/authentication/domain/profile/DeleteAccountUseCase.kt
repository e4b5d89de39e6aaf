/*
 * Deletes the account by running the pre-logout hook, then the repository deletion, and clears
 * local data only when that deletion succeeds.
 */
package com.calberio.authentication.domain.profile

import android.content.Context
import com.calberio.authentication.domain.logout.PreLogoutAction
import com.calberio.core.utilities.result.Result
import com.calberio.sdk.feature.auth.UserRepository
import com.`is`.android.domain.DeleteLocalDataUseCase

class DeleteAccountUseCase(
    private val applicationContext : Context,
    private val beforeLogout: PreLogoutAction,
    private val repo: UserRepository,
    private val deleteLocalDataUseCase: DeleteLocalDataUseCase
) {
    suspend operator fun invoke(): Result<Unit> {
        // The hook runs even if the deletion then fails.
        beforeLogout()
        return when (val result = repo.deleteAccount()) {
            is Result.Success -> {
                val response = result.data
                // This runs only on success, so an error result leaves local data untouched.
                deleteLocalDataUseCase.invoke()
                Result.Success(Unit)
            }
            is Result.Error -> result
        }
    }
}
