/*
 * Builds a cold flow of profile cards, one per delegate in list order; delegates whose result
 * yields null from getOrNull are skipped.
 */
package com.calberio.authentication.domain.profile

import com.calberio.authentication.ui.profile.ProfileCardDelegate
import com.calberio.core.utilities.result.getOrNull
import com.calberio.model.authentication.data.profile.ProfileCard
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flow

class GetProfilesUseCase(private val delegates: List<ProfileCardDelegate>) {
    /**
     * Each new collector runs every delegate again from the start.
     */
    operator fun invoke(): Flow<ProfileCard> = flow<ProfileCard?> {
        delegates.map { delegate ->
            delegate
                .getAdapterItems()
                .getOrNull()
                .run { emit(this) }
        }
    }.filterNotNull()
}
