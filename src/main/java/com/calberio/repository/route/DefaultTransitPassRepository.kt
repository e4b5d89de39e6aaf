/*
 * Serves transit passes through a Store that fetches them from the remote source for the current
 * network and keeps them in the in-memory local source. The writer stores only successful results.
 * The reader emits the local passes, or a NoDataException error until the first successful write.
 */
package com.calberio.repository.route

import com.dropbox.android.external.store4.Fetcher
import com.dropbox.android.external.store4.SourceOfTruth
import com.dropbox.android.external.store4.Store
import com.dropbox.android.external.store4.StoreBuilder
import com.calberio.core.utilities.result.Result
import com.calberio.core.utilities.result.branch
import com.calberio.model.core.data.network.AppNetworkManager
import com.calberio.model.route.transitpass.TransitPasses
import com.calberio.sdk.data.commons.NoDataException

import kotlin.Unit

import kotlinx.coroutines.flow.map

class DefaultTransitPassRepository(
    private val appNetworkManager: AppNetworkManager,
    private val remote: RemoteTransitPassDataSource,
    private val local: LocalTransitPassDataSource
) : TransitPassRepository {

    /**
     * The key is Unit, so there is a single cached entry. The network id is read on each fetch,
     * not at construction, and a remote error leaves earlier local passes in place.
     */
    private val passes: Store<Unit, Result<TransitPasses>> = StoreBuilder.from(
        fetcher = Fetcher.of { _: Unit ->
            remote.fetchPasses(appNetworkManager.network.id)
        },
        sourceOfTruth = SourceOfTruth.of(
            reader = {
                local.passes.map { passes ->
                    if (local.passesInitializedFromRemote) Result.success(passes)
                    else Result.Error(NoDataException())
                }
            },
            writer = { _: Unit, dataFromRemote: Result<TransitPasses> ->
                dataFromRemote.branch(
                    success = {
                        local.updatePasses(it)
                    },
                    error = { /* no action */ }
                )
            }
        )
    ).build()

    /**
     * Returns the same Store on every call, so all callers share one cache.
     */
    override fun getPasses(): Store<Unit, Result<TransitPasses>> = passes
}
