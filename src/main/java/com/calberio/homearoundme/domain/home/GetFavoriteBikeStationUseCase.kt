/*
 * Turns the user's favourite bike-sharing stations into a home-screen section. invoke maps each
 * emission of the favourites flow to either a DataSection or, when there are no favourites, null.
 * The DataSection holds one widget for each station that can be built. Each widget carries its
 * operator's name and logo, the station name, a tap action that opens the station detail, and a
 * flow of information rows read from the cached station store. That row flow starts with two null
 * placeholders and falls back to an empty list on error.
 */
package com.calberio.homearoundme.domain.home

import com.dropbox.android.external.store4.StoreRequest
import com.calberio.feature.interop.favorites.FavoritesPointOfMobilityRepository
import com.calberio.homearoundme.R
import com.calberio.homearoundme.data.model.aroundme.list.proximity.toBikeSharingStation
import com.calberio.homearoundme.widgets.favorites.ui.FavoriteBikeStationWidget
import com.calberio.core.ui.DetailViewInfo
import com.calberio.core.util.Feature
import com.calberio.log.Timber
import com.calberio.model.core.data.layouts.HomePanelsV2
import com.calberio.model.core.data.network.AppNetworkManager
import com.calberio.model.core.data.place.Place
import com.calberio.model.core.data.type.StringResource
import com.calberio.model.feature.homearoundme.DataSection
import com.calberio.model.feature.homearoundme.Section
import com.calberio.model.feature.homearoundme.WidgetDataProvider
import com.calberio.repository.place.data.PlaceRepository
import com.`is`.android.sharedextensions.emitOnlyData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart

class GetFavoriteBikeStationUseCase(
    private val placeRepository: PlaceRepository,
    internal val favoriteRepository: FavoritesPointOfMobilityRepository,
    private val networkManager: AppNetworkManager
) : WidgetDataProvider {

    /**
     * Identifies the home panel this provider fills.
     */
    override val provides: HomePanelsV2
        get() = HomePanelsV2.FAVOURITE_BIKESHARINGSTATION

    override fun invoke(): Flow<Section?> {
        return favoriteRepository
            .bikeSharingStations()
            .map { bikeStations ->
                if (bikeStations.isNotEmpty()) {
                    // Stations that throw while being built are logged and dropped, so the section
                    // can hold fewer widgets than there are favourites. Index and size still refer
                    // to the full list, e.g. three favourites with the second failing give widgets
                    // built with indices 0 and 2 and size 3.
                    DataSection(
                        bikeStations.mapIndexedNotNull { index, bikeStation ->
                            try {
                                requestBikeStation(bikeStation, index, bikeStations.size)
                            } catch (all: Exception) {
                                Timber.i(all)
                                null
                            }
                        },
                        true
                    )
                } else {
                    // An empty favourites list yields no section at all rather than an empty one.
                    null
                }
            }
    }

    private fun requestBikeStation(bikeStation: Place.BikeSharingStation, index: Int, listSize: Int): FavoriteBikeStationWidget {
        // Throws when the station's brand is missing from the current network's brands, and the
        // catch in invoke turns that into a skipped station.
        val operator = networkManager.network.brands[bikeStation.brandId]!!
        return FavoriteBikeStationWidget(
            operator.name,
            StringResource(R.string.mode_bike_sharing_station),
            operator.logoUrl,
            bikeStation.name,
            placeRepository.bikeSharingStation
                .stream(StoreRequest.cached(key = bikeStation.id, refresh = false))
                .emitOnlyData()
                .map { station ->
                    station.toBikeSharingStation(
                        0,
                        operator,
                        Triple(null, emptyList(), null),
                        emptyList(),
                    ).infoBlock.mapNotNull {
                        try {
                            // A row with a null value throws here and is logged and dropped, so
                            // one bad row does not empty the station's whole list.
                            FavoriteBikeStationWidget.Information(it.title, it.value!!, it.color)
                        } catch (all: Exception) {
                            Timber.parser(DetailViewInfo.InfoBlock.Default::class.simpleName ?: "Unknown", it, all)
                            null
                        }
                    }
                }
                // two placeholder entries until the live data arrives
                .onStart<List<FavoriteBikeStationWidget.Information?>> { emit(listOf(null, null)) }
                .catch { emit(emptyList()) },
            { nc ->
                Feature.HomeAroundMe.homeListener?.showDetail(
                    bikeStation.latLng,
                    bikeStation.id,
                    Feature.HomeAroundMe.HomeFeatureInterface.DetailType.BikeSharingStation,
                    operator
                )
            },
            GetFavoriteBikeStationUseCaseRequestBikeStationClosure5(index, listSize, this, bikeStation)
        )
    }
}
