/*
 * Passes the old and new passwords to the repository unchecked; a null new password is forwarded
 * as is.
 */
package com.calberio.authentication.domain.profile

import com.calberio.core.utilities.result.Result
import com.calberio.sdk.feature.auth.UserRepository

class ChangePasswordUseCase(private val repo: UserRepository) {
    suspend operator fun invoke(
        oldPassword: String,
        newPassword: String?,
    ): Result<Unit> {
        return repo.changePassword(oldPassword, newPassword)
    }
}
