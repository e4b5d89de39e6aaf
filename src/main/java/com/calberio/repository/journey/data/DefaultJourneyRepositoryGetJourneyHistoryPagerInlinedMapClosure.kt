/*
 * Turns a flow of paged history journey responses into paged journey containers by collecting the
 * source and re-emitting each PagingData after mapping its items.
 */
package com.calberio.repository.journey.data

import androidx.paging.PagingData
import androidx.paging.map
import com.calberio.model.core.data.journey.JourneysContainer
import com.calberio.webservice.route.data.JourneysResponse
import com.calberio.webservice.route.data.toJourneysReportContainer
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps every emitted page of history journeys to [JourneysContainer]s, using the brands of the current network.
 */
internal class DefaultJourneyRepositoryGetJourneyHistoryPagerInlinedMapClosure(
    private val source: Flow<PagingData<JourneysResponse.Group.ResultJourney>>,
    private val repository: DefaultJourneyRepository,
) : Flow<PagingData<JourneysContainer>> {
    /**
     * Each call collects the source anew, so every collector gets its own upstream collection.
     */
    override suspend fun collect(collector: FlowCollector<PagingData<JourneysContainer>>) {
        // Brands are read inside the item lambda, so each item uses the network that is current
        // when it is converted, not when collection began.
        source.collect { pagingData ->
            collector.emit(pagingData.map { it.toJourneysReportContainer(repository.appNetworkManager.network.brands) })
        }
    }
}
