/*
 * Serves the user's traffic alert subscriptions through a Store that fetches them from the remote
 * source and holds one cached copy under the single Unit key, while updates go straight to the
 * remote source.
 */
package com.calberio.repository.core.data.transport.trafficinfos

import com.dropbox.android.external.store4.Fetcher
import com.dropbox.android.external.store4.MemoryPolicy
import com.dropbox.android.external.store4.StoreBuilder
import com.calberio.core.utilities.result.Result
import com.calberio.model.core.data.roadalerts.TrafficInfoSubscription
import kotlin.time.Duration.Companion.seconds

class DefaultTrafficInfosRepository(
    private val remote: RemoteTrafficInfosDataSource
) : TrafficInfosRepository {
    /**
     * The fetcher returns a Result instead of throwing, so an Error is cached just like a list,
     * and either one is reused for five seconds after it is written.
     */
    override val subscriptions =
        StoreBuilder.from(Fetcher.of { _: Unit -> remote.getTrafficInfos() })
            .cachePolicy(
                MemoryPolicy.builder<Unit, Result<List<TrafficInfoSubscription.Alert>>>()
                    .setExpireAfterWrite(5.seconds)
                    .build()
            ).build()

    override suspend fun updateSubscriptions(items: List<TrafficInfoSubscription.Alert>): Result<Unit> {
        return remote.updateTrafficInfos(items)
    }
}
