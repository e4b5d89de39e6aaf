/*
 * Starts an OpenID login for the given provider and redirect URL, and returns the repository's
 * result unchanged.
 */
package com.calberio.authentication.domain.openid

import com.calberio.core.utilities.result.Result
import com.calberio.sdk.feature.auth.UserRepository

class OpenIdLoginUseCase(private val repo: UserRepository) {
    suspend operator fun invoke(provider: String, openIdRedirectUrl: String): Result<Unit> {
        return repo.openIdLogin(provider, openIdRedirectUrl)
    }
}
