/*
 * Streams the detail of a tapped map item as proximity items. It picks the place store that
 * matches the item's runtime type, requests it by the item's id, and converts each data value,
 * registering the place with the proximity repository along the way. Bike sharing stations are
 * also flagged as favorites by asking the favorites repository. Item types without a detail store
 * get a one-element flow holding an error response instead of a store stream.
 */
package com.calberio.homearoundme.domain.detail

import android.content.res.Resources

import com.dropbox.android.external.store4.ResponseOrigin
import com.dropbox.android.external.store4.StoreRequest
import com.dropbox.android.external.store4.StoreResponse
import com.calberio.feature.interop.favorites.FavoritesPointOfMobilityRepository
import com.calberio.homearoundme.data.model.aroundme.list.proximity.ProximityItem
import com.calberio.homearoundme.data.model.aroundme.list.proximity.toProximityItem
import com.calberio.homearoundme.data.model.aroundme.map.BikePark
import com.calberio.homearoundme.data.model.aroundme.map.BikeRentalAgency
import com.calberio.homearoundme.data.model.aroundme.map.BikeSharingStation
import com.calberio.homearoundme.data.model.aroundme.map.CarSharingStation
import com.calberio.homearoundme.data.model.aroundme.map.ChargingStation
import com.calberio.homearoundme.data.model.aroundme.map.ClusteredLineStopPoint
import com.calberio.homearoundme.data.model.aroundme.map.DisruptionPlace
import com.calberio.homearoundme.data.model.aroundme.map.FreeFloatingVehicle
import com.calberio.homearoundme.data.model.aroundme.map.KickScooterStation
import com.calberio.homearoundme.data.model.aroundme.map.MapItem
import com.calberio.homearoundme.data.model.aroundme.map.Park
import com.calberio.homearoundme.data.model.aroundme.map.ParkAndRide
import com.calberio.homearoundme.data.model.aroundme.map.PointOfInterest
import com.calberio.homearoundme.data.model.aroundme.map.PointOfSale
import com.calberio.homearoundme.data.model.aroundme.map.RideSharingAd
import com.calberio.homearoundme.data.model.aroundme.map.RideSharingPark
import com.calberio.homearoundme.data.model.aroundme.map.RideSharingStation
import com.calberio.homearoundme.data.model.aroundme.map.SecureBikePark
import com.calberio.homearoundme.data.model.aroundme.map.StopArea
import com.calberio.homearoundme.data.model.aroundme.map.StopPoint
import com.calberio.model.core.data.layouts.ProximityFilters
import com.calberio.model.core.data.network.AppNetwork
import com.calberio.model.core.data.network.AppNetworkManager
import com.calberio.model.core.data.place.Place
import com.calberio.repository.place.data.PlaceRepository
import com.calberio.repository.proximity.data.ProximityRepository
import com.calberio.sdk.data.commons.NoDataException
import com.`is`.android.sharedextensions.mapData

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flowOf

class GetProximityDetailUseCase(
    private val resources: Resources,
    private val placeRepository: PlaceRepository,
    private val proximityRepository: ProximityRepository,
    private val appNetworkManager: AppNetworkManager,
    private val favoritesPOMRepository: FavoritesPointOfMobilityRepository
) {

    /**
     * Read from the network manager on every access, so each conversion uses the brands current at
     * that moment.
     */
    private val operators: Map<String, AppNetwork.Operator>
        get() = appNetworkManager.network.brands

    /**
     * Also re-read on each access, so a layout change shows up in the next converted item.
     */
    private val proximities: List<ProximityFilters>
        get() = appNetworkManager.network.layouts.proximities

    /**
     * Returns a flow that does nothing until collected. The branch depends only on the runtime
     * type of mapItem and is checked top to bottom, so a type matching an earlier branch never
     * reaches a later one.
     */
    operator fun invoke(mapItem: MapItem): Flow<StoreResponse<ProximityItem>> {
        // Both requests read the cache first. They differ only in the refresh flag, and only the
        // bike sharing station uses the one that does not also ask the fetcher for fresh data.
        val cachedOnlyStoreRequest = StoreRequest.cached(mapItem.id, refresh = false)
        // Both requests use mapItem.id as the store key, so the id must be the key every place
        // store expects.
        val fullStoreRequest = StoreRequest.cached(mapItem.id, refresh = true)

        // RideSharingAd and DisruptionPlace fail with IllegalStateException, while any unlisted
        // type fails with NoDataException. Both errors are labelled as coming from the fetcher
        // even though no fetch happens.
        return when (mapItem) {
            is BikePark -> placeRepository.bikePark.stream(fullStoreRequest)
            is BikeRentalAgency -> placeRepository.bikeRentalAgency.stream(fullStoreRequest)
            is BikeSharingStation -> {
                // Marks the station as favorite when the favorites repository knows it
                placeRepository.bikeSharingStation.stream(cachedOnlyStoreRequest)
                    .mapData { bikeSharingStation ->
                        bikeSharingStation.copy(
                            isAFavorite = favoritesPOMRepository.bikeSharingStation(id = mapItem.id)
                                .firstOrNull() != null
                        )
                    }
            }

            is CarSharingStation -> placeRepository.carSharingStation.stream(fullStoreRequest)
            is ChargingStation -> placeRepository.chargingStation.stream(fullStoreRequest)
            is FreeFloatingVehicle -> placeRepository.freeFloatingVehicle.stream(fullStoreRequest)
            is KickScooterStation -> placeRepository.kickScooterStation.stream(fullStoreRequest)
            is Park -> placeRepository.parking.stream(fullStoreRequest)
            is ParkAndRide -> placeRepository.parkAndRide.stream(fullStoreRequest)
            is PointOfInterest -> placeRepository.pointOfInterest.stream(fullStoreRequest)

            is PointOfSale -> placeRepository.pointOfSale.stream(fullStoreRequest)
            is RideSharingPark -> placeRepository.rideSharingPark.stream(fullStoreRequest)
            is RideSharingStation -> placeRepository.rideSharingStation.stream(fullStoreRequest)
            is SecureBikePark -> placeRepository.secureBikePark.stream(fullStoreRequest)
            is ClusteredLineStopPoint -> placeRepository.clusteredLineStopPoint.stream(fullStoreRequest)
            is StopArea -> placeRepository.stopArea.stream(fullStoreRequest)
            is StopPoint -> placeRepository.stopPoint.stream(fullStoreRequest)
            is RideSharingAd, is DisruptionPlace -> flowOf(
                StoreResponse.Error.Exception(IllegalStateException(), ResponseOrigin.Fetcher)
            )

            else -> flowOf(
                StoreResponse.Error.Exception(NoDataException(), ResponseOrigin.Fetcher)
            )
        }.mapData {
            // Called for each value mapData passes on. With a refreshing request, a cached value
            // and a fetched value can each trigger it, updating the proximity repository more than
            // once.
            it.toProximityItem()
        }
    }

    /**
     * Private overload with no parameters. The call below has named arguments, so it resolves to
     * the imported mapper and not back to this function.
     */
    private fun Place.toProximityItem(): ProximityItem {
        // The place is registered before conversion, so the repository is updated even if the
        // conversion throws.
        proximityRepository.updateProximityPlaceItem(item = this)
        // Distance 0 and fetchedMoreInfo true are passed for every detail, the same values
        // GetFreeFloatingFloatingDetailUseCase uses.
        return this.toProximityItem(
            resources = resources,
            operators = operators,
            proximities = proximities,
            distance = 0,
            fetchedMoreInfo = true
        )
    }
}
