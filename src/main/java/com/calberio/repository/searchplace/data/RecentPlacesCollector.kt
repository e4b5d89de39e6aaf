/*
 * Converts each list of place entities to search places and forwards it to the downstream
 * collector.
 */
package com.calberio.repository.searchplace.data

import com.calberio.model.search.data.SearchPlace
import com.calberio.repository.searchplace.data.model.PlaceEntity
import com.calberio.repository.searchplace.data.model.toPlace
import kotlinx.coroutines.flow.FlowCollector

class RecentPlacesCollector(
    private val collector: FlowCollector<List<SearchPlace>>,
    private val repository: DefaultPlaceRepository
) : FlowCollector<List<PlaceEntity>> {
    override suspend fun emit(value: List<PlaceEntity>) {
        // The brands are read from the repository's current network on every emission, so a change
        // of network applies from the next list on.
        collector.emit(value.map { it.toPlace(repository.appNetworkManager.network.brands) })
    }
}
