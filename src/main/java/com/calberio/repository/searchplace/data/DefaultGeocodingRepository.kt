/*
 * Implements reverse geocoding by passing each position straight to the remote data source and
 * returning its Result unchanged.
 */
package com.calberio.repository.searchplace.data

import com.calberio.core.utilities.result.Result
import com.calberio.maps.model.LatLng
import com.calberio.model.search.data.GeocoderResult

class DefaultGeocodingRepository(
    private val remote: PositionRemoteDataSource
) : GeocodingRepository {

    override suspend fun reverseGeocode(position: LatLng): Result<GeocoderResult> {
        return remote.reverseGeocode(position)
    }
}
