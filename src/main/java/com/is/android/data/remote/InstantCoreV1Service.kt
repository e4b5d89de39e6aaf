package com.`is`.android.data.remote

import com.`is`.android.data.user.model.UnreadNotificationsResponse
import retrofit2.Response
import retrofit2.http.GET

/**
 * The InstantCore v1 endpoints of the app's own data sources, built on the V1 base URL by the remote
 * data source module.
 */
interface InstantCoreV1Service {

    /**
     * The number of the user's notifications not read yet.
     */
    @GET("notifications/unread")
    suspend fun getUnreadNotificationCount(): Response<UnreadNotificationsResponse>
}
