/*
 * Retrofit endpoints for per-network data: layout, help links, purchase history, news, real-time
 * vehicles, lines and directions, disruptions, zones, maps, transit passes and road traffic
 * alerts. Every path starts with networks/{networkId}, and every method except checkData is a
 * suspend function returning the raw Response, so callers check status and body themselves. None
 * tags its request, so AuthorizationType.fromRequest treats each as needing a token. Some paths
 * carry fixed query flags such as realtime=1&now=1 or withDisruptionsOnly=1.
 * requestPurchasesHistoryAsync defaults to page 0 with ten entries.
 */
package com.calberio.repository.core.api

import com.calberio.repository.core.data.transport.networkplans.NetworkPlanListResponse
import com.calberio.webservice.core.data.CheckDataRequest
import com.calberio.webservice.core.data.CheckDataResponse
import com.calberio.webservice.core.data.DirectionsResponse
import com.calberio.webservice.core.data.DisruptionsResponse
import com.calberio.webservice.core.data.LinesResponse
import com.calberio.webservice.core.data.TwitterFeedResponse
import com.calberio.webservice.core.data.VehicleJourneysResponse
import com.calberio.webservice.core.data.disruptions.TimeSortedLinesDisruptionsResponse
import com.calberio.webservice.core.data.layouts.LayoutItemsResponse
import com.calberio.webservice.core.data.layouts.RocketItemResponse
import com.calberio.webservice.core.data.msp.PurchaseHistoryMspResponse
import com.calberio.webservice.core.data.newsfeed.NewsFeedsResponse
import com.calberio.webservice.core.data.place.TodZoneResponse
import com.calberio.webservice.core.data.roadalerts.RoadTrafficAlertRequest
import com.calberio.webservice.core.data.roadalerts.RoadTrafficAlertResponse
import com.calberio.webservice.core.data.route.options.JourneyOptionResponse
import com.calberio.webservice.core.data.route.options.LayoutItineraryResponse
import com.calberio.webservice.core.data.route.transitpass.TransitPassListResponse
import com.calberio.webservice.core.data.sav.HelpUrlsResponse
import com.calberio.webservice.core.data.zones.ProviderZoneResponse

import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Retrofit URL-encodes path values by default, so a line id containing a slash stays one segment
 * instead of splitting the path.
 */
interface InstantCoreServiceV3 {

    /**
     * Unlike the other methods this returns a Call, which sends nothing until the caller runs
     * execute or enqueue. A Call can run only once, so a retry needs clone.
     */
    @POST("networks/{networkId}/checkData")
    fun checkData(
        @Path("networkId") networkId: Int,
        @Body body: CheckDataRequest
    ): Call<CheckDataResponse>

    /*
        Layout items
     */
    @GET("networks/{networkId}/layout")
    suspend fun getAllLayoutItemsAsync(
        @Path("networkId") networkId: Int,
        @Header("If-Modified-Since") lastUpdate: String?
    ): Response<LayoutItemsResponse>

    /**
     * A null lastUpdate omits the If-Modified-Since header, so the full rocket layout is
     * requested. With a date, an HTTP 304 reply carries no body, and the caller must treat that as
     * unchanged data.
     */
    @GET("networks/{networkId}/layout/rocket")
    suspend fun getRocketItemsAsync(
        @Path("networkId") networkId: Int,
        @Header("If-Modified-Since") lastUpdate: String?
    ): Response<RocketItemResponse>

    /**
     * Unlike the two layout calls above, this one sends no If-Modified-Since header.
     */
    @GET("networks/{networkId}/layout/operators/help")
    suspend fun requestHelpUrlsAsync(
        @Path("networkId") networkId: Int
    ): Response<HelpUrlsResponse>

    /*
        MSP endpoints
     */
    @GET("networks/{networkId}/users/me/purchaseHistory")
    suspend fun requestPurchasesHistoryAsync(
        @Path("networkId") networkId: Int,
        @Query("page") page: Int = 0,
        @Query("size") size: Int = 10
    ): Response<PurchaseHistoryMspResponse>

    /*
        News Feed
     */
    @GET("networks/{networkId}/newsFeed")
    suspend fun newsFeedAsync(
        @Path("networkId") networkId: Int
    ): Response<NewsFeedsResponse>

