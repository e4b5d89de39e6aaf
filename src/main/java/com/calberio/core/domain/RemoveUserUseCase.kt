/*
 * Forwards to UserRepository.logout, suspending until it finishes and returning its result.
 */
package com.calberio.core.domain

import com.calberio.sdk.feature.auth.UserRepository

/**
 * Signs the user out and drops the cached user.
 */
class RemoveUserUseCase(private val userRepository: UserRepository) {
    suspend operator fun invoke() = userRepository.logout()
}
