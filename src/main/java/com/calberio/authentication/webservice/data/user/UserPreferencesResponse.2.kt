package com.calberio.authentication.webservice.data.user

import com.calberio.log.Timber
import com.calberio.model.core.data.journey.Profile
import com.calberio.model.core.data.journey.TripPlanner
import com.calberio.model.core.data.transport.Modes

/**
 * Null profiles fall back to NORMAL, but Profile.valueOf throws on any unmatched non-null name, so
 * only excluded modes are lenient.
 */
fun UserPreferencesResponse.TripPlanner.toTripPlannerModel() =
    TripPlanner(
        bikeProfile = bikeProfile?.let { Profile.valueOf(it) } ?: Profile.NORMAL,
        // Unknown modes are logged and skipped
        excludedModes = excludedModes.mapNotNull {
            // The try keeps one bad mode from failing the whole conversion; mapNotNull then drops
            // the nulls.
            try {
                Modes.fromEnumNullable(it)
            } catch (e: Exception) {
                // The logged type is always String's simple name, not the mode type.
                Timber.parser(String::class.simpleName ?: "Unknown", it, e)
                null
            }
        },
        showAccessibility = showAccessibility ?: false,
        walkProfile = walkProfile?.let { Profile.valueOf(it) } ?: Profile.NORMAL,
        wheelchairAccessible = wheelchairAccessible ?: false
    )
