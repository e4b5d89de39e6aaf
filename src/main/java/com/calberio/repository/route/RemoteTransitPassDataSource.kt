/*
 * Fetches one network's transit passes from the remote core service, parses the list response and
 * maps it to the TransitPasses model, returning an error result unchanged.
 */
package com.calberio.repository.route

import com.calberio.core.utilities.result.Result
import com.calberio.model.route.transitpass.TransitPasses
import com.calberio.repository.core.api.InstantCoreServiceV3
import com.calberio.sdk.result.parse
import com.calberio.webservice.core.data.route.transitpass.TransitPassListResponse
import com.calberio.webservice.core.data.route.transitpass.toTransitPasses

class RemoteTransitPassDataSource(
    private val service: InstantCoreServiceV3
) {
    suspend fun fetchPasses(networkId: Int): Result<TransitPasses> {
        val result = service.getTransitPasses(networkId).parse<TransitPassListResponse>()
        // Returned before mapping; any result that is not an Error is then cast to Success.
        if (result is Result.Error) {
            return result
        }
        return Result.Success((result as Result.Success).data.toTransitPasses())
    }
}
