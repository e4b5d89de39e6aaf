/*
 * Contract for observing the stored trip planner and for replacing it, or clearing it with null.
 */
package com.calberio.repository.core.data.transport.trippreferences

import com.calberio.model.core.data.journey.TripPlanner
import kotlinx.coroutines.flow.Flow

interface TripPreferences {
    val tripPlanner: Flow<TripPlanner?>

    suspend fun setTripPlanner(tripPlanner: TripPlanner?)
}
