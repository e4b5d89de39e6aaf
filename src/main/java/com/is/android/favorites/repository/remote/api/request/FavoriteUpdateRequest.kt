/*
 * Request body that lists favorites by category, each entry pairing an id with an order. Every
 * category list defaults to null, so one request can carry only the categories it needs.
 */
package com.`is`.android.favorites.repository.remote.api.request

import com.google.gson.annotations.Expose

data class FavoriteUpdateRequest(
    @Expose
    val places: MutableList<FavoritePlaces>? = null,
    @Expose
    val journeys: MutableList<FavoriteJourneys>? = null,
    @Expose
    val schedules: MutableList<FavoriteSchedules>? = null,
    @Expose
    val lines: MutableList<FavoriteLines>? = null
) {
    /**
     * The four nested entry types have the same id-and-order shape but remain separate types, one
     * per category.
     */
    data class FavoritePlaces(
        @Expose
        val id: String,
        @Expose
        val order: Int
    )

    data class FavoriteJourneys(
        @Expose
        val id: String,
        @Expose
        val order: Int
    )

    data class FavoriteSchedules(
        @Expose
        val id: String,
        @Expose
        val order: Int
    )

    data class FavoriteLines(
        @Expose
        val id: String,
        @Expose
        val order: Int
    )
}
