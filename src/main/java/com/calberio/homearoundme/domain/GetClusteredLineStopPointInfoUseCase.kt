/*
 * Refreshes one clustered stop entry. invoke turns the list item into a
 * Place.ClusteredLineStopPoint, fetches upcoming departures for each of its lines, saves the
 * result in the proximity repository, and converts it back into a list item flagged as having
 * fetched more info. The two private extensions must run in that order, because
 * updateStopPointDetail stores and converts the copy that already holds the departures map.
 */
package com.calberio.homearoundme.domain

import android.content.res.Resources
import com.dropbox.android.external.store4.get
import com.calberio.core.utilities.result.Result
import com.calberio.core.utilities.result.getOrNull
import com.calberio.homearoundme.data.model.aroundme.list.proximity.ClusteredLineStopPoint
import com.calberio.homearoundme.data.model.aroundme.list.proximity.toProximityItem
import com.calberio.log.Timber
import com.calberio.model.core.data.layouts.ProximityFilters
import com.calberio.model.core.data.network.AppNetwork
import com.calberio.model.core.data.network.AppNetworkManager
import com.calberio.model.core.data.place.Place
import com.calberio.repository.place.data.PlaceRepository
import com.calberio.repository.place.data.UpcomingDeparturesKey
import com.calberio.repository.proximity.data.ProximityRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope

class GetClusteredLineStopPointInfoUseCase(
    private val resources: Resources,
    val placeRepository: PlaceRepository,
    private val proximityRepository: ProximityRepository,
    private val appNetworkManager: AppNetworkManager
) {

    /**
     * Read from the network manager on every access rather than captured at construction;
     * proximities below works the same way.
     */
    private val operators: Map<String, AppNetwork.Operator>
        get() = appNetworkManager.network.brands

    private val proximities: List<ProximityFilters>
        get() = appNetworkManager.network.layouts.proximities

    suspend operator fun invoke(
        point: ClusteredLineStopPoint,
    ): Result<ClusteredLineStopPoint> {

        Timber.d("Fetching updates on a CLSP")

        // point.data must not be empty, since first() supplies both typeActions and the stopPoint
        // of the rebuilt place.
        val placeStop = Place.ClusteredLineStopPoint(
            id = point.id,
            gisTypeId = null,
            latLng = point.latLng,
            distance = point.distance,
            name = point.name,
            typeActions = point.data.first().stopPoint.typeActions,
            description = point.description,
            brandId = point.brand?.id,
            mode = point.mode,
            lines = point.data.mapNotNull { lineStopPoint ->
                try {
                    // A group whose conversion throws is logged and skipped, so lines can hold
                    // fewer entries than point.data.
                    Place.ClusteredLineStopPoint.LineStopPoint(
                        line = lineStopPoint.line.line,
                        stopPoint = lineStopPoint.stopPoint
                    )
                } catch (e: Exception) {
                    Timber.parser(
                        ClusteredLineStopPoint.LineStopPointGroup::class.simpleName ?: "Unknown",
                        lineStopPoint,
                        e
                    )
                    null
                }
            },
            stopPoint = point.data.first().stopPoint
        )

        // Departures are fetched before anything is stored, so the repository and the returned
        // item both carry them.
        val updatedStopPoint = placeStop.fetchUpcomingDepartures()

        return updatedStopPoint.updateStopPointDetail()
    }

    private suspend fun Place.ClusteredLineStopPoint.fetchUpcomingDepartures(): Place.ClusteredLineStopPoint {
        return this.copy(
            upcomingDeparturesForLine = this.lines.map { lineStop ->
                coroutineScope {
                    async(Dispatchers.IO) {
                        // The lookup key is line id, stop point id and the StopPoint type. A
                        // failed lookup yields null, and that line is left out of the departures
                        // map.
                        placeRepository.upcomingDepartures.get(
                            UpcomingDeparturesKey(
                                lineStop.line.id,
                                lineStop.stopPoint.id,
                                UpcomingDeparturesKey.Type.StopPoint
                            )
                        ).getOrNull()?.let {
                            // Keyed by line id, so if two lines share an id, toMap keeps the later
                            // one.
                            lineStop.line.id to it
                        }
                    }
                }
            }.awaitAll().filterNotNull().toMap()
        )
    }

    private fun Place.ClusteredLineStopPoint.updateStopPointDetail(): Result<ClusteredLineStopPoint> {

        // Stores the departures-enriched place so the proximity list reflects it, then builds the
        // returned item from the same object.
        proximityRepository.updateProximityPlaceItem(this)

        // The cast assumes toProximityItem returns a ClusteredLineStopPoint for this place type;
        // any other item type would throw ClassCastException.
        return Result.Success(
            this.toProximityItem(
                resources,
                operators,
                proximities,
                0,
                fetchedMoreInfo = true
            ) as ClusteredLineStopPoint
        )
    }
}
