/*
 * Retrofit interface for the user account API, from registration and logins to profile,
 * validation, password, documents, communities, passes and vehicles. Every method suspends and
 * returns the raw Response, so status checks and body parsing fall to the caller; users/me paths
 * carry no user in the URL, while others put a username, email or phone there.
 */
package com.calberio.repository.authentication.api

import com.calberio.authentication.webservice.data.profile.UserDocumentResponse
import com.calberio.authentication.webservice.data.request.CheckCommunityCodeRequest
import com.calberio.authentication.webservice.data.request.OpenIdLoginRequest
import com.calberio.authentication.webservice.data.request.RegisterUserRequest
import com.calberio.authentication.webservice.data.request.ResetPasswordRequest
import com.calberio.authentication.webservice.data.request.SaveTransitPassesItineraryPricingRequest
import com.calberio.authentication.webservice.data.request.UserLoginRequest
import com.calberio.authentication.webservice.data.request.UserLoginWithSocialRequest
import com.calberio.authentication.webservice.data.response.LoginResponse
import com.calberio.authentication.webservice.data.response.SocialLoginResponse
import com.calberio.authentication.webservice.data.response.UpdateImageResponse
import com.calberio.authentication.webservice.data.user.UserResponse
import com.calberio.webservice.ridesharing.user.UserVehicleRequest
import com.calberio.webservice.ridesharing.user.UserVehicleResponse
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query

interface UserService {

    @POST("users")
    suspend fun registerAsync(@Body user: RegisterUserRequest): Response<LoginResponse?>

    @GET("users/me")
    suspend fun getUserAsync(
        @Query("key") key: Int
    ): Response<UserResponse>

    /**
     * The body is typed Any, so its JSON shape is whatever object the caller passes, serialized by
     * the Retrofit converter; the reply is parsed as a UserResponse.
     */
    @POST("users/me")
    suspend fun editProfileAsync(
        @Body request: Any,
        @Query("key") key: Int
    ): Response<UserResponse>

    @PUT("phones/{phonenumber}")
    suspend fun sendCodeByPhoneAsync(
        @Path("phonenumber") phone: String,
        @Query("key") key: Int
    ): Response<Unit>

    /**
     * Retrofit leaves out a query parameter whose value is null, so a null code sends the request
     * without any code parameter.
     */
    @POST("phones/{phonenumber}/validate")
    suspend fun confirmPhoneValidationCodeAsync(
        @Path("phonenumber") phonenumber: String,
        @Query("code") code: String?,
        @Query("key") key: Int
    ): Response<Unit>

    @POST("login")
    suspend fun loginAsync(
        @Body payload: UserLoginRequest
    ): Response<LoginResponse?>

    /**
     * Same nullable LoginResponse as password login, but posting an OpenID payload to login/sso.
     */
    @POST("login/sso")
    suspend fun openIdLoginAsync(
        @Body payload: OpenIdLoginRequest
    ): Response<LoginResponse?>

    @DELETE("users/me")
    suspend fun deleteUserAsync(): Response<Unit>

    /**
     * The caller builds the single multipart file part, including its part name and content type.
     */
    @Multipart
    @POST("users/me/kyc")
    suspend fun uploadDocument(
        @Part file: MultipartBody.Part
    ): Response<Unit>

    @GET("users/me/kycStatus")
    suspend fun getStatusOfDocument(): Response<UserDocumentResponse>

    /**
     * The caller supplies the RequestBody already encoded; the form-urlencoded Content-Type
     * declared here is sent with it, so the body must match that format.
     */
    @POST("users/me/image")
    @Headers("Content-Type: application/x-www-form-urlencoded")
    suspend fun changeImageAsync(
        @Body request: RequestBody
    ): Response<UpdateImageResponse>

    // Open community

    @PUT("users/{username}/community/{communityId}")
    suspend fun joinOpenCommunity(
        @Path("username") username: String,
        @Path("communityId") communityId: String,
        @Body communityCodeRequest: CheckCommunityCodeRequest,
    ): Response<Unit>

    @DELETE("users/{username}/community/{communityId}")
    suspend fun leaveCommunity(
        @Path("username") username: String,
        @Path("communityId") communityId: String,
    ): Response<Unit>

    /**
     * The path placeholder is email though the Kotlin parameter is username; whatever string is
     * passed fills the email segment.
     */
    @POST("users/{email}/password_reset")
    suspend fun resetUserPasswordAsync(@Path("email") username: String): Response<Unit>

    /**
     * Overloads the call above with a ResetPasswordRequest body, and posts to the user's password
     * resource instead.
     */
    @POST("users/{username}/password")
    suspend fun resetUserPasswordAsync(
        @Path("username") username: String,
        @Body resetPassword: ResetPasswordRequest
    ): Response<Unit>

    @PUT("emails/{email}")
    suspend fun sendCodeByMailAsync(
        @Path("email") email: String
    ): Response<Unit>

    @POST("emails/{email}/validate")
    suspend fun confirmEmailValidationCodeAsync(
        @Path("email") email: String,
        @Query("code") code: String?
    ): Response<Unit>

    @POST("users/me/transitPassesItineraryPricing")
    suspend fun savePasses(@Body items: SaveTransitPassesItineraryPricingRequest): Response<Unit>

    @POST("socialLogins/{provider}/users/{login}")
    suspend fun loginWithSocialAsync(
        @Path("provider") provider: String,
        @Path("login") login: String,
        @Body request: UserLoginWithSocialRequest
    ): Response<SocialLoginResponse>

    /**
     * The vehicle paths end with a slash, which Retrofit keeps, so the requested URL ends in
     * vehicles/.
     */
    @PUT("users/me/vehicles/")
    suspend fun addNewVehicle(
        @Body vehicle: UserVehicleRequest,
    ): Response<UserVehicleResponse>

    /**
     * Updates use POST on the vehicle's id path, while creation uses PUT on the collection.
     */
    @POST("users/me/vehicles/{vehicleId}/")
    suspend fun updateVehicle(
        @Path("vehicleId") vehicleId: Long,
        @Body vehicle: UserVehicleRequest,
    ): Response<UserVehicleResponse>

    @DELETE("users/me/vehicles/{vehicleId}/")
    suspend fun deleteVehicle(
        @Path("vehicleId") vehicleId: Long,
    ): Response<Unit>
}
