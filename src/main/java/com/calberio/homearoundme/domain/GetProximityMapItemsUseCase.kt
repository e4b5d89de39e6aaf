/*
 * Loads the proximity points and shapes around a single location and packages them as map items.
 * On success, invoke fetches the filter list and converts each point, while shapes are passed
 * through as returned. Filters come from the network layouts or from the around-me map options,
 * depending on the ProximityV2 flag, which is read once at construction. Errors are returned
 * unchanged.
 */
package com.calberio.homearoundme.domain

import android.content.Context
import com.calberio.core.util.Feature
import com.calberio.core.util.hasFeature
import com.calberio.core.utilities.result.Result
import com.calberio.homearoundme.data.model.aroundme.map.ProximityMapItems
import com.calberio.homearoundme.data.model.aroundme.map.toMapProximityItem
import com.calberio.log.Timber
import com.calberio.maps.model.LatLng
import com.calberio.model.core.data.layouts.ProximityFilters
import com.calberio.model.core.data.network.AppNetwork
import com.calberio.model.core.data.network.AppNetworkManager
import com.calberio.model.core.data.point.Point
import com.calberio.repository.aroundme.v2.AroundMeV2Repository
import com.calberio.repository.proximity.data.ProximityRepository
import com.calberio.repository.proximity.data.model.ProximityContext
import com.`is`.android.sharedextensions.get

class GetProximityMapItemsUseCase(
    context: Context,
    private val repository: ProximityRepository,
    private val appNetworkManager: AppNetworkManager,
    private val aroundMeV2Repository: AroundMeV2Repository
) {

    /**
     * The getter reads the network's brands on each access.
     */
    private val operators: Map<String, AppNetwork.Operator> get() = appNetworkManager.network.brands

    private val hasProximityV2: Boolean = context.hasFeature(Feature.HomeAroundMe.ProximityV2)

    private suspend fun getFilters(): List<ProximityFilters> = if (!hasProximityV2) {
        appNetworkManager.network.layouts.proximities
    } else {
        aroundMeV2Repository.mapOptions.get().filters.map { it.filters }
    }

    suspend operator fun invoke(
        latLng: LatLng,
        context: ProximityContext = ProximityContext.PROXIMITY_HOME
    ): Result<ProximityMapItems> {

        // Unlike the bounds-based query, no clustering config is read here, and point conversion
        // receives no config argument.
        return when (val mapComponentResult = repository.getProximityMapComponent(latLng = latLng, context = context)) {
            is Result.Success -> {
                // Filters are loaded only when the request succeeded.
                val proximityFilters = getFilters()
                Result.Success(
                    ProximityMapItems(
                        mapItems = mapComponentResult.data.points.mapNotNull { point ->
                            try {
                                // A conversion failure is passed to Timber.parser with the point
                                // and yields null, so mapNotNull drops that point while the shapes
                                // list is unaffected.
                                point.toMapProximityItem(
                                    operators,
                                    proximityFilters,
                                )
                            } catch (e: Exception) {
                                Timber.parser(Point::class.simpleName ?: "Unknown", point, e)
                                null
                            }
                        },
                        shapes = mapComponentResult.data.shapes
                    )
                )
            }
            is Result.Error -> mapComponentResult
        }
    }
}
