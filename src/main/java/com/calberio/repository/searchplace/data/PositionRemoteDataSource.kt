/*
 * Reverse-geocodes a map position into a GeocoderResult through the place service. Errors from
 * parse pass through unchanged, and a Success is mapped with toModel.
 */
package com.calberio.repository.searchplace.data

import com.calberio.core.utilities.result.Result
import com.calberio.maps.model.LatLng
import com.calberio.model.core.data.network.AppNetworkManager
import com.calberio.model.search.data.GeocoderResult
import com.calberio.repository.searchplace.api.PlaceService
import com.calberio.repository.searchplace.data.model.GeocodeResponse
import com.calberio.repository.searchplace.data.model.toModel
import com.calberio.sdk.result.parse

class PositionRemoteDataSource(
    private val service: PlaceService,
    private val appNetworkManager: AppNetworkManager
) {
    suspend fun reverseGeocode(position: LatLng): Result<GeocoderResult> = runCatching {
        // The service takes longitude before latitude, the reverse of the usual LatLng order.
        // Result.fromNonNull decides the outcome when toModel yields null.
        when (val result = service.reverseGeocode(appNetworkManager.id, position.longitude, position.latitude).parse()) {
            is Result.Error -> result
            else -> Result.fromNonNull((result as Result.Success<GeocodeResponse>).data.toModel())
        }
    }.getOrElse { exception ->
        Result.error(exception)
    }
}
