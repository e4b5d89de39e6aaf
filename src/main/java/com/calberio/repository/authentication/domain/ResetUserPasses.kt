/*
 * Implements the interop reset use case by calling UserRepository.resetTransitPasses once and
 * returning its Result unchanged.
 */
package com.calberio.repository.authentication.domain

import com.calberio.core.utilities.result.Result
import com.calberio.sdk.feature.auth.UserRepository

internal class ResetUserPasses(private val repo: UserRepository) : com.calberio.feature.interop.auth.ResetUserPasses {

    override suspend fun invoke(): Result<Unit> {
        return repo.resetTransitPasses()
    }
}
