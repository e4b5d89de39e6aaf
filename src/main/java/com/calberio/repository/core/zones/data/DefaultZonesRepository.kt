/*
 * Provides zones per brand through a Store4 store. Its fetcher calls the remote source, unwraps
 * the result and maps it to brand service zones using the current network's brands. The store
 * keeps the mapped result in an in-memory cache.
 */
package com.calberio.repository.core.zones.data

import com.dropbox.android.external.store4.Fetcher
import com.dropbox.android.external.store4.MemoryPolicy
import com.dropbox.android.external.store4.Store
import com.dropbox.android.external.store4.StoreBuilder
import com.calberio.core.utilities.result.getOrThrow
import com.calberio.model.core.data.network.AppNetworkManager
import com.calberio.model.core.data.zone.BrandServiceZones
import com.calberio.webservice.core.data.zones.toBrandServiceZone

import kotlin.time.Duration.Companion.minutes

/**
 * Zones repository implementation
 *
 * @property remote remote data source
 * @property appNetworkManager app network manager
 */
class DefaultZonesRepository(

    /** remote */
    private val remote: ZonesRemoteDataSource,

    /** app network manager */
    private val appNetworkManager: AppNetworkManager

    ) : ZonesRepository {

    /**
     * The key is the brand id. getOrThrow turns an error result into an exception that Store
     * receives, and cached entries expire 15 minutes after last access.
     */
    override val zones: Store<String, BrandServiceZones> = StoreBuilder.from(
        Fetcher.of { brandId: String ->
            remote.getZones(brandId).getOrThrow().toBrandServiceZone(appNetworkManager.network.brands)
        }
    )
        .cachePolicy(MemoryPolicy.builder<String, BrandServiceZones>().setExpireAfterAccess(15.minutes).build())
        .build()
}
