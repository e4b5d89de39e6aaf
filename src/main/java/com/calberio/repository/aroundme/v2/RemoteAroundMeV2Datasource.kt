/*
 * Requests the around me configuration for the current network id and parses the response into a
 * Result.
 */
package com.calberio.repository.aroundme.v2

import com.calberio.core.utilities.result.Result
import com.calberio.log.Timber
import com.calberio.model.core.data.network.AppNetworkManager
import com.calberio.repository.aroundme.v2.model.AroundMeProximityOptionsDTO
import com.calberio.repository.proximity.api.ProximityService
import com.calberio.sdk.result.parse

class RemoteAroundMeV2Datasource(
  private val service: ProximityService,
  private val appNetworkManager: AppNetworkManager
) {

  suspend fun fetchAroundMeConfiguration(): Result<AroundMeProximityOptionsDTO> {
    val response = service.getAroundMeV2Configuration(appNetworkManager.network.id)
    // The also block only logs an error at debug level and returns the parsed result unchanged, so
    // errors still reach the caller.
    return response.parse().also { result ->
      (result as? Result.Error)?.let {
        Timber.d("Error fetching the around me configuration: $it")
      }
    }
  }
}
