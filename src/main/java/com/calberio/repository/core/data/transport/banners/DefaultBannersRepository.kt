/*
 * Builds a Store that fetches banners for a network id from the remote source and maps each
 * response to a Banner. It then hands the list to the local source, which acts as the source of
 * truth. The reader and writer ignore the network id, so every key shares one active list.
 */
package com.calberio.repository.core.data.transport.banners

import com.dropbox.android.external.store4.Fetcher
import com.dropbox.android.external.store4.SourceOfTruth
import com.dropbox.android.external.store4.Store
import com.dropbox.android.external.store4.StoreBuilder
import com.calberio.core.utilities.result.Result
import com.calberio.log.Timber
import com.calberio.model.core.data.transport.Banner
import com.calberio.webservice.core.data.BannerResponse
import com.calberio.webservice.core.data.toBanner

class DefaultBannersRepository(
    private val remote: RemoteBannerDataSource,
    private val local: LocalBannerDataSource
) : BannersRepository {

    override val banners: Store<Int, List<Banner>> =
        StoreBuilder.from(
            fetcher = Fetcher.of { networkId: Int ->
                when (val result = remote.getBanners(networkId)) {
                    is Result.Error -> {
                        Timber.i("Could not acquire banners. (Reason: ${result.localizedMessage})")
                        // A failed fetch yields an empty list, and the writer stores it. The
                        // active banners are then cleared rather than an error reaching
                        // collectors.
                        emptyList()
                    }
                    is Result.Success -> {
                        result.data.banners
                    }
                }.map(BannerResponse::toBanner)
            },
            sourceOfTruth = SourceOfTruth.of(
                reader = { networkId: Int ->
                    local.getActiveBanners()
                },
                writer = { networkId: Int, banners: List<Banner> ->
                    local.insert(banners)
                },
                deleteAll = { local.clear() }
            )
        ).build()

    override suspend fun dismiss(bannerId: String) {
        local.dismiss(bannerId)
    }
}
