/*
 * Fetches the banners for a network id from the core service and turns the response into a Result
 * through parse.
 */
package com.calberio.repository.core.data.transport.banners

import com.calberio.core.utilities.result.Result
import com.calberio.repository.core.api.InstantCoreServiceV1
import com.calberio.sdk.result.parse
import com.calberio.webservice.core.data.BannersResponse

class RemoteBannerDataSource(
    private val service: InstantCoreServiceV1
) {
    suspend fun getBanners(networkId: Int): Result<BannersResponse> =
        service.getBanners(networkId).parse()
}
