/*
 * Turns the user-account HTTP calls of UserService, KasAccountService and UserCoreService into
 * suspend functions that return Result instead of throwing. Each public method calls one service
 * method and converts the response with parse(). Any exception from the call or from parsing is
 * logged with Timber and wrapped in a NetworkCallException. That exception's message is the
 * localized not-connected text for connection failures, or else a fixed English message for that
 * call. getUser is the only method that branches: a boolean resource picks the KAS account
 * endpoint or the UserService endpoint, and KAS attributes are mapped into a UserResponse.
 */
package com.calberio.repository.authentication.data

import android.content.Context
import android.content.res.Resources

import com.google.gson.JsonParseException
import com.calberio.authentication.webservice.data.profile.UserDocumentResponse
import com.calberio.authentication.webservice.data.request.ChangeAddressRequest
import com.calberio.authentication.webservice.data.request.ChangePasswordRequest
import com.calberio.authentication.webservice.data.request.ChangePhoneRequest
import com.calberio.authentication.webservice.data.request.ChangePreferencesRequest
import com.calberio.authentication.webservice.data.request.CheckCommunityCodeRequest
import com.calberio.authentication.webservice.data.request.KasLogoutBodyRequest
import com.calberio.authentication.webservice.data.request.LogoutBodyRequest
import com.calberio.authentication.webservice.data.request.OpenIdLoginRequest
import com.calberio.authentication.webservice.data.request.RegisterUserRequest
import com.calberio.authentication.webservice.data.request.ResetPasswordRequest
import com.calberio.authentication.webservice.data.request.toRequestBody
import com.calberio.authentication.webservice.data.request.UpdateUserprofileRequest
import com.calberio.authentication.webservice.data.request.UserLoginRequest
import com.calberio.authentication.webservice.data.request.UserLoginWithSocialRequest
import com.calberio.authentication.webservice.data.response.LoginResponse
import com.calberio.authentication.webservice.data.response.SocialLoginResponse
import com.calberio.authentication.webservice.data.response.UpdateImageResponse
import com.calberio.authentication.webservice.data.user.KasUserResponse
import com.calberio.authentication.webservice.data.user.UserResponse
import com.calberio.core.utilities.result.Result
import com.calberio.log.Timber
import com.calberio.model.authentication.data.user.TransitPassesItinerary
import com.calberio.model.core.data.network.AppNetworkManager
import com.calberio.repository.authentication.api.KasAccountService
import com.calberio.repository.authentication.api.UserCoreService
import com.calberio.repository.authentication.api.UserService
import com.calberio.sdk.R
import com.calberio.sdk.data.commons.NoDataException
import com.calberio.sdk.result.NetworkCallException
import com.calberio.sdk.result.parse

import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

import okhttp3.MultipartBody
import okhttp3.RequestBody

import org.koin.core.context.GlobalContext

/**
 * Holds no mutable state of its own, so its methods can be called in any order and from several
 * coroutines. What varies between calls comes only from appNetworkManager and the resources.
 */
