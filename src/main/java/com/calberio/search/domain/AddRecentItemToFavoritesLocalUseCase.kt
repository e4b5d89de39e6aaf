/*
 * Turns a recent search place into a favorite request and saves it through the place repository.
 * When a resource flag enables numbered favorites, it checks the configured number range against
 * the cached favorites and gives the request the first unused number. Otherwise it saves the
 * request with no number.
 */
package com.calberio.search.domain

import android.content.res.Resources
import com.calberio.core.utilities.result.Result
import com.calberio.repository.searchplace.data.PlaceRepository
import com.calberio.search.R
import com.calberio.search.data.place.model.SearchItem
import com.`is`.android.favorites.domain.ISAddress
import com.`is`.android.favorites.domain.ISPlace
import com.`is`.android.favorites.repository.local.db.entity.FavoritePlace
import com.`is`.android.favorites.repository.remote.api.request.FavoritePlaceRequest

internal class AddRecentItemToFavoritesLocalUseCase(private val placeRepository: PlaceRepository, private val resources: Resources) {

    suspend operator fun invoke(item: SearchItem.Place): Result<Unit> {
        // The item's name goes into both the address and the label, and the icon is always the
        // star.
        val favoritePlaceRequest = FavoritePlaceRequest().apply {
            val address = ISAddress().apply {
                city = item.city
                lat = item.latLng.latitude
                lon = item.latLng.longitude
                name = item.name
                postCode = item.postalCode
            }
            this.address = address
            picto = FavoritePlace.Icon.STAR
            label = item.name
            id = item.id
            // The item's type string must match a constant name of ISPlace.Type exactly, because
            // valueOf looks the value up by name.
            type = ISPlace.Type.valueOf(item.type)
        }
        return if (resources.getBoolean(R.bool.has_numbered_favorites)) {
            //Fill the first available place
            val min = resources.getInteger(R.integer.numbered_favorites_min_value)
            val max = resources.getInteger(R.integer.numbered_favorites_max_value)
            //Use only the cached Favorite Items
            when (val favorites = placeRepository.getCachedFavoriteItems()) {
                is Result.Success -> {
                    (min..max).forEach {
                        // A number counts as taken when any cached favoriteId equals its decimal
                        // string. For example, with min 1, max 3 and cached ids "1" and "3", the
                        // request gets "2". If reading the cache fails, that error is returned and
                        // nothing is saved.
                        if (!favorites.data.any { favorite ->
                                it.toString() == favorite.favoriteId
                            }
                        ) {
                            favoritePlaceRequest.favoriteId = it.toString()
                            // Only the first free slot is filled, since the loop returns the
                            // result of this call.
                            return placeRepository.addFavoritePlace(favoritePlaceRequest)
                        }
                    }
                    // This runs when every number in the range is taken, or when min exceeds max
                    // and the range is empty. The exception is returned inside the result and is
                    // not thrown.
                    return Result.Error(ArrayIndexOutOfBoundsException(resources.getString(R.string.search_too_many_favorites)))
                }
                is Result.Error -> favorites
            }
        } else {
            placeRepository.addFavoritePlace(favoritePlaceRequest)
        }
    }
}
