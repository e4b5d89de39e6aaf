/*
 * Declares the contract for place search. It covers remote search, recent and favorite places with
 * cached variants, deleting history items, adding favorites, and a cached result id held through a
 * getter/setter pair.
 */
package com.calberio.repository.searchplace.data

import com.dropbox.android.external.store4.Store
import com.calberio.core.utilities.result.Result
import com.calberio.model.search.data.SearchPlace
import com.`is`.android.favorites.repository.local.domain.IFavoritePlace
import com.`is`.android.favorites.repository.remote.api.request.FavoritePlaceRequest

interface PlaceRepository {

    suspend fun getPlaces(search: String, limit: Int): Result<List<SearchPlace>>

    @Deprecated("Use Store version")
    suspend fun getRecentPlaceItems(): Result<List<SearchPlace>>

    @Deprecated("Use Store version")
    suspend fun getCachedRecentPlaceItems(): Result<List<SearchPlace>>
    fun addItem(item: SearchPlace)

    suspend fun deleteSearchItemById(itemId: String): Result<Unit>

    suspend fun deleteLocalHistory()

    suspend fun addFavoritePlace(request: FavoritePlaceRequest): Result<Unit>

    suspend fun getFavoriteItems(): Result<List<IFavoritePlace<Any>>>

    suspend fun getCachedFavoriteItems(): Result<List<IFavoritePlace<Any>>>

    /**
     * Keyed by Unit, so the Store holds a single recent-places list. The deprecated recent-place
     * methods point callers here.
     */
    val recentPlaces: Store<Unit, List<SearchPlace>>

    fun getCachedResultId(): String

    fun setCachedResultId(resultId: String)
}
