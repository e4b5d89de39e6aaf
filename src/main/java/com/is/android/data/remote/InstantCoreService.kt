/*
 * Declares suspend Retrofit calls, whose implementation Retrofit builds from the annotations. Each
 * call returns Response<T>, so an HTTP error status comes back as a value for the caller to check
 * through isSuccessful and code. Network failures and body conversion failures are thrown instead.
 * Nearly every path is scoped by a networkId path segment, and each relative path resolves against
 * the base URL the service is built on.
 */
package com.`is`.android.data.remote

import com.calberio.instantbase.model.responses.JourneysReponse
import com.`is`.android.data.contacts.model.ContactResponse
import com.`is`.android.data.launchnews.model.LaunchNewsResponse
import com.`is`.android.data.notification.model.NotificationResponse
import com.`is`.android.data.notification.parameter.model.NotificationParameterItem
import com.`is`.android.data.notification.parameter.model.NotificationParameterItemResponse
import com.`is`.android.data.remote.request.UserJourneyRequest
import com.`is`.android.data.remote.request.UserPositionBodyRequest
import com.`is`.android.data.remote.request.journey.JourneysParametersRequest
import com.`is`.android.data.schedules.model.AirportsResponse
import com.`is`.android.data.schedules.model.FlightSchedulesResponse
import com.`is`.android.data.usefullinks.model.UsefulLinkResponse
import com.`is`.android.data.userjourney.model.AvailabilityDatesResponse
import com.`is`.android.data.userjourney.model.ConfirmEarlyPickupRequest
import com.`is`.android.data.userjourney.model.DateTimeRequest
import com.`is`.android.data.userjourney.model.EarlyPickupJourneyResponse
import com.`is`.android.data.userjourney.model.EarlyPickupTimesResponse
import com.`is`.android.data.userjourney.model.UserJourneyHistoryResponse
import com.`is`.android.data.userjourney.model.UserJourneyLiveResponse
import com.`is`.android.data.userjourney.model.UserJourneyResponse
import com.`is`.android.domain.LineTimeSortedLinesDisruptionsResponse
import com.`is`.android.domain.LinesDisruptionsResponse
import com.`is`.android.domain.LinesWithDisruptionsResponse
import com.`is`.android.domain.ScheduleDirectionResponse
import com.`is`.android.domain.SubNetworksLinesDisruptionsRawResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The InstantCore v3 endpoints of the app's own data sources (schedules, launch news, useful links,
 * contacts, notifications, disruption boards, on-demand user journeys and journeys), built on the
 * V3 base URL by the remote data source module.
 */
interface InstantCoreService {

    /**
     * Retrofit writes networkId into the {networkId} segment, for example networks/12/usefulLinks.
     */
    @GET("networks/{networkId}/usefulLinks")
    suspend fun getUsefulLinks(@Path("networkId") networkId: Int): Response<List<UsefulLinkResponse>>

    @GET("networks/{networkId}/contacts")
    suspend fun getContacts(@Path("networkId") networkId: Int): Response<List<ContactResponse>>

    @GET("networks/{networkId}/launchNews")
    suspend fun getLaunchNewsAsync(@Path("networkId") networkId: Int): Response<LaunchNewsResponse>

    @GET("networks/{networkId}/airports")
    suspend fun getAirportsAsync(@Path("networkId") networkId: Int): Response<AirportsResponse>

    /**
     * airportId is percent-encoded as one path segment, so a value containing a slash or space
     * does not split the URL.
     */
    @GET("networks/{networkId}/airports/{airportId}/flightSchedules")
    suspend fun getFlightSchedulesAsync(
        @Path("networkId") networkId: Int,
        @Path("airportId") airportId: String
    ): Response<FlightSchedulesResponse>

    /**
     * stopPoints is sent as text in the query string, for example ?stopPoints=true.
     */
    @GET("networks/{networkId}/lines/{lineId}/directions")
    suspend fun getLineSortedStopPointsDirections(
        @Path("networkId") networkId: Int,
        @Path("lineId") lineId: String,
        @Query("stopPoints") stopPoints: Boolean
    ): Response<ScheduleDirectionResponse>

    @GET("networks/{networkId}/notifications")
    suspend fun getNotificationsAsync(@Path("networkId") networkId: Int): Response<List<NotificationResponse>>

    @GET("networks/{networkId}/notifications/parameters")
    suspend fun getNotificationsParametersAsync(@Path("networkId") networkId: Int): Response<List<NotificationParameterItemResponse>>

