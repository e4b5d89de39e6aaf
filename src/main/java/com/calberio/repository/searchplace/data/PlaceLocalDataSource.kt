/*
 * Gives the place repository local access to recent places in the Room table and to favorites held
 * by the favorites manager. Reading recent places and deleting by id run on an IO dispatcher.
 * Favorite calls switch to the main dispatcher and suspend until the manager's observable delivers
 * a finished status. The suspend methods report their outcome as Result values instead of
 * throwing.
 */
package com.calberio.repository.searchplace.data

import com.calberio.core.utilities.result.Result
import com.calberio.log.Timber
import com.calberio.repository.searchplace.data.model.PlaceEntity
import com.calberio.sdk.data.commons.Status
import com.calberio.sdk.result.CoroutinesDispatcherProvider
import com.`is`.android.favorites.domain.favorites.FavoritesManagerImpl
import com.`is`.android.favorites.repository.local.domain.IFavoritePlace
import com.`is`.android.favorites.repository.remote.api.request.FavoritePlaceRequest
import com.`is`.android.sharedextensions.getNextValue
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow

class PlaceLocalDataSource(
    private val favoriteManager: FavoritesManagerImpl,
    private val placeDao: PlaceDao,
    private val dispatcherProvider: CoroutinesDispatcherProvider
) {

    suspend fun getRecentPlaceItems(): Result<List<PlaceEntity>> = withContext(dispatcherProvider.io) {
        Result.Success(placeDao.selectAll())
    }

    fun getRecentPlaceItemsAsFlow(): Flow<List<PlaceEntity>> {
        return placeDao.selectAllAsFlow()
    }

    /**
     * Runs on the caller's thread with no dispatcher switch, and a row with the same key is
     * overwritten.
     */
    fun saveSearchItem(item: PlaceEntity) {
        placeDao.insert(item)
    }

    suspend fun deleteSearchItemById(itemId: String): Result<Unit> = withContext(Dispatchers.IO) {
        // Succeeds only if exactly one row was removed. An unknown id deletes 0 rows and yields an
        // error.
        if (placeDao.deleteByPlaceId(itemId) == 1) {
            Result.Success(Unit)
        } else {
            Result.Error(IOException("Could not delete the recent item from database"))
        }
    }

    /**
     * Like saveSearchItem, this runs on the caller's thread and returns nothing to check.
     */
    fun deleteAllSearchItems() {
        placeDao.deleteAll()
    }

    suspend fun getFavoritePlaceItems(): Result<List<IFavoritePlace<Any>>> = withContext(dispatcherProvider.main) {
        // Waits for the first finished (success or error) favorites value.
        val resource = favoriteManager.favoritePlaces.getNextValue {
            it != null && (it.status == Status.SUCCESS || it.status == Status.ERROR)
        }
        // If the wait yields null, the result is an empty success list, not an error.
        resource?.let {
            when (it.status) {
                Status.SUCCESS -> Result.Success(
                    it.data?.toMutableList()?.apply {
                        // Lists of zero or one item are not sorted. For example, [other, home,
                        // work] becomes [home, work, other].
                        if (size > 1) {
                            sortWith(FavoritePlaceIconComparator())
                        }
                    }?.toList() ?: emptyList()
                )
                // The filter above excludes LOADING, so only ERROR reaches this branch in
                // practice. The manager's error message is passed as the third argument.
                Status.LOADING, Status.ERROR -> Result.Error(IOException("Error getting favorites"), null, it.error?.message)
            }
        } ?: Result.Success(emptyList())
    }

    suspend fun addFavoritePlace(request: FavoritePlaceRequest): Result<Unit> = withContext(dispatcherProvider.main) {
        // Suspends until the add call emits a non-null value whose status is not LOADING.
        val responseType = favoriteManager.addFavoritePlace(
            request
        ).getNextValue { it != null && it.status != Status.LOADING }
        when (responseType?.status) {
            Status.SUCCESS -> Result.Success(Unit)
            Status.ERROR -> {
                val exception = IOException(responseType?.error?.message)
                Timber.w(exception)
                Result.Error(exception)
            }
            else -> {
                Timber.w(Exception("Could not save the recent item in favorites"))
                Result.Error(IOException("Could not save the recent item in favorites"))
            }
        }
    }
}
