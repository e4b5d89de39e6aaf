/*
 * Sets a new password through the repository's three-argument resetPassword; the token may be
 * null, and the result is passed back as is.
 */
package com.calberio.authentication.domain.password

import com.calberio.core.utilities.result.Result
import com.calberio.sdk.feature.auth.UserRepository

class SetNewPasswordUseCase(private val repo: UserRepository) {
    suspend operator fun invoke(email: String, password : String, token: String?): Result<Unit> {
        return repo.resetPassword(email, password, token)
    }
}