    /**
     * The PUT carries the whole parameter list in its body. Response<Unit> means only the status
     * matters to the caller.
     */
    @PUT("networks/{networkId}/notifications/parameters")
    suspend fun updateNotificationItemsAsync(
        @Path("networkId") networkId: Int,
        @Body notificationItems: List<NotificationParameterItem>
    ): Response<Unit>

    @GET("networks/{networkId}/disruptions/boards")
    suspend fun getDisruptionsBoard(@Path("networkId") networkId: Int): Response<LinesDisruptionsResponse>

    @GET("networks/{networkId}/disruptions/boards/subnetworks")
    suspend fun getDisruptionsBoardsSubnetworks(@Path("networkId") networkId: Int): Response<SubNetworksLinesDisruptionsRawResponse>

    /**
     * Both flags are Int query parameters, sent as numbers, for example
     * ?withDisruptionsOnly=1&generalLines=0.
     */
    @GET("networks/{networkId}/disruptions/boards/lines")
    suspend fun getDisruptionsBoardsLines(
        @Path("networkId") networkId: Int,
        @Query("withDisruptionsOnly") disruptionsOnly: Int,
        @Query("generalLines") generalLines: Int
    ): Response<LinesWithDisruptionsResponse>

    /**
     * A null lineIds drops the parameter, and every line's disruptions come back.
     */
    @GET("networks/{networkId}/lines/disruptions")
    suspend fun getSpecificDisruptions(
        @Path("networkId") networkId: Int,
        @Query("lineIds") lineIds: String?
    ): Response<LineTimeSortedLinesDisruptionsResponse>

    /**
     * This is the one path with no network segment: the request body alone carries the search.
     */
    @POST("journeys")
    suspend fun getJourneys(@Body request: JourneysParametersRequest?): Response<JourneysReponse>

    @GET("networks/{networkId}/userjourneys")
    suspend fun getUserJourneys(@Path("networkId") networkId: Int): Response<List<UserJourneyResponse>>

    /**
     * The body is a list of journey requests, and the reply uses the same UserJourneyResponse list
     * type that getUserJourneys returns.
     */
    @POST("networks/{networkId}/userjourneys")
    suspend fun updateUserJourneys(
        @Path("networkId") networkId: Int,
        @Body request: List<UserJourneyRequest>?
    ): Response<List<UserJourneyResponse>>

    @GET("networks/{networkId}/userjourneys/{userJourneyId}/live")
    suspend fun getUserJourneyLive(
        @Path("networkId") networkId: Int,
        @Path("userJourneyId") userJourneyId: String
    ): Response<UserJourneyLiveResponse>

    /**
     * The page size and page number are sent together on every call, for example
     * ?nbResultsPerPage=20&pageNumber=2.
     */
    @GET("networks/{networkId}/userjourneys/history")
    suspend fun getUserJourneyHistory(
        @Path("networkId") networkId: Int,
        @Query("nbResultsPerPage") nbResultsPerPage: Int,
        @Query("pageNumber") pageNumber: Int
    ): Response<UserJourneyHistoryResponse>

    @GET("networks/{networkId}/userjourneys/availability")
    suspend fun getUserJourneyAvailabilityAsync(@Path("networkId") networkId: Int): Response<List<AvailabilityDatesResponse>>

    /**
     * The position goes in the body. Only the status code of the reply is meaningful.
     */
    @POST("networks/{networkId}/users/me/position")
    suspend fun sendUserPosition(
        @Path("networkId") networkId: Int,
        @Body position: UserPositionBodyRequest
    ): Response<Unit>

    /**
     * The three earlyPickup calls share the same trip path. The GET reads the offered times, the
     * POST with a DateTimeRequest asks for one of them, and the confirm POST returns the user's
     * journey list.
     */
    @GET("networks/{networkId}/trips/{tripId}/earlyPickup")
    suspend fun requestEarlyPickupTimes(
        @Path("networkId") networkId: Int,
        @Path("tripId") tripId: String
    ): Response<EarlyPickupTimesResponse>

    @POST("networks/{networkId}/trips/{tripId}/earlyPickup")
    suspend fun requestEarlyPickup(
        @Path("networkId") networkId: Int,
        @Path("tripId") tripId: String,
        @Body dateTime: DateTimeRequest
    ): Response<EarlyPickupJourneyResponse>

    @POST("networks/{networkId}/trips/{tripId}/earlyPickup/confirm")
    suspend fun confirmEarlyPickup(
        @Path("networkId") networkId: Int,
        @Path("tripId") tripId: String,
        @Body request: ConfirmEarlyPickupRequest
    ): Response<List<UserJourneyResponse>>
}
