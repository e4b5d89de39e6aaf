/*
 * Models the JSON body of a favorites sync request as nested Gson-mapped data classes: subscriber,
 * favorites split into places, lines and schedules, and preferences. Every parameter has a
 * default, and the nested fields are mutable vars, so an empty instance can be built and filled in
 * later.
 */
package com.`is`.android.favorites.repository.remote.api.request.sync

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.`is`.android.favorites.repository.remote.api.request.FavoriteLineRequest
import com.`is`.android.favorites.repository.remote.api.request.FavoritePlaceRequest
import com.`is`.android.favorites.repository.remote.api.request.schedule.IFavoriteScheduleRequest

/**
 * preferences is nullable but defaults to a new object, so it is null only if null is passed
 * explicitly.
 */
data class FavoriteSyncRequest(
    @Expose
    @SerializedName("subscriber")
    val subscriber: FavoriteSyncSubscriber = FavoriteSyncSubscriber(),
    @Expose
    @SerializedName("favorites")
    val favorites: Favorites = Favorites(),
    @Expose
    @SerializedName("preferences")
    val preferences: FavoriteSyncPreferencesRequest? = FavoriteSyncPreferencesRequest()
) {

    data class Favorites(
        @Expose
        var places: List<FavoritePlaceRequest>? = null,
        @Expose
        var lines: List<FavoriteLineRequest<*>>? = null,
        @Expose
        var schedules: Schedules? = null
    ) {

        /**
         * Each schedule kind has its own list, empty rather than null by default, so entries can
         * be added directly.
         */
        data class Schedules(
            @Expose
            var stopAreaSchedules: MutableList<IFavoriteScheduleRequest> = ArrayList(),
            @Expose
            var stopAreaToStopAreaSchedules: MutableList<IFavoriteScheduleRequest> = ArrayList(),
            @Expose
            var stopAreaWithDirectionSchedules: MutableList<IFavoriteScheduleRequest> = ArrayList(),
            @Expose
            var stopAreaWithDisplaySchedules: MutableList<IFavoriteScheduleRequest> = ArrayList(),
            @Expose
            var stopPointWithDirectionSchedules: MutableList<IFavoriteScheduleRequest> = ArrayList()
        )
    }
}
