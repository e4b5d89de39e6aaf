/*
 * Loads the proximity points inside a map viewport and turns each one into a map item. On success,
 * invoke reads the cached clustering config and the filter list, then converts every point. Points
 * that fail to convert are dropped. The filter source is fixed at construction by the ProximityV2
 * feature flag. An error result is returned unchanged.
 */
package com.calberio.homearoundme.domain

import android.content.Context
import com.calberio.core.util.Feature
import com.calberio.core.util.hasFeature
import com.calberio.core.utilities.result.Result
import com.calberio.homearoundme.data.model.aroundme.map.MapItem
import com.calberio.homearoundme.data.model.aroundme.map.toMapProximityItem
import com.calberio.log.Timber
import com.calberio.maps.model.LatLngBounds
import com.calberio.model.core.data.layouts.ProximityFilters
import com.calberio.model.core.data.network.AppNetwork
import com.calberio.model.core.data.network.AppNetworkManager
import com.calberio.model.core.data.point.Point
import com.calberio.repository.aroundme.v2.AroundMeV2Repository
import com.calberio.repository.proximity.data.ProximityRepository
import com.calberio.repository.proximity.data.model.ProximityContext
import com.`is`.android.sharedextensions.get

class GetProximityMapItemsInBoundUseCase(
    context: Context,
    private val proximityRepository: ProximityRepository,
    private val appNetworkManager: AppNetworkManager,
    private val aroundMeV2Repository: AroundMeV2Repository
) {

    private val operators: Map<String, AppNetwork.Operator> get() = appNetworkManager.network.brands

    /**
     * This is evaluated once when the use case is built, so a later change to the feature has no
     * effect on this instance.
     */
    private val hasProximityV2: Boolean = context.hasFeature(Feature.HomeAroundMe.ProximityV2)

    /**
     * Without V2, the filters come from the network layouts. With V2, they come from the around-me
     * map options, taking each option's filters value.
     */
    private suspend fun getFilters(): List<ProximityFilters> = if (!hasProximityV2) {
        appNetworkManager.network.layouts.proximities
    } else {
        aroundMeV2Repository.mapOptions.get().filters.map { it.filters }
    }

    suspend operator fun invoke(
        bounds: LatLngBounds,
        context: ProximityContext = ProximityContext.PROXIMITY_HOME
    ): Result<List<MapItem>> {
        return when (
            val mapComponentResult = proximityRepository.getProximityMapComponent(
                bounds = bounds,
                context = context
            )
        ) {
            is Result.Success -> {
                // The clustering config and the filters are fetched only after a successful
                // response, so an error triggers no further lookups.
                val proximityClusters = proximityRepository.getCachedClusteringConfig()
                val proximityFilters = getFilters()
                Result.Success(
                    mapComponentResult.data.mapNotNull { point ->
                        try {
                            // A point that throws during conversion is passed to Timber.parser
                            // with the exception and becomes null. mapNotNull then drops it, so
                            // one bad point does not fail the whole result.
                            point.toMapProximityItem(
                                operators = operators,
                                proximities = proximityFilters,
                                config = proximityClusters
                            )
                        } catch (e: Exception) {
                            Timber.parser(Point::class.simpleName ?: "Unknown", point, e)
                            null
                        }
                    }
                )
            }
            is Result.Error -> mapComponentResult
        }
    }
}
