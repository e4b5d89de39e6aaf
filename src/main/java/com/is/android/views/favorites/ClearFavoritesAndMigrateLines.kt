/*
 * Clears locally stored favorites and history once and rebuilds favorite lines from the user's
 * alerting subscriptions, with each step guarded by a boolean flag in SharedPreferences. A
 * resource switch turns the whole process on or off. Local history is cleared for every user, but
 * the deletion of places, schedules, journeys and lines happens only when no user is connected. A
 * started flag is written before the old lines are deleted, so a run cut off between deletion and
 * re-adding still retries instead of reading the now-empty list as nothing to migrate.
 */
package com.`is`.android.views.favorites

import android.content.SharedPreferences
import android.content.res.Resources
import com.calberio.core.utilities.result.Result
import com.calberio.feature.interop.islogger.ISLogEventUseCase
import com.calberio.instantbase.model.line.Line
import com.calberio.repository.core.data.token.TokenRepository
import com.calberio.repository.journey.data.JourneyRepository
import com.calberio.repository.searchplace.data.PlaceRepository
import com.`is`.android.R
import com.`is`.android.domain.alerting.AlertingCompat
import com.`is`.android.domain.favorites.FavoritesFactory
import com.`is`.android.domain.favorites.FavoritesManager
import com.`is`.android.domain.favorites.addFavoriteLineAsync
import com.`is`.android.domain.favorites.deleteAllFavoritePlaces
import com.`is`.android.domain.favorites.deleteAllFavoritesLine
import com.`is`.android.domain.favorites.deleteAllFavoritesSchedules
import com.`is`.android.domain.favorites.getFavLines
import com.`is`.android.favorites.domain.ISLine
import com.`is`.android.favorites.repository.remote.api.request.FavoriteLineRequest
import kotlin.coroutines.cancellation.CancellationException

class ClearFavoritesAndMigrateLines(
        private val favoriteManager: FavoritesManager, private val tokenRepository: TokenRepository,
        private val journeyRepository: JourneyRepository?,
        private val placeRepository: PlaceRepository?,
        private val resources: Resources,
        private val sharedPrefs: SharedPreferences,
        private val logger: ISLogEventUseCase?) {

    suspend operator fun invoke() {
        val isMigrationDone = sharedPrefs.getBoolean(PREF_MIGRATION_DONE, false)
        val isLinesMigrationDone = sharedPrefs.getBoolean(PREF_LINE_MIGRATION_DONE, false)
        val isLinesMigrationStarted = sharedPrefs.getBoolean(PREF_LINE_MIGRATION_STARTED, false)
        val isHistoryMigrationDone = sharedPrefs.getBoolean(PREF_HISTORY_MIGRATION_DONE, false)
        // When the switch is off, nothing runs and no flag is written, so every step stays pending
        // for a later run where the switch is on.
        if (!resources.getBoolean(R.bool.clear_favorites_and_migrate_lines_from_alerting)) return

        if (!isHistoryMigrationDone) {
            placeRepository?.deleteLocalHistory()
            setMigrationDone(PREF_HISTORY_MIGRATION_DONE)
        }

        // A connected user stops the run here with the favorite flags unset, so these steps are
        // checked again on every later call.
        if (tokenRepository.hasConnectedUser()) return
        if (!isMigrationDone) {
            favoriteManager.deleteAllFavoritePlaces()
            favoriteManager.deleteAllFavoritesSchedules()
            journeyRepository?.deleteAllFavoriteJourneys()
            setMigrationDone(PREF_MIGRATION_DONE)
        }

        // An empty favorite line list needs no migration, so the step is marked done without
        // calling alerting, unless an earlier attempt already cleared the lines.
        if (isLinesMigrationDone || (!isLinesMigrationStarted && favoriteManager.getFavLines().isEmpty())) {
            setMigrationDone(PREF_LINE_MIGRATION_DONE)
        } else {
            migrateLines()
        }
    }

    /**
     * This counter is never reset, so the three-attempt limit applies across the whole life of the
     * instance rather than to each invoke call.
     */
    var retryCount = 0
    private suspend fun migrateLines() {
        try {
            // Starting from zero, the failed fetches raise the count to 1, 2 and then 3, so the
            // fetch is attempted at most three times before this returns.
            if (retryCount >= 3) return
            val result = AlertingCompat.getSubscriptions()
            if (result is Result.Success) {
                // This flag must be saved before the deletion below, because the empty-list
                // shortcut in invoke would otherwise mark a half-finished migration as done.
                setMigrationDone(PREF_LINE_MIGRATION_STARTED)
                favoriteManager.deleteAllFavoritesLine()
                val lines: MutableList<Line> = mutableListOf()
                // Subscriptions with no line are skipped.
                result.data.subscriptions.forEach { disruptionSubscription ->
                    disruptionSubscription.line?.let { lines.add(it) }
                }
                lines.forEach {
                    val line = FavoritesFactory.getISLine(it)
                    val favoriteLineRequest = FavoriteLineRequest<ISLine>()
                    favoriteLineRequest.id = line.id
                    favoriteLineRequest.data = line

                    // A failed add is logged and the loop moves on to the next line, so the step
                    // is still marked done even if some lines were not saved.
                    when (val addLineResponse = favoriteManager.addFavoriteLineAsync(favoriteLineRequest)) {
                        is Result.Success -> {
                            logSuccess(favoriteLineRequest.id)
                        }
                        is Result.Error -> {
                            logError(favoriteLineRequest.id)
                        }
                    }
                }
                setMigrationDone(PREF_LINE_MIGRATION_DONE)
            } else if (result is Result.Error) {
                retryCount++
                logger?.invoke(loggerId, "Failed to fetch subscription from alerting", "ERROR", loggerName)
                // The retry happens at once by recursion, with no delay between attempts.
                migrateLines()
            }
        } catch (e: Throwable) {
            // Cancellation is rethrown so the caller's coroutine still stops, while every other
            // error is only logged.
            if (e is CancellationException) throw e
            // Failures are logged; the migration is attempted again on a later run
            logger?.invoke(loggerId, "Favorite line migration failed: ${e.message}", "ERROR", loggerName)
        }
    }

    /**
     * apply updates the in-memory preferences at once and writes to disk in the background.
     */
    private fun setMigrationDone(flag: String) {
        val sharedPrefsEditor = sharedPrefs.edit()
        sharedPrefsEditor.putBoolean(flag, true)
        sharedPrefsEditor.apply()
    }

    private suspend fun logSuccess(favoriteLineId: String) {
        logger?.invoke(loggerId, "Saved new favorite line id $favoriteLineId", "INFO", loggerName)
    }

    private suspend fun logError(favoriteLineId: String) {
        logger?.invoke(loggerId, "Error while deleting favorite line $favoriteLineId", "ERROR", loggerName)
    }

    companion object {
        /**
         * These keys identify flags already stored on installed devices, so renaming one would
         * cause its step to run again.
         */
        private const val PREF_MIGRATION_DONE = "PREF_FAVORITE_MIGRATION_DONE"
        private const val PREF_LINE_MIGRATION_DONE = "PREF_FAVORITE_LINES_MIGRATION_DONE"
        private const val PREF_HISTORY_MIGRATION_DONE = "PREF_HISTORY_MIGRATION_DONE"
        private const val PREF_LINE_MIGRATION_STARTED = "PREF_FAVORITE_LINES_MIGRATION_STARTED"
        private const val loggerId = "FavoriteLineMigration"
        private const val loggerName = "FRONT_INTERFACE_LOGS"
    }
}
