/*
 * Retrofit endpoints for banners, push token registration and network lookup. getNetwork tags its
 * request with AuthorizationType.NONE by default. The other calls carry no tag, so
 * AuthorizationType.fromRequest reads them as TOKEN.
 */
package com.calberio.repository.core.api

import com.calberio.repository.core.data.network.AppNetworksResponse
import com.calberio.webservice.core.data.BannersResponse
import com.calberio.webservice.core.data.fcm.FCMTokenRequest

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Tag

interface InstantCoreServiceV1 {

    /**
     * The network id goes into the path here, whereas updateToken and getNetwork send it as the
     * key query parameter.
     */
    @GET("networks/{networkId}/banners")
    suspend fun getBanners(
        @Path("networkId") networkId: Int
    ): Response<BannersResponse>

    /*
        Notification
     */
    @POST("gcm")
    suspend fun updateToken(
        @Query("client") client: String,
        @Query("key") networkId: Int,
        @Body registerFcmTokenRequest: FCMTokenRequest?
    ): Response<Unit>

    /*
        network
     */
    @GET("GetNetwork")
    suspend fun getNetwork(
        @Query("key") networkId: Int,
        @Tag authorizationType: AuthorizationType = AuthorizationType.NONE
    ): Response<AppNetworksResponse>

}
