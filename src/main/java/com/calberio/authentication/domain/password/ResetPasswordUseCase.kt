package com.calberio.authentication.domain.password

import com.calberio.core.utilities.result.Result
import com.calberio.sdk.feature.auth.UserRepository

class ResetPasswordUseCase(private val repo: UserRepository) {
    /**
     * The username is not checked here; the repository decides the outcome.
     */
    suspend operator fun invoke(username: String): Result<Unit> {
        return repo.resetPassword(username)
    }
}
