/*
 * Builds the proximity map items: it fetches every proximity map component and, on success,
 * converts each one using the network's operator brands, the proximity filters and the cached
 * clustering config. Filters come from the around-me v2 map options or from the layouts, picked by
 * a feature flag. Items that fail conversion are logged and dropped, so one bad entry does not
 * fail the list. A repository error is returned unchanged.
 */
package com.calberio.homearoundme.domain

import android.content.Context
import com.calberio.core.util.Feature
import com.calberio.core.util.hasFeature
import com.calberio.core.utilities.result.Result
import com.calberio.homearoundme.data.model.aroundme.map.MapItem
import com.calberio.homearoundme.data.model.aroundme.map.toMapProximityItem
import com.calberio.log.Timber
import com.calberio.model.core.data.layouts.ProximityFilters
import com.calberio.model.core.data.network.AppNetwork
import com.calberio.model.core.data.network.AppNetworkManager
import com.calberio.model.core.data.point.Point
import com.calberio.repository.aroundme.v2.AroundMeV2Repository
import com.calberio.repository.core.layouts.data.LayoutsRepository
import com.calberio.repository.proximity.data.ProximityRepository
import com.`is`.android.sharedextensions.get

class GetAllProximityMapItemsUseCase(
    context: Context,
    private val proximityRepository: ProximityRepository,
    private val appNetworkManager: AppNetworkManager,
    private val aroundMeV2Repository: AroundMeV2Repository,
    private val layoutsRepository: LayoutsRepository
) {

    /**
     * Read once at construction, so a change to the feature is only seen by a new instance.
     */
    private val hasProximityV2: Boolean =
        context.hasFeature(Feature.HomeAroundMe.ProximityV2)

    private fun getOperators(): Map<String, AppNetwork.Operator> {
        return appNetworkManager.network.brands
    }

    private suspend fun getFilters(): List<ProximityFilters> {
        return try {
            if (hasProximityV2) {
                aroundMeV2Repository.mapOptions.get().filters.map { it.filters }
            } else {
                layoutsRepository.layouts.get().proximityFilters
            }
        } catch (e: Exception) {
            // A failure in either filter source gives an empty filter list instead of failing the
            // call, and items are still converted with it.
            emptyList()
        }
    }

    suspend operator fun invoke(): Result<List<MapItem>> {
        return when (val result = proximityRepository.getAllProximityMapComponent()) {
            is Result.Success -> {
                val clusteringConfig = proximityRepository.getCachedClusteringConfig()
                val filters = getFilters()

                Result.Success(
                    result.data.mapNotNull {
                        try {
                            it.toMapProximityItem(
                                operators = getOperators(),
                                proximities = filters,
                                config = clusteringConfig
                            )
                        } catch (e: Exception) {
                            // Logs the failing element under the Point class name and returns null
                            // so mapNotNull skips it; for example, 10 components with 2 failing
                            // give 8 items.
                            Timber.parser(Point::class.simpleName ?: "Unknown", it, e)
                            null
                        }
                    }
                )
            }

            is Result.Error -> result
        }
    }
}
