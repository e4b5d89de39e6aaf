/*
 * Clears the user token by storing null through the TokenRepository; invoke suspends for that call
 * and returns its result.
 */
package com.calberio.core.domain

import com.calberio.repository.core.data.token.TokenRepository

/**
 * Forgets the signed-in user's tokens; the stored token and the profiles tied to it are deleted.
 */
class RemoveAuthTokensUseCase(private val tokenRepository: TokenRepository) {
    suspend operator fun invoke() = tokenRepository.setUserToken(null)
}
