/*
 * Converts between the stored trip-planner row and the TripPlanner model by turning enums into
 * their names and back. On reading, unknown excluded-mode names are logged and dropped, while both
 * profile fields go through Profile.valueOf with no guard.
 */
package com.calberio.repository.core.data.transport.trippreferences.model

import com.calberio.log.Timber
import com.calberio.model.core.data.journey.Profile
import com.calberio.model.core.data.journey.TripPlanner
import com.calberio.model.core.data.transport.Modes

/**
 * Profile.valueOf throws if a stored profile name matches no constant, so one bad profile name
 * fails the whole conversion.
 */
internal fun TripPlannerEntity.toTripPlannerModel() = TripPlanner(
    bikeProfile = Profile.valueOf(this.bike_profile),
    // Unknown mode names are logged and skipped
    excludedModes = this.excluded_modes.mapNotNull {
        try {
            Modes.valueOf(it)
        } catch (e: Exception) {
            Timber.parser(String::class.simpleName ?: "Unknown", it, e)
            null
        }
    },
    showAccessibility = this.show_accessibility,
    walkProfile = Profile.valueOf(this.walk_profile),
    wheelchairAccessible = this.wheelchair_accessible
)

/**
 * Each enum is stored by its name, so reading it back with valueOf gives the same constant.
 */
internal fun TripPlanner.toTripPlannerEntity() = TripPlannerEntity(
    bike_profile = this.bikeProfile.name,
    walk_profile = this.walkProfile.name,
    excluded_modes = this.excludedModes.mapNotNull {
        try {
            it.name
        } catch (e: Exception) {
            Timber.parser(Modes::class.simpleName ?: "Unknown", it, e)
            null
        }
    },
    show_accessibility = this.showAccessibility,
    wheelchair_accessible = this.wheelchairAccessible
)
