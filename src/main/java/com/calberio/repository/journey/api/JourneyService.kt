/*
 * Declares the Retrofit endpoints for journeys on one network: journey search, flextime journeys,
 * paged history with its KPIs and deletion, and stop schedules. Every call is a suspend function
 * returning a Retrofit Response, so HTTP error statuses come back as a Response whose isSuccessful
 * is false, and the caller must check it.
 */
package com.calberio.repository.journey.api

import com.calberio.repository.journey.data.model.JourneySchedulesResponse
import com.calberio.webservice.route.data.FlextimeRequest
import com.calberio.webservice.route.data.FlextimeResponse
import com.calberio.webservice.route.data.JourneyRequest
import com.calberio.webservice.route.data.JourneysResponse
import com.calberio.webservice.route.data.KpiResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface JourneyService {

    /**
     * Both networkId and mode are substituted into the path, so mode picks the endpoint: networkId
     * 7 with mode "x" posts to networks/7/journeys/x, with the JourneyRequest as the body.
     */
    @POST("networks/{networkId}/journeys/{mode}")
    suspend fun getNewJourneysAsync(
        @Path("mode") mode: String,
        @Path("networkId") networkId: Int,
        @Body journeyRequest: JourneyRequest
    ): Response<JourneysResponse>

    /**
     * This uses a fixed path rather than the mode segment above, and it sends a FlextimeRequest
     * body and parses a FlextimeResponse.
     */
    @POST("networks/{networkId}/journeys/flextime")
    suspend fun getFlextimeJourney(
        @Path("networkId") networkId: Int,
        @Body from: FlextimeRequest
    ): Response<FlextimeResponse>

    /**
     * HISTORY
     */
    @GET("networks/{networkId}/journeys/history/details")
    suspend fun getJourneyHistory(
        @Path("networkId") networkId: Int,
        @Query("skip") skip: Int,
        @Query("limit") pageSize: Int,
        @Query("from") from: Long,
        @Query("to") to: Long

    ): Response<List<JourneysResponse.Group.ResultJourney>>

    /**
     * Clears the network's whole history in one call, with no id or date range; the Response<Unit>
     * carries only the status.
     */
    @DELETE("networks/{networkId}/journeys/history")
    suspend fun deleteJourneyHistory(
        @Path("networkId") networkId: Int,
    ): Response<Unit>

    /**
     * Takes the same from/to Long query pair as the history listing, so KPIs can be fetched for
     * the same window that the history pages cover.
     */
    @GET("networks/{networkId}/journeys/history/kpis")
    suspend fun getJourneysHistoryKpi(
        @Path("networkId") networkId: Int,
        @Query("from") from: Long,
        @Query("to") to: Long
    ): Response<List<KpiResponse>>

    /**
     * UTILS
     */
    @GET("networks/{networkId}/journeySchedules")
    suspend fun getJourneySchedules(
        @Path("networkId") networkId: Int,
        @Query("stopAreaId") stopAreaId: String?,
        @Query("stopPointId") stopPointId: String?,
        @Query("toStopAreaId") toStopAreaId: String?,
        @Query("toStopPointId") toStopPointId: String?,
        @Query("direction") direction: String?,
        @Query("lineId") lineId: String?,
        @Query("vehicleJourneyId") vehicleJourneyId: String?,
        @Query("destinationDisplay") destinationDisplay: String?,
        @Query("startDateTime") startDateTime: String?,
    ): Response<JourneySchedulesResponse>
}
