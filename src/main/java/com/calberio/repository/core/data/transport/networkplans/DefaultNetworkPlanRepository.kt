/*
 * Builds three Store4 stores, each pairing a remote fetch with local storage for network plan
 * lists or plan files. The fetchers pull from the remote source, the writers save results locally,
 * and the readers serve data from local storage. The file store turns remote errors into thrown
 * exceptions and keeps no in-memory cache.
 */
package com.calberio.repository.core.data.transport.networkplans

import com.dropbox.android.external.store4.Fetcher
import com.dropbox.android.external.store4.SourceOfTruth
import com.dropbox.android.external.store4.Store
import com.dropbox.android.external.store4.StoreBuilder
import com.calberio.core.utilities.result.Result
import com.calberio.log.Timber
import com.calberio.model.core.data.network.AppNetwork
import com.calberio.model.core.data.plans.PlanInfo
import java.io.File
import kotlinx.coroutines.flow.flow

internal class DefaultNetworkPlanRepository(
    private val remote: RemoteNetworkPlanDataSource,
    private val local: LocalNetworkPlanDataSource
): NetworkPlanRepository {

    /**
     * Keyed by Unit, so there is one cached list; the writer saves only Result.Success data, so a
     * remote error leaves local entries unchanged.
     */
    override val maps: Store<Unit, Result<List<PlanInfo>>> = StoreBuilder.from<Unit, Result<List<PlanInfo>>, Result<List<PlanInfo>>>(
        fetcher = Fetcher.of { remote.getNetworkMaps() },
        sourceOfTruth = SourceOfTruth.of(reader = { local.getNetworkMaps() }, writer = { _, output ->
            if (output is Result.Success) {
                local.write(output.data)
            }
        }, deleteAll = { local.deleteAll() })
    ).build()

    /**
     * Saves the raw map list as a single PlanInfo with source NETWORK and two null fields, holding
     * one Plan for each map's url and name.
     */
    override val legacyMaps: Store<Unit, Result<List<PlanInfo>>> = StoreBuilder.from(
        fetcher = Fetcher.of { _: Unit -> remote.appNetworkManager.network.maps },
        sourceOfTruth = SourceOfTruth.of(reader = {
            local.getNetworkMaps()
        }, writer = { _, output: List<AppNetwork.NetworkMap> ->
            local.write(listOf(PlanInfo(PlanInfo.Source.NETWORK, null, null, output.map {
                PlanInfo.Plan(it.url, it.name)
            })))
        }, deleteAll = { local.deleteAll() })
    ).build()

    /**
     * cachePolicy(null) turns off the in-memory cache, so every read goes through the local
     * reader.
     */
    override val mapFile: Store<MapFileQuery, Result<File>> = StoreBuilder.from(
        fetcher = Fetcher.of { mapFileQuery: MapFileQuery ->
            when (val result = remote.getPlanBytes(mapFileQuery.plan)) {
                is Result.Error -> {
                    // Throwing makes a remote error a Store fetch error rather than a value passed
                    // to the writer.
                    throw result.exception
                }
                else -> result
            }
        },
        sourceOfTruth = SourceOfTruth.of(reader = { mapFileQuery ->
            flow<Result<File>?> {
                val result = local.loadPlan(mapFileQuery.location, mapFileQuery.plan.url, mapFileQuery.plan.lastModifiedAt)
                Timber.d("Returning local plan : $result")
                // Emitting null for any non-success result tells the Store there is no local
                // value, which lets it call the fetcher.
                if (result is Result.Success) emit(result) else emit(null)
            }
         }, writer = { query, resultBytes ->
            if (resultBytes is Result.Success) {
                local.savePlanBytes(query.location, query.plan.url, query.plan.lastModifiedAt, resultBytes.data)
            }
        })
    ).cachePolicy(null).build()

    override suspend fun deleteAllMapsLocally(location: String) {
        // Files are deleted for the given location only, while clearAll then clears every key in
        // the file store.
        local.deleteAllFiles(location)
        mapFile.clearAll()
    }
}
