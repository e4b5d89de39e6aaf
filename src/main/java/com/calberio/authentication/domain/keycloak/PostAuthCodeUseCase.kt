/*
 * Hands an authorization code to the token repository, which sets the user token from it; its
 * Result is returned unchanged.
 */
package com.calberio.authentication.domain.keycloak

import com.calberio.core.utilities.result.Result
import com.calberio.repository.core.data.token.TokenRepository

class PostAuthCodeUseCase(private val repository: TokenRepository) {
    suspend operator fun invoke(code: String): com.calberio.core.utilities.result.Result<Unit> = repository.setUserTokenWithAuthCode(code)
}
