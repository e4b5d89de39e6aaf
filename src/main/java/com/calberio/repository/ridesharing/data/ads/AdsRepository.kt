/*
 * Fetches ads for an ad id and a user, adding the current position from Tools.positionForWs, and
 * maps a successful response into RidesharingAds.
 */
package com.calberio.repository.ridesharing.data.ads

import com.calberio.core.utilities.result.Result
import com.calberio.repository.ridesharing.data.model.toRidesharingAds
import com.`is`.android.data.ridesharing.RidesharingAds
import com.`is`.android.tools.Tools

class AdsRepository(private val remoteDataSource: AdsRemoteDataSource) {

    suspend fun getAds(adId: String,
                       userId: Long): Result<RidesharingAds> {
        val result = remoteDataSource.getAds(
            id = adId,
            userId = userId,
            latLon = Tools.positionForWs()
        )
        if (result is Result.Error) return result
        // If toRidesharingAds returns null, the non-null assertion throws instead of producing a
        // Result.Error.
        return Result.Success((result as Result.Success).data.toRidesharingAds()!!)
    }
}
