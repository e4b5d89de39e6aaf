/*
 * Declares Retrofit suspend endpoints for a network's place search, place history and reverse
 * geocoding, each returning a raw Retrofit Response so callers check the HTTP status and body
 * themselves.
 */
package com.calberio.repository.searchplace.api

import com.calberio.repository.searchplace.data.model.GeocodeResponse
import com.calberio.repository.searchplace.data.model.PlaceResponses
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface PlaceService {
    /**
     * Retrofit leaves a null lat or lon out of the query string, so the search can be sent without
     * a position.
     */
    @GET("networks/{networkId}/places")
    suspend fun getPlacesAsync(
        @Path("networkId") networkId: Int,
        @Query("search") search: String,
        @Query("limit") limit: Int,
        @Query("lat") latitude: Double?,
        @Query("lon") longitude: Double?
    ): Response<PlaceResponses>

    @GET("networks/{networkId}/places/history")
    suspend fun getPlacesHistoryAsync(@Path("networkId") networkId: Int): Response<PlaceResponses>

    @GET("networks/{networkId}/reverseGeocode")
    suspend fun reverseGeocode(
        @Path("networkId") networkId: Int,
        @Query("lon") longitude: Double,
        @Query("lat") latitude: Double
    ): Response<GeocodeResponse>
}
