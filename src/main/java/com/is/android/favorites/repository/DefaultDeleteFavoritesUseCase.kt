/*
 * Clears all saved favorite lines, schedules and places from the local database in one
 * transaction, on the IO dispatcher.
 */
package com.`is`.android.favorites.repository

import com.calberio.feature.interop.favorites.DeleteFavoritesUseCase
import com.calberio.log.Timber
import com.`is`.android.favorites.repository.local.db.FavoritesDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DefaultDeleteFavoritesUseCase(
    private val database: FavoritesDatabase
) : DeleteFavoritesUseCase {

    override suspend fun invoke() {
        Timber.d("Deleting every saved favorite.")
        // Moves the blocking deletes onto the IO dispatcher, so the calling coroutine's thread is
        // not blocked.
        withContext(Dispatchers.IO) {
            // Runs the three table wipes as one transaction rather than as separate writes.
            database.runInTransaction {
                database.favoriteLineDao().deleteAll()
                database.favoriteScheduleDao().deleteAll()
                database.favoritePlaceDao().deleteAll()
            }
        }
    }
}
