package com.calberio.repository.core.data.line

import com.dropbox.android.external.store4.Store
import com.calberio.core.utilities.result.Result
import com.calberio.model.core.data.transport.Direction
import com.calberio.model.core.data.transport.LineDisruptionInfo
import com.calberio.model.core.data.transport.VehiclesDirection
import com.calberio.model.core.data.zone.AroundMeZone

/**
 * Stores are keyed by a string and cache Result values, so an error result can be cached as well
 * as a success.
 */
interface LineRepository {

    /**
     * Twitter feed fetched from the remote source
     */
    val twitterFeed: Store<String, Result<String>>

    /**
     * Disruption information of a line
     */
    val line: Store<String, Result<LineDisruptionInfo>>

    /**
     * Get all the vehicles present on the network for a given line
     */

    suspend fun getRealTimeVehicles(lineId: String): Result<List<VehiclesDirection>>

    /**
     * Get all the stops for a given line
     */
    suspend fun getLineStops(lineId: String): Result<List<Direction>>

    /**
     * Get information of a Tod zone from its `lineId`.
     */
    suspend fun getTodZoneInformation(lineId: String): Result<AroundMeZone.Tod>
}
