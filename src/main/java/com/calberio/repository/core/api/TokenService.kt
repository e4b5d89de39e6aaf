/*
 * Retrofit endpoints that exchange a code for a token and refresh that token for a network. The
 * GET calls send the code as a query parameter, while the refreshes POST a RefreshTokenRequest
 * body to the same path. Each has a variant with a realm segment.
 */
package com.calberio.repository.core.api

import com.calberio.webservice.core.data.token.RefreshTokenRequest
import com.calberio.webservice.core.data.token.TokenResponse

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface TokenService {

    /*
        Token
     */
    @GET("networks/{networkId}/token")
    suspend fun getTokenAsync(
        @Path("networkId") networkId: Int,
        @Query("code") code: String
    ): Response<TokenResponse>

    /**
     * This matches getTokenAsync except that the realm sits between the network id and token in
     * the path.
     */
    @GET("networks/{networkId}/realms/{realm}/token")
    suspend fun getTokenWithRealmAsync(
        @Path("networkId") networkId: Int,
        @Path("realm") realm: String,
        @Query("code") code: String
    ): Response<TokenResponse>

    @POST("networks/{networkId}/token")
    suspend fun refreshTokenAsync(
        @Path("networkId") networkId: Int,
        @Body body: RefreshTokenRequest
    ): Response<TokenResponse>

    /**
     * This posts to the same realm path that getTokenWithRealmAsync reads with GET.
     */
    @POST("networks/{networkId}/realms/{realm}/token")
    suspend fun refreshTokenWithRealmAsync(
        @Path("networkId") networkId: Int,
        @Path("realm") realm: String,
        @Body body: RefreshTokenRequest
    ): Response<TokenResponse>

}
