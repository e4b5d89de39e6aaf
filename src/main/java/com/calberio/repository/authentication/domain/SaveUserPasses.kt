/*
 * Implements the interop save use case by calling UserRepository.saveTransitPasses once and
 * returning its Result unchanged.
 */
package com.calberio.repository.authentication.domain

import com.calberio.core.utilities.result.Result
import com.calberio.sdk.feature.auth.UserRepository

internal class SaveUserPasses(private val repo: UserRepository) : com.calberio.feature.interop.auth.SaveUserPasses {

    override suspend fun invoke(): Result<Unit> {
        return repo.saveTransitPasses()
    }

}
