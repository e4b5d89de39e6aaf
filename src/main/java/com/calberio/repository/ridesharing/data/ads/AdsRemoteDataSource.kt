/*
 * Forwards ad lookups to RidesharingService and turns the Retrofit Response into a Result with the
 * sdk parse extension, with no caching or mapping.
 */
package com.calberio.repository.ridesharing.data.ads

import com.calberio.core.utilities.result.Result
import com.calberio.repository.ridesharing.api.RidesharingService
import com.calberio.repository.ridesharing.data.model.AdsResponse
import com.calberio.sdk.result.parse

class AdsRemoteDataSource(private val service: RidesharingService) {

    suspend fun getAds(id: String,
                       userId: Long,
                       latLon: String): Result<AdsResponse> =
            service.getAds(id, userId, latLon).parse()
}
