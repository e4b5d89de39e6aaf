/*
 * Passes through the proximity repository's cached cluster levels and the state flow that signals
 * a clustering configuration reload, without fetching anything itself.
 */
package com.calberio.homearoundme.domain

import com.calberio.repository.proximity.data.ProximityRepository
import com.calberio.repository.proximity.data.model.ClusterLevel
import com.calberio.sdk.result.Event
import kotlinx.coroutines.flow.StateFlow

class GetClusteringConfigUseCase(
    private val repository: ProximityRepository
) {
    operator fun invoke(): List<ClusterLevel> {
        return repository.getCachedClusteringConfig()
    }

    fun getUpdateEventFlow(): StateFlow<Event<Unit>> = repository.configurationReloaded
}
