/*
 * Wraps a PlaceRemoteDataSource as a two-argument suspend function, so code that expects a
 * (lineId, pointId) fetcher can request stop-area departures through it.
 */
package com.calberio.repository.place.data

import com.calberio.core.utilities.result.Result
import com.calberio.webservice.core.data.place.WsSchedulesResponse

// Bound reference to PlaceRemoteDataSource.getStopAreaUpcomingDepartures
internal class DefaultPlaceRepositoryUpcomingDeparturesCallableClosure1x1(
    private val receiver: PlaceRemoteDataSource
) : suspend (String, String) -> Result<WsSchedulesResponse> {
    /**
     * Delegates directly and returns the data source's Result as is, so any failure reaches the
     * caller inside it.
     */
    override suspend fun invoke(lineId: String, pointId: String): Result<WsSchedulesResponse> =
        receiver.getStopAreaUpcomingDepartures(lineId, pointId)
}
