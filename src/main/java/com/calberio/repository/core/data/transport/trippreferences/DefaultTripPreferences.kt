/*
 * Keeps the chosen trip planner in the local transport database, exposing it as a Flow of models
 * that follows the stored row and converting models to entities on write.
 */
package com.calberio.repository.core.data.transport.trippreferences

import com.calberio.model.core.data.journey.TripPlanner
import com.calberio.repository.core.data.transport.TransportDatabase
import com.calberio.repository.core.data.transport.trippreferences.model.toTripPlannerEntity
import com.calberio.repository.core.data.transport.trippreferences.model.toTripPlannerModel
import kotlinx.coroutines.flow.map

class DefaultTripPreferences(
    private val database: TransportDatabase,
) : TripPreferences {
    /**
     * A fresh Flow is built from the DAO on each access; it emits null while no planner row
     * exists.
     */
    override val tripPlanner
        get() = database.tripPlannerDao().read().map { it?.toTripPlannerModel() }

    override suspend fun setTripPlanner(tripPlanner: TripPlanner?) {
        // A missing planner (or one that can't be converted) clears the stored one
        tripPlanner?.toTripPlannerEntity()?.let { database.tripPlannerDao().write(it) }
            ?: database.tripPlannerDao().delete()
    }
}
