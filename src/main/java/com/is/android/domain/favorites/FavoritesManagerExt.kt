/*
 * Wraps the FavoritesManager's repository in extension functions and adds three flows: syncing
 * favorites and trip-planner preferences with the server, refreshing stored favorites after places
 * change, and deleting a favorite line. Sync state is shared through the SharedPreferences flag
 * "FavoritesShouldSyncAfterUpdatePref". syncInternal sets it true on success and false on error,
 * and syncAfterUpdateInternal reads it to skip a sync that already succeeded. The sync and unsync
 * helpers launch on a new Default-dispatcher scope and return at once, so callers never see the
 * outcome.
 */
package com.`is`.android.domain.favorites

import android.content.SharedPreferences
import androidx.core.content.edit
import androidx.lifecycle.asFlow

import com.calberio.core.utilities.result.Result
import com.calberio.instantbase.model.Place
import com.calberio.log.Timber
import com.calberio.model.core.data.journey.TripPlanner
import com.calberio.repository.core.data.transport.trippreferences.TripPreferences
import com.calberio.sdk.data.commons.Status
import com.`is`.android.favorites.domain.ISLine
import com.`is`.android.favorites.domain.PlaceExtensions
import com.`is`.android.favorites.repository.FavoriteRepository
import com.`is`.android.favorites.repository.local.db.entity.FavoriteLine
import com.`is`.android.favorites.repository.local.db.entity.FavoritePlace
import com.`is`.android.favorites.repository.local.db.entity.FavoriteSchedule
import com.`is`.android.favorites.repository.local.domain.IFavoriteLine
import com.`is`.android.favorites.repository.local.domain.IFavoritePlace
import com.`is`.android.favorites.repository.remote.api.request.FavoriteLineRequest
import com.`is`.android.favorites.repository.remote.api.request.FavoritePlaceRequest
import com.`is`.android.favorites.repository.remote.api.request.sync.FavoriteSyncPreferences

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch

suspend fun FavoritesManager.getFavoriteSchedulesAsync() = repository.getFavoriteSchedulesAsync()

suspend fun FavoritesManager.deleteAllFavoritesLine() = repository.deleteAllFavoriteLines()
suspend fun FavoritesManager.deleteAllFavoritePlaces() = repository.deleteAllFavoritePlaces()
suspend fun FavoritesManager.deleteAllFavoritesSchedules() =
    repository.deleteAllFavoriteSchedules()

/**
 * Non-suspending reads; updateFavoritesAfterCheckPlaces takes two of them once, as a snapshot,
 * before any update runs.
 */
fun FavoritesManager.getFavSchedules(): List<FavoriteSchedule> = repository.getFavSchedules()
fun FavoritesManager.getFavPlaces(): List<FavoritePlace> = repository.getFavPlaces()
fun FavoritesManager.getFavLines(): List<FavoriteLine> = repository.getFavLines()

suspend fun FavoritesManager.addFavoritePlaceAsync(request: FavoritePlaceRequest): Result<IFavoritePlace<*>> {
    return repository.addFavoritePlaceAsync(request)
}

suspend fun FavoritesManager.addFavoriteLineAsync(request: FavoriteLineRequest<ISLine>): Result<IFavoriteLine<*>> {
    return repository.addFavoriteLineAsync(request)
}

/**
 * A sync runs only for a logged-in user whose flag is still false. For example, a logged-in user
 * with the flag set true by an earlier successful sync is skipped, while a flag that was never
 * written reads the default false, so the sync starts.
 */
fun syncAfterUpdateInternal(
    repository: FavoriteRepository,
    tripPreferences: TripPreferences,
    userLoggedIn: Boolean,
    prefs: SharedPreferences
) {
    // Only sync if a login occurred and if no preferences has been synced yet after a favorite update.
    val hasNoPrefsSynced = !prefs.getBoolean("FavoritesShouldSyncAfterUpdatePref", false) && userLoggedIn
    if (hasNoPrefsSynced) {
        Timber.d("Favorite sync was requested")
        syncInternal(repository, tripPreferences, prefs)
    } else {
        Timber.d("Favorite sync aborted because either the user is not logged in or because it's not needed")
    }
}

