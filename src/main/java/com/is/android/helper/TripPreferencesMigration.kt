/*
 * Moves trip settings once from loose SharedPreferences keys into the TripPreferences repository.
 * The launched job exits early when the executed flag is set; otherwise it takes the planner the
 * repository already emits, or builds one from the old values, saves it, and then removes the old
 * keys and sets the flag in a single edit. Because the flag is written last, a job cancelled
 * before that edit repeats the migration on its next launch.
 */
package com.`is`.android.helper

import android.content.SharedPreferences
import androidx.core.content.edit
import com.calberio.log.Timber
import com.calberio.model.core.data.journey.Profile
import com.calberio.model.core.data.journey.TripPlanner
import com.calberio.model.core.data.transport.Modes
import com.calberio.repository.core.data.transport.trippreferences.TripPreferences
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch

fun tripPreferencesMigration(
    scope: CoroutineScope,
    tripPreferences: TripPreferences,
    prefs: SharedPreferences,
): Job = scope.launch {
    val preferenceMigrationExecuted = prefs.getBoolean(TRIP_PREFERENCES_MIGRATION_EXECUTED_KEY, false)
    if (preferenceMigrationExecuted) return@launch

    val excludedModes = prefs.getStringSet("core_excluded_modes_preference", null)

    // Speeds are stored as strings holding small integers; a missing key gives null, which toSpeed
    // turns into NORMAL.
    val bikeSpeed = prefs.getString("pref_bike_speed", null)?.toInt()
    val walkingSpeed = prefs.getString("pref_walk_speed", null)?.toInt()
    val wheelchairPref = prefs.getBoolean("pref_wheelchair", false)
    val allAccessibilityPref = prefs.getBoolean("pref_display_all_accessibilities", false)

    // if I already have a planner, I do not want to override it
    val tripPlanner = tripPreferences.tripPlanner.firstOrNull() ?: TripPlanner(
        bikeSpeed.toSpeed(),
        walkingSpeed.toSpeed(),
        excludedModes.orEmpty().mapNotNull {
            // A stored name with no matching Modes constant is logged and dropped rather than
            // aborting the migration.
            try {
                enumValueOf<Modes>(it)
            } catch (throwable: Throwable) {
                Timber.w(throwable)
                null
            }
        },
        allAccessibilityPref,
        wheelchairPref,
    )

    // Runs even when the planner came from the repository, which then receives its own value back
    // unchanged.
    tripPreferences.setTripPlanner(tripPlanner)

    // finally remove everything related to it and add a flag to avoid future executions
    prefs.edit {
        remove("core_excluded_modes_preference")
        remove("pref_bike_speed")
        remove("pref_walk_speed")
        remove("pref_wheelchair")
        putBoolean(TRIP_PREFERENCES_MIGRATION_EXECUTED_KEY, true)
    }
}

/**
 * Any value outside 0 to 2, such as 5, and a missing value both fall back to NORMAL.
 */
private fun Int?.toSpeed(): Profile = when (this) {
    0 -> Profile.SLOW
    1 -> Profile.NORMAL
    2 -> Profile.FAST
    else -> Profile.NORMAL
}

/**
 * Only set once a migration has finished; when true, later launches return at the first check.
 */
private const val TRIP_PREFERENCES_MIGRATION_EXECUTED_KEY = "tripPreferences_migration_executed"
