/*
 * Models the favorites sync reply for Gson: the stored places, lines and schedules with per-item
 * errors, trip-planner preferences, and the subscriber record.
 */
package com.`is`.android.favorites.repository.remote.api.request.sync

import com.google.gson.annotations.Expose
import com.calberio.model.core.data.journey.TripPlanner
import com.`is`.android.favorites.repository.local.db.entity.FavoriteLine
import com.`is`.android.favorites.repository.local.db.entity.FavoritePlace
import com.`is`.android.favorites.repository.local.db.entity.FavoriteSchedule

data class FavoriteSyncResponse(
    @Expose val favorites: Favorites,
    @Expose val preferences: FavoriteSyncPreferences = FavoriteSyncPreferences(TripPlanner()),
    @Expose val subscriber: SubscriberResponse
) {
    /**
     * Every parameter has a default, so Kotlin emits a no-argument constructor and any list left
     * unset starts empty.
     */
    data class Favorites(
        @Expose var places: List<FavoritePlace> = emptyList(),
        @Expose var lines: List<FavoriteLine> = emptyList(),
        @Expose var schedules: List<FavoriteSchedule> = emptyList(),
        @Expose val errors: List<ErrorResponse> = emptyList()
    )
}