fun syncInternal(
    repository: FavoriteRepository,
    tripPreferences: TripPreferences,
    prefs: SharedPreferences
) {
    // The scope is created per call and not kept, so this function returns before the request
    // finishes, and the result reaches only prefs and tripPreferences.
    CoroutineScope(Dispatchers.Default).launch {
        // Sends the current trip planner, or a default TripPlanner when the flow yields none.
        val favoriteSyncPreferences = FavoriteSyncPreferences(
            tripPreferences.tripPlanner.firstOrNull() ?: TripPlanner()
        )

        // api call to sync preferences
        when (val response = repository.syncFavorites(favoriteSyncPreferences)) {
            is Result.Success -> {
                // The planner returned by the server replaces the local one, then the flag is set
                // so later syncAfterUpdateInternal calls skip the sync.
                val newTripPlanner = response.data.preferences.tripPlanner
                tripPreferences.setTripPlanner(newTripPlanner)
                prefs.edit {
                    putBoolean("FavoritesShouldSyncAfterUpdatePref", true)
                }
            }
            is Result.Error -> {
                val errorCode = response.code
                // A 501 response also turns off repository.isSyncNeeded; any other error only
                // clears the flag, so the next syncAfterUpdateInternal call with a logged-in user
                // tries again.
                if (errorCode != null && errorCode == 501) {
                    repository.isSyncNeeded = false
                }
                prefs.edit {
                    putBoolean("FavoritesShouldSyncAfterUpdatePref", false)
                }
            }
        }
    }
}

/**
 * The caller is not told when or whether the repository call completes.
 */
fun unsyncFavorites(repository: FavoriteRepository) {
    CoroutineScope(Dispatchers.Default).launch {
        repository.unSyncFavorites()
    }
}

// --------------------------------
// CheckPlace
// --------------------------------

fun FavoritesManager.updateFavoritesAfterCheckPlaces(newPlaces: List<Place>) {
    val favoritePlaces = getFavPlaces()
    val favoriteSchedules = getFavSchedules()

    // Only places reporting hasChanged() are applied, each checked against every favorite place
    // and schedule; the list built by map is discarded.
    newPlaces.filter { place ->
        place.hasChanged()
    }.map { place ->
        updatePlaceIfExist(favoritePlaces, place)
        updateScheduleIfExist(favoriteSchedules, place)
    }
}

suspend fun FavoritesManager.deleteFavoriteLine(lineId: String) {
    // Suspends until the LiveData leaves LOADING and then drops the value, so callers cannot tell
    // success from an error status. Exceptions are logged, not rethrown.
    try {
        // the deletion runs while its LiveData is observed: until it has an answer
        repository.deleteFavoriteLine(lineId).asFlow().first { it.status != Status.LOADING }
    } catch (e: Exception) {
        Timber.w(e, "Unable to delete line $lineId.")
    }
}

private fun FavoritesManager.updatePlaceIfExist(favorites: List<FavoritePlace>, place: Place) {
    // The entity's type is copied into its data first, so the Place built by fromISPlace carries
    // that type when it is compared with equals. Every matching favorite is updated, not just the
    // first.
    favorites.forEach { favoritePlace ->
        favoritePlace.data?.type = favoritePlace.type
        favoritePlace.data?.let {
            if (place == PlaceExtensions.fromISPlace(it)) {
                try {
                    repository.updateFavoritePlace(
                        favoritePlace = favoritePlace,
                        newPlace = PlaceExtensions.toNewISPlace(place)
                    )
                } catch (e: Exception) {
                    Timber.w(e, "Unable to update place for favoritePlace.")
                }
            }
        }
    }
}

private fun FavoritesManager.updateScheduleIfExist(
    favorites: List<FavoriteSchedule>,
    place: Place
) {
    // Matches by stop area id only, and schedules without a stopArea are skipped. A failed update
    // is logged, so the remaining schedules are still processed.
    favorites.forEach { favoriteSchedule ->
        if (favoriteSchedule.stopArea != null && favoriteSchedule.stopArea.id == place.id) {
            try {
                repository.updateFavoriteSchedule(
                    favoriteSchedule = favoriteSchedule,
                    newPlace = PlaceExtensions.toNewISPlace(place)
                )
            } catch (e: Exception) {
                Timber.w(e, "Unable to update place for favoriteSchedule")
            }
        }
    }
}
