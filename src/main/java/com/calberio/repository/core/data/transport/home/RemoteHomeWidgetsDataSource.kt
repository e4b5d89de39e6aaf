/*
 * Fetches the news feed for the current network id from InstantCoreServiceV3 and narrows the
 * parsed response to its article list.
 */
package com.calberio.repository.core.data.transport.home

import com.calberio.core.utilities.result.Result
import com.calberio.model.core.data.network.AppNetworkManager
import com.calberio.repository.core.api.InstantCoreServiceV3
import com.calberio.sdk.result.parse

class RemoteHomeWidgetsDataSource(
    private val service: InstantCoreServiceV3,
    private val appNetworkManager: AppNetworkManager,
) {

    /**
     * An error result is passed through unchanged, while a success is rewrapped around
     * data.articles alone.
     */
    suspend fun getNewsFeed() = with(service.newsFeedAsync(appNetworkManager.network.id).parse()) {
        when (this) {
            is Result.Error -> this
            is Result.Success -> Result.Success(data.articles)
        }
    }
}
