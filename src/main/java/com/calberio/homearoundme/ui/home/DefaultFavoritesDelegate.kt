/*
 * Adds and removes favorites for two kinds of place. Detail-view places go through add and delete
 * use cases that may be absent. Bike-sharing stations go straight to the point-of-mobility
 * repository. Every call returns Result<Unit>, and a missing use case turns into an error holding
 * NoDataException rather than an exception.
 */
package com.calberio.homearoundme.ui.home

import com.calberio.core.utilities.result.Result
import com.calberio.feature.interop.favorites.AddFavoritePlaceUseCase
import com.calberio.feature.interop.favorites.DeleteFavoritePlaceUseCase
import com.calberio.feature.interop.favorites.FavoritesPointOfMobilityRepository
import com.calberio.homearoundme.data.model.aroundme.list.proximity.BikeSharingStation
import com.calberio.homearoundme.data.model.aroundme.local.DetailViewInfoLocal
import com.calberio.model.core.data.place.Place
import com.calberio.sdk.data.commons.NoDataException

internal class DefaultFavoritesDelegate(
    private val addFavoritePlace: AddFavoritePlaceUseCase?,
    private val deleteFavoritePlace: DeleteFavoritePlaceUseCase?,
    private val favoritesPointOfMobilityRepository: FavoritesPointOfMobilityRepository,
) : FavoritesDelegate {

    override suspend fun addToFavorites(local: DetailViewInfoLocal): Result<Unit> {
        // Only the place's poiAddress is handed to the use case; a null use case, or a null result
        // from it, returns the NoDataException error early.
        val result = addFavoritePlace
            ?.invoke(local.poiAddress)
            ?: return Result.Error(NoDataException())

        // Errors are passed through unchanged, anything else becomes a Unit success
        return if (result is Result.Error) result else Result.Success(Unit)
    }

    override suspend fun deleteLocalPlace(id: String): Result<Unit> {
        // Same null handling as the address-based add, keyed by the place id.
        val result = deleteFavoritePlace
            ?.invoke(id)
            ?: return Result.Error(NoDataException())
        return if (result is Result.Error) result else Result.Success(Unit)
    }

    override suspend fun addToFavorites(bikeSharingStation: BikeSharingStation): Result<Unit> {
        // The domain Place is built with isAFavorite set to true, and brandId stays null when the
        // station has no brand.
        return favoritesPointOfMobilityRepository.addBikeSharingStation(
            Place.BikeSharingStation(
                id = bikeSharingStation.id,
                latLng = bikeSharingStation.latLng,
                name = bikeSharingStation.name,
                brandId = bikeSharingStation.brand?.id,
                description = bikeSharingStation.description,
                isAFavorite = true
            )
        )
    }

    /**
     * The repository's Result is returned unchanged, with no mapping.
     */
    override suspend fun deleteBikeSharingStation(id: String): Result<Unit> {
        return favoritesPointOfMobilityRepository.deleteBikeSharingStation(id)
    }
}
