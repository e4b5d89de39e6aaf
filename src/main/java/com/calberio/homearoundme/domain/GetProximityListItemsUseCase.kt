/*
 * Builds the around-me list component for a given location. The proximity list is fetched from the
 * repository and then converted using the app resources, the network's operator brands and the
 * layout proximity filters. All three are read on each call, so every invocation sees the current
 * network and layouts.
 */
package com.calberio.homearoundme.domain

import android.content.res.Resources
import com.calberio.homearoundme.data.model.aroundme.toAroundMeItemsComponent
import com.calberio.homearoundme.data.model.aroundme.AroundMeItemsComponent
import com.calberio.maps.model.LatLng
import com.calberio.model.core.data.network.AppNetwork
import com.calberio.model.core.data.network.AppNetworkManager
import com.calberio.repository.core.layouts.data.LayoutsRepository
import com.calberio.repository.proximity.data.ProximityRepository
import com.`is`.android.sharedextensions.get

class GetProximityListItemsUseCase(
    private val repository: ProximityRepository,
    private val appNetworkManager: AppNetworkManager,
    private val resources: Resources,
    private val layoutsRepository: LayoutsRepository
) {
    /**
     * The custom getter reads the brands from the current network on every access instead of
     * keeping the map from construction time.
     */
    private val operators: Map<String, AppNetwork.Operator> get() = appNetworkManager.network.brands

    /**
     * The limit defaults to 40, but callers may pass null, and the value is forwarded unchanged to
     * the repository.
     */
    suspend operator fun invoke(latLng: LatLng, limit: Int? = 40): AroundMeItemsComponent {
        // Exceptions from this request are not caught here and reach the caller, unlike the
        // layouts lookup below.
        val component = repository.getProximityListComponent(latLng = latLng, limit = limit)
        return component.toAroundMeItemsComponent(
            resources,
            operators,
            // Layout filters are optional: any failure while loading them falls back to an empty list
            runCatching { layoutsRepository.layouts.get().proximityFilters }.getOrNull().orEmpty()
        )
    }
}
