/*
 * Declares the user-account contract: cached views of the current user plus suspend calls for
 * sign-in, verification, profile, preference, community and transit-pass changes. Callers read the
 * user through the two Stores, the Flow or the nullable legacy property. Nearly every change
 * returns Result, so callers learn only success or failure. The interface holds no state and sets
 * no call order, so any caching or refresh after a change is left to the implementation.
 */
package com.calberio.sdk.feature.auth

import com.dropbox.android.external.store4.Store
import com.calberio.core.utilities.option.Option
import com.calberio.core.utilities.result.Result
import com.calberio.model.authentication.data.RegisterUser
import com.calberio.model.authentication.data.profile.UserDocumentStatus
import com.calberio.model.authentication.data.user.UserAdress
import com.calberio.model.authentication.data.user.UserInfo
import com.calberio.model.core.data.journey.TripPlanner
import kotlinx.coroutines.flow.Flow
import okhttp3.MultipartBody
import okhttp3.RequestBody

interface UserRepository {
    /**
     * Keyed by Unit, so the Store has a single entry, and Option tells a missing user apart from a
     * present one.
     */
    val user: Store<Unit, Option<UserInfo.Default>>
    /**
     * Uses the same single Unit key but yields the ride-sharing form of the user.
     */
    val userRideSharing: Store<Unit, Option<UserInfo.RideSharing>>
    /**
     * Synchronous read where null stands for no user; Kotlin code is pointed to user instead.
     */
    @Deprecated("Use to easily get the user in java files. You should use [user] if not")
    val legacyUser: UserInfo.RideSharing?
    val optionalUser: Flow<UserInfo.Default?>

    suspend fun resetPassword(email: String): Result<Unit>
    /**
     * Second overload: it takes the new password and a token that may be null, where the first
     * takes only the email.
     */
    suspend fun resetPassword(email: String, password: String, token: String?): Result<Unit>
    suspend fun changePassword(oldPassword: String, newPassword: String?): Result<Unit>
    suspend fun updatePhone(phone: String): Result<Unit>

    suspend fun sendValidationCodeToEmail(email: String): Result<Unit>
    /**
     * Each confirm call takes the address or number plus a code that may be null.
     */
    suspend fun confirmValidationCodeForMail(email: String, code: String?): Result<Unit>
    
    suspend fun sendValidationCodeToPhone(phone: String): Result<Unit>
    suspend fun confirmValidationCodeForPhone(phone: String, code: String?): Result<Unit>

    suspend fun login(
        username: String,
        password: String,
        provider: String?
    ): Result<Unit>

    /**
     * Unlike login, provider is required here and success yields a RegisterUser instead of Unit.
     */
    suspend fun loginWithSocial(
        username: String,
        password: String,
        provider: String
    ): Result<RegisterUser>

    suspend fun openIdLogin(provider: String, openIdRedirectUrl: String): Result<Unit>

    suspend fun getUserDocumentStatus(): Result<UserDocumentStatus>

    suspend fun editProfile(
        email: String,
        phone: String,
        firstName: String,
        lastName: String,
        birthdate: String
    ): Result<Unit>

    suspend fun changeAddress(newAddress: UserAdress): Result<Unit>
    suspend fun updateImage(request: RequestBody): Result<Unit>

    suspend fun registerUser(
        email: String,
        phone: String,
        firstName: String,
        lastName: String,
        password: String,
        birthdate: String,
        provider: String,
        transitPassProvider: String?,
        transitPassNumber: String?
    ): Result<Unit>

    suspend fun upploadUserDocument(document: MultipartBody.Part): Result<Unit>
    suspend fun updateTripPreferences(tripPlanner: TripPlanner): Result<Unit>

    suspend fun updatePreferences(
        acceptSmokers: Boolean,
        smsNotification: Boolean,
        emailNotification: Boolean
    ): Result<Unit>

    /**
     * Unlike the other calls, it returns no Result for the caller to inspect.
     */
    suspend fun logout()
    suspend fun deleteAccount(): Result<Unit>
    suspend fun joinCommunity(email: String, id: String, code: String): Result<Unit>
    suspend fun leaveCommunity(userEmail: String, id: String): Result<Unit>
    suspend fun saveTransitPasses(): Result<Unit>
    suspend fun resetTransitPasses(): Result<Unit>
    suspend fun toggleTransitPass(passId: String, enabled: Boolean): Result<Unit>
}
