/*
 * Declares suspend Retrofit calls for a user's password reset, identity document status and
 * document upload. Each returns Response<T>, so a failing status is checked by the caller rather
 * than thrown.
 */
package com.`is`.android.data.remote

import com.`is`.android.data.authentication.model.ResetPasswordRequest
import com.`is`.android.data.user.model.KycResponse
import okhttp3.MultipartBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path

/**
 * The InstantUser v1 endpoints of the app's own data sources, built on the User base URL by the
 * remote data source module.
 */
interface InstantUserService {

    @POST("users/{username}/password")
    suspend fun resetUserPassword(
        @Path("username") username: String,
        @Body request: ResetPasswordRequest
    ): Response<Unit>

    @GET("users/me/kycStatus")
    suspend fun getDocumentStatus(): Response<KycResponse>

    /**
     * Sends a single-part multipart form; the caller builds the Part, including its name and
     * content type.
     */
    @Multipart
    @POST("users/me/kyc")
    suspend fun uploadDocument(@Part file: MultipartBody.Part): Response<Unit>
}
