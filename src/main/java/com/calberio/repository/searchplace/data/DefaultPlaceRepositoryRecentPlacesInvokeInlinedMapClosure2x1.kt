/*
 * Presents a flow of stored place entity lists as a flow of search place lists. Each call to
 * collect subscribes to the source flow through a RecentPlacesCollector, which converts every
 * emitted list before passing it on.
 */
package com.calberio.repository.searchplace.data

import com.calberio.model.search.data.SearchPlace
import com.calberio.repository.searchplace.data.model.PlaceEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Maps the stored recent place entities to search places.
class DefaultPlaceRepositoryRecentPlacesInvokeInlinedMapClosure2x1(
    private val flow: Flow<List<PlaceEntity>>,
    private val repository: DefaultPlaceRepository
) : Flow<List<SearchPlace>> {

    override suspend fun collect(collector: FlowCollector<List<SearchPlace>>) {
        // Nothing is read until collect is called.
        flow.collect(RecentPlacesCollector(collector, repository))
    }
}
