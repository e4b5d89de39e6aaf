/*
 * Suspending repository that fetches Flextime for a journey between two latitude and longitude
 * points, with an isNow flag.
 */
package com.calberio.feature.interop.route.flextime

import com.calberio.core.utilities.result.Result
import com.calberio.model.route.flextime.Flextime

interface FlextimeRepository {
    suspend fun getJourneyFlextime(
        isNow: Boolean,
        fromLat: Double,
        fromLon: Double,
        toLat: Double,
        toLon: Double
    ): Result<Flextime>
}
