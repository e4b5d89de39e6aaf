/*
 * Declares the contract for storing, ordering, removing and syncing favorite places, lines and
 * schedules. Reads come in three styles: LiveData of Resource for older callers, Store instances
 * keyed by Unit for the flow path, and plain or suspending lists. Writes are likewise offered both
 * as LiveData-returning calls and as suspending ones that return a Result or may throw.
 * DeleteFavoritePlaceDefaultUseCase relies on the throwing style by wrapping removeFavoritePlace
 * in a try/catch.
 */
package com.`is`.android.favorites.repository

import androidx.lifecycle.LiveData
import com.dropbox.android.external.store4.Store
import com.calberio.core.utilities.result.Result
import com.calberio.sdk.data.commons.Resource
import com.`is`.android.favorites.domain.ISLine
import com.`is`.android.favorites.domain.ISPlace
import com.`is`.android.favorites.domain.schedule.ISSchedule
import com.`is`.android.favorites.repository.local.db.entity.FavoriteLine
import com.`is`.android.favorites.repository.local.db.entity.FavoritePlace
import com.`is`.android.favorites.repository.local.db.entity.FavoriteSchedule
import com.`is`.android.favorites.repository.local.domain.IFavoriteLine
import com.`is`.android.favorites.repository.local.domain.IFavoritePlace
import com.`is`.android.favorites.repository.local.domain.IFavoriteSchedule
import com.`is`.android.favorites.repository.remote.api.request.FavoriteLineRequest
import com.`is`.android.favorites.repository.remote.api.request.FavoritePlaceRequest
import com.`is`.android.favorites.repository.remote.api.request.sync.FavoriteSyncPreferences
import com.`is`.android.favorites.repository.remote.api.request.sync.FavoriteSyncResponse

interface FavoriteRepository {

    companion object {
        /**
         * The key is a shared string placed on the interface, so callers and implementations use
         * the same name.
         */
        const val SYNC_AFTER_UPDATE = "FavoritesShouldSyncAfterUpdatePref"
    }

    var isSyncNeeded: Boolean

    @Deprecated("Use the flow version")
    fun getFavoritePlacesLegacy(): LiveData<Resource<List<IFavoritePlace<*>>>>

    @Deprecated("Use the flow version")
    fun getFavoritePlace(favoriteId: String): LiveData<Resource<IFavoritePlace<*>>>

    @Deprecated("Use the flow version")
    fun getFavoriteSchedules(): LiveData<Resource<List<IFavoriteSchedule<*>>>>

    suspend fun getFavoriteSchedulesAsync(): List<IFavoriteSchedule<ISSchedule>>

    fun getFavoriteLines(): LiveData<Resource<List<IFavoriteLine<*>>>>

    @Deprecated("Use suspend fun addFavoritePlaceAsync instead")
    fun addFavoritePlace(request: FavoritePlaceRequest): LiveData<Resource<IFavoritePlace<*>>>

    suspend fun addFavoritePlaceAsync(request: FavoritePlaceRequest): Result<IFavoritePlace<*>>

    /**
     * Each of these update calls takes a list of ids and reports only success or failure, since
     * its Resource carries Void.
     */
    fun updateFavoriteSchedule(favIds: List<String>): LiveData<Resource<Void>>

    fun updateFavoritePlaceOrder(favIds: List<String>): LiveData<Resource<Void>>

    fun updateFavoriteLine(favIds: List<String>): LiveData<Resource<Void>>

    fun updateFavoritePlace(id: String, request: FavoritePlaceRequest): LiveData<Resource<IFavoritePlace<*>>>

    /**
     * These overloads replace the place inside an existing stored favorite and return nothing, so
     * callers get no completion signal.
     */
    fun updateFavoritePlace(
        favoritePlace: FavoritePlace,
        newPlace: ISPlace
    )

    fun updateFavoriteSchedule(
        favoriteSchedule: FavoriteSchedule,
        newPlace: ISPlace
    )

    @Deprecated("use suspended version")
    fun deleteFavoritePlace(favoriteId: String): LiveData<Resource<Void>>

    suspend fun removeFavoritePlace(favoriteId: String)

    fun deleteAllFavoritePlaces()

    fun deleteAllFavoriteSchedules()

    suspend fun deleteAllFavoriteLines()

    fun addFavoriteSchedule(favoriteSchedule: IFavoriteSchedule<*>): LiveData<Resource<IFavoriteSchedule<*>>>

    fun addFavoriteLine(request: FavoriteLineRequest<ISLine>): LiveData<Resource<IFavoriteLine<*>>>

    suspend fun addFavoriteLineAsync(request: FavoriteLineRequest<ISLine>): Result<IFavoriteLine<*>>

    @Deprecated("Use the suspend version")
    fun deleteFavoriteSchedule(favoriteId: String): LiveData<Resource<Void>>

    /**
     * It returns Any?, so callers learn nothing typed from the result beyond completion or an
     * exception.
     */
    suspend fun deleteSchedule(favoriteId: String): Any?

    fun deleteFavoriteLine(id: String): LiveData<Resource<Void>>

    /**
     * The Store is keyed by Unit, meaning there is a single list per kind and every request uses
     * the same key.
     */
    fun getSchedules(): Store<Unit, List<IFavoriteSchedule<Any>>>

    fun getFavoritePlaces(): Store<Unit, List<IFavoritePlace<Any>>>

    /**
     * Takes the user's sync preferences and returns the server response wrapped in a Result.
     */
    suspend fun syncFavorites(userPreferences: FavoriteSyncPreferences): Result<FavoriteSyncResponse>

    suspend fun favoritePlacesCount(): Int

    fun unSyncFavorites()

    /**
     * These are plain lists with no Resource wrapper, unlike the LiveData getters above.
     */
    @Deprecated("Use the flow version")
    fun getFavPlaces(): List<FavoritePlace>

    fun getFavLines():List<FavoriteLine>

    fun getFavSchedules():List<FavoriteSchedule>

}