class UserRemoteDataSource(
    private val service: UserService,
    private val kasAccountService: KasAccountService,
    private val coreService: UserCoreService,
    private val appNetworkManager: AppNetworkManager,
    private val resources: Resources
) {
    /**
     * A getter rather than a stored value, so appNetworkManager.id is read again on every call
     * that sends it. A change of network is picked up without rebuilding this data source.
     */
    private val networkId
        get() = appNetworkManager.id

    // Connection-level failures get the "not connected" message instead of the call-specific one
    private fun Exception.isConnectionFailed(): Boolean =
        this is SocketTimeoutException || this is ConnectException || this is UnknownHostException

    // Resolves the application Context from the Koin root scope
    private fun getString(resId: Int): String = GlobalContext.get().get<Context>().getString(resId)

    /**
     * The Result from parse() is returned unchanged, including any error it builds itself. Only
     * exceptions thrown while calling or parsing reach the catch and become NetworkCallException.
     */
    suspend fun login(request: UserLoginRequest): Result<LoginResponse> {
        val errorMessage = "Failed to login"
        try {
            return executeLoginRequest(request)
        } catch (e: Exception) {
            // Every caught exception is logged as a warning. A JSON parse failure is then logged a
            // second time through the parser channel, tagged with the expected response type.
            Timber.w(e)
            if (e is JsonParseException) {
                // simpleName is non-null for a named class such as LoginResponse, so the !! cannot
                // fail here.
                Timber.parser(LoginResponse::class.simpleName!!, "Parsing failed", e)
            }
            // Example: an UnknownHostException yields the localized not-connected string, while a
            // JsonParseException or any other exception yields "Failed to login". The original
            // exception is kept as the cause in both cases.
            val apiExceptionMsg = if (e.isConnectionFailed()) getString(R.string.error_network_not_connected) else errorMessage
            return Result.Error(NetworkCallException(apiExceptionMsg, e))
        }
    }

    /**
     * Catches nothing. Exceptions from loginAsync or parse propagate to login, which converts
     * them.
     */
    private suspend fun executeLoginRequest(request: UserLoginRequest): Result<LoginResponse> {
        return service.loginAsync(request).parse()
    }

    /**
     * Same error handling as login, but it calls the OpenID endpoint. It uses the same "Failed to
     * login" message, so the message alone does not show which login path failed.
     */
    suspend fun openIdLogin(request: OpenIdLoginRequest): Result<LoginResponse> {
        val errorMessage = "Failed to login"
        try {
            return executeOpenIdLoginRequest(request)
        } catch (e: Exception) {
            Timber.w(e)
            if (e is JsonParseException) {
                Timber.parser(LoginResponse::class.simpleName!!, "Parsing failed", e)
            }
            val apiExceptionMsg = if (e.isConnectionFailed()) getString(R.string.error_network_not_connected) else errorMessage
            return Result.Error(NetworkCallException(apiExceptionMsg, e))
        }
    }

    private suspend fun executeOpenIdLoginRequest(request: OpenIdLoginRequest): Result<LoginResponse> {
        return service.openIdLoginAsync(request).parse()
    }

    /**
     * provider and token are passed to the service as separate arguments next to the request body.
     * Parse failures are tagged with SocialLoginResponse rather than LoginResponse.
     */
    suspend fun loginWithSocial(
        provider: String,
        token: String,
        request: UserLoginWithSocialRequest
    ): Result<SocialLoginResponse> {
        val errorMessage = "Failed to login"
        try {
            return loginWithSocialRequest(provider, token, request)
        } catch (e: Exception) {
            Timber.w(e)
            if (e is JsonParseException) {
                Timber.parser(SocialLoginResponse::class.simpleName!!, "Parsing failed", e)
            }
            val apiExceptionMsg = if (e.isConnectionFailed()) getString(R.string.error_network_not_connected) else errorMessage
            return Result.Error(NetworkCallException(apiExceptionMsg, e))
        }
    }

    private suspend fun loginWithSocialRequest(
        provider: String,
        token: String,
        request: UserLoginWithSocialRequest
    ): Result<SocialLoginResponse> {
        return service.loginWithSocialAsync(provider, token, request).parse()
    }

    /**
     * In the KAS path, failures after a response arrives are already returned as Result.Error
     * inside getKasUser. They skip this logging and the not-connected message; only exceptions
     * thrown out of the service call reach this catch.
     */
    suspend fun getUser(): Result<UserResponse> {
        val errorMessage = "Failed to fetch user profile"
        try {
            return requestUser()
        } catch (e: Exception) {
            Timber.w(e)
            if (e is JsonParseException) {
                Timber.parser(UserResponse::class.simpleName!!, "Parsing failed", e)
            }
            val apiExceptionMsg = if (e.isConnectionFailed()) getString(R.string.error_network_not_connected) else errorMessage
            return Result.Error(NetworkCallException(apiExceptionMsg, e))
        }
    }

    private suspend fun requestUser(): Result<UserResponse> {
        // The has_keycloak_authent flag is read from resources on every call. True sends the
        // request to the KAS account service; false uses UserService with the current network id.
        return if (resources.getBoolean(com.calberio.repository.core.R.bool.has_keycloak_authent)) {
            getKasUser()
        } else {
            service.getUserAsync(networkId).parse()
        }
    }

    private suspend fun getKasUser(): Result<UserResponse> {
        // The configured attribute names are joined with commas into one argument. For example, an
        // array of email and firstName becomes "email,firstName".
        val userAttributes = resources.getStringArray(com.calberio.repository.core.R.array.user_attributes).joinToString(",")
        val response = kasAccountService.getUserAsync(networkId, userAttributes)
        // The response is checked here by hand rather than through parse(). A non-2xx response
        // becomes Result.Error built from the response itself. A 2xx response with no body becomes
        // Result.Error(NoDataException()) tagged with 204.
        val kasResult: Result<KasUserResponse> = if (!response.isSuccessful) {
            Result.Error(response)
        } else {
            val body = response.body()
            if (body == null) {
                Result.Error(NoDataException(), 204)
            } else {
                Result.Success(body)
            }
        }
        // Errors from the KAS call are returned as they are, without a NetworkCallException
        // wrapper or a log entry.
        if (kasResult is Result.Error) {
            return kasResult
        }
        return try {
            // After the early return the value is expected to be Success. If it is any other
            // Result subtype the cast throws, and the catch below returns that exception as
            // Result.Error.
            val kasResponse = (kasResult as Result.Success<KasUserResponse>).data
            // Email is required. Missing attributes or a missing email throws
            // NullPointerException, which ends in Result.Error. First and last name may be null
            // and are passed through as null.
            val email = kasResponse.attributes!!.email!!
            // The UserResponse gets id 0L; no id is taken from the KAS response.
            Result.Success(
                UserResponse(
                    0L,
                    firstName = kasResponse.attributes?.firstName,
                    lastName = kasResponse.attributes?.lastName,
                    email = email,
                )
            )
        } catch (e: Exception) {
            // Returned without logging and without the NetworkCallException wrapper used by the
            // public methods.
            Result.Error(e)
        }
    }

    /**
     * Overload that sends only the email. The overload taking a ResetPasswordRequest uses a
     * different service signature and a different failure message.
     */
    suspend fun resetPassword(email: String): Result<Unit> {
        val errorMessage = "Failed to reset password"
        try {
            return executeResetPasswordRequest(email)
        } catch (e: Exception) {
            Timber.w(e)
            if (e is JsonParseException) {
                Timber.parser(Unit::class.simpleName!!, "Parsing failed", e)
            }
            val apiExceptionMsg = if (e.isConnectionFailed()) getString(R.string.error_network_not_connected) else errorMessage
            return Result.Error(NetworkCallException(apiExceptionMsg, e))
        }
    }

    /**
     * Exceptions propagate to resetPassword(email) for conversion.
     */
    private suspend fun executeResetPasswordRequest(email: String): Result<Unit> {
        return service.resetUserPasswordAsync(email).parse()
    }

    /**
     * Sends the email together with a ResetPasswordRequest body. Otherwise it follows the same
     * catch-and-wrap handling as the email-only overload.
     */
    suspend fun resetPassword(email: String, request: ResetPasswordRequest): Result<Unit> {
        val errorMessage = "Unable to reset the password"
        try {
            return requestResetPassword(email, request)
        } catch (e: Exception) {
            Timber.w(e)
            if (e is JsonParseException) {
                Timber.parser(Unit::class.simpleName!!, "Parsing failed", e)
            }
            val apiExceptionMsg = if (e.isConnectionFailed()) getString(R.string.error_network_not_connected) else errorMessage
            return Result.Error(NetworkCallException(apiExceptionMsg, e))
        }

    }

    /**
     * Exceptions propagate to the two-argument resetPassword for conversion.
     */
    private suspend fun requestResetPassword(email: String, request: ResetPasswordRequest): Result<Unit> {
        return service.resetUserPasswordAsync(email, request).parse()
    }

    /**
     * Calls the service directly inside the try, with no private helper. Unlike sendCodeByPhone it
     * sends no network id.
     */
    suspend fun sendCodeByMail(email: String): Result<Unit> {
        val errorMessage = "Failed to send activation code"
        try {
            return service.sendCodeByMailAsync(email).parse()
        } catch (e: Exception) {
            Timber.w(e)
            if (e is JsonParseException) {
                Timber.parser(Unit::class.simpleName!!, "Parsing failed", e)
            }
            val apiExceptionMsg = if (e.isConnectionFailed()) getString(R.string.error_network_not_connected) else errorMessage
            return Result.Error(NetworkCallException(apiExceptionMsg, e))
        }

    }

    /**
     * Adds the current network id to the phone number. The email counterpart does not send one.
     */
    suspend fun sendCodeByPhone(phone: String): Result<Unit> {
        val errorMessage = "Failed to send activation code"
        try {
            return service.sendCodeByPhoneAsync(phone, networkId).parse()
        } catch (e: Exception) {
            Timber.w(e)
            if (e is JsonParseException) {
                Timber.parser(Unit::class.simpleName!!, "Parsing failed", e)
            }
            val apiExceptionMsg = if (e.isConnectionFailed()) getString(R.string.error_network_not_connected) else errorMessage
            return Result.Error(NetworkCallException(apiExceptionMsg, e))
        }
    }

    /**
     * code may be null and is passed through unchanged; this method adds no check on it.
     */
    suspend fun confirmEmailCode(email: String, code: String?): Result<Unit> {
        val errorMessage = "Failed to validate email code"
        try {
            return service.confirmEmailValidationCodeAsync(email, code).parse()
        } catch (e: Exception) {
            Timber.w(e)
            if (e is JsonParseException) {
                Timber.parser(Unit::class.simpleName!!, "Parsing failed", e)
            }
            val apiExceptionMsg = if (e.isConnectionFailed()) getString(R.string.error_network_not_connected) else errorMessage
            return Result.Error(NetworkCallException(apiExceptionMsg, e))
        }
    }

    /**
     * Like confirmEmailCode, but it also sends the current network id, and a null code is passed
     * on as is.
     */
    suspend fun confirmPhoneCode(phone: String, code: String?): Result<Unit> {
        val errorMessage = "Failed validate phone code"
        try {
            return service.confirmPhoneValidationCodeAsync(phone, code, networkId).parse()
        } catch (e: Exception) {
            Timber.w(e)
            if (e is JsonParseException) {
                Timber.parser(Unit::class.simpleName!!, "Parsing failed", e)
            }
            val apiExceptionMsg = if (e.isConnectionFailed()) getString(R.string.error_network_not_connected) else errorMessage
            return Result.Error(NetworkCallException(apiExceptionMsg, e))
        }
    }

    /**
     * Registration returns a LoginResponse, the same type and parser tag as login.
     */
    suspend fun register(request: RegisterUserRequest): Result<LoginResponse> {
        val errorMessage = "Failed to register"
        try {
            return service.registerAsync(request).parse()
        } catch (e: Exception) {
            Timber.w(e)
            if (e is JsonParseException) {
                Timber.parser(LoginResponse::class.simpleName!!, "Parsing failed", e)
            }
            val apiExceptionMsg = if (e.isConnectionFailed()) getString(R.string.error_network_not_connected) else errorMessage
            return Result.Error(NetworkCallException(apiExceptionMsg, e))
        }
    }

    /**
     * Goes through UserCoreService with the network id. Its failure message, "Failed to delete",
     * is shared with logoutKasUser and deleteUser.
     */
    suspend fun logoutUser(request: LogoutBodyRequest): Result<Unit> {
        val errorMessage = "Failed to delete"
        try {
            return coreService.logoutUserAsync(networkId, request).parse()
        } catch (e: Exception) {
            Timber.w(e)
            if (e is JsonParseException) {
                Timber.parser(Unit::class.simpleName!!, "Parsing failed", e)
            }
            val apiExceptionMsg = if (e.isConnectionFailed()) getString(R.string.error_network_not_connected) else errorMessage
            return Result.Error(NetworkCallException(apiExceptionMsg, e))
        }
    }

    /**
     * The KAS logout counterpart. This class does not check has_keycloak_authent here, so the
     * caller decides which logout to use.
     */
    suspend fun logoutKasUser(request: KasLogoutBodyRequest): Result<Unit> {
        val errorMessage = "Failed to delete"
        try {
            return kasAccountService.logoutUserAsync(networkId, request).parse()
        } catch (e: Exception) {
            Timber.w(e)
            if (e is JsonParseException) {
                Timber.parser(Unit::class.simpleName!!, "Parsing failed", e)
            }
            val apiExceptionMsg = if (e.isConnectionFailed()) getString(R.string.error_network_not_connected) else errorMessage
            return Result.Error(NetworkCallException(apiExceptionMsg, e))
        }
    }

    /**
     * Sends no network id and no body. Failures share the "Failed to delete" message with both
     * logout methods.
     */
    suspend fun deleteUser(): Result<Unit> {
        val errorMessage = "Failed to delete"
        try {
            return service.deleteUserAsync().parse()
        } catch (e: Exception) {
            Timber.w(e)
            if (e is JsonParseException) {
                Timber.parser(Unit::class.simpleName!!, "Parsing failed", e)
            }
            val apiExceptionMsg = if (e.isConnectionFailed()) getString(R.string.error_network_not_connected) else errorMessage
            return Result.Error(NetworkCallException(apiExceptionMsg, e))
        }
    }

    /**
     * Like the four update methods below, it delegates to sendUpdateRequest. All five share one
     * endpoint, one error message and one response type.
     */
    suspend fun editProfile(request: UpdateUserprofileRequest): Result<UserResponse> {
        return sendUpdateRequest(request)
    }

    suspend fun editAdress(request: ChangeAddressRequest): Result<UserResponse> {
        return sendUpdateRequest(request)
    }

    suspend fun changePassword(request: ChangePasswordRequest): Result<UserResponse> {
        return sendUpdateRequest(request)
    }

    suspend fun changePhone(request: ChangePhoneRequest): Result<UserResponse> {
        return sendUpdateRequest(request)
    }

    suspend fun changePreferences(request: ChangePreferencesRequest): Result<UserResponse> {
        return sendUpdateRequest(request)
    }

    /**
     * Sends a raw RequestBody to a separate endpoint and expects an UpdateImageResponse. Its
     * failure text is the same as sendUpdateRequest's.
     */
    suspend fun changeImage(request: RequestBody): Result<UpdateImageResponse> {
        val errorMessage = "Failed to update profile"
        try {
            return service.changeImageAsync(request).parse()
        } catch (e: Exception) {
            Timber.w(e)
            if (e is JsonParseException) {
                Timber.parser(UpdateImageResponse::class.simpleName!!, "Parsing failed", e)
            }
            val apiExceptionMsg = if (e.isConnectionFailed()) getString(R.string.error_network_not_connected) else errorMessage
            return Result.Error(NetworkCallException(apiExceptionMsg, e))
        }
    }

    /**
     * request is typed Any so that five different request classes can go through one
     * editProfileAsync call. The body sent is whatever the service serializes from the given
     * object, with the current network id added.
     */
    private suspend fun sendUpdateRequest(request: Any): Result<UserResponse> {
        val errorMessage = "Failed to update profile"
        try {
            return service.editProfileAsync(request, networkId).parse()
        } catch (e: Exception) {
            Timber.w(e)
            if (e is JsonParseException) {
                Timber.parser(UserResponse::class.simpleName!!, "Parsing failed", e)
            }
            val apiExceptionMsg = if (e.isConnectionFailed()) getString(R.string.error_network_not_connected) else errorMessage
            return Result.Error(NetworkCallException(apiExceptionMsg, e))
        }
    }

    /**
     * Uses try as an expression, which returns the same values as the early-return form used
     * above.
     */
    suspend fun getUserDocumentStatus(): Result<UserDocumentResponse> {
        val errorMessage = "Failed to get document status"
        return try {
            service.getStatusOfDocument().parse()
        } catch (e: Exception) {
            Timber.w(e)
            if (e is JsonParseException) {
                Timber.parser(UserDocumentResponse::class.simpleName!!, "Parsing failed", e)
            }
            val apiExceptionMsg = if (e.isConnectionFailed()) getString(R.string.error_network_not_connected) else errorMessage
            Result.Error(NetworkCallException(apiExceptionMsg, e))
        }
    }

    /**
     * The multipart part is passed through unchanged. Building its name, filename and media type
     * is up to the caller.
     */
    suspend fun uploadUserDocument(document: MultipartBody.Part): Result<Unit> {
        val errorMessage = "Failed to upload document"
        return try {
            service.uploadDocument(document).parse()
        } catch (e: Exception) {
            Timber.w(e)
            if (e is JsonParseException) {
                Timber.parser(Unit::class.simpleName!!, "Parsing failed", e)
            }
            val apiExceptionMsg = if (e.isConnectionFailed()) getString(R.string.error_network_not_connected) else errorMessage
            Result.Error(NetworkCallException(apiExceptionMsg, e))
        }
    }

    /**
     * The set is turned into a request body with toRequestBody inside the try. A failure in that
     * conversion is therefore also returned as Result.Error with the transit-pass message.
     */
    suspend fun saveTransitPasses(passes: Set<TransitPassesItinerary>): Result<Unit> {
        val errorMessage = "Could not save transit passes"
        return try {
            return service.savePasses(passes.toRequestBody()).parse()
        } catch (e: Exception) {
            Timber.w(e)
            if (e is JsonParseException) {
                Timber.parser(Unit::class.simpleName!!, "Parsing failed", e)
            }
            val apiExceptionMsg = if (e.isConnectionFailed()) getString(R.string.error_network_not_connected) else errorMessage
            Result.Error(NetworkCallException(apiExceptionMsg, e))
        }
    }

    /**
     * email and code are wrapped in a CheckCommunityCodeRequest body, while userId and communityId
     * go to the service as separate arguments.
     */
    suspend fun joinCommunity(userId: String, communityId: String, email: String, code: String): Result<Unit> {
        val errorMessage = "Could not join open community"
        return try {
            return service.joinOpenCommunity(userId, communityId, CheckCommunityCodeRequest(email, code)).parse()
        } catch (e: Exception) {
            Timber.w(e)
            if (e is JsonParseException) {
                Timber.parser(Unit::class.simpleName!!, "Parsing failed", e)
            }
            val apiExceptionMsg = if (e.isConnectionFailed()) getString(R.string.error_network_not_connected) else errorMessage
            Result.Error(NetworkCallException(apiExceptionMsg, e))
        }
    }

    /**
     * Sends only the two ids, with no body. Failures become Result.Error with the leave-community
     * message, or the not-connected text on connection failures.
     */
    suspend fun leaveCommunity(userId: String, communityId: String): Result<Unit> {
        val errorMessage = "Could not leave the community"
        return try {
            return service.leaveCommunity(userId, communityId).parse()
        } catch (e: Exception) {
            Timber.w(e)
            if (e is JsonParseException) {
                Timber.parser(Unit::class.simpleName!!, "Parsing failed", e)
            }
            val apiExceptionMsg = if (e.isConnectionFailed()) getString(R.string.error_network_not_connected) else errorMessage
            Result.Error(NetworkCallException(apiExceptionMsg, e))
        }
    }
}
