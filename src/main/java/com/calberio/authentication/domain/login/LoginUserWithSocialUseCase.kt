/*
 * Forwards username, password and a required provider to the repository's social login, returning
 * a Result that carries the registered user.
 */
package com.calberio.authentication.domain.login

import com.calberio.core.utilities.result.Result
import com.calberio.model.authentication.data.RegisterUser
import com.calberio.sdk.feature.auth.UserRepository

class LoginUserWithSocialUseCase(
    private val repo: UserRepository
) {
    suspend operator fun invoke(username: String, password: String, provider: String): Result<RegisterUser> = repo.loginWithSocial(username,password,provider)
}
