/*
 * Fetches disruptions from the remote service for given line ids, scoped to the network held by
 * the app network manager. Both methods send the same request and parse the response into a
 * nullable result.
 */
package com.calberio.repository.core.data.transport.disruptions

import com.calberio.core.utilities.result.getOrNull
import com.calberio.model.core.data.network.AppNetworkManager
import com.calberio.repository.core.api.InstantCoreServiceV3
import com.calberio.sdk.result.parse
import com.calberio.webservice.core.data.disruptions.TimeSortedLinesDisruptionsResponse

class RemoteDisruptionDataSource(
    private val service: InstantCoreServiceV3,
    private val appNetworkManager: AppNetworkManager,
) {

    /**
     * Get disruptions for the given [lineIds].
     */
    suspend fun getLinesDisruption(lineIds: List<String>): TimeSortedLinesDisruptionsResponse? {
        // Ids ["A", "B"] are sent as "A|B"; getOrNull turns an unsuccessful parse into null.
        return service.getSpecificDisruptions(
            networkId = appNetworkManager.network.id,
            joinedLineIds = lineIds.joinToString("|"),
        ).parse().getOrNull()
    }

    /**
     * Same request and result handling as getLinesDisruption.
     */
    suspend fun getDisruptionsForLines(lineIds: List<String>): TimeSortedLinesDisruptionsResponse? =
        service.getSpecificDisruptions(
            networkId = appNetworkManager.network.id,
            joinedLineIds = lineIds.joinToString("|"),
        ).parse().getOrNull()
}