    /*
        Real time vehicle
     */
    @GET("networks/{networkId}/lines/{lineId}/vehicleJourneys/directions?realtime=1&now=1")
    suspend fun getRealTimeVehicleAsync(
        @Path("networkId") networkId: Int,
        @Path("lineId") lineId: String
    ): Response<VehicleJourneysResponse>

    /*
        Twitter
     */
    @GET("networks/{networkId}/lines/{lineId}/twitter")
    suspend fun getTwitterFeed(@Path("networkId") networkId: Int, @Path("lineId") lineId: String): Response<TwitterFeedResponse>

    /*
        Itinerary
     */
    @GET("networks/{networkId}/layout/itinerary")
    suspend fun getItineraryLayout(
        @Path("networkId") networkId: Int
    ): Response<LayoutItineraryResponse>

    /**
     * The body is a bare JSON array, so it maps straight to a List rather than to a wrapper
     * response object.
     */
    @GET("networks/{networkId}/layout/itinerary/preferences/modes")
    suspend fun getJourneyOptions(
        @Path("networkId") networkId: Int
    ): Response<List<JourneyOptionResponse>>

    /*
        Plans Pdf
     */
    @GET("networks/{networkId}/maps")
    suspend fun getNetworkMaps(
        @Path("networkId") networkId: Int
    ): Response<List<NetworkPlanListResponse>>


    /*
        Disruptions
     */
    @GET("networks/{networkId}/disruptions/boards/lines?withDisruptionsOnly=1")
    suspend fun getNetworkDisruptions(
            @Path("networkId") networkId: Int
    ): Response<DisruptionsResponse>

    /*
        Lines and Directions Routes
     */
    @GET("networks/{networkId}/lines/{lineId}")
    suspend fun getLine(
        @Path("networkId") networkId: Int, @Path("lineId") lineId: String
    ): Response<LinesResponse>

    /**
     * stopPoints is sent as the query value true or false, and lineId is placed in the path,
     * encoded like the other path values.
     */
    @GET("networks/{networkId}/lines/{lineId}/directions")
    suspend fun getLineDirectionsStopPointsAsync(
        @Path("networkId") networkId: Int,
        @Path("lineId") lineId: String?,
        @Query("stopPoints") stopPoints: Boolean
    ): Response<DirectionsResponse>

    /*
        Disruptions
     */
    @GET("networks/{networkId}/lines/disruptions")
    suspend fun getSpecificDisruptions(
        @Path("networkId") networkId: Int,
        @Query("lineIds") joinedLineIds: String
    ): Response<TimeSortedLinesDisruptionsResponse>

    /**
     * brandId fills the segment right after the network id. For example, networkId 5 and brandId
     * abc give networks/5/abc/zones.
     */
    @GET("networks/{networkId}/{brandId}/zones")
    suspend fun getBrandZoneAsync(
            @Path("networkId") networkId: Int,
            @Path("brandId") brandId: String
    ): Response<ProviderZoneResponse>

    /*
        TodZone
     */
    @GET("networks/{networkId}/lines/{lineId}/todInformation")
    suspend fun getLineTodInformation(
            @Path("networkId") networkId: Int,
            @Path("lineId") lineId: String
    ): Response<TodZoneResponse>

    /*
        Transit Passes
     */
    @GET("networks/{networkId}/transitPass")
    suspend fun getTransitPasses(
        @Path("networkId") networkId: Int
    ): Response<TransitPassListResponse>


    /*
        Traffic Alert
     */
    @POST("networks/{networkId}/userRoadTrafficAlerts")
    suspend fun updateRoadTrafficAlerts(
            @Path("networkId") networkId: Int,
            @Body alerts: RoadTrafficAlertRequest
    ): Response<Unit>

    /**
     * This reads back the alerts that updateRoadTrafficAlerts posts to the same path; only the
     * HTTP method differs.
     */
    @GET("networks/{networkId}/userRoadTrafficAlerts")
    suspend fun getRoadTrafficAlerts(
            @Path("networkId") networkId: Int
    ): Response<RoadTrafficAlertResponse>
}
