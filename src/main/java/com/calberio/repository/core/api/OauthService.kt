/*
 * Retrofit OAuth token endpoint used in two ways: obtaining a token and refreshing one. Both post
 * form-encoded fields to oauth/token, put key in the query string and send the Authorization
 * header exactly as the caller builds it.
 */
package com.calberio.repository.core.api

import com.calberio.webservice.core.data.token.TokenResponse

import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

interface OauthService {

    /*
       Token Oauth
    */
    @FormUrlEncoded
    @POST("oauth/token")
    suspend fun oauthTokenAsync(
        @Header("Authorization") authorization: String,
        @Query("key") key: String,
        @Field("grant_type") grant_type: String,
        @Field("response_type") response_type: String
    ): Response<TokenResponse>

    /**
     * This uses the same URL as oauthTokenAsync; only the form fields differ.
     */
    @FormUrlEncoded
    @POST("oauth/token")
    suspend fun refreshTokenAsync(
        @Header("Authorization") authorization: String,
        @Query("key") key: String,
        @Field("refresh_token") refreshToken: String,
        @Field("grant_type") grant_type: String
    ): Response<TokenResponse>

}
