/*
 * Backs CommunityRepository with a Store4 store whose fetcher calls CommunityRemoteDataSource and
 * maps each CommunityResponse to a Community. A Result.Error is rethrown, so the Store reports a
 * failed fetch. A single entry that fails conversion is dropped, and the rest of the list is kept.
 */
package com.calberio.repository.ridesharing.data.community

import com.dropbox.android.external.store4.Fetcher
import com.dropbox.android.external.store4.Store
import com.dropbox.android.external.store4.StoreBuilder
import com.calberio.core.utilities.result.Result
import com.calberio.log.Timber
import com.calberio.model.ridesharing.data.community.Community
import com.calberio.webservice.ridesharing.community.CommunityResponse
import com.calberio.webservice.ridesharing.community.toCommunityModel

class DefaultCommunityRepository(private val remote: CommunityRemoteDataSource) :
    CommunityRepository {
    override val communities: Store<Unit, List<Community>> =
        StoreBuilder.from(fetcher = Fetcher.of { _: Unit -> getCommunities() }).build()

    private suspend fun getCommunities(): List<Community> {
        return when (val response = remote.fetchCommunities()) {
            is Result.Success -> {
                // Entries that fail to convert are logged and skipped
                response.data.mapNotNull {
                    try {
                        it.toCommunityModel()
                    } catch (exception: Exception) {
                        Timber.parser(CommunityResponse::class.simpleName ?: "Unknown", it, exception)
                        null
                    }
                }
            }
            is Result.Error -> {
                // error throws an IllegalStateException whose message is the wrapped exception's
                // string, and the Store reports that as a failed fetch to its collectors.
                error(response.exception)
            }
        }
    }

}
