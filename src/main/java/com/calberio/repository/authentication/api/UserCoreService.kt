/*
 * Retrofit interface with one call, a POST that logs the current user out of the given network and
 * returns no body.
 */
package com.calberio.repository.authentication.api

import com.calberio.authentication.webservice.data.request.LogoutBodyRequest
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

interface UserCoreService {

    @POST("networks/{networkId}/users/me/logout")
    suspend fun logoutUserAsync(
        @Path("networkId") networkId: Int,
        @Body request: LogoutBodyRequest
    ): Response<Unit>

}
