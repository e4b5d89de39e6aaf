/*
 * Retrofit interface for two per-network account calls, logout and user-info fetch; the network id
 * fills the path of each.
 */
package com.calberio.repository.authentication.api

import com.calberio.authentication.webservice.data.request.KasLogoutBodyRequest
import com.calberio.authentication.webservice.data.user.KasUserResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface KasAccountService {

    @POST("networks/{networkId}/logout")
    suspend fun logoutUserAsync(
        @Path("networkId") networkId: Int,
        @Body request: KasLogoutBodyRequest
    ): Response<Unit>

    @GET("networks/{networkId}/accounts/me/userinfo")
    suspend fun getUserAsync(
        @Path("networkId") networkId: Int,
        @Query(value = "attributes", encoded = true) attributes: String
    ): Response<KasUserResponse>

}
