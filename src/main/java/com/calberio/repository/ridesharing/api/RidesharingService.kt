/*
 * Declares the Retrofit suspend endpoints for ridesharing ads, notifications and user journeys.
 * Each call returns a raw Retrofit Response, and callers unwrap it themselves, as
 * AdsRemoteDataSource does with parse. Paths are relative, so the base URL of the Retrofit
 * instance decides the host.
 */
package com.calberio.repository.ridesharing.api

import com.calberio.repository.ridesharing.data.model.AdsResponse
import com.`is`.android.data.userjourney.model.ActiveWeekResponse
import com.`is`.android.data.userjourney.model.UserJourneysResponse
import com.`is`.android.domain.notification.Notification
import okhttp3.RequestBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface RidesharingService {

    @GET("ads")
    suspend fun getAds(
        @Query("ridesharingadid") rideSharingAdId: String,
        @Query("userid") userid: Long,
        @Query("userlatlon") userlatlon: String
    ): Response<AdsResponse>

    @GET(value = "notifications/")
    suspend fun getRidesharingNotifications(): Response<List<Notification>>

    /**
     * The caller builds the payload as a raw RequestBody, so this interface fixes no format for
     * it.
     */
    @POST(value = "notifications/{id}")
    suspend fun readNotification(
        @Path("id") id: String,
        @Body payload: RequestBody
    ): Response<Unit>

    @POST(value = "notifications/")
    suspend fun readAllNotifications(
        @Body payload: RequestBody
    ): Response<Unit>

    /**
     * Archiving uses HTTP DELETE on the same path that readNotification posts to.
     */
    @DELETE(value = "notifications/{id}")
    suspend fun archiveNotification(
        @Path("id") id: String
    ): Response<Unit>

    /**
     * Retrofit leaves out a null userJourneyId, so passing null queries by user id alone.
     */
    @GET(value = "userjourneys")
    suspend fun getUserJourneys(
        @Query("userid") userid: Long,
        @Query("userjourneyid") userJourneyId: String?
    ): Response<UserJourneysResponse>

    @GET(value = "userjourneys/activeWeek")
    suspend fun getActiveWeek(): Response<ActiveWeekResponse>

}
