/*
 * Keeps the app's network configuration in a Store that reads from a local copy and refreshes it
 * from the network. The fetcher downloads the network, adds layout settings from a second remote
 * source when that call succeeds, and returns the combined response. The source of truth saves the
 * response locally and reads it back as an AppNetwork. The in-memory copy expires one hour after
 * it is written. The data sources come from Koin injection.
 */
package com.calberio.repository.core.data.transport

import com.dropbox.android.external.store4.Fetcher
import com.dropbox.android.external.store4.FetcherResult
import com.dropbox.android.external.store4.MemoryPolicy
import com.dropbox.android.external.store4.SourceOfTruth
import com.dropbox.android.external.store4.Store
import com.dropbox.android.external.store4.StoreBuilder
import com.calberio.core.utilities.result.getOrNull
import com.calberio.core.utilities.result.getOrThrow
import com.calberio.model.core.data.network.AppNetwork
import com.calberio.repository.core.data.network.AppNetworkResponse
import com.calberio.repository.core.data.network.toAppNetwork
import com.calberio.repository.core.layouts.data.LayoutsRemoteDataSource
import kotlin.time.Duration.Companion.hours
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class NetworkRepository : KoinComponent {

    private val local: NetworkLocalDataSource by inject()

    private val remote: NetworkRemoteDataSource by inject()

    private val layoutsRemote: LayoutsRemoteDataSource by inject()

    /**
     * If the network call fails, getOrThrow ends the fetch with an exception. If the layout call
     * fails, getOrNull gives null and the network keeps the layouts it came with.
     */
    private suspend fun fetchNetworkAndLayouts(): AppNetworkResponse {
        val network = remote.getNetwork().getOrThrow()
        val layout = layoutsRemote.getLayoutItems(null).getOrNull()
        if (layout != null) {
            network.layouts.apply {
                useSectionsInPlacesSearch = layout.useSectionsInPlacesSearch
                displayTab = layout.displayTab
                // An empty list from the layout source never replaces an existing value. For
                // example, an empty homePanel leaves the network's own homePanel in place.
                layout.homePanel.takeIf { it.isNotEmpty() }?.let { homePanel = it }
                layout.itineraryResultLayoutTabModes.takeIf { it.isNotEmpty() }
                    ?.let { itineraryResultLayoutTabModes = it }
                layout.proximities.takeIf { it.isNotEmpty() }?.let { proximities = it }
            }
            layout.modes.takeIf { it.isNotEmpty() }?.let { network.modes = it }
        }
        return network
    }

    val network: Store<Unit, AppNetwork> =
        StoreBuilder.from(
            fetcher = Fetcher.ofResult { _: Unit ->
                try {
                    // Any exception is wrapped as a FetcherResult error, so the Store emits an
                    // error result and does not write to the source of truth.
                    FetcherResult.Data(fetchNetworkAndLayouts())
                } catch (e: Throwable) {
                    FetcherResult.Error.Exception(e)
                }
            },
            sourceOfTruth = SourceOfTruth.of(
                nonFlowReader = {
                    local.getNetwork()?.run { toAppNetwork() }
                },
                writer = { _: Unit, response: AppNetworkResponse ->
                    local.saveNetwork(response)
                },
                delete = {
                    local.deleteNetwork()
                },
            )
        )
            .cachePolicy(
                MemoryPolicy.builder<Unit, AppNetwork>()
                    .setExpireAfterWrite(1.hours)
                    .build()
            ).build()

    /**
     * Reads the stored response directly, without going through the Store or its memory cache.
     */
    val localNetwork: AppNetworkResponse? get() = local.getNetwork()

    fun hasLocalNetwork() = local.hasNetwork()

}
