/*
 * Wraps a core-model TripPlanner as the only synced preference.
 */
package com.`is`.android.favorites.repository.remote.api.request.sync

import com.calberio.model.core.data.journey.TripPlanner

data class FavoriteSyncPreferences(
    val tripPlanner: TripPlanner
)
