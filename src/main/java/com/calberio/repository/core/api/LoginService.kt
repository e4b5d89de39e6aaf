/*
 * Retrofit login endpoint that posts an AppTokenRequest for a network and returns a TokenResponse
 * inside the raw Response, leaving status checks to the caller.
 */
package com.calberio.repository.core.api

import com.calberio.webservice.core.data.token.AppTokenRequest
import com.calberio.webservice.core.data.token.TokenResponse

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

interface LoginService {

    @POST("networks/{networkId}/login")
    suspend fun loginAsync(
        @Path("networkId") networkId: Int,
        @Body appTokenRequest: AppTokenRequest
    ): Response<TokenResponse>

}
