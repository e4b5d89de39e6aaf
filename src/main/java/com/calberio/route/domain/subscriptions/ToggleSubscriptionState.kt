/*
 * Forwards one pass's new subscription state to the user repository and returns the repository's
 * Result unchanged.
 */
package com.calberio.route.domain.subscriptions

import com.calberio.core.utilities.result.Result
import com.calberio.sdk.feature.auth.UserRepository

class ToggleSubscriptionState(
    private val repo: UserRepository,
) {

    suspend operator fun invoke(id: String, newState: Boolean): Result<Unit> = repo.toggleTransitPass(id, newState)

}
