/*
 * Builds a favorite-place request from an Android Address, filling its place details and a label,
 * then passes it to the repository and returns that call's Result.
 */
package com.`is`.android.favorites.repository

import android.location.Address
import com.calberio.core.utilities.result.Result
import com.calberio.feature.interop.favorites.AddFavoritePlaceUseCase
import com.`is`.android.favorites.domain.ISAddress
import com.`is`.android.favorites.domain.ISPlace
import com.`is`.android.favorites.repository.local.db.entity.FavoritePlace
import com.`is`.android.favorites.repository.remote.api.request.FavoritePlaceRequest
import com.`is`.android.sharedextensions.getAddressLineNullable

class AddFavoritePlaceDefaultUseCase(
    private val favoriteRepository: FavoriteRepository
) : AddFavoritePlaceUseCase {
    override suspend operator fun invoke(address: Address?): Result<*> {
        // Without an address there is nothing to save; the caller gets the failure in the Result.
        address ?: return Result.Error(NullPointerException("No address to add to the favourites"))
        return FavoritePlaceRequest().also {
            // The id comes from the coordinates alone: latitude 48.85 and longitude 2.35 give
            // "ADDRESS|48.85,2.35", so two addresses at identical coordinates share one id.
            it.id = "ADDRESS|${address.latitude},${address.longitude}"
            it.address = ISAddress().apply {
                // City falls back from subLocality to locality, then to an empty string.
                city = address.subLocality ?: address.locality ?: ""
                lat = address.latitude
                lon = address.longitude
                name = address.getAddressLineNullable(0) ?: "${address.latitude},${address.longitude}"
                postCode = address.postalCode
            }
            it.type = ISPlace.Type.ADDRESS
            it.picto = FavoritePlace.Icon.STAR
            it.label = address.getAddressLineNullable(0) ?: "${address.latitude},${address.longitude}"
        }.let {
            favoriteRepository.addFavoritePlaceAsync(it)
        }
    }
}
