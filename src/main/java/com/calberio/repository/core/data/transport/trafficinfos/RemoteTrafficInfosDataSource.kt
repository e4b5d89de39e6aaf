/*
 * Calls the core service to read and save the user's road traffic alerts, passing an id taken from
 * the network manager and turning each raw response into a Result with parse.
 */
package com.calberio.repository.core.data.transport.trafficinfos

import com.calberio.core.utilities.result.Result
import com.calberio.model.core.data.network.AppNetworkManager
import com.calberio.model.core.data.roadalerts.TrafficInfoSubscription
import com.calberio.repository.core.api.InstantCoreServiceV3
import com.calberio.sdk.result.parse
import com.calberio.webservice.core.data.roadalerts.toAlert
import com.calberio.webservice.core.data.roadalerts.toBody

class RemoteTrafficInfosDataSource(
    private val service: InstantCoreServiceV3,
    private val appNetworkManager: AppNetworkManager
) {
    /**
     * A successful response is mapped item by item into Alert models; an Error is returned
     * unchanged.
     */
    suspend fun getTrafficInfos(): Result<List<TrafficInfoSubscription.Alert>> {
        return when (val result = service.getRoadTrafficAlerts(appNetworkManager.network.id)
            .parse()) {
            is Result.Success -> Result.Success(result.data.userRoadTrafficAlerts.map { it.toAlert() })
            is Result.Error -> result
        }
    }

    /**
     * The alerts are converted to a request body, and the reply carries nothing beyond success or
     * failure.
     */
    suspend fun updateTrafficInfos(items: List<TrafficInfoSubscription.Alert>): Result<Unit> =
        service.updateRoadTrafficAlerts(appNetworkManager.id, items.toBody()).parse()
}
