/*
 * Logs a user in by forwarding username, password and an optional provider to the user repository,
 * returning its Result.
 */
package com.calberio.authentication.domain.login

import com.calberio.core.utilities.result.Result
import com.calberio.sdk.feature.auth.UserRepository

class LoginUserUseCase(
    private val repo: UserRepository
) {
    suspend operator fun invoke(username: String, password: String, provider: String?): Result<Unit> = repo.login(username,password,provider)
}
