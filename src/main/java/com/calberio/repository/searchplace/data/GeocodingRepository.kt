/*
 * Suspending contract that turns a map position into a geocoder result wrapped in Result.
 */
package com.calberio.repository.searchplace.data

import com.calberio.core.utilities.result.Result
import com.calberio.maps.model.LatLng
import com.calberio.model.search.data.GeocoderResult

interface GeocodingRepository {
    suspend fun reverseGeocode(position: LatLng) : Result<GeocoderResult>
}
