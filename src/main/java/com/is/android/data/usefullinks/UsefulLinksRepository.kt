/*
 * Caches the useful-links list in memory through a Store keyed by Unit, so there is one shared
 * entry that expires five minutes after its last access.
 */
package com.`is`.android.data.usefullinks

import com.dropbox.android.external.store4.Fetcher
import com.dropbox.android.external.store4.MemoryPolicy
import com.dropbox.android.external.store4.Store
import com.dropbox.android.external.store4.StoreBuilder
import com.calberio.core.utilities.result.Result
import com.calberio.log.Timber
import com.`is`.android.data.usefullinks.model.UsefulLink
import kotlin.time.Duration.Companion.minutes

class UsefulLinksRepository(
    private val remoteDataSource: UsefulLinksRemoteDataSource,
) {
    val allLinks: Store<Unit, List<UsefulLink>> = StoreBuilder.from(
        fetcher = Fetcher.of { _: Unit ->
            when (val result = remoteDataSource.loadUsefulLink()) {
                is Result.Error -> {
                    Timber.w(result.exception.cause, message = result.exception.localizedMessage)
                    // Failures are logged and turned into an empty list, so the Store never sees
                    // an error and caches the empty list like real data.
                    emptyList()
                }
                is Result.Success -> {
                    result.data
                }
            }
        }
    ).cachePolicy(MemoryPolicy.builder<Unit, List<UsefulLink>>().setExpireAfterAccess(5.minutes).build()
    ).build()
}
