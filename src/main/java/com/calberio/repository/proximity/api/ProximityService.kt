/*
 * Declares the Retrofit calls for one network's proximity data: items near a coordinate, map
 * points by position or bounds, every map point, and the around-me layout options. Each call puts
 * the network id in the path and returns the raw Response, so callers check the status themselves.
 */
package com.calberio.repository.proximity.api

import com.calberio.repository.aroundme.v2.model.AroundMeProximityOptionsDTO
import com.calberio.repository.proximity.data.model.ProximityPointResponses
import com.calberio.repository.proximity.data.model.ProximityResponses
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Defines the abstract methods used for interacting with the server.
 *
 */
interface ProximityService {

    /**
     * Latitude and longitude are required here; a null limit leaves that parameter out of the
     * query.
     */
    @GET("networks/{networkId}/proximity")
    suspend fun getProximitiesAsync(
        @Path(value = "networkId") networkId: Int,
        @Query(value = "lat") latitude: Double,
        @Query(value = "lon") longitude: Double,
        @Query(value = "limit") limit: Int?
    ): Response<ProximityResponses>

    /**
     * Every filter is optional; a null value drops its parameter, and each bounds string becomes
     * its own repeated coord parameter.
     */
    @GET("networks/{networkId}/proximity/points")
    suspend fun getMapPointsAsync(
        @Path(value = "networkId") networkId: Int,
        @Query(value = "lat") latitude: Double?,
        @Query(value = "lon") longitude: Double?,
        @Query(value = "coord") bounds: List<String>?,
        @Query(value = "context") context: String?,
        @Query(value = "limit") limit: Int?
    ): Response<ProximityPointResponses>

    @GET("networks/{networkId}/layout/proximity")
    suspend fun getAroundMeV2Configuration(
        @Path(value = "networkId") networkId: Int
    ): Response<AroundMeProximityOptionsDTO>

    @GET("networks/{networkId}/proximity/points/all")
    suspend fun getAllMapPointsAsync(
        @Path(value = "networkId") networkId: Int,
        @Query(value = "limit") limit: Int?
    ): Response<ProximityPointResponses>
}
